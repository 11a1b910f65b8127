// Working replacement for the maker's gioi.developer.mylib.IDoBackGround, written from its callers.
package gioi.developer.mylib;

public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}

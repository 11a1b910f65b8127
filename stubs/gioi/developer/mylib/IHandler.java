// Working replacement for the maker's gioi.developer.mylib.IHandler, written from its callers.
package gioi.developer.mylib;

public interface IHandler {
	void doWork();
}

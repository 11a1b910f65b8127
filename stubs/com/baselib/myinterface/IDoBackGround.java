// Stand-in for the maker's com.baselib IDoBackGround: work for a worker thread, then a UI-thread callback.
package com.baselib.myinterface;

public interface IDoBackGround {
	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}

// Stand-in for the maker's com.baselib IHandler: work to run on the UI thread.
package com.baselib.myinterface;

public interface IHandler {
	void doWork();
}

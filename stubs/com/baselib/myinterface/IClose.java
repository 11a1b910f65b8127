// Stand-in for the maker's com.baselib IClose: a done callback.
package com.baselib.myinterface;

public interface IClose {
	void onClose();
}

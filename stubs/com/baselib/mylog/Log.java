// Stand-in for the maker's com.baselib Log: hands on to android.util.Log.
package com.baselib.mylog;

public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}

/*
 * Fixed strings shared by the screens: category type names that become URL path segments,
 * endpoints for the image lists, links opened from the main menu, and touch action codes.
 */
package com.allelix.gridframe.gridcollage;

public class Constant {
	public static final String TYPE_FRAME = "frame";
	public static final String TYPE_CLIPING = "TYPE_CLIPING";
	public static final String TYPE_BACKGROUND = "background";
	public static final String TYPE_HAT = "hat";
	public static final String TYPE_PAINT = "paint";
	public static final String TYPE_TROLL = "troll";
	public static final String NAME_THUMB = "thumb";
	/**
	 * FragmentImage appends type, folder and list.php, so type frame with folder a requests this
	 * base plus frame/a/list.php.
	 */
	public static final String LINK_API_IMAGE = "http://images.example/photo/";
	public static final String LINK_TROLL = "http://images.example/photo/troll/list_troll_GridPhoto_CollageFrames.php";
	public static final String LINK_PAINT = "http://images.example/photo/paint/list_paint_GridPhoto_CollageFrames.php";
	public static final String LINK_HAT = "http://images.example/photo/hat/list_hat_GridPhoto_CollageFrames.php";
	public static final String LINK_BACKGROUND = "http://images.example/photo/background/list_background_GridPhoto_CollageFrames.php";
	public static final String LINK_FRAME = "http://images.example/photo/frame/GridPhoto_CollageFrames_V2/";

	// data app
	public static final String LINK_FANPAGE = "https://www.facebook.com/pages/ExamplePage/000000000000000";
	public static final String LINK_MOREAPP = "https://play.google.com/store/apps/developer?id=Example+Developer";
	/**
	 * A mailto URI, which MyMenu sends with ACTION_SENDTO to open a mail composer.
	 */
	public static final String EMAIL_FEEDBACK = "mailto:feedback@mail.example";
	public static final float SPEEDSCROLL = 20.0f;

	/**
	 * These hold the same numbers as MotionEvent.ACTION_DOWN and ACTION_UP.
	 */
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
}

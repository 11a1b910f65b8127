/*
 * Mutable static settings: the ad unit key, the share message, and the storage folders and file
 * names used for saved and downloaded photos.
 */
package com.allelix.gridframe.gridcollage;

public class Config {
	public static String keyAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String linkShare = "Game hay lắm các bạn ạ, có chức năng lưu điểm online, rồi so sánh điểm cao trong top, nếu trong top thì còn được thưởng nữa. Mình cũng được nhận thưởng vài lần rồi nè. Cùng chơi nào các bạn. Tải game ở đây nhé: https://play.google.com/store/apps/details?id=";
	/**
	 * MyMenu.onCreate rewrites both paths when this folder still does not exist after mkdirs.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Pictures_Grid/";
	public static String PATH_FILE_TMP = "mnt/sdcard/GridPhoto_CollageFrames_LOG/";
	public static String NAME_FILE_TMP_DOWNLOAD = "NAME_FILE_TMP_DOWNLOAD.png";
	public static String NAME_PHOTO_SAVE = "Photo";
}

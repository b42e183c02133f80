package com.example.btsmessenger;

public final class BuildConfig {
	public static final String APPLICATION_ID = "bts.mesenger4.btsvideo.btsvideocall.prank";
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 2;
	public static final String VERSION_NAME = "2";
}

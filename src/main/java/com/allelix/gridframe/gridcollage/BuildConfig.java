package com.allelix.gridframe.gridcollage;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

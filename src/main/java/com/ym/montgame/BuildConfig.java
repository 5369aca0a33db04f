package com.ym.montgame;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.ld.tdrccg.vivo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ym_vivoad";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "1.1.2";
}

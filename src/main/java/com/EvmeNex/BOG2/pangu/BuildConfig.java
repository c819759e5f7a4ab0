package com.EvmeNex.BOG2.pangu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "bogxan";
    public static final String APPLICATION_ID = "com.game.BOGX.google";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL_NAME = "bogxgoogle";
    public static final String GAME_NAME = "bog2";
    public static final int VERSION_CODE = 1117;
    public static final String VERSION_NAME = "2.5.0";
    public static final String ENV = "prd";
}

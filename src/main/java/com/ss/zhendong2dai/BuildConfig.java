package com.ss.zhendong2dai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

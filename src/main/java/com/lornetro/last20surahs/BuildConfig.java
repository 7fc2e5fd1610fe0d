package com.lornetro.last20surahs;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

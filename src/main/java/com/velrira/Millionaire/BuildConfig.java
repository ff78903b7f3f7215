package com.velrira.Millionaire;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package com.zenralin.formula10;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

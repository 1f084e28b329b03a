package com.dralaria.extremeskatingmadness;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.valnorix.flydoudelicious;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

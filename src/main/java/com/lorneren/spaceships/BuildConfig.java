package com.lorneren.spaceships;

public final class BuildConfig {

    public static final boolean DEBUG = true;

}

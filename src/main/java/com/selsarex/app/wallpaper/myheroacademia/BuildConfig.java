package com.selsarex.app.wallpaper.myheroacademia;

/** The build's constants, written by hand: this build has no Android Gradle plugin to generate them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selsarex.app.wallpaper.myheroacademia";
    public static final String VERSION_NAME = "1.0";
}

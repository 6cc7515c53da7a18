package com.lorlarel.snowlivewallpaper;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

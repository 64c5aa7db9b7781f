/*
 * Exposes the package's C2D_MESSAGE permission name as a compile-time constant for code that needs
 * the string.
 */
package com.ixrero.wallpaper.GraffitiSkate;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixrero.wallpaper.GraffitiSkate.permission.C2D_MESSAGE";
    }
}

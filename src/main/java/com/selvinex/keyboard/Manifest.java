/*
 * Exposes the permission name as a constant under Manifest.permission.
 */
package com.selvinex.keyboard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.KeyboarWAEmoji.keyboardcatra.permission.C2D_MESSAGE";
    }
}

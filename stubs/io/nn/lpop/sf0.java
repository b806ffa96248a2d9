package io.nn.lpop;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Stand-in for core's Outline API 29 helper (setConvexPath).
 */
public final class sf0 {
    @SuppressWarnings("deprecation")
    public static void a(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}

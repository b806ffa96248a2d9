package io.nn.lpop;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Stand-in for core's Outline API 30 helper (setPath).
 */
public final class tf0 {
    public static void a(Outline outline, Path path) {
        outline.setPath(path);
    }
}

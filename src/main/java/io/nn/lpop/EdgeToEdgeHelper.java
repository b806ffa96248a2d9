package io.nn.lpop;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

/**
 * androidx.activity's EdgeToEdge.enable with its default bar styles (mask 3: both left default).
 */
public final class EdgeToEdgeHelper {
    public static void enableDefault(ComponentActivity activity, SystemBarStyle statusBarStyle, int defaultsMask) {
        EdgeToEdge.enable(activity);
    }
}

package io.nn.lpop;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listeners; caseId selects the body.
 */
public final class InsetsLambda implements OnApplyWindowInsetsListener {
    public final int caseId;

    public InsetsLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (caseId) {
            case 23: {
                // Keeps the splash clear of the system bars when drawn edge to edge.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
            default:
                throw new IllegalArgumentException("caseId " + caseId);
        }
    }
}

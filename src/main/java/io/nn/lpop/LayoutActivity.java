package io.nn.lpop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompatActivity that sets its content from the layout id it is built with.
 */
public class LayoutActivity extends AppCompatActivity {
    public LayoutActivity(int layoutId) {
        super(layoutId);
    }
}

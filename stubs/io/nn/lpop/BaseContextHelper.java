package io.nn.lpop;

import android.content.Context;

/**
 * Stand-in for the library base class that ContextHelper extends (library internals no job
 * reaches): an active flag and the delegate it is passed on to.
 */
public class BaseContextHelper {
    public final Context context;
    public final HelperConfig config;
    public final HelperListener delegate;
    public boolean active;

    public BaseContextHelper(Context context, HelperConfig config, HelperListener listener) {
        this.context = context;
        this.config = config;
        this.delegate = listener;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

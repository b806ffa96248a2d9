/*
 * setActive updates the base class's state first, then passes the same flag on to the delegate.
 */
package io.nn.lpop;

import android.content.Context;

public final class ContextHelper extends BaseContextHelper {
    @Override
    public final void setActive(boolean z) {
        super.setActive(z);
        this.delegate.setActiveState(z);
    }

    public ContextHelper(Context context, HelperConfig config, HelperListener listener) {
        super(context, config, listener);
    }
}

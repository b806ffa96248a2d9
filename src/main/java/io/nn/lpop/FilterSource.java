/*
 * Abstract holder of a fixed key array whose subclasses react to updated key sets.
 */
package io.nn.lpop;

import java.util.Set;

public abstract class FilterSource {
    public final String[] keys;

    public FilterSource(String[] keys) {
        this.keys = keys;
    }

    public abstract void onKeysUpdated(Set keys);
}

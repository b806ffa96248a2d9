package io.nn.lpop;

import androidx.viewbinding.ViewBinding;

/**
 * A name the generated bindings use for androidx.viewbinding's ViewBinding.
 */
public interface bh3 extends ViewBinding {
}

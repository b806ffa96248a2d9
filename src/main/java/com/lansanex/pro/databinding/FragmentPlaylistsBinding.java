/*
 * Binds a playlists screen made of an add button, an empty-state text and a recycler view inside a
 * FrameLayout root. bind looks up the three children in order, recording each ID in i first so the
 * exception names the first missing one. It then checks the root's type and builds the binding.
 * inflate creates the layout from an ID computed by NPFog.d, adds it to the parent only on
 * request, and binds it.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.pro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class FragmentPlaylistsBinding implements ViewBindingContract {
    /**
     * A FloatingActionButton found at the ID add.
     */
    public final FloatingActionButton addButton;
    /**
     * The TextView at empty_error.
     */
    public final TextView emptyError;
    public final RecyclerView recyclerView;

    public FragmentPlaylistsBinding(FloatingActionButton addButton, TextView emptyError, RecyclerView recyclerView) {
        this.addButton = addButton;
        this.emptyError = emptyError;
        this.recyclerView = recyclerView;
    }

    public static FragmentPlaylistsBinding bind(View rootView) {
        // The lookup order is add, empty_error, recycler_view. If both add and recycler_view are
        // missing, only add is reported.
        int i = R.id.add;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildViewById(rootView, R.id.add);
        if (floatingActionButton != null) {
            i = R.id.empty_error;
            TextView textView = (TextView) ViewLookup.findChildViewById(rootView, R.id.empty_error);
            if (textView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root view is required to be a FrameLayout.
                    FrameLayout rootLayout = (FrameLayout) rootView;
                    return new FragmentPlaylistsBinding(floatingActionButton, textView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static FragmentPlaylistsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the view to the parent only when attachToParent is true. In
     * that case parent must be non-null.
     */
    public static FragmentPlaylistsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559013), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return null;
    }
}

/*
 * Binds a list screen whose SwipeRefreshLayout root holds an error sub-layout, a recycler view and
 * a tab layout. Unlike the other bindings, bind assigns i only after a lookup fails, then falls
 * through to one shared throw that names the missing ID. The error view is wrapped by
 * ErrorLyBinding.bind before the remaining views are checked. inflate builds the tree from an ID
 * computed by NPFog.d and binds it.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansanex.pro.R;
import com.google.android.material.tabs.TabLayout;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class FragmentRecyclerBinding implements ViewBindingContract {
    /**
     * A nested binding built from the view at error_ly.
     */
    public final ErrorLyBinding errorLy;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout rootView;
    public final TabLayout tabLayout;

    public FragmentRecyclerBinding(SwipeRefreshLayout rootView, ErrorLyBinding errorLy, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.errorLy = errorLy;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    /**
     * Example of how i is chosen: if error_ly and recycler_view are present but tab_ly is missing,
     * the tab check fails and i becomes tab_ly. If recycler_view is missing, i becomes
     * recycler_view. If error_ly is missing, i keeps its starting value.
     */
    public static FragmentRecyclerBinding bind(View rootView) {
        int i = R.id.error_ly;
        View errorLyView = ViewLookup.findChildViewById(rootView, R.id.error_ly);
        if (errorLyView != null) {
            // Any failure inside the nested bind propagates before recycler_view or tab_ly are
            // checked.
            ErrorLyBinding errorLyBinding = ErrorLyBinding.bind(errorLyView);
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(rootView, R.id.tab_ly);
                if (tabLayout != null) {
                    // The cast requires the root to be a SwipeRefreshLayout. Any other root type
                    // throws ClassCastException.
                    return new FragmentRecyclerBinding((SwipeRefreshLayout) rootView, errorLyBinding, recyclerView, tabLayout);
                }
                i = R.id.tab_ly;
            } else {
                i = R.id.recycler_view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never lets the inflater attach the view. It adds the view to parent itself, and only when
     * attachToParent is true, in which case parent must be non-null.
     */
    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559014), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

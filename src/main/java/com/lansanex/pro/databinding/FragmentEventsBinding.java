/*
 * Binds an events screen whose root is a SwipeRefreshLayout holding an ad image, a chip group, two
 * nested sub-layouts and three recycler views. bind looks up each required child in a fixed order
 * and sets i before every lookup, so the final exception names the first missing ID. The error and
 * message views are wrapped in their own bindings as soon as they are found. inflate creates the
 * view tree from a layout ID that NPFog.d computes, optionally adds it to a parent, and binds the
 * result.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansanex.pro.R;
import com.google.android.material.chip.ChipGroup;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class FragmentEventsBinding implements ViewBindingContract {
    public final ImageView adImage;
    public final ChipGroup chipGroup;
    /**
     * A nested binding built from the view at error_ly by ErrorLyBinding.bind.
     */
    public final ErrorLyBinding errorLy;
    /**
     * A nested binding built from the view at message_txt, even though the field is named after a
     * text view.
     */
    public final MessageLyBinding messageTxt;
    public final RecyclerView recyclerViewEvents;
    public final RecyclerView recyclerViewEventsCats;
    /**
     * Typed as SwipeRefreshLayout because bind casts the root to that class.
     */
    public final SwipeRefreshLayout rootView;
    public final LinearLayout layoutBanner;
    public final RecyclerView recyclerViewBanner;

    public FragmentEventsBinding(SwipeRefreshLayout rootView, ImageView adImage, ChipGroup chipGroup, ErrorLyBinding errorLy, MessageLyBinding messageTxt, RecyclerView recyclerViewEvents, RecyclerView recyclerViewEventsCats, LinearLayout layoutBanner, RecyclerView recyclerViewBanner) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.chipGroup = chipGroup;
        this.errorLy = errorLy;
        this.messageTxt = messageTxt;
        this.recyclerViewEvents = recyclerViewEvents;
        this.recyclerViewEventsCats = recyclerViewEventsCats;
        this.layoutBanner = layoutBanner;
        this.recyclerViewBanner = recyclerViewBanner;
    }

    /**
     * If ErrorLyBinding.bind or MessageLyBinding.bind throws, that exception propagates with its
     * own message, and the throw at the end of this method is not reached. The order is error_ly,
     * message_txt, the events list, the category list, the banner layout, then the banner list.
     */
    public static FragmentEventsBinding bind(View rootView) {
        int i = R.id.ad_image;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, R.id.ad_image);
        if (imageView != null) {
            i = R.id.chip_group;
            ChipGroup chipGroup = (ChipGroup) ViewLookup.findChildViewById(rootView, R.id.chip_group);
            if (chipGroup != null) {
                i = R.id.error_ly;
                View errorLyView = ViewLookup.findChildViewById(rootView, R.id.error_ly);
                if (errorLyView != null) {
                    // Bound before the later lookups. A broken error sub-layout therefore fails
                    // here even when views further down the list are also missing.
                    ErrorLyBinding errorLyBinding = ErrorLyBinding.bind(errorLyView);
                    i = R.id.message_txt;
                    View messageView = ViewLookup.findChildViewById(rootView, R.id.message_txt);
                    if (messageView != null) {
                        MessageLyBinding messageLyBinding = MessageLyBinding.bind(messageView);
                        i = R.id.recycler_view_events;
                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler_view_events);
                        if (recyclerView != null) {
                            i = R.id.recycler_view_events_cats;
                            RecyclerView catsRecyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler_view_events_cats);
                            if (catsRecyclerView != null) {
                                i = R.id.layout_banner;
                                LinearLayout bannerLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_banner);
                                if (bannerLayout != null) {
                                    i = R.id.recycler_view_banner;
                                    RecyclerView bannerRecyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler_view_banner);
                                    if (bannerRecyclerView != null) {
                                        // The cast requires the root itself to be a
                                        // SwipeRefreshLayout. Any other root type throws
                                        // ClassCastException.
                                        return new FragmentEventsBinding((SwipeRefreshLayout) rootView, imageView, chipGroup, errorLyBinding, messageLyBinding, recyclerView, catsRecyclerView, bannerLayout, bannerRecyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    public static FragmentEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent set to false and then calls addView itself when asked to
     * attach. Passing the parent still lets the inflater build layout params for the root. When
     * attachToParent is true, parent must be non-null.
     */
    public static FragmentEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559012), parent, false);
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

/*
 * Keeps direct references to the views of the player screen layout so that callers reach them
 * without repeated lookups. bind walks an inflated tree, looks up each required child in a fixed
 * order, and throws a NullPointerException naming the first absent id. The two inflate overloads
 * build the tree and pass it to bind. The error and notice children are wrapped in their own
 * ErrorLyBinding and MessageLyBinding objects. All fields are final and set once, so each binding
 * instance reflects exactly one inflated tree.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.pro.R;
import com.google.android.material.chip.ChipGroup;

import io.nn.lpop.LayoutBinding;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class ActivityPlayerBinding implements LayoutBinding {
    /**
     * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImageView adImage;

    public final ImageView bvIcon;

    public final TextView bvProgress;

    /**
     * Nested binding built over the error_ly child by ErrorLyBinding.bind, exposing that
     * sub-layout's own views.
     */
    public final ErrorLyBinding errorLy;

    public final MessageLyBinding noticeTxtPlayer;

    public final RecyclerView playerRecycler;

    public final PlayerView playerView;

    public final FrameLayout serverContainerLy;

    public final ChipGroup serversContainer;

    public final HorizontalScrollView serversScroller;

    public final LinearLayout vbLy;

    // The episode chips, shown for two or more episodes.
    public final ChipGroup episodes;

    /**
     * Only stores the references it is handed, apart from episodes, which bind neither checks nor
     * passes and which is resolved here instead.
     */
    public ActivityPlayerBinding(ConstraintLayout rootView, ImageView adImage, ImageView bvIcon,
            TextView bvProgress, ErrorLyBinding errorLy, MessageLyBinding noticeTxtPlayer, RecyclerView playerRecycler,
            PlayerView playerView, FrameLayout serverContainerLy, ChipGroup serversContainer, HorizontalScrollView serversScroller,
            LinearLayout vbLy) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.bvIcon = bvIcon;
        this.bvProgress = bvProgress;
        this.errorLy = errorLy;
        this.noticeTxtPlayer = noticeTxtPlayer;
        this.playerRecycler = playerRecycler;
        this.playerView = playerView;
        this.serverContainerLy = serverContainerLy;
        this.serversContainer = serversContainer;
        this.serversScroller = serversScroller;
        this.vbLy = vbLy;
        // Unlike the lookups in bind, this result is not checked. findViewById returns null when
        // no such id exists under rootView, so episodes may be null.
        this.episodes = rootView.findViewById(R.id.episodes);
    }

    /**
     * Returns a binding only when every required child is found. The nesting stops at the first
     * null, so later views are never looked up once one is absent.
     */
    public static ActivityPlayerBinding bind(View view) {
        // missingId is set just before each lookup, so when the chain breaks it holds the id that
        // failed. Example: if ad_image and bv_icon are found but bv_progress is not, the throw
        // reports R.id.bv_progress.
        int missingId = R.id.ad_image;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.ad_image);
        if (imageView != null) {
            missingId = R.id.bv_icon;
            ImageView iconView = (ImageView) ViewLookup.findChildViewById(view, R.id.bv_icon);
            if (iconView != null) {
                missingId = R.id.bv_progress;
                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.bv_progress);
                if (textView != null) {
                    missingId = R.id.content_player;
                    // content_player must exist for binding to succeed, but it is kept in no field
                    // and is not passed to the constructor.
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, R.id.content_player);
                    if (frameLayout != null) {
                        missingId = R.id.error_ly;
                        View errorView = ViewLookup.findChildViewById(view, R.id.error_ly);
                        if (errorView != null) {
                            // The error child is wrapped straight away, before the remaining
                            // lookups run.
                            ErrorLyBinding innerBiderLy = ErrorLyBinding.bind(errorView);
                            missingId = R.id.notice_txt_player;
                            View noticeView = ViewLookup.findChildViewById(view, R.id.notice_txt_player);
                            if (noticeView != null) {
                                MessageLyBinding inBider = MessageLyBinding.bind(noticeView);
                                missingId = R.id.player_recycler;
                                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.player_recycler);
                                if (recyclerView != null) {
                                    missingId = R.id.player_view;
                                    PlayerView playerView = (PlayerView) ViewLookup.findChildViewById(view, R.id.player_view);
                                    if (playerView != null) {
                                        missingId = R.id.server_container_ly;
                                        FrameLayout serverLy = (FrameLayout) ViewLookup.findChildViewById(view, R.id.server_container_ly);
                                        if (serverLy != null) {
                                            missingId = R.id.servers_container;
                                            ChipGroup serverChipGroup = (ChipGroup) ViewLookup.findChildViewById(view, R.id.servers_container);
                                            if (serverChipGroup != null) {
                                                missingId = R.id.servers_scroller;
                                                HorizontalScrollView hScrollView = (HorizontalScrollView) ViewLookup.findChildViewById(view, R.id.servers_scroller);
                                                if (hScrollView != null) {
                                                    missingId = R.id.vb_ly;
                                                    LinearLayout topLy = (LinearLayout) ViewLookup.findChildViewById(view, R.id.vb_ly);
                                                    if (topLy != null) {
                                                        // The casts of the root view happen only here, after
                                                        // all twelve lookups have succeeded.
                                                        return new ActivityPlayerBinding((ConstraintLayout) view, imageView,
                                                                iconView, textView, innerBiderLy, inBider, recyclerView,
                                                                playerView, serverLy, serverChipGroup, hScrollView, topLy);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded numeric
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is then called on it
     * directly.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false, so viewGroup only supplies layout params.
        // Attaching, when requested, happens afterwards through addView. The resource id passed in
        // comes from NPFog.d.
        View inflate = layoutInflater.inflate(NPFog.d(2131558969), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs on the fresh tree, so a layout lacking a required view fails here with the
        // exception from bind.
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Checks that a player layout holds its nine required parts and keeps references to two of them.
 * bind looks up each ID in a fixed order and stops at the first null, setting i before every
 * lookup so the final exception names that view. Only the controller placeholder and the shutter
 * are stored. The other seven views are checked for presence and type only. inflate attaches the
 * player layout to a non-null parent and binds the parent.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import com.lansanex.pro.R;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

public final class ExoPlayerViewBinding implements ViewBindingContract {
    /**
     * A plain View found at exo_controller_placeholder. No specific subclass is required, so any
     * view type passes.
     */
    public final View controllerPlaceholder;
    public final View rootView;
    /**
     * A plain View found at exo_shutter, kept so callers can act on it without looking it up
     * again.
     */
    public final View shutter;

    public ExoPlayerViewBinding(View rootView, View controllerPlaceholder, View shutter) {
        this.rootView = rootView;
        this.controllerPlaceholder = controllerPlaceholder;
        this.shutter = shutter;
    }

    /**
     * The casts also enforce types: for example, a view at exo_content_frame that is not an
     * AspectRatioFrameLayout throws ClassCastException rather than the missing-view error.
     */
    public static ExoPlayerViewBinding bind(View rootView) {
        int i = R.id.exo_ad_overlay;
        if (((FrameLayout) ViewLookup.findChildViewById(rootView, R.id.exo_ad_overlay)) != null) {
            i = R.id.exo_artwork;
            if (((ImageView) ViewLookup.findChildViewById(rootView, R.id.exo_artwork)) != null) {
                i = R.id.exo_content_frame;
                if (((AspectRatioFrameLayout) ViewLookup.findChildViewById(rootView, R.id.exo_content_frame)) != null) {
                    i = R.id.exo_controller_placeholder;
                    View controllerPlaceholder = ViewLookup.findChildViewById(rootView, R.id.exo_controller_placeholder);
                    if (controllerPlaceholder != null) {
                        i = R.id.exo_error_message;
                        if (((TextView) ViewLookup.findChildViewById(rootView, R.id.exo_error_message)) != null) {
                            i = R.id.exo_overlay;
                            if (((FrameLayout) ViewLookup.findChildViewById(rootView, R.id.exo_overlay)) != null) {
                                i = R.id.exo_shutter;
                                View shutter = ViewLookup.findChildViewById(rootView, R.id.exo_shutter);
                                if (shutter != null) {
                                    i = R.id.exo_subtitles;
                                    if (((SubtitleView) ViewLookup.findChildViewById(rootView, R.id.exo_subtitles)) != null) {
                                        i = R.id.pb_player;
                                        if (((ProgressBar) ViewLookup.findChildViewById(rootView, R.id.pb_player)) != null) {
                                            // Reached only when all nine lookups are non-null, so
                                            // both stored fields are never null.
                                            return new ExoPlayerViewBinding(rootView, controllerPlaceholder, shutter);
                                        }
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
     * Uses the attaching form of inflate, so the binding's root is the parent, not the inflated
     * layout's top view. A null parent fails with the message "parent".
     */
    public static ExoPlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.exo_player_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

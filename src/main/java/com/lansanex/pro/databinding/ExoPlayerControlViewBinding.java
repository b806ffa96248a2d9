/*
 * Checks that a player-controls layout holds every control the player screen relies on, and wraps
 * the checked root view in a binding. bind looks up twenty required child IDs one after another,
 * in a fixed order, and creates the binding only if none of the lookups returns null. Before each
 * lookup the variable i is set to the ID about to be checked, so the single throw at the end names
 * the first missing view. The child views are checked but not kept, so callers reach them through
 * getRoot(). inflate inflates the controls layout into a non-null parent and then binds that
 * parent.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;

import com.lansanex.pro.R;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

/**
 * Holds only the root view; the presence checks in bind are its only use of the individual control
 * IDs.
 */
public final class ExoPlayerControlViewBinding implements ViewBindingContract {
    /**
     * The view passed to bind. On the inflate path this is the caller's parent, not the inflated
     * layout's own top view.
     */
    public final View rootView;

    public ExoPlayerControlViewBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Each cast to ImageView, ImageButton, LinearLayout, TextView, DefaultTimeBar or FrameLayout
     * also checks the type: a view of the wrong class at one of these IDs throws
     * ClassCastException instead of the missing-view error. The order of the checks decides which
     * ID is reported. For example, if exo_back and exo_lock are both absent, the chain stops at
     * exo_back, so the message names exo_back.
     */
    public static ExoPlayerControlViewBinding bind(View rootView) {
        // i starts at the first ID, so a missing adjust_btn is reported even though i is never
        // reassigned before the throw.
        int i = R.id.adjust_btn;
        if (((ImageView) ViewLookup.findChildViewById(rootView, R.id.adjust_btn)) != null) {
            i = R.id.exo_back;
            if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_back)) != null) {
                i = R.id.exo_bottom_bar;
                if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.exo_bottom_bar)) != null) {
                    i = R.id.exo_duration;
                    if (((TextView) ViewLookup.findChildViewById(rootView, R.id.exo_duration)) != null) {
                        i = R.id.exo_ffwd;
                        if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_ffwd)) != null) {
                            i = R.id.exo_lock;
                            if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_lock)) != null) {
                                i = R.id.exo_minimal_controls;
                                if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.exo_minimal_controls)) != null) {
                                    i = R.id.exo_play_pause;
                                    if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_play_pause)) != null) {
                                        i = R.id.exo_position;
                                        if (((TextView) ViewLookup.findChildViewById(rootView, R.id.exo_position)) != null) {
                                            i = R.id.exo_progress;
                                            if (((DefaultTimeBar) ViewLookup.findChildViewById(rootView, R.id.exo_progress)) != null) {
                                                i = R.id.exo_quality;
                                                if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_quality)) != null) {
                                                    i = R.id.exo_rew;
                                                    if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_rew)) != null) {
                                                        i = R.id.exo_top_bar;
                                                        if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.exo_top_bar)) != null) {
                                                            i = R.id.exo_volume;
                                                            if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.exo_volume)) != null) {
                                                                i = R.id.full_screen_btn;
                                                                if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.full_screen_btn)) != null) {
                                                                    i = R.id.pip_btn;
                                                                    if (((ImageButton) ViewLookup.findChildViewById(rootView, R.id.pip_btn)) != null) {
                                                                        i = R.id.servers_container_controller;
                                                                        if (((FrameLayout) ViewLookup.findChildViewById(rootView, R.id.servers_container_controller)) != null) {
                                                                            i = R.id.timer_ly;
                                                                            if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.timer_ly)) != null) {
                                                                                i = R.id.top_ui;
                                                                                if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.top_ui)) != null) {
                                                                                    i = R.id.unlocked_ui;
                                                                                    if (((LinearLayout) ViewLookup.findChildViewById(rootView, R.id.unlocked_ui)) != null) {
                                                                                        // Reached only after all twenty lookups have
                                                                                        // returned non-null.
                                                                                        return new ExoPlayerControlViewBinding(rootView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, and bind then searches
     * parent. The binding's root is therefore the caller's container. A null parent throws before
     * any inflation.
     */
    public static ExoPlayerControlViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.exo_player_control_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

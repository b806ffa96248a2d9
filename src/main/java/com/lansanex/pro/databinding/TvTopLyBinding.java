/*
 * Binds the top bar layout's views to typed fields so callers can reach its buttons and search
 * input without repeated lookups. inflate inflates the layout resource without attaching it,
 * optionally adds the root to the given parent, and then passes the root to bind. bind looks up
 * each required view by ID in a fixed order and builds the binding only when every lookup returns
 * non-null. The first missing view ends the process with an exception that names its resource.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nn.lpop.bh3;
import io.nn.lpop.u12;

import np.NPFog;

/**
 * Holds final references to thirteen views from one inflated top bar, so each instance belongs to
 * a single view tree.
 */
public final class TvTopLyBinding implements bh3 {

    public final MaterialButton catsBtn;
    public final MaterialButton eventsBtn;
    public final MaterialButton favBtn;
    public final ImageButton menuBtn;
    public final ImageButton searchBtn;
    public final TextInputLayout searchViewTv;
    public final MaterialButton sportsBtn;
    public final TextInputEditText tvSearchInput;
    public final LinearLayout tvTopLy;
    public final ImageButton historyButton;
    public final ImageButton clearHistoryButton;
    public final ImageButton addLinkButton;
    public final ImageButton shareButton;

    /**
     * Stores the views exactly as passed. bind calls it only after checking every argument is
     * non-null, so a binding made through bind has non-null fields.
     */
    public TvTopLyBinding(MaterialButton catsBtn, MaterialButton eventsBtn, MaterialButton favBtn, ImageButton menuBtn, ImageButton searchBtn, TextInputLayout searchViewTv, MaterialButton sportsBtn, TextInputEditText tvSearchInput, LinearLayout tvTopLy, ImageButton historyButton, ImageButton clearHistoryButton, ImageButton addLinkButton, ImageButton shareButton) {
        this.catsBtn = catsBtn;
        this.eventsBtn = eventsBtn;
        this.favBtn = favBtn;
        this.menuBtn = menuBtn;
        this.searchBtn = searchBtn;
        this.searchViewTv = searchViewTv;
        this.sportsBtn = sportsBtn;
        this.tvSearchInput = tvSearchInput;
        this.tvTopLy = tvTopLy;
        this.historyButton = historyButton;
        this.clearHistoryButton = clearHistoryButton;
        this.addLinkButton = addLinkButton;
        this.shareButton = shareButton;
    }

    /**
     * Each step records the ID it is about to look up in id before checking the result. When a
     * lookup returns null, the nested checks fall through to the throw with id still naming that
     * view. For example, if cats_btn, events_btn and fav_btn are found but menu_btn is not, id
     * holds R.id.menu_btn and the message ends with its resource name.
     */
    public static TvTopLyBinding bind(View view) {
        int id = R.id.cats_btn;
        MaterialButton catsBtn = (MaterialButton) u12.k(view, R.id.cats_btn);
        if (catsBtn != null) {
            id = R.id.events_btn;
            MaterialButton eventsBtn = (MaterialButton) u12.k(view, R.id.events_btn);
            if (eventsBtn != null) {
                id = R.id.fav_btn;
                MaterialButton favBtn = (MaterialButton) u12.k(view, R.id.fav_btn);
                if (favBtn != null) {
                    id = R.id.menu_btn;
                    ImageButton menuBtn = (ImageButton) u12.k(view, R.id.menu_btn);
                    if (menuBtn != null) {
                        id = R.id.search_btn;
                        ImageButton searchBtn = (ImageButton) u12.k(view, R.id.search_btn);
                        if (searchBtn != null) {
                            id = R.id.search_view_tv;
                            TextInputLayout searchViewTv = (TextInputLayout) u12.k(view, R.id.search_view_tv);
                            if (searchViewTv != null) {
                                id = R.id.sports_btn;
                                MaterialButton sportsBtn = (MaterialButton) u12.k(view, R.id.sports_btn);
                                if (sportsBtn != null) {
                                    // title_txt is required: if it is absent, the bind fails like
                                    // it does for any other view, even though the binding stores
                                    // no field for it.
                                    id = R.id.title_txt;
                                    TextView titleTxt = (TextView) u12.k(view, R.id.title_txt);
                                    if (titleTxt != null) {
                                        id = R.id.tv_search_input;
                                        TextInputEditText tvSearchInput = (TextInputEditText) u12.k(view, R.id.tv_search_input);
                                        if (tvSearchInput != null) {
                                            id = R.id.tv_top_ly;
                                            LinearLayout tvTopLy = (LinearLayout) u12.k(view, R.id.tv_top_ly);
                                            if (tvTopLy != null) {
                                                id = R.id.history_button;
                                                ImageButton historyButton = (ImageButton) u12.k(view, R.id.history_button);
                                                if (historyButton != null) {
                                                id = R.id.clear_history_button;
                                                ImageButton clearHistoryButton = (ImageButton) u12.k(view, R.id.clear_history_button);
                                                if (clearHistoryButton != null) {
                                                id = R.id.add_link_button;
                                                ImageButton addLinkButton = (ImageButton) u12.k(view, R.id.add_link_button);
                                                if (addLinkButton != null) {
                                                id = R.id.share_button;
                                                ImageButton shareButton = (ImageButton) u12.k(view, R.id.share_button);
                                                if (shareButton != null) {
                                                FrameLayout rootView = (FrameLayout) view;
                                                return new TvTopLyBinding(catsBtn, eventsBtn, favBtn, menuBtn, searchBtn, searchViewTv, sportsBtn, tvSearchInput, tvTopLy, historyButton, clearHistoryButton, addLinkButton, shareButton);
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
        // Reached only when some lookup returned null, and getResourceName turns the recorded ID
        // into text for the message. If every view is found but the root is not a FrameLayout, the
        // cast above throws ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent and does not attach, so the returned root has no parent.
     */
    public static TvTopLyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, and the root is added to viewGroup by
     * hand only when attachToParent is true; bind then runs on the new root either way.
     */
    public static TvTopLyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(NPFog.d(2131559096), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return null;
    }
}

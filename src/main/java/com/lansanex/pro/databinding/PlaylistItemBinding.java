/*
 * Binds one playlist row: a MaterialCardView holding delete and edit buttons plus link and title
 * texts. bind looks up the four children in order, setting i before each lookup so the exception
 * names the first missing ID. It keeps every child in a field. inflate builds the row from an ID
 * computed by NPFog.d and binds it.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.card.MaterialCardView;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class PlaylistItemBinding implements ViewBindingContract {
    /**
     * The ImageButton at delete_btn.
     */
    public final ImageButton deleteButton;
    /**
     * The ImageButton at edit_btn.
     */
    public final ImageButton editButton;
    /**
     * The TextView at the link ID.
     */
    public final TextView link;
    public final MaterialCardView rootView;
    /**
     * The TextView at the title ID.
     */
    public final TextView title;

    public PlaylistItemBinding(MaterialCardView rootView, ImageButton deleteButton, ImageButton editButton, TextView link, TextView title) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.link = link;
        this.title = title;
    }

    /**
     * The lookup order is delete_btn, edit_btn, link, title. If edit_btn and title are both
     * absent, the message names edit_btn.
     */
    public static PlaylistItemBinding bind(View rootView) {
        int i = R.id.delete_btn;
        ImageButton deleteButton = (ImageButton) ViewLookup.findChildViewById(rootView, R.id.delete_btn);
        if (deleteButton != null) {
            i = R.id.edit_btn;
            ImageButton editButton = (ImageButton) ViewLookup.findChildViewById(rootView, R.id.edit_btn);
            if (editButton != null) {
                i = R.id.link;
                TextView linkView = (TextView) ViewLookup.findChildViewById(rootView, R.id.link);
                if (linkView != null) {
                    i = R.id.title;
                    TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, R.id.title);
                    if (titleView != null) {
                        // The root must be a MaterialCardView. All four fields are non-null once
                        // this line is reached.
                        return new PlaylistItemBinding((MaterialCardView) rootView, deleteButton, editButton, linkView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent.
     */
    public static PlaylistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is added to parent only when attachToParent is true. When binding rows for a list,
     * callers usually pass the list as parent and false, so layout params come from the list
     * without attaching.
     */
    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559089), parent, false);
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

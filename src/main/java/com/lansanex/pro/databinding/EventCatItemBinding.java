/*
 * Binds an event category item: a LinearLayout root holding a sport icon, a MaterialCardView and a
 * name text. inflate builds the tree and passes it to bind. bind checks the three children by ID
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.card.MaterialCardView;

import io.nn.lpop.BaseBinding;
import io.nn.lpop.ViewFinder;

import np.NPFog;

public final class EventCatItemBinding implements BaseBinding {
    public final ImageView imgSportIcon;
    /**
     * A child of the LinearLayout root found by ID, unlike the card item bindings where the card
     * is the root.
     */
    public final MaterialCardView materialCardView;
    public final LinearLayout rootView;
    public final TextView txtSportName;

    public EventCatItemBinding(LinearLayout rootView, ImageView imgSportIcon, MaterialCardView materialCardView, TextView txtSportName) {
        this.rootView = rootView;
        this.imgSportIcon = imgSportIcon;
        this.materialCardView = materialCardView;
        this.txtSportName = txtSportName;
    }

    public static EventCatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventCatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent afterwards, so the returned binding still wraps
        // the LinearLayout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(NPFog.d(2131558928), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventCatItemBinding bind(View rootView) {
        int id = R.id.imgSportIcon;
        // First lookup, so if every child is missing, the message names imgSportIcon.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imgSportIcon);
        if (imageView == null) {
            int i = id;
            String strValueOf = String.valueOf(rootView.getResources().getResourceName(i));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
        }
        int id2 = R.id.materialCardView;
        MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(rootView, R.id.materialCardView);
        if (card == null) {
            int i2 = id2;
            String strValueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf2));
        }
        int id3 = R.id.txtSportName;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtSportName);
        if (textView != null) {
            // The root is cast only after all three children are found. A root that is not a
            // LinearLayout throws ClassCastException.
            return new EventCatItemBinding((LinearLayout) rootView, imageView, card, textView);
        }
        int i3 = id3;
        String strValueOf3 = String.valueOf(rootView.getResources().getResourceName(i3));
        // Reached only when txtSportName is missing, because the earlier lookups have already
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf3));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

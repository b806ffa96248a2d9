/*
 * Binds a channel item layout: a MaterialCardView root with one image and one title. inflate
 * builds the tree and passes it to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.nn.lpop.BaseBinding;
import io.nn.lpop.ViewFinder;

import np.NPFog;

public final class ChannelItemBinding implements BaseBinding {
    public final ShapeableImageView image;
    public final MaterialCardView rootView;
    public final TextView title;

    public ChannelItemBinding(MaterialCardView rootView, ShapeableImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the binding always wraps the
        // card rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(NPFog.d(2131558916), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelItemBinding bind(View rootView) {
        int id = R.id.image;
        // Checked before title, so when both are missing, the message reports image.
        ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(rootView, R.id.image);
        if (imageView == null) {
            int i = id;
            String strValueOf = String.valueOf(rootView.getResources().getResourceName(i));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
        }
        int id2 = R.id.title;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
        if (textView == null) {
            int i2 = id2;
            String strValueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf2));
        }
        // The cast to MaterialCardView happens only after both children are found. A wrong root
        // type gives ClassCastException.
        return new ChannelItemBinding((MaterialCardView) rootView, imageView, textView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

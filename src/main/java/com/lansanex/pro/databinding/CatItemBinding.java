/*
 * Binds a category item layout: a MaterialCardView root holding an image and a title. inflate
 * builds the tree and passes it to bind. bind checks both children by ID and throws a
 * NullPointerException naming the first one missing.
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

public final class CatItemBinding implements BaseBinding {
    public final ShapeableImageView categoryImage;
    public final TextView categoryTitle;
    public final MaterialCardView rootView;

    public CatItemBinding(MaterialCardView rootView, ShapeableImageView categoryImage, TextView categoryTitle) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryTitle = categoryTitle;
    }

    public static CatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so the binding wraps the
        // card itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(NPFog.d(2131558971), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CatItemBinding bind(View rootView) {
        int id = R.id.category_image;
        // category_image is checked first, so if both children are missing, the message names
        // category_image.
        ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(rootView, R.id.category_image);
        if (imageView == null) {
            int i = id;
            String strValueOf = String.valueOf(rootView.getResources().getResourceName(i));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
        }
        int id2 = R.id.category_title;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.category_title);
        if (textView == null) {
            int i2 = id2;
            String strValueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf2));
        }
        // The root cast runs after both lookups succeed. A root of another type throws
        // ClassCastException instead of the missing-view error.
        return new CatItemBinding((MaterialCardView) rootView, imageView, textView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

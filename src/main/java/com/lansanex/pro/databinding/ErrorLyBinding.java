/*
 * Binds the error layout's seven children: empty message, image, container, title, text, progress
 * bar and retry button. inflate builds the tree and passes it to bind. bind looks each child up by
 * ID in field order and throws a NullPointerException naming the first ID not found. The binding
 * stores the children but not the root, and getRoot returns null, so code that needs the root must
 * keep the inflated view itself.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.button.MaterialButton;

import io.nn.lpop.BaseBinding;
import io.nn.lpop.ViewFinder;

import np.NPFog;

public final class ErrorLyBinding implements BaseBinding {
    /**
     * All seven fields are non-null once bind returns, because any failed lookup throws before the
     * constructor runs.
     */
    public final TextView emptyError;
    public final ImageView errorImage;
    public final LinearLayout errorLyContainer;
    public final TextView errorTitle;
    public final TextView errorTxt;
    public final ProgressBar progressBar;
    public final MaterialButton retryBtn;

    public ErrorLyBinding(TextView emptyError, ImageView errorImage, LinearLayout errorLyContainer, TextView errorTitle, TextView errorTxt, ProgressBar progressBar, MaterialButton retryBtn) {
        this.emptyError = emptyError;
        this.errorImage = errorImage;
        this.errorLyContainer = errorLyContainer;
        this.errorTitle = errorTitle;
        this.errorTxt = errorTxt;
        this.progressBar = progressBar;
        this.retryBtn = retryBtn;
    }

    public static ErrorLyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added to parent when attachToParent is true. parent must be
        // non-null in that case.
        View root = inflater.inflate(NPFog.d(2131558935), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorLyBinding bind(View rootView) {
        // Each step stores the ID, looks up the child, and throws with the resource name if the
        // result is null. Order only decides which ID the message names: if both error_title and
        // pb are absent, it names error_title.
        int id = R.id.empty_error;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.empty_error);
        if (textView == null) {
            int i = id;
            String strValueOf = String.valueOf(rootView.getResources().getResourceName(i));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
        }
        int id2 = R.id.error_image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.error_image);
        if (imageView == null) {
            int i2 = id2;
            String strValueOf2 = String.valueOf(rootView.getResources().getResourceName(i2));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf2));
        }
        int id3 = R.id.error_ly_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.error_ly_container);
        if (linearLayout == null) {
            int i3 = id3;
            String strValueOf3 = String.valueOf(rootView.getResources().getResourceName(i3));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf3));
        }
        int id4 = R.id.error_title;
        TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.error_title);
        if (textView2 == null) {
            int i4 = id4;
            String strValueOf4 = String.valueOf(rootView.getResources().getResourceName(i4));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf4));
        }
        int id5 = R.id.error_txt;
        TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.error_txt);
        if (textView3 == null) {
            int i5 = id5;
            String strValueOf5 = String.valueOf(rootView.getResources().getResourceName(i5));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf5));
        }
        // The stored field is progressBar, but the layout ID it is found under is pb.
        int id6 = R.id.pb;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.pb);
        if (progressBar == null) {
            int i6 = id6;
            String strValueOf6 = String.valueOf(rootView.getResources().getResourceName(i6));
            throw new NullPointerException("Missing required view with ID: ".concat(strValueOf6));
        }
        int id7 = R.id.retry_btn;
        // retry_btn is the last lookup. Success leads to the root cast and then to the binding.
        MaterialButton retryBtn = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.retry_btn);
        if (retryBtn != null) {
            // The root must be a FrameLayout.
            FrameLayout root = (FrameLayout) rootView;
            return new ErrorLyBinding(textView, imageView, linearLayout, textView2, textView3, progressBar, retryBtn);
        }
        int i7 = id7;
        String strValueOf7 = String.valueOf(rootView.getResources().getResourceName(i7));
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf7));
    }

    @Override
    public View getRoot() {
        return null;
    }
}

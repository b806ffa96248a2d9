/*
 * Gathers the views of the splash layout into one object: a download progress bar with percent and
 * size text, an update area with update and website buttons, and an error sub-layout wrapped in
 * ErrorLyBinding. bind looks up every required child in sequence and throws a NullPointerException
 * naming the first one it cannot find. The inflate overloads create the tree and delegate to bind.
 * The references are final and tied to the single tree that was bound.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lansanex.pro.R;
import com.google.android.material.button.MaterialButton;

import io.nn.lpop.LayoutBinding;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class ActivitySplashBinding implements LayoutBinding {
    /**
     * The root must be a FrameLayout, since bind casts the passed view to that type when building
     * the binding.
     */
    public final FrameLayout rootView;

    public final ProgressBar downloadProgress;

    public final ErrorLyBinding errorLySplash;

    public final TextView percentTxt;

    public final LinearLayout progressContainer;

    public final TextView sizeTxt;

    /**
     * An inner ConstraintLayout found by id, distinct from rootView.
     */
    public final ConstraintLayout splashView;

    public final TextView textView;

    public final MaterialButton updateBtn;

    public final LinearLayout updateContainer;

    public final MaterialButton websiteBtn;

    /**
     * Assigns the eleven references as given and performs no lookups or checks itself.
     */
    public ActivitySplashBinding(FrameLayout rootView, ProgressBar downloadProgress, ErrorLyBinding errorLySplash,
            TextView percentTxt, LinearLayout progressContainer, TextView sizeTxt, ConstraintLayout splashView, TextView textView, MaterialButton updateBtn, LinearLayout updateContainer, MaterialButton websiteBtn) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.errorLySplash = errorLySplash;
        this.percentTxt = percentTxt;
        this.progressContainer = progressContainer;
        this.sizeTxt = sizeTxt;
        this.splashView = splashView;
        this.textView = textView;
        this.updateBtn = updateBtn;
        this.updateContainer = updateContainer;
        this.websiteBtn = websiteBtn;
    }

    /**
     * Checks children one by one in a fixed order and builds the binding only when all are
     * present.
     */
    public static ActivitySplashBinding bind(View view) {
        // missingId always tracks the id of the lookup in progress. If download_progress is found
        // but error_ly_splash is not, for example, the thrown message names R.id.error_ly_splash.
        int missingId = R.id.animationView;
        // animationView is required to exist, but the result is only null-checked and not kept in
        // the binding.
        if (((LottieAnimationView) ViewLookup.findChildViewById(view, R.id.animationView)) != null) {
            missingId = R.id.download_progress;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(view, R.id.download_progress);
            if (progressBar != null) {
                missingId = R.id.error_ly_splash;
                View errorLySplash = ViewLookup.findChildViewById(view, R.id.error_ly_splash);
                if (errorLySplash != null) {
                    // The error child gets its own binding immediately, before the later lookups
                    // are attempted.
                    ErrorLyBinding errorLyBinding = ErrorLyBinding.bind(errorLySplash);
                    missingId = R.id.linearLayout;
                    // Like animationView, linearLayout is only checked for presence and is not
                    // stored.
                    if (((LinearLayout) ViewLookup.findChildViewById(view, R.id.linearLayout)) != null) {
                        missingId = R.id.percent_txt;
                        TextView percentText = (TextView) ViewLookup.findChildViewById(view, R.id.percent_txt);
                        if (percentText != null) {
                            missingId = R.id.progress_container;
                            LinearLayout progressLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.progress_container);
                            if (progressLayout != null) {
                                missingId = R.id.size_txt;
                                TextView sizeText = (TextView) ViewLookup.findChildViewById(view, R.id.size_txt);
                                if (sizeText != null) {
                                    missingId = R.id.splash_view;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.splash_view);
                                    if (constraintLayout != null) {
                                        missingId = R.id.textView;
                                        TextView labelText = (TextView) ViewLookup.findChildViewById(view, R.id.textView);
                                        if (labelText != null) {
                                            missingId = R.id.update_btn;
                                            MaterialButton updateButton = (MaterialButton) ViewLookup.findChildViewById(view, R.id.update_btn);
                                            if (updateButton != null) {
                                                missingId = R.id.update_container;
                                                LinearLayout updateLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.update_container);
                                                if (updateLayout != null) {
                                                    missingId = R.id.website_btn;
                                                    MaterialButton websiteButton = (MaterialButton) ViewLookup.findChildViewById(view, R.id.website_btn);
                                                    if (websiteButton != null) {
                                                        // Reached only when every lookup succeeded. The root
                                                        // is cast to FrameLayout at this point.
                                                        return new ActivitySplashBinding((FrameLayout) view, progressBar,
                                                                errorLyBinding, percentText, progressLayout, sizeText,
                                                                constraintLayout, labelText, updateButton, updateLayout,
                                                                websiteButton);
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
        // Falls through to here from any failed null check. The message uses getResourceName to
        // print the full name of missingId.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Convenience form with no parent view and no attaching.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, because addView is called on it
     * without a check.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so the parent only provides
        // layout params. Attaching is done separately below. The layout id is the value returned
        // by NPFog.d.
        View inflate = layoutInflater.inflate(NPFog.d(2131558970), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind validates the new tree, so a layout without one of the required views fails here
        // with a NullPointerException.
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

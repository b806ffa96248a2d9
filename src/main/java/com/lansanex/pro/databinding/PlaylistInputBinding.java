/*
 * Binds a playlist entry form: a LinearLayout holding two text input layouts, each with its own
 * edit text. bind looks up the four views in a fixed order, setting i before each lookup so the
 * exception names the first missing ID. inflate builds the form from an ID computed by NPFog.d and
 * binds it.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansanex.pro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class PlaylistInputBinding implements ViewBindingContract {
    public final LinearLayout rootView;
    /**
     * The text input layout at link_container, which is checked before its edit text.
     */
    public final TextInputLayout linkContainer;
    /**
     * The edit text at path_input.
     */
    public final TextInputEditText pathInput;
    /**
     * The text input layout at title_container.
     */
    public final TextInputLayout titleContainer;
    /**
     * The edit text at title_input.
     */
    public final TextInputEditText titleInput;

    public PlaylistInputBinding(LinearLayout rootView, TextInputLayout linkContainer, TextInputEditText pathInput, TextInputLayout titleContainer, TextInputEditText titleInput) {
        this.rootView = rootView;
        this.linkContainer = linkContainer;
        this.pathInput = pathInput;
        this.titleContainer = titleContainer;
        this.titleInput = titleInput;
    }

    /**
     * The lookup order is link_container, path_input, title_container, title_input. For example,
     * if the last two are missing, title_container is reported.
     */
    public static PlaylistInputBinding bind(View rootView) {
        int i = R.id.link_container;
        TextInputLayout linkContainer = (TextInputLayout) ViewLookup.findChildViewById(rootView, R.id.link_container);
        if (linkContainer != null) {
            i = R.id.path_input;
            TextInputEditText pathInput = (TextInputEditText) ViewLookup.findChildViewById(rootView, R.id.path_input);
            if (pathInput != null) {
                i = R.id.title_container;
                TextInputLayout titleContainer = (TextInputLayout) ViewLookup.findChildViewById(rootView, R.id.title_container);
                if (titleContainer != null) {
                    i = R.id.title_input;
                    TextInputEditText titleInput = (TextInputEditText) ViewLookup.findChildViewById(rootView, R.id.title_input);
                    if (titleInput != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        return new PlaylistInputBinding((LinearLayout) rootView, linkContainer, pathInput, titleContainer, titleInput);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the form's root gets no container layout params.
     */
    public static PlaylistInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only when attachToParent is true, and then parent must be
     * non-null.
     */
    public static PlaylistInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131559088), parent, false);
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

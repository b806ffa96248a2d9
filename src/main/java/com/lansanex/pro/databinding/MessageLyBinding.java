/*
 * Binds a message card: a MaterialCardView root holding one required TextView. bind looks up the
 * text view and fails, naming message_txt, if it is missing. FragmentEventsBinding also uses bind
 * for its nested message card.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.google.android.material.card.MaterialCardView;

import io.nn.lpop.ViewBindingContract;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class MessageLyBinding implements ViewBindingContract {
    public final MaterialCardView rootView;
    /**
     * The TextView at message_txt inside the card.
     */
    public final TextView messageTxt;

    public MessageLyBinding(MaterialCardView rootView, TextView messageTxt) {
        this.rootView = rootView;
        this.messageTxt = messageTxt;
    }

    /**
     * With only one required child, the failing ID is known in advance, so no tracking variable is
     * needed.
     */
    public static MessageLyBinding bind(View rootView) {
        TextView textView = (TextView) ViewLookup.findChildViewById(rootView, R.id.message_txt);
        if (textView != null) {
            // Also requires the root to be a MaterialCardView, or ClassCastException is thrown.
            return new MessageLyBinding((MaterialCardView) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_txt)));
    }

    public static MessageLyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view to parent only when asked, which requires a non-null
     * parent in that case.
     */
    public static MessageLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(NPFog.d(2131558976), parent, false);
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

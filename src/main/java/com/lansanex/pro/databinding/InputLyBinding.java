/*
 * Collects the views of an input form laid out inside a ScrollView. The form has a CheckBox with a
 * container beside it, a Spinner, and six pairs of TextInputLayout and TextInputEditText: licence,
 * origin, ref, ua, url and cookie. bind looks up all fifteen children in a fixed order, and each
 * one it finds is stored. On the first missing child it throws a NullPointerException naming that
 * child's id. The inflate overloads create the tree and delegate to bind. The binding's final
 * fields tie it to that single tree.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.lansanex.pro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nn.lpop.LayoutBinding;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class InputLyBinding implements LayoutBinding {
    /**
     * The root is cast to ScrollView in bind, so a layout whose root is another type fails with a
     * ClassCastException.
     */
    public final ScrollView rootView;

    /**
     * CheckBox looked up by the adv id. The code here does not link it to advContainer; any such
     * behaviour belongs to the callers.
     */
    public final CheckBox adv;

    public final LinearLayout advContainer;

    /**
     * Each TextInputLayout field has a matching TextInputEditText field right after it, for
     * example licenceContainer with licenceInput.
     */
    public final TextInputLayout licenceContainer;

    public final TextInputEditText licenceInput;

    public final TextInputLayout originContainer;

    public final TextInputEditText originInput;

    public final TextInputLayout refContainer;

    public final TextInputEditText refInput;

    public final Spinner spinner;

    public final TextInputLayout uaContainer;

    public final TextInputEditText uaInput;

    public final TextInputLayout urlContainer;

    public final TextInputEditText urlInput;

    public final TextInputLayout cookieContainer;

    public final TextInputEditText cookieInput;

    /**
     * Stores all sixteen references exactly as passed, with no lookups or checks of its own.
     */
    public InputLyBinding(ScrollView rootView, CheckBox adv, LinearLayout advContainer, TextInputLayout licenceContainer, TextInputEditText licenceInput, TextInputLayout originContainer, TextInputEditText originInput, TextInputLayout refContainer, TextInputEditText refInput, Spinner spinner, TextInputLayout uaContainer, TextInputEditText uaInput, TextInputLayout urlContainer, TextInputEditText urlInput, TextInputLayout cookieContainer, TextInputEditText cookieInput) {
        this.rootView = rootView;
        this.adv = adv;
        this.advContainer = advContainer;
        this.licenceContainer = licenceContainer;
        this.licenceInput = licenceInput;
        this.originContainer = originContainer;
        this.originInput = originInput;
        this.refContainer = refContainer;
        this.refInput = refInput;
        this.spinner = spinner;
        this.uaContainer = uaContainer;
        this.uaInput = uaInput;
        this.urlContainer = urlContainer;
        this.urlInput = urlInput;
        this.cookieContainer = cookieContainer;
        this.cookieInput = cookieInput;
    }

    /**
     * Resolves the fifteen children in declaration order. A binding is returned only when none is
     * null, and the nesting ends the chain at the first missing view.
     */
    public static InputLyBinding bind(View view) {
        // missingId is reassigned before each lookup, so at the throw it names the view that
        // failed. Example: if every view through url_input is found but cookie_container is not,
        // the message reports R.id.cookie_container.
        int missingId = R.id.adv;
        CheckBox checkBox = (CheckBox) ViewLookup.findChildViewById(view, R.id.adv);
        if (checkBox != null) {
            missingId = R.id.adv_container;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.adv_container);
            if (linearLayout != null) {
                missingId = R.id.licence_container;
                // Container and edit field are looked up separately by their own ids. A layout
                // that has a container but lacks its input field still fails at the input lookup.
                TextInputLayout licenceLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.licence_container);
                if (licenceLayout != null) {
                    missingId = R.id.licence_input;
                    TextInputEditText licenceEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.licence_input);
                    if (licenceEdit != null) {
                        missingId = R.id.origin_container;
                        TextInputLayout originLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.origin_container);
                        if (originLayout != null) {
                            missingId = R.id.origin_input;
                            TextInputEditText originEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.origin_input);
                            if (originEdit != null) {
                                missingId = R.id.ref_container;
                                TextInputLayout refLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.ref_container);
                                if (refLayout != null) {
                                    missingId = R.id.ref_input;
                                    TextInputEditText refEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.ref_input);
                                    if (refEdit != null) {
                                        missingId = R.id.spinner;
                                        Spinner spinner = (Spinner) ViewLookup.findChildViewById(view, R.id.spinner);
                                        if (spinner != null) {
                                            missingId = R.id.ua_container;
                                            TextInputLayout uaLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.ua_container);
                                            if (uaLayout != null) {
                                                missingId = R.id.ua_input;
                                                TextInputEditText uaEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.ua_input);
                                                if (uaEdit != null) {
                                                    missingId = R.id.url_container;
                                                    TextInputLayout urlLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.url_container);
                                                    if (urlLayout != null) {
                                                        missingId = R.id.url_input;
                                                        TextInputEditText urlEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.url_input);
                                                        if (urlEdit != null) {
                                                        // The cookie pair is looked up last, so a layout
                                                        // without it fails only after all the other fields
                                                        // were found.
                                                        missingId = R.id.cookie_container;
                                                        TextInputLayout cookieLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.cookie_container);
                                                        if (cookieLayout != null) {
                                                        missingId = R.id.cookie_input;
                                                        TextInputEditText cookieEdit = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.cookie_input);
                                                        if (cookieEdit != null) {
                                                            // Reached only after every lookup succeeds. The root
                                                            // cast to ScrollView happens here.
                                                            return new InputLyBinding((ScrollView) view, checkBox, linearLayout, licenceLayout,
                                                                    licenceEdit, originLayout, originEdit, refLayout, refEdit, spinner, uaLayout, uaEdit, urlLayout, urlEdit, cookieLayout, cookieEdit);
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
        // Reached from any failed null check. getResourceName converts the numeric id in missingId
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shorthand that inflates with no parent and no attaching.
     */
    public static InputLyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * with no check.
     */
    public static InputLyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false at inflation, so viewGroup only supplies layout params. Attaching
        // is done separately afterwards. The layout id is the value returned by NPFog.d.
        View inflate = layoutInflater.inflate(NPFog.d(2131559010), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind validates the new tree, so a form layout missing any of the fifteen required views
        // fails here with a NullPointerException.
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds typed references to the main screen's views, whose root is a DrawerLayout. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find. The nested top section is
 * bound separately through TvTopLyBinding.bind, and the result is kept in tvTop.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lansanex.pro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import io.nn.lpop.BaseBinding;
import io.nn.lpop.ViewFinder;

import np.NPFog;

public final class ActivityMainBinding implements BaseBinding {
    /**
     * The same object passed to bind, cast to DrawerLayout. getRoot returns it.
     */
    public final DrawerLayout rootView;
    public final BottomNavigationView bottomNav;
    public final LinearLayout mainly;
    public final FragmentContainerView navHostFragmentActivityMain;
    public final NavigationView navView;
    public final View placeholder;
    public final MaterialToolbar toolbar;
    public final AppBarLayout toolbarContainer;
    public final TvTopLyBinding tvTop;
    public final FrameLayout tvTopContainer;

    public ActivityMainBinding(DrawerLayout rootView, BottomNavigationView bottomNavigationView, LinearLayout linearLayout, FragmentContainerView nav, NavigationView navView, View placeholder, MaterialToolbar toolbar, AppBarLayout toolbarContainer, TvTopLyBinding tvTop, FrameLayout tvTopContainer) {
        this.rootView = rootView;
        this.bottomNav = bottomNavigationView;
        this.mainly = linearLayout;
        this.navHostFragmentActivityMain = nav;
        this.navView = navView;
        this.placeholder = placeholder;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvTop = tvTop;
        this.tvTopContainer = tvTopContainer;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the inflated root is returned instead of
        // the parent, and it is added to the parent by hand. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(NPFog.d(2131558968), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is updated before each lookup so the error path after the nested ifs reports the
        // lookup that failed. For example, if toolbar is found but toolbar_container is not, id
        // holds R.id.toolbar_container when the message is built.
        int id = R.id.bottom_nav;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewFinder.findChildViewById(rootView, R.id.bottom_nav);
        if (bottomNavigationView != null) {
            // This cast runs only after bottom_nav is found. A root that is not a DrawerLayout
            // throws ClassCastException here rather than the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.mainly;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.mainly);
            if (linearLayout != null) {
                id = R.id.nav_host_fragment_activity_main;
                FragmentContainerView nav = (FragmentContainerView) ViewFinder.findChildViewById(rootView, R.id.nav_host_fragment_activity_main);
                if (nav != null) {
                    id = R.id.nav_view;
                    NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(rootView, R.id.nav_view);
                    if (navigationView != null) {
                        id = R.id.placeholder;
                        View placeHolder = ViewFinder.findChildViewById(rootView, R.id.placeholder);
                        if (placeHolder != null) {
                            id = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                            if (materialToolbar != null) {
                                id = R.id.toolbar_container;
                                AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(rootView, R.id.toolbar_container);
                                if (appBarLayout != null) {
                                    id = R.id.tv_top;
                                    View tvTop2 = ViewFinder.findChildViewById(rootView, R.id.tv_top);
                                    if (tvTop2 != null) {
                                        // The nested layout is bound before tv_top_container is
                                        // looked up, so its bind runs even when the container
                                        // later turns out to be missing.
                                        TvTopLyBinding tvTopLyBindingBind = TvTopLyBinding.bind(tvTop2);
                                        id = R.id.tv_top_container;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.tv_top_container);
                                        if (frameLayout != null) {
                                            return new ActivityMainBinding(drawerLayout, bottomNavigationView, linearLayout, nav, navigationView, placeHolder, materialToolbar, appBarLayout, tvTopLyBindingBind, frameLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's package:type/name form for the message. It throws
        // Resources.NotFoundException for an ID it does not know.
        String strValueOf = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

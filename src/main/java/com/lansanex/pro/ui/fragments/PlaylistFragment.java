package com.lansanex.pro.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.lansanex.pro.R;
import com.google.android.material.tabs.TabLayout;

import io.nn.lpop.ax0;
import io.nn.lpop.ba2;
import io.nn.lpop.be1;
import io.nn.lpop.bl;
import io.nn.lpop.c91;
import io.nn.lpop.cl;
import io.nn.lpop.fh1;
import io.nn.lpop.je1;
import io.nn.lpop.r;
import io.nn.lpop.sl;
import io.nn.lpop.t12;
import io.nn.lpop.tp3;
import io.nn.lpop.us;
import io.nn.lpop.uv1;
import io.nn.lpop.vi3;
import io.nn.lpop.vs;
import io.nn.lpop.wd;
import io.nn.lpop.wf1;
import io.nn.lpop.x33;
import io.nn.lpop.y92;

import java.util.ArrayList;

/**
 * Channel list for a playlist. It reacts to tab changes and to view model data.
 */
public final class PlaylistFragment extends cl<ba2> {

    public static final int INITIAL_INDEX = 0;

    public final Object viewModelHolder;

    public final x33 adapter;

    public PlaylistFragment() {
        us ownerProducer = new us(this, 3);
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 2));

        this.adapter = t12.x(new wd(this, 11));
    }

    @Override
    public final void A(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        super.A(view, savedInstanceState);
        TabLayout tabLayout = L().d;

        y92 tabListener = new y92(this, 0);
        ArrayList listeners = tabLayout.e0;
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }
        // Observes view model field g through tp3.b, with the owner from i().
        fh1 liveData = tp3.b(((vi3) ((be1) this.viewModelHolder).getValue()).g);
        ax0 viewLifecycleOwner = i();

        r dispatchLambda = new r(this, 11);
        liveData.d(viewLifecycleOwner, new bl(dispatchLambda, 3));
    }

    @Override
    public final String N() {
        // Uses the same channels title string as ChannelsFragment.
        String title = h(R.string.channels);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final wf1 O() {
        // The holder's value must be a uv1, or this cast throws.
        return (uv1) this.adapter.getValue();
    }

    @Override
    public final sl Q() {
        return (vi3) ((be1) this.viewModelHolder).getValue();
    }
}

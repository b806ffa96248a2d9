/*
 * Shows one playlist in a refreshable list with tabs. When the view is created, the fragment adds
 * a y92 tab listener to the binding's TabLayout and observes the PlaylistViewModel's groups flow
 * through a DispatchLambda on this fragment. The view model and the ChannelAdapter come from
 * holders built in the constructor. The title reuses the channels string.
 */
package com.lansanex.pro.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.lansanex.pro.R;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.LifecycleOwner;
import io.nn.lpop.PlaylistEntry;
import io.nn.lpop.be1;
import io.nn.lpop.ObserverLambda;
import io.nn.lpop.c91;
import io.nn.lpop.RefreshableListFragment;
import androidx.lifecycle.LiveData;
import io.nn.lpop.je1;
import io.nn.lpop.DispatchLambda;
import io.nn.lpop.ListViewModel;
import io.nn.lpop.t12;
import androidx.lifecycle.FlowLiveDataConversions;
import io.nn.lpop.us;
import io.nn.lpop.ChannelAdapter;
import io.nn.lpop.PlaylistViewModel;
import io.nn.lpop.vs;
import io.nn.lpop.wd;
import io.nn.lpop.wf1;
import io.nn.lpop.x33;
import io.nn.lpop.y92;

import java.util.ArrayList;

public final class PlaylistFragment extends RefreshableListFragment<PlaylistEntry> {

    public static final int INITIAL_INDEX = 0;

    public final Object viewModelHolder;

    public final x33 adapter;

    public PlaylistFragment() {
        us ownerProducer = new us(this, 3);
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 2));

        this.adapter = t12.x(new wd(this, 11));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each new view has its own TabLayout, so the listener is added once per created view.
        TabLayout tabLayout = getBinding().tabLayout;

        y92 tabListener = new y92(this, 0);
        tabLayout.addOnTabSelectedListener(tabListener);
        // Observes the view model's groups as LiveData, with the view's lifecycle owner.
        LiveData liveData = FlowLiveDataConversions.asLiveData(((PlaylistViewModel) ((be1) this.viewModelHolder).getValue()).groups);
        // The observer uses the view lifecycle owner, so the converted groups flow is collected
        // only while this view is at least started.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        DispatchLambda dispatchLambda = new DispatchLambda(this, 11);
        liveData.observe(viewLifecycleOwner, new ObserverLambda(dispatchLambda, 3));
    }

    @Override
    public final String N() {
        String title = getString(R.string.channels);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final wf1 O() {
        // The holder's value must be a ChannelAdapter, or this cast throws.
        return (ChannelAdapter) this.adapter.getValue();
    }

    @Override
    public final ListViewModel getViewModel() {
        return (PlaylistViewModel) ((be1) this.viewModelHolder).getValue();
    }
}

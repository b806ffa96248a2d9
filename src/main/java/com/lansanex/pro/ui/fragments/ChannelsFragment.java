/*
 * Shows channels in a refreshable list, handing RefreshableListFragment the channels title, a
 * ChannelAdapter and a ChannelsViewModel. The view model and the adapter sit in holders built in
 * the constructor. Their values are read through getValue each time O or getViewModel is called.
 */
package com.lansanex.pro.ui.fragments;

import com.lansanex.pro.R;

import io.nn.lpop.be1;
import io.nn.lpop.c91;
import io.nn.lpop.RefreshableListFragment;
import io.nn.lpop.ChannelsViewModel;
import io.nn.lpop.je1;
import io.nn.lpop.ChannelItem;
import io.nn.lpop.ListViewModel;
import io.nn.lpop.t12;
import io.nn.lpop.us;
import io.nn.lpop.ChannelAdapter;
import io.nn.lpop.vs;
import io.nn.lpop.wd;
import io.nn.lpop.wf1;
import io.nn.lpop.x33;

public final class ChannelsFragment extends RefreshableListFragment<ChannelItem> {

    public static final int INITIAL_INDEX = 0;

    public final Object viewModelHolder;

    public final x33 adapter;

    public ChannelsFragment() {
        us ownerProducer = new us(this, 0);
        // viewModelHolder is typed Object, so getViewModel must cast it to be1 before reading it.
        // vs receives the fragment and the us owner producer.
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 0));

        this.adapter = t12.x(new wd(this, 2));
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
        return (ChannelsViewModel) ((be1) this.viewModelHolder).getValue();
    }
}

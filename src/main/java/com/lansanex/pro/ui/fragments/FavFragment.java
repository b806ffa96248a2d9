/*
 * Lists favourites with BaseListFragment. The view model's favorites LiveData feeds a
 * DispatchLambda on this fragment, and P writes search text into the view model's query flow. The
 * view model and the adapter live in holders created in the constructor and are read each time
 * they are used.
 */
package com.lansanex.pro.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.lansanex.pro.R;

import androidx.lifecycle.LifecycleOwner;
import io.nn.lpop.be1;
import io.nn.lpop.ObserverLambda;
import io.nn.lpop.c91;
import androidx.lifecycle.LiveData;
import io.nn.lpop.FavoritesViewModel;
import io.nn.lpop.je1;
import io.nn.lpop.BaseListFragment;
import io.nn.lpop.DispatchLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.nn.lpop.t12;
import io.nn.lpop.us;
import io.nn.lpop.vs;
import io.nn.lpop.wd;
import io.nn.lpop.wf1;
import io.nn.lpop.x33;

public final class FavFragment extends BaseListFragment<Parcelable> {

    public static final int INITIAL_INDEX = 0;

    public final Object viewModelHolder;

    public final x33 adapter;

    public FavFragment() {
        us ownerProducer = new us(this, 1);
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 1));

        this.adapter = t12.x(new wd(this, 5));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LiveData liveData = ((FavoritesViewModel) ((be1) this.viewModelHolder).getValue()).favorites;

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchLambda dispatchLambda = new DispatchLambda(this, 6);
        // Observing with the view lifecycle owner ties the observer to this view. It is removed
        // when the view is destroyed, and the next onViewCreated registers a fresh one, so
        // observers don't pile up when the view is recreated.
        liveData.observe(viewLifecycleOwner, new ObserverLambda(dispatchLambda, 1));
    }

    @Override
    public final String N() {
        String title = getString(R.string.favourites);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final wf1 O() {
        return (wf1) this.adapter.getValue();
    }

    @Override
    public final void P(String query) {
        c91.k(query, "query");
        MutableStateFlow searchQuery = ((FavoritesViewModel) ((be1) this.viewModelHolder).getValue()).query;
        searchQuery.getClass();
        // query is a MutableStateFlow, so setting a value equal to the current one, such as the
        // same text entered twice, emits nothing new.
        searchQuery.setValue(query);
    }
}

/*
 * Shows live events through BaseEventsFragment, backed by an EventsViewModel that ViewModelLazy
 * obtains from three dm0 producers. Each time a view is created, the fragment sets a new cm0 on
 * the view model's refresh holder after the base class has built the view.
 */
package com.lansanex.pro.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.lansanex.pro.R;

import io.nn.lpop.c91;
import io.nn.lpop.cm0;
import io.nn.lpop.dm0;
import io.nn.lpop.EventsViewModel;
import io.nn.lpop.lh2;
import androidx.lifecycle.ViewModelLazy;
import io.nn.lpop.BaseEventsFragment;
import io.nn.lpop.QueryFragment;
import kotlin.reflect.KClass;

public final class EventsFragment extends BaseEventsFragment implements QueryFragment {

    public final ViewModelLazy viewModel;

    public EventsFragment() {
        KClass viewModelClass = lh2.a(EventsViewModel.class);
        dm0 storeProducer = new dm0(this, 0);
        dm0 extrasProducer = new dm0(this, 1);
        dm0 factoryProducer = new dm0(this, 2);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        // super runs first, so the base view setup is complete before the refresh value changes. A
        // fresh cm0 instance is set on every call, so a recreated view sets a new value instead of
        // reusing the old one.
        super.onViewCreated(view, savedInstanceState);
        getViewModel().refresh.setValue(new cm0());
    }

    @Override
    public final String getEventsType() {
        String title = getString(R.string.live_events);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final EventsViewModel getViewModel() {
        return (EventsViewModel) this.viewModel.getValue();
    }
}

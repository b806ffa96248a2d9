package com.lansanex.pro.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.lansanex.pro.R;

import io.nn.lpop.c91;
import io.nn.lpop.cm0;
import io.nn.lpop.dm0;
import io.nn.lpop.gi3;
import io.nn.lpop.lh2;
import io.nn.lpop.li3;
import io.nn.lpop.uj;
import io.nn.lpop.vu;

/**
 * Live events screen. Its view model is built from three producers.
 */
public final class EventsFragment extends uj {

    public final li3 viewModel;

    public EventsFragment() {
        vu viewModelClass = lh2.a(gi3.class);
        dm0 storeProducer = new dm0(this, 0);
        dm0 extrasProducer = new dm0(this, 1);
        dm0 factoryProducer = new dm0(this, 2);
        this.viewModel = new li3(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void A(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        super.A(view, savedInstanceState);
        // A new cm0 is sent each time the view is created.
        L().f.h(new cm0());
    }

    @Override
    public final String M() {
        String title = h(R.string.live_events);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final gi3 N() {
        return (gi3) this.viewModel.getValue();
    }
}

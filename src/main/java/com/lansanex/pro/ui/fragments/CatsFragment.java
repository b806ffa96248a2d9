/*
 * Shows categories in a refreshable list. The fragment hands its title, its adapter and a
 * CategoriesViewModel to RefreshableListFragment through N, O and getViewModel. ViewModelLazy
 * creates the view model on first access, using producers built in the constructor.
 */
package com.lansanex.pro.ui.fragments;

import com.lansanex.pro.R;

import io.nn.lpop.be1;
import io.nn.lpop.c91;
import io.nn.lpop.RefreshableListFragment;
import io.nn.lpop.CategoriesViewModel;
import io.nn.lpop.CategoryItem;
import io.nn.lpop.je1;
import io.nn.lpop.lh2;
import androidx.lifecycle.ViewModelLazy;
import io.nn.lpop.CategoryAdapter;
import io.nn.lpop.mr;
import io.nn.lpop.nr;
import io.nn.lpop.or;
import io.nn.lpop.DispatchLambda;
import io.nn.lpop.ListViewModel;
import io.nn.lpop.t12;
import kotlin.reflect.KClass;
import io.nn.lpop.wf1;

public final class CatsFragment extends RefreshableListFragment<CategoryItem> {

    public static final int INITIAL_INDEX = 0;

    public final ViewModelLazy viewModel;
    public final CategoryAdapter adapter;

    public CatsFragment() {
        // The same lambda, bound to this fragment, is passed to the adapter below.
        DispatchLambda dispatchLambda = new DispatchLambda(this, 4);
        mr fragmentProducer = new mr(this, 0);
        mr ownerProducer = new mr(fragmentProducer, 1);

        // ownerLazy wraps the owner produced by the mr chain. The store, extras and factory
        // producers all take this same ownerLazy, so they resolve one owner.
        be1 ownerLazy = t12.w(je1.NONE, ownerProducer);
        KClass viewModelClass = lh2.a(CategoriesViewModel.class);
        nr storeProducer = new nr(ownerLazy, 0);
        nr extrasProducer = new nr(ownerLazy, 1);
        // The arguments go in the order class, store, factory, extras, and the factory comes from
        // or, built with the fragment and ownerLazy.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, new or(this, ownerLazy), extrasProducer);

        this.adapter = new CategoryAdapter(dispatchLambda);
    }

    @Override
    public final String N() {
        String title = getString(R.string.categories);
        c91.j(title, "getString(...)");
        return title;
    }

    @Override
    public final wf1 O() {
        return this.adapter;
    }

    @Override
    public final ListViewModel getViewModel() {
        // The value is cast to CategoriesViewModel. Any other type throws ClassCastException.
        return (CategoriesViewModel) this.viewModel.getValue();
    }
}

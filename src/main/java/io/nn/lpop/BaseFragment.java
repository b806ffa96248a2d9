package io.nn.lpop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose subclasses build their view in createView.
 */
public abstract class BaseFragment extends Fragment {
    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Kept across activity re-creation, so the fragment keeps what it was given.
     */
    public final void setupDefaults() {
        setRetainInstance(true);
    }
}

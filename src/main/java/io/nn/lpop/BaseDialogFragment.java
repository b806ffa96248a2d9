package io.nn.lpop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompat dialog fragment whose subclasses build their dialog in createDialog and its content in
 * createView.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public abstract Dialog createDialog();

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    /**
     * Kept across activity re-creation, so the fragment keeps what it was given.
     */
    public final void setupDefaults() {
        setRetainInstance(true);
    }
}

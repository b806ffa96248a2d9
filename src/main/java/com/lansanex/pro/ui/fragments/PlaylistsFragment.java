package com.lansanex.pro.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.lansanex.pro.R;
import com.lansanex.pro.databinding.FragmentPlaylistsBinding;
import com.lansanex.pro.databinding.PlaylistInputBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nn.lpop.b7;
import io.nn.lpop.be1;
import io.nn.lpop.bl;
import io.nn.lpop.c91;
import io.nn.lpop.c92;
import io.nn.lpop.d13;
import io.nn.lpop.fh1;
import io.nn.lpop.g7;
import io.nn.lpop.ga2;
import io.nn.lpop.gd2;
import io.nn.lpop.gf1;
import io.nn.lpop.ja2;
import io.nn.lpop.je1;
import io.nn.lpop.jk1;
import io.nn.lpop.k22;
import io.nn.lpop.ka2;
import io.nn.lpop.lk1;
import io.nn.lpop.lv0;
import io.nn.lpop.mk1;
import io.nn.lpop.oj;
import io.nn.lpop.ov0;
import io.nn.lpop.rv0;
import io.nn.lpop.t12;
import io.nn.lpop.us;
import io.nn.lpop.v12;
import io.nn.lpop.vc1;
import io.nn.lpop.vs;
import io.nn.lpop.w12;
import io.nn.lpop.wd;
import io.nn.lpop.x33;
import io.nn.lpop.x4;
import io.nn.lpop.xi3;
import io.nn.lpop.zl1;

import java.util.concurrent.atomic.AtomicReference;

import np.NPFog;

/**
 * Lists saved playlists and opens an add or edit dialog for each one.
 */
public final class PlaylistsFragment extends rv0 {

    /**
     * getBinding reads index 0, so this must stay the only entry.
     */
    public static final vc1[] bindingDelegates = {
        new gd2(PlaylistsFragment.class, "binding", "getBinding()Lcom/lansanex/pro/databinding/FragmentPlaylistsBinding;")
    };

    public final gf1 bindingProperty;
    public final Object viewModelHolder;

    public final x33 adapter;

    public final lv0 resultLauncher;

    public PlaylistsFragment() {
        super(R.layout.fragment_playlists);
        this.bindingProperty = w12.u(this, FragmentPlaylistsBinding.class);

        us ownerProducer = new us(this, 4);
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 3));

        this.adapter = t12.x(new wd(this, 12));

        // Registers the activity-result launcher; this must happen before the fragment is created.
        x4 contract = new x4(2);
        ka2 callback = new ka2(this);
        k22 registryProvider = new k22(this, 13);

        // A state above 1 means registration is too late, and it throws.
        if (this.q > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference launcherRef = new AtomicReference();
        ov0 preAttachListener = new ov0(this, registryProvider, launcherRef, contract, callback);
        // With a state of 0 or more, registration runs now. Otherwise it waits in p0 until the
        // fragment reaches that point.
        if (this.q >= 0) {
            preAttachListener.a();
        } else {
            this.p0.add(preAttachListener);
        }
        // The launcher wraps launcherRef, which is filled only when preAttachListener runs.
        // Launching before then has no registration to use.
        this.resultLauncher = new lv0(launcherRef);
    }

    @Override
    public final void A(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        TextView textView = getBinding().emptyError;
        // The single format argument fills the empty-list message.
        Object[] formatArgs = {"Playlists"};
        textView.setText(g().getString(NPFog.d(2132017776), formatArgs));
        FragmentPlaylistsBinding binding = getBinding();

        binding.addButton.setOnClickListener(new oj(this, 11));
        // The adapter is set on every view creation and is taken from the same holder each time.
        binding.recyclerView.setAdapter((ga2) this.adapter.getValue());
    }

    public final FragmentPlaylistsBinding getBinding() {
        vc1 property = bindingDelegates[0];
        return (FragmentPlaylistsBinding) this.bindingProperty.a(this, property);
    }

    /**
     * playlist must be non-null even when adding, because its title b and path c prefill the
     * inputs.
     */
    public final void showPlaylistDialog(boolean isAdd, jk1 playlist) {
        String action;
        // The inflater is created once and cached in e0 for later dialogs.
        LayoutInflater inflater = this.e0;
        if (inflater == null) {
            inflater = v(null);
            this.e0 = inflater;
        }
        PlaylistInputBinding binding = PlaylistInputBinding.inflate(inflater, null, false);
        TextInputLayout linkContainer = binding.linkContainer;
        TextInputLayout titleContainer = binding.titleContainer;
        TextInputEditText titleInput = binding.titleInput;
        TextInputEditText linkInput = binding.pathInput;
        zl1 materialAlertDialogBuilder = new zl1(E(), 0);

        // The action word fills the dialog title, for example "Enter" when adding.
        if (isAdd) {
            action = "Enter";
        } else {
            action = "Update";
        }
        materialAlertDialogBuilder.e(g().getString(NPFog.d(2132018027), action));

        String title = playlist.b, path = playlist.c;
        titleInput.setText(title);

        Context context = E();
        v12.N(context, titleInput, titleContainer);
        v12.N(context, linkInput, linkContainer);

        // Only empty links or valid http(s) URLs stay editable; others are masked.
        boolean isUrlValid = true;
        if (path.length() != 0 && (!URLUtil.isValidUrl(path) || !d13.s0(path, "http", false))) {
            isUrlValid = false;
        }
        linkInput.setEnabled(isUrlValid);

        boolean isEnabled = linkInput.isEnabled();
        linkContainer.setEndIconVisible(isEnabled);
        // A masked link is replaced by 20 asterisks, so the real path never reaches the input. The
        // end icon is hidden as well.
        if (!isEnabled) {
            StringBuilder hiddenLink = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                hiddenLink.append("*");
            }
            path = hiddenLink.toString();
        }
        linkInput.setText(path);
        materialAlertDialogBuilder.f(binding.rootView);
        materialAlertDialogBuilder.c(isAdd ? R.string.add : R.string.update, new mk1(7));
        materialAlertDialogBuilder.b(R.string.cancel, new mk1(8));
        // Delete becomes the neutral button only when editing an existing playlist.
        if (!isAdd) {
            lk1 deleteListener = new lk1(3, this, playlist);
            b7 alertParams = materialAlertDialogBuilder.a;
            alertParams.l = alertParams.a.getText(R.string.delete);
            alertParams.m = deleteListener;
        }
        g7 dialog = materialAlertDialogBuilder.create();
        dialog.show();

        // Buttons are looked up only after show(). The values -1, -2 and -3 are the positive,
        // negative and neutral buttons, and colour -1 is opaque white.
        Button positiveButton = dialog.e(-1);
        positiveButton.setTextColor(-1);
        dialog.e(-2).setTextColor(-1);
        // The neutral button exists only when editing, so it is recoloured only then.
        if (!isAdd) {
            dialog.e(-3).setTextColor(-1);
        }
        // Replaces the click handling of the positive button after the dialog is shown. c92
        // receives the binding, the playlist and the dialog.
        positiveButton.setOnClickListener(new c92(binding, this, playlist, dialog, 1));
    }

    @Override
    public final void r(Bundle savedInstanceState) {
        super.r(savedInstanceState);
        fh1 liveData = ((xi3) ((be1) this.viewModelHolder).getValue()).c;

        ja2 onChanged = new ja2(this, 0);
        liveData.d(this, new bl(onChanged, 4));
    }

}

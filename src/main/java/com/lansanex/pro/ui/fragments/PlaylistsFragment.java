/*
 * Manages the saved playlists. It observes the PlaylistsViewModel's playlists from onCreate, shows
 * a PlaylistsAdapter with an add button, and opens an add or edit form for one PlaylistFav in
 * showPlaylistDialog. The binding comes from a delegate keyed by the KProperty in
 * bindingDelegates. A GetContent launcher, registered at construction, hands the picked content to
 * ka2.
 */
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

import io.nn.lpop.be1;
import io.nn.lpop.ObserverLambda;
import io.nn.lpop.c91;
import io.nn.lpop.c92;
import kotlin.text.StringsKt;
import androidx.lifecycle.LiveData;
import androidx.appcompat.app.AlertDialog;
import io.nn.lpop.PlaylistsAdapter;
import kotlin.jvm.internal.PropertyReference1Impl;
import io.nn.lpop.BindingDelegate;
import io.nn.lpop.ja2;
import io.nn.lpop.je1;
import io.nn.lpop.PlaylistFav;
import io.nn.lpop.ka2;
import io.nn.lpop.lk1;
import androidx.activity.result.ActivityResultLauncher;
import io.nn.lpop.mk1;
import io.nn.lpop.oj;
import androidx.fragment.app.Fragment;
import io.nn.lpop.t12;
import io.nn.lpop.us;
import io.nn.lpop.v12;
import kotlin.reflect.KProperty;
import io.nn.lpop.vs;
import io.nn.lpop.BindingDelegateKt;
import io.nn.lpop.wd;
import io.nn.lpop.x33;
import androidx.activity.result.contract.ActivityResultContracts;
import io.nn.lpop.PlaylistsViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.atomic.AtomicReference;

import np.NPFog;

public final class PlaylistsFragment extends Fragment {

    /**
     * Index 0 describes the binding property, and getBinding passes it to the delegate as the
     * property being read.
     */
    public static final KProperty[] bindingDelegates = {
        new PropertyReference1Impl(PlaylistsFragment.class, "binding", "getBinding()Lcom/lansanex/pro/databinding/FragmentPlaylistsBinding;", 0)
    };

    public final BindingDelegate bindingProperty;
    public final Object viewModelHolder;

    public final x33 adapter;

    public final ActivityResultLauncher resultLauncher;

    public PlaylistsFragment() {
        // Passing the layout ID lets Fragment inflate fragment_playlists itself, so there is no
        // onCreateView override.
        super(R.layout.fragment_playlists);
        this.bindingProperty = BindingDelegateKt.viewBinding(this, FragmentPlaylistsBinding.class);

        us ownerProducer = new us(this, 4);
        this.viewModelHolder = t12.w(je1.NONE, new vs(this, ownerProducer, 3));

        this.adapter = t12.x(new wd(this, 12));

        // Registers the activity-result launcher; this must happen before the fragment is created.
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        ka2 callback = new ka2(this);

        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c91.k(view, "view");
        TextView textView = getBinding().emptyError;
        Object[] formatArgs = {"Playlists"};
        textView.setText(getResources().getString(NPFog.d(2132017776), formatArgs));
        FragmentPlaylistsBinding binding = getBinding();

        binding.addButton.setOnClickListener(new oj(this, 11));
        // A long press picks a playlist file instead (ka2 reads it).
        binding.addButton.setOnLongClickListener(new oj(this, 12));
        // Each created view has a new RecyclerView, so the adapter is attached again on every
        // onViewCreated.
        binding.recyclerView.setAdapter((PlaylistsAdapter) this.adapter.getValue());
    }

    public final FragmentPlaylistsBinding getBinding() {
        KProperty property = bindingDelegates[0];
        return (FragmentPlaylistsBinding) this.bindingProperty.getValue(this, property);
    }

    /**
     * playlist must be non-null even when adding, because its title and path fill the form. isAdd
     * picks the title word, the positive button label and whether a delete button exists.
     */
    public final void showPlaylistDialog(boolean isAdd, PlaylistFav playlist) {
        String action;
        LayoutInflater inflater = getLayoutInflater();
        PlaylistInputBinding binding = PlaylistInputBinding.inflate(inflater, null, false);
        TextInputLayout linkContainer = binding.linkContainer;
        TextInputLayout titleContainer = binding.titleContainer;
        TextInputEditText titleInput = binding.titleInput;
        TextInputEditText linkInput = binding.pathInput;
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), 0);

        if (isAdd) {
            action = "Enter";
        } else {
            action = "Update";
        }
        materialAlertDialogBuilder.setTitle(getResources().getString(NPFog.d(2132018027), action));

        String title = playlist.title, path = playlist.path;
        titleInput.setText(title);

        Context context = requireContext();
        v12.N(context, titleInput, titleContainer);
        v12.N(context, linkInput, linkContainer);

        // Only empty links or valid http(s) URLs stay editable; others are masked.
        boolean isUrlValid = true;
        // Example: an empty path and an https URL keep the field enabled. A file: URL passes
        // isValidUrl but lacks the "http" prefix, so the field is disabled. The prefix test is
        // case-sensitive, so an upper-case HTTP URL is disabled too.
        if (path.length() != 0 && (!URLUtil.isValidUrl(path) || !StringsKt.startsWith(path, "http", false))) {
            isUrlValid = false;
        }
        linkInput.setEnabled(isUrlValid);

        boolean isEnabled = linkInput.isEnabled();
        linkContainer.setEndIconVisible(isEnabled);
        // When the field is disabled, the real path is not shown. The field gets 20 asterisks
        // instead and the end icon is hidden.
        if (!isEnabled) {
            StringBuilder hiddenLink = new StringBuilder();
            for (int i = 0; i < 20; i++) {
                hiddenLink.append("*");
            }
            path = hiddenLink.toString();
        }
        linkInput.setText(path);
        materialAlertDialogBuilder.setView(binding.rootView);
        // The mk1 listeners make the buttons appear. The positive button's click handling is
        // replaced after show().
        materialAlertDialogBuilder.setPositiveButton(isAdd ? R.string.add : R.string.update, new mk1(7));
        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, new mk1(8));
        if (!isAdd) {
            lk1 deleteListener = new lk1(3, this, playlist);
            materialAlertDialogBuilder.setNeutralButton(R.string.delete, deleteListener);
        }
        AlertDialog dialog = materialAlertDialogBuilder.create();
        dialog.show();

        // Button IDs -1, -2 and -3 are DialogInterface's positive, negative and neutral buttons,
        // and -1 as a color is opaque white. The buttons exist only after show(), so this code
        // must come after that call.
        Button positiveButton = dialog.getButton(-1);
        positiveButton.setTextColor(-1);
        dialog.getButton(-2).setTextColor(-1);
        // The neutral button exists only in edit mode, so getButton(-3) is used only then.
        if (!isAdd) {
            dialog.getButton(-3).setTextColor(-1);
        }
        // Setting the button's own listener replaces AlertDialog's handler, which would dismiss
        // the dialog. The dialog therefore stays open after a click unless c92, which receives the
        // binding, fragment, playlist and dialog, closes it.
        positiveButton.setOnClickListener(new c92(binding, this, playlist, dialog, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveData liveData = ((PlaylistsViewModel) ((be1) this.viewModelHolder).getValue()).playlists;

        // The fragment itself is the owner, not its view, so the observer lasts from onCreate to
        // onDestroy and is registered once per fragment instance, even when the view is recreated.
        ja2 onChanged = new ja2(this, 0);
        liveData.observe(this, new ObserverLambda(onChanged, 4));
    }

}

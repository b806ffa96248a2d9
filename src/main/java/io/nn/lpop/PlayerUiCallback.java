/*
 * Runs one of six player-screen reactions as a Kotlin Function1, chosen by the action code fixed
 * at construction: 0 selects an episode index, 1 applies a resize mode, 2 switches source or
 * stream, 3 renders a load state, 4 builds the episode chips, and any other code plays an episode.
 * invoke(Object) casts the argument to the type its action expects, so a mismatched argument
 * throws ClassCastException. Episode and source changes call the activity's beforeMediaChange
 * first and then update the view model. The chips built by action 4 call back into a new action-0
 * instance, so tapping a chip selects that episode index.
 */
package io.nn.lpop;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.net.exception.NetConnectException;
import com.drake.net.exception.NetUnknownHostException;
import com.drake.net.exception.NetworkingException;
import com.lansanex.pro.R;
import com.lansanex.pro.activities.PlayerActivity;
import com.lansanex.pro.databinding.ErrorLyBinding;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerUiCallback implements Function1 {
    /**
     * Fixed per instance, so every call on this instance takes the same branch.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerUiCallback(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                invoke(((Integer) obj).intValue());
                return unit;
            case 1:
                applyResizeMode((Integer) obj);
                return unit;
            case 2:
                invoke((Parcelable) obj);
                return unit;
            case 3:
                invoke((UiState) obj);
                return unit;
            case 4:
                // The cast is unchecked, so a list of other elements fails only when an element is
                // read as an EpisodeItem.
                invoke((List<EpisodeItem>) (List) obj);
                return unit;
            // Any code outside 0 to 4, negatives included, plays an episode item.
            default:
                invoke((EpisodeItem) obj);
                return unit;
        }
    }

    private final void invoke(int i) {
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        // beforeMediaChange runs before the new index is published to episodeFlow.
        this.activity.beforeMediaChange();
        MutableStateFlow episodeFlow = this.activity.getViewModel().episodeFlow;
        episodeFlow.getClass();
        episodeFlow.setValue(Integer.valueOf(i));
    }

    // 1 = crop, 2 = no scaling, anything else = fill
    private final void applyResizeMode(Integer mode) {
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        // A null mode throws here rather than being treated as fill.
        Intrinsics.checkNotNull(mode);
        int intValue = mode;
        // Example: mode 2 sets resize mode 4 with the mode_none icon, mode 1 sets 3 with
        // mode_crop, and mode 0 or 7 sets 0 with mode_fill.
        if (intValue != 1) {
            if (intValue != 2) {
                this.activity.getBinding().playerView.setResizeMode(0);
                this.activity.getResizeButton().setImageResource(R.drawable.mode_fill);
            } else {
                this.activity.getBinding().playerView.setResizeMode(4);
                this.activity.getResizeButton().setImageResource(R.drawable.mode_none);
            }
        } else {
            this.activity.getBinding().playerView.setResizeMode(3);
            this.activity.getResizeButton().setImageResource(R.drawable.mode_crop);
        }
    }

    /**
     * Maps a load state onto the error layout and the list. LoadingState shows only the progress
     * bar, ErrorState shows the error container with a message picked by exception type, and
     * SuccessState hides both and fills the list. A null state or any other subtype throws.
     */
    private final void invoke(UiState uiState) {
        Lazy adapterLazy = this.activity.itemsAdapter;
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        Intrinsics.checkNotNull(uiState);
        ErrorLyBinding errorLyBinding = this.activity.getBinding().errorLy;
        TextView textView = errorLyBinding.errorTxt;
        TextView textView2 = errorLyBinding.errorTitle;
        ImageView imageView = errorLyBinding.errorImage;
        View view = errorLyBinding.errorLyContainer;
        View view2 = errorLyBinding.progressBar;
        if (uiState instanceof LoadingState) {
            view2.setVisibility(0);
            view.setVisibility(8);
        } else if (uiState instanceof ErrorState) {
            view2.setVisibility(8);
            view.setVisibility(0);
            Throwable th = ((ErrorState) uiState).error;
            // Only these three network exceptions get the no-internet image and texts; any other
            // throwable, or a null error, gets the connection-error ones.
            if (th instanceof NetConnectException ? true : th instanceof NetworkingException ? true : th instanceof NetUnknownHostException) {
                imageView.setImageResource(R.drawable.ic_wifi_error);
                textView2.setText(R.string.no_internet_title);
                textView.setText(R.string.no_internet_text);
            } else {
                imageView.setImageResource(R.drawable.ic_warning);
                textView2.setText(R.string.connection_error_title);
                textView.setText(R.string.connection_error_text);
            }
        } else {
            if (!(uiState instanceof SuccessState)) {
                throw new NoWhenBranchMatchedException();
            }
            view2.setVisibility(8);
            view.setVisibility(8);
            View view3 = errorLyBinding.emptyError;
            Object obj2 = ((SuccessState) uiState).data;
            boolean z;
            // Decides the empty view: an empty List, or a PagedData whose items is an empty List,
            // shows it, while non-list items, non-empty lists and any other data hide it.
            if (!(obj2 instanceof List)) {
                if (obj2 instanceof PagedData) {
                    Object items = ((PagedData) obj2).items;
                    List pageList = null;
                    if (items instanceof List) {
                        pageList = (List) items;
                    }
                    if (pageList == null || !pageList.isEmpty()) {
                        z = false;
                    } else {
                        z = true;
                    }
                } else {
                    z = false;
                }
            } else {
                z = ((List) obj2).isEmpty();
            }
            view3.setVisibility(z ? 0 : 8);
            // A PagedData shows its items; data that holds no List shows nothing.
            Object listData = obj2 instanceof PagedData ? ((PagedData) obj2).items : obj2;
            List list = listData instanceof List ? (List) listData : Collections.emptyList();
            if (!list.isEmpty()) {
                RecyclerView recyclerView = this.activity.getBinding().playerRecycler;
                // The first element picks the layout and is cast to Parcelable, so a list whose
                // first element is not Parcelable throws here. A first element of any other
                // Parcelable type keeps the current layout manager.
                Parcelable first = (Parcelable) CollectionsKt.first(list);
                if (first instanceof CardItem) {
                    PlayerActivity.setupGridLayout(this.activity, recyclerView);
                } else if (first instanceof StreamItem) {
                    PlayerActivity.setupGridLayout(this.activity, recyclerView);
                } else if (first instanceof ListItem) {
                    // List items get a linear layout, and item decorations are removed from the
                    // front until none remain.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                }
                // The lazily created adapter is attached only when it is not already set, so a
                // repeat success state just submits the new items to it.
                if (!Intrinsics.areEqual(recyclerView.getAdapter(), (ItemAdapter) adapterLazy.getValue())) {
                    recyclerView.setAdapter((ItemAdapter) adapterLazy.getValue());
                }
                ((ItemAdapter) adapterLazy.getValue()).submitItems(list);
            }
        }
        // The list stays visible for every success, even an empty one, and is hidden for loading
        // and error.
        this.activity.getBinding().playerRecycler.setVisibility(uiState instanceof SuccessState ? 0 : 8);
    }

    /**
     * Handles a tapped source or stream. Other Parcelable types do nothing, and a null argument
     * throws.
     */
    private final void invoke(Parcelable parcelable) {
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(parcelable, "it");
        if (parcelable instanceof SourceItem) {
            String str = ((SourceItem) parcelable).getSlug();
            // Tapping the current source is ignored, so beforeMediaChange and fetchSources run
            // only when the slug actually changes.
            if (!Intrinsics.areEqual(str, this.activity.getViewModel().sourceState.slug)) {
                this.activity.beforeMediaChange();
                VideoSourceViewModel viewModel = this.activity.getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(str, "newSlug");
                if (!str.equals(viewModel.sourceState.slug)) {
                    // The new state is stored first, then its episode is pushed to episodeFlow and
                    // fetchSources runs, so both follow the slug change.
                    SourceState state = viewModel.sourceState = SourceState.copyWith(viewModel.sourceState, str, 0, 248);
                    MutableStateFlow episodeFlow = viewModel.episodeFlow;
                    Integer episode = state.episode;
                    episodeFlow.getClass();
                    episodeFlow.setValue(episode);
                    viewModel.fetchSources();
                }
            }
        } else if (parcelable instanceof StreamItem) {
            Parcelable[] parcelableArr = this.activity.getViewModel().sourceState.streams;
            // A stream's slug is its index in the current streams array, as a string; for the
            // third stream that is "2". A stream not in the array, or a null array, gives "-1".
            String str = String.valueOf((parcelableArr != null ? ArraysKt.asList(parcelableArr) : CollectionsKt.emptyList()).indexOf(parcelable));
            if (!Intrinsics.areEqual(str, this.activity.getViewModel().sourceState.slug)) {
                this.activity.beforeMediaChange();
                VideoSourceViewModel viewModel = this.activity.getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(str, "newSlug");
                // Unlike a source change, no episode is published here; the source list is rebuilt
                // from the updated state.
                viewModel.sourceState = SourceState.copyWith(viewModel.sourceState, str, 2, 252);
                viewModel.buildSourceList();
            }
        }
    }

    private final void invoke(List<EpisodeItem> list) {
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        Intrinsics.checkNotNull(list);
        int i = 8;
        ChipGroup chipGroup = this.activity.getBinding().episodes;
        boolean z = false;
        // Chips show only for two or more episodes; with zero or one the group is hidden and
        // nothing is bound.
        if (list.size() >= 2) {
            z = true;
        }
        if (z) {
            i = 0;
        }
        chipGroup.setVisibility(i);
        if (z) {
            // The chip at the current episodeFlow index is the selected one, and the chip titles
            // follow list order.
            int intValue = ((Number) this.activity.getViewModel().episodeFlow.getValue()).intValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (EpisodeItem episode : list) {
                arrayList.add(episode.title);
            }
            // A fresh action-0 callback routes a chip tap to invoke(int) with that chip's index.
            ChipGroupBinder.bind(chipGroup, intValue, arrayList, new PlayerUiCallback(this.activity, 0));
            // Posted to the chip group's queue, so it runs after this method returns.
            chipGroup.post(new ActivityTask(this.activity, 2));
        }
    }

    private final void invoke(EpisodeItem episode) {
        PropertyReference[] properties = PlayerActivity.delegatedProperties;
        // A null episode is ignored.
        if (episode != null) {
            this.activity.playEpisode(episode);
        }
    }
}

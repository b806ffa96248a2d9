package io.nn.lpop;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The splash's view model and the state it publishes.
 */
public final class ViewModelHolder {
    public final Lazy<AppViewModel> viewModel;
    public final StateFlow<UiState> state;

    public ViewModelHolder(AppViewModel appViewModel) {
        this.viewModel = LazyKt.lazyOf(appViewModel);
        this.state = appViewModel.state;
    }
}

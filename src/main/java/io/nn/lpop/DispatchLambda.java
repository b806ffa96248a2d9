/*
 * invoke switches on caseId and casts both the captured target and its argument to the types that
 * branch expects, so each instance acts as one fixed callback. The branches start Koin and
 * register the Android Context, render loading, error and success states in list screens and the
 * splash screen, route category clicks, build serializer descriptors, and render type projections.
 * Case 1 builds a second instance with case 9 and runs it on a new Module. Most branches return
 * UnitValue.INSTANCE. The others return a string, a new lambda or a delegated result.
 */
package io.nn.lpop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.drake.net.exception.NetConnectException;
import com.drake.net.exception.NetUnknownHostException;
import com.drake.net.exception.NetworkingException;
import com.lansanex.pro.App;
import com.lansanex.pro.R;
import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.SplashActivity;
import com.lansanex.pro.databinding.ActivitySplashBinding;
import com.lansanex.pro.databinding.ErrorLyBinding;
import com.lansanex.pro.ui.fragments.CatsFragment;
import com.lansanex.pro.ui.fragments.FavFragment;
import com.lansanex.pro.ui.fragments.PlaylistFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

// Shared holder for several one-argument lambdas; caseId selects the body, target is the captured value.
public final class DispatchLambda implements Function1 {
    /**
     * Set once in the constructor. Values 0 to 18 have their own branches, and any other value
     * falls to the default branch, which expects a TypeRef target.
     */
    public final int caseId;
    /**
     * The runtime type must match the cast in the branch chosen by caseId, or the first invoke
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * The argument order is (target, caseId), the reverse of the field order. For example, new
     * DispatchLambda(app, 9) captures app for the Context-module branch.
     */
    public DispatchLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Renders one element of a collection's string form. When the element is the
                // collection itself, it substitutes a marker so that printing does not recurse
                // into the same collection.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                App app = (App) this.target;
                KoinApplication startKoin = (KoinApplication) obj;
                RuntimeChecks.checkNotNullParameter(startKoin, "$this$startKoin");
                // All module loading in this branch goes through the Koin instance taken from the
                // KoinApplication being started.
                Koin koin = startKoin.getKoin();
                Logger logger = koin.getLogger();
                logger.getClass();
                // level is fixed to NONE rather than read from the logger, so whether the info
                // line and the timed load run depends only on how NONE and INFO compare in the
                // Level enum.
                Level level = Level.NONE;
                Level info = Level.INFO;
                if (level.compareTo(info) <= 0) {
                    logger.display(info, "[init] declare Android Context");
                }
                // Fills a fresh Module with the Context definitions by running case 9 with the App
                // as target. That module is loaded on its own, before appModule.
                DispatchLambda contextModule = new DispatchLambda(app, 9);
                Module module = new Module();
                contextModule.invoke(module);
                koin.loadModules(CollectionsKt.listOf(module), true, false);
                Module appModule = AppModules.appModule;
                RuntimeChecks.checkNotNullParameter(appModule, "modules");
                List modules = CollectionsKt.listOf(appModule);
                // KoinApplication keeps its allowOverride flag private. It stays at its default,
                // true, because App never calls allowOverride(false).
                boolean allowOverride = true;
                if (level.compareTo(info) <= 0) {
                    // Only the appModule load is timed. Elapsed time goes to microseconds and is
                    // divided by 1000.0, so 2,500 microseconds reads as 2.5 ms.
                    long start = MonotonicTime.markNow();
                    koin.loadModules(modules, allowOverride, false);
                    long elapsed = TimeMarks.elapsedSince(start);
                    // The count placed in the message is the size of the instance registry after
                    // loading, so it includes the Context definitions loaded earlier.
                    StringBuilder message = TextBuilders.wrapCount(
                            koin.getInstanceRegistry().size(),
                            "Started ", " definitions in ");
                    RuntimeChecks.checkNotNullParameter(message.append(Durations.toLong(elapsed, DurationUnit.MICROSECONDS) / 1000.0)
                            .append(" ms").toString(), "msg");
                } else {
                    koin.loadModules(modules, allowOverride, false);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                StateHolder holder = (StateHolder) this.target;
                Integer num = (Integer) obj;
                num.getClass();
                // num.getClass() forces a NullPointerException on a null argument before the
                // holder's state cell is updated.
                StateFlowCell state = holder.state;
                state.getClass();
                state.updateState(null, num);
                return UnitValue.INSTANCE;
            }
            case 3: {
                RefreshableListFragment fragment = (RefreshableListFragment) this.target;
                UiState state = (UiState) obj;
                // A null state fails here, before any view is touched.
                RuntimeChecks.checkNotNull(state);
                fragment.getClass();
                // Only a pull-to-refresh that is already active is changed: it stops unless the
                // new state is still loading, and a refresh that is not running is never started
                // here.
                if (fragment.getBinding().rootView.isRefreshing()) {
                    fragment.getBinding().rootView.setRefreshing(state instanceof LoadingState);
                }
                ErrorLyBinding errorLy = fragment.getBinding().errorLy;
                RuntimeChecks.checkNotNullExpressionValue(errorLy, "errorLy");
                TextView errorText = errorLy.errorTxt;
                TextView errorTitle = errorLy.errorTitle;
                ImageView errorIcon = errorLy.errorImage;
                View container = errorLy.errorLyContainer;
                View pb = errorLy.progressBar;
                // Read after the possible change above, so a refresh that just stopped counts as
                // not refreshing.
                boolean refreshing = fragment.getBinding().rootView.isRefreshing();
                if (state instanceof LoadingState) {
                    RuntimeChecks.checkNotNullExpressionValue(pb, "pb");
                    // While the swipe indicator shows, the central progress bar stays hidden, so
                    // only one loading indicator is visible; 8 is View.GONE and 0 is View.VISIBLE.
                    pb.setVisibility(refreshing ? 8 : 0);
                    RuntimeChecks.checkNotNullExpressionValue(container, "errorLyContainer");
                    container.setVisibility(8);
                } else if (state instanceof ErrorState) {
                    RuntimeChecks.checkNotNullExpressionValue(pb, "pb");
                    pb.setVisibility(8);
                    RuntimeChecks.checkNotNullExpressionValue(container, "errorLyContainer");
                    container.setVisibility(0);
                    Throwable error = ((ErrorState) state).error;
                    // The three network exception types get the no-internet icon and texts. Any
                    // other throwable, and null, gets the generic connection-error set.
                    if (!(error instanceof NetConnectException) && !(error instanceof NetworkingException)
                            && !(error instanceof NetUnknownHostException)) {
                        errorIcon.setImageResource(R.drawable.ic_warning);
                        errorTitle.setText(R.string.connection_error_title);
                        errorText.setText(R.string.connection_error_text);
                    } else {
                        errorIcon.setImageResource(R.drawable.ic_wifi_error);
                        errorTitle.setText(R.string.no_internet_title);
                        errorText.setText(R.string.no_internet_text);
                    }
                } else {
                    // A state that is none of loading, error or success throws
                    // NoWhenBranchMatchedException.
                    if (!(state instanceof SuccessState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    RuntimeChecks.checkNotNullExpressionValue(pb, "pb");
                    pb.setVisibility(8);
                    RuntimeChecks.checkNotNullExpressionValue(container, "errorLyContainer");
                    container.setVisibility(8);
                    View emptyError = errorLy.emptyError;
                    RuntimeChecks.checkNotNullExpressionValue(emptyError, "emptyError");
                    Object data = ((SuccessState) state).data;
                    boolean empty;
                    // A List counts as empty when it has no items. For a Pair, only an empty List
                    // in the second slot counts, so a null or non-List second value is treated as
                    // non-empty. Any other payload is never empty.
                    if (data instanceof List) {
                        empty = ((List) data).isEmpty();
                    } else if (data instanceof Pair) {
                        Object second = ((Pair) data).getSecond();
                        List secondList = second instanceof List ? (List) second : null;
                        empty = secondList != null && secondList.isEmpty();
                    } else {
                        empty = false;
                    }
                    emptyError.setVisibility(empty ? 0 : 8);
                    List list = (List) data;
                    // The adapter gets the same payload whose emptiness decided the empty view.
                    fragment.getAdapter().submitList(list);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                CatsFragment fragment = (CatsFragment) this.target;
                CategoryItem item = (CategoryItem) obj;
                RuntimeChecks.checkNotNullParameter(item, "it");
                String title = item.title;
                View view = fragment.getView();
                // Without a view there is no NavController to look up, so the click is ignored.
                if (view != null) {
                    NavController controller = Navigation.findNavController(view);
                    String path = item.path;
                    // A path that starts with http, matched case-sensitively, opens the playlist
                    // screen with both title and path; a path starting with https also matches. A
                    // null, empty or other path opens the channels screen with only the title.
                    if (path != null && path.length() != 0 && StringsKt.startsWith(path, "http", false)) {
                        NavDestination current = controller.getCurrentDestination();
                        // Navigation is skipped when the target screen is already current, so a
                        // repeated call does not push a second copy; the same check guards the
                        // channels route below.
                        if (current == null || current.getId() != R.id.playlistFragment) {
                            controller.navigate(R.id.action_catsFragment_to_playlistFragment,
                                    BundleKt.bundleOf(new Pair("title", title), new Pair("path", path)), null);
                        }
                    } else {
                        NavDestination current = controller.getCurrentDestination();
                        if (current == null || current.getId() != R.id.channelsFragment) {
                            controller.navigate(R.id.action_catsFragment_to_channelsFragment,
                                    BundleKt.bundleOf(new Pair("title", title)), null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                DiskCache cache = (DiskCache) this.target;
                IOException iOException = (IOException) obj;
                // The exception is neither inspected nor kept. Receiving one only marks the cache
                // as having journal errors, and the flag is never reset here.
                cache.hasJournalErrors = true;
                return UnitValue.INSTANCE;
            }
            case 6: {
                FavFragment fragment = (FavFragment) this.target;
                List list = (List) obj;
                RuntimeChecks.checkNotNull(list);
                fragment.getClass();
                View emptyError = fragment.getBinding().errorLy.emptyError;
                RuntimeChecks.checkNotNullExpressionValue(emptyError, "emptyError");
                // The empty view shows exactly when the list has no items, and the same list is
                // then handed to the adapter.
                emptyError.setVisibility(list.isEmpty() ? 0 : 8);
                fragment.getAdapter().submitList(list);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ArrayList arrayList = (ArrayList) this.target;
                String it = (String) obj;
                RuntimeChecks.checkNotNullParameter(it, "it");
                // Appends each non-null string to the captured list in call order, keeping
                // duplicates. A null argument throws before anything is added.
                arrayList.add(it);
                return UnitValue.INSTANCE;
            }
            case 8: {
                NavigatorHost host = (NavigatorHost) this.target;
                BackStackEntry entry = (BackStackEntry) obj;
                RuntimeChecks.checkNotNullParameter(entry, "entry");
                // Does not act now: it returns a new lambda bound to this host and entry, to be
                // run later by whoever receives it.
                return new EntryLambda(1, host, entry);
            }
            case 9: {
                Context context = (Context) this.target;
                Module module = (Module) obj;
                RuntimeChecks.checkNotNullParameter(module, "$this$module");
                // An Application context is registered as a root-scope singleton under Application
                // and also under Context. A mapping key makes lookups for Context reach the same
                // factory. Any other context is registered only under Context.
                boolean isApplication = context instanceof Application;
                Kind kind = Kind.Singleton;
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                if (isApplication) {
                    ContextDefinition definition = new ContextDefinition(context, 0);
                    BeanDefinition bean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Application.class), null, definition, kind, CollectionsKt.emptyList());
                    SingleInstanceFactory factory = new SingleInstanceFactory(bean);
                    module.indexPrimaryType(factory);
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    // Context is added as a secondary type and the factory is indexed under a key
                    // of the form full class name, then ::, then the root qualifier. One instance
                    // thus serves both Application and Context requests.
                    bean.setSecondaryTypes(CollectionsKt.plus((Collection) bean.getSecondaryTypes(), contextClass));
                    String mapping = KClassExtKt.getFullName(contextClass) + "::" + rootQualifier;
                    RuntimeChecks.checkNotNullParameter(mapping, "mapping");
                    module.getMappings().put(mapping, factory);
                } else {
                    ContextDefinition definition = new ContextDefinition(context, 1);
                    // For a non-Application context the Context class is the primary type, so no
                    // extra mapping is needed.
                    BeanDefinition bean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Context.class), null, definition, kind, CollectionsKt.emptyList());
                    module.indexPrimaryType(new SingleInstanceFactory(bean));
                }
                return UnitValue.INSTANCE;
            }
            case 10:
                // Passes the argument, cast to Integer, straight to the captured IndexLookup and
                // returns its result.
                return ((IndexLookup) this.target).lookup((Integer) obj);
            case 11: {
                PlaylistFragment fragment = (PlaylistFragment) this.target;
                List it = (List) obj;
                // Tabs are rebuilt only for more than two names. With two or fewer, the tab
                // layout's visibility and existing tabs stay as they were. Three names give three
                // tabs.
                if (it.size() > 2) {
                    TabLayout tabLayout = fragment.getBinding().tabLayout;
                    tabLayout.setVisibility(0);
                    tabLayout.removeAllTabs();
                    for (String str : (List<String>) it) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        // TextUtils.isEmpty(null) is true, so every non-empty name also becomes
                        // the tab view's content description.
                        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(str)) {
                            tab.view.setContentDescription(str);
                        }
                        tab.setText(str);
                        // Only the first tab added is selected, because the tab count is zero just
                        // for that one.
                        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                int index = (Integer) obj;
                // Formats one descriptor element as its name, a colon and its serial name. Index 0
                // named id with serial name kotlin.Int gives id: kotlin.Int.
                return ((SerialDescriptor) this.target).getElementName(index) + ": "
                        + ((SerialDescriptor) this.target).getElementDescriptor(index).getSerialName();
            }
            case 13: {
                PolymorphicCodec codec = (PolymorphicCodec) this.target;
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                RuntimeChecks.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // The polymorphic descriptor gets two elements in this order: type, described as a
                // string, and value, a contextual descriptor named after the base class's simple
                // name, for example kotlinx.serialization.Polymorphic<Animal>.
                DescriptorBuilder.element(buildSerialDescriptor, "type", StringCodec.descriptor);
                DescriptorBuilder.element(buildSerialDescriptor, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + codec.baseClass.getSimpleName() + ">", SerialKinds.CONTEXTUAL, new SerialDescriptor[0]));
                return UnitValue.INSTANCE;
            }
            case 14: {
                DatabaseHolder holder = (DatabaseHolder) this.target;
                DatabaseConnection db = (DatabaseConnection) obj;
                RuntimeChecks.checkNotNullParameter(db, "db");
                // Keeps the opened connection on the holder. A later call replaces the previous
                // one.
                holder.database = db;
                return UnitValue.INSTANCE;
            }
            case 15: {
                DatabaseOpener opener = (DatabaseOpener) this.target;
                DatabaseConfig config = (DatabaseConfig) obj;
                RuntimeChecks.checkNotNullParameter(config, "config");
                // Returns whatever open produces for this config.
                return opener.open(config);
            }
            case 16: {
                Invoker invoker = (Invoker) this.target;
                RuntimeChecks.checkNotNullParameter(obj, "it");
                // The argument only passes a null check. The result comes from the captured
                // invoker alone.
                return invoker.invoke();
            }
            case 17: {
                SplashActivity activity = (SplashActivity) this.target;
                UiState state = (UiState) obj;
                // Computed before the null check and reused at the end to set the splash and error
                // visibility.
                boolean isError = state instanceof ErrorState;
                RuntimeChecks.checkNotNull(state);
                ErrorLyBinding errorLy = activity.getBinding().errorLySplash;
                TextView errorText = errorLy.errorTxt;
                TextView errorTitle = errorLy.errorTitle;
                ImageView errorIcon = errorLy.errorImage;
                View container = errorLy.errorLyContainer;
                View pb = errorLy.progressBar;
                // Unlike the list screens, loading hides the progress bar unconditionally. The
                // splash view, set at the end, shows instead.
                if (state instanceof LoadingState) {
                    pb.setVisibility(8);
                    container.setVisibility(8);
                } else if (state instanceof ErrorState) {
                    pb.setVisibility(8);
                    container.setVisibility(0);
                    Throwable error = ((ErrorState) state).error;
                    // Same split as the list screens: the three network exception types get
                    // no-internet content, and everything else gets the generic error.
                    if (!(error instanceof NetConnectException) && !(error instanceof NetworkingException)
                            && !(error instanceof NetUnknownHostException)) {
                        errorIcon.setImageResource(R.drawable.ic_warning);
                        errorTitle.setText(R.string.connection_error_title);
                        errorText.setText(R.string.connection_error_text);
                    } else {
                        errorIcon.setImageResource(R.drawable.ic_wifi_error);
                        errorTitle.setText(R.string.no_internet_title);
                        errorText.setText(R.string.no_internet_text);
                    }
                } else {
                    if (!(state instanceof SuccessState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    pb.setVisibility(8);
                    container.setVisibility(8);
                    // The same emptiness rules as the list screens apply. An AppConfig payload is
                    // neither a List nor a Pair, so it leaves the empty view hidden.
                    View emptyError = errorLy.emptyError;
                    Object data = ((SuccessState) state).data;
                    boolean empty;
                    if (data instanceof List) {
                        empty = ((List) data).isEmpty();
                    } else if (data instanceof Pair) {
                        Object second = ((Pair) data).getSecond();
                        List secondList = second instanceof List ? (List) second : null;
                        empty = secondList != null && secondList.isEmpty();
                    } else {
                        empty = false;
                    }
                    emptyError.setVisibility(empty ? 0 : 8);
                    AppConfig config = (AppConfig) data;
                    // Unless AppInfo.isAllowed passes, nothing is saved and no screen change
                    // happens. The splash view then stays visible through the final lines.
                    if (AppInfo.isAllowed(activity)) {
                        // Stores the ads block as JSON plus four plain strings. apply updates the
                        // in-memory preferences at once and writes them to disk in the background.
                        SharedPreferences.Editor editor = ((SharedPreferences) ComponentCallbackExtKt.getKoin(activity)
                                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)).edit();
                        Json json = (Json) ComponentCallbackExtKt.getKoin(activity).get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
                        AdsConfig ads = config.ads;
                        editor.putString("ads", json.encodeToString((KSerializer) AdsConfig.Companion.serializer(), ads));
                        editor.putString("message", config.message);
                        editor.putString("messageUrl", config.messageUrl);
                        editor.putString("telegram", config.telegram);
                        editor.putString("email", config.email);
                        editor.apply();
                        // The app continues when latestVersion is not above the installed version
                        // code. Latest 12 with installed 12 continues, while latest 13 shows the
                        // update layout.
                        if (config.latestVersion <= AppInfo.getVersionCode(activity)) {
                            // From API 33, a missing POST_NOTIFICATIONS grant (a result other than
                            // 0, PERMISSION_GRANTED) launches the permission request, and
                            // MainActivity is not started here.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                                    activity.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                } else {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    activity.finish();
                                }
                            } else {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            }
                        } else {
                            // A newer version is required: show the update layout instead of continuing.
                            String downloadUrl = config.downloadUrl;
                            String secondaryUrl = config.secondaryUrl;
                            ActivitySplashBinding splashBinding = activity.getBinding();
                            splashBinding.splashView.setVisibility(8);
                            splashBinding.updateContainer.setVisibility(0);
                            // The website button gets the secondary URL. The update button and the
                            // download-state observer get the same ValueRef, the only state passed
                            // between them.
                            splashBinding.websiteBtn.setOnClickListener(new ClickLambda(7, activity, secondaryUrl));
                            ValueRef downloadRef = new ValueRef();
                            splashBinding.updateBtn.setOnClickListener(new ClickRefLambda(downloadRef, activity, downloadUrl, 3));
                            LiveData downloadLive = FlowLiveDataConversions.asLiveData(activity.getAppViewModel().downloadState);
                            BindingLambda observer = new BindingLambda(splashBinding, downloadRef, activity, 1);
                            // The observer is bound to the activity's lifecycle, so it stops
                            // receiving updates once the activity is destroyed.
                            downloadLive.observe(activity, new ObserverLambda(observer, 2));
                        }
                    }
                }
                ActivitySplashBinding binding = activity.getBinding();
                // The loading view stays only while there is no error and no update prompt.
                binding.splashView.setVisibility(!isError && binding.updateContainer.getVisibility() != 0 ? 0 : 8);
                // The error container follows isError alone, matching what the branches above set,
                // so both final views are decided from one flag.
                binding.errorLySplash.errorLyContainer.setVisibility(isError ? 0 : 8);
                return UnitValue.INSTANCE;
            }
            case 18: {
                TripleCodec codec = (TripleCodec) this.target;
                DescriptorBuilder buildClassSerialDescriptor = (DescriptorBuilder) obj;
                RuntimeChecks.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                // The order first, second, third fixes their element indices as 0, 1 and 2 in the
                // descriptor.
                DescriptorBuilder.element(buildClassSerialDescriptor, "first", codec.firstSerializer.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "second", codec.secondSerializer.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "third", codec.thirdSerializer.getDescriptor());
                return UnitValue.INSTANCE;
            }
            default: {
                TypeRef typeRef = (TypeRef) this.target;
                KTypeProjection projection = (KTypeProjection) obj;
                RuntimeChecks.checkNotNullParameter(projection, "it");
                typeRef.getClass();
                KVariance variance = projection.getVariance();
                KType type = projection.getType();
                // A null variance marks the star projection, which is rendered as *.
                if (variance == null) {
                    return "*";
                }
                TypeRef typeArgument = type instanceof TypeRef ? (TypeRef) type : null;
                // A TypeRef argument renders itself through asString(true). Other types fall back
                // to String.valueOf, which yields the text null for a missing type.
                String valueOf = typeArgument != null ? typeArgument.asString(true) : null;
                if (valueOf == null) {
                    valueOf = String.valueOf(type);
                }
                // The ordinals follow KVariance's declaration order, INVARIANT, IN, OUT, giving
                // for example String, in String and out String.
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return valueOf;
                }
                if (ordinal == 1) {
                    return "in ".concat(valueOf);
                }
                if (ordinal == 2) {
                    return "out ".concat(valueOf);
                }
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}

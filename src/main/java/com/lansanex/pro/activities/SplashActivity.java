/*
 * Shows the splash layout with the app's version, watches a state stream from a lazily built
 * view-model holder, and can open a package file stored in the app's files directory for
 * installation. The constructor sets up the lazy holder, a view-binding delegate and two
 * activity-result launchers. AndroidX requires launchers to be registered before the activity
 * reaches STARTED, which is why they are created here. onCreate reads the binding, applies window
 * insets on newer platforms, fills in the version label, wires the retry button and subscribes to
 * the holder's state. requestInstallPermission checks the install-sources permission first where
 * the platform has one, and only then calls installApk.
 */
package com.lansanex.pro.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import com.lansanex.pro.R;
import com.lansanex.pro.databinding.ActivitySplashBinding;

import io.nn.lpop.ActivityContract;
import io.nn.lpop.ActivityUtils;
import io.nn.lpop.AppViewModel;
import io.nn.lpop.BindingDelegate;
import io.nn.lpop.ClickLambda;
import io.nn.lpop.CompatUtils;
import io.nn.lpop.DispatchLambda;
import io.nn.lpop.EdgeToEdgeHelper;
import io.nn.lpop.InsetsLambda;
import io.nn.lpop.InstallPermissions;
import io.nn.lpop.LayoutActivity;
import io.nn.lpop.ObserverLambda;
import io.nn.lpop.ResultCallbackLambda;
import io.nn.lpop.SupplierLambda;
import io.nn.lpop.ViewCompatApi;
import io.nn.lpop.ViewModelHolder;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends LayoutActivity {
    // Shared lookup table for decode. Each string is a contiguous slice, and the slices used in
    // this class run back to back from index 0 up to 269 with no gaps.
    private static short[] encodedStrings = {2098, 2105, 2110, 2100, 2105, 2110, 2103, 3182, 3180, 3197, 3147, 3168, 3175,
            3181, 3168, 3175, 3182, 3105, 3104, 3141, 3178, 3174, 3172, 3110, 3182, 3169, 3181, 3175, 3180, 3198, 3110,
            3193, 3195, 3174, 3110, 3181, 3176, 3197, 3176, 3179, 3168, 3175, 3181, 3168, 3175, 3182, 3110, 3144, 3178,
            3197, 3168, 3199, 3168, 3197, 3184, 3162, 3193, 3173, 3176, 3194, 3169, 3147, 3168, 3175, 3181, 3168, 3175,
            3182, 3122, 4530, 4588, 4590, 4595, 4586, 4597, 4600, 4601, 4590, 7654, 7657, 7651, 7669, 7656, 7662, 7651,
            7593, 7662, 7657, 7667, 7650, 7657, 7667, 7593, 7654, 7652, 7667, 7662, 7656, 7657, 7593, 7633, 7630, 7618,
            7632, 7323, 7306, 7306, 7318, 7315, 7321, 7323, 7310, 7315, 7317, 7316, 7381, 7308, 7316, 7326, 7380, 7323,
            7316, 7326, 7304, 7317, 7315, 7326, 7380, 7306, 7323, 7321, 7313, 7323, 7325, 7327, 7383, 7323, 7304, 7321,
            7314, 7315, 7308, 7327, 6703, 6688, 6698, 6716, 6689, 6695, 6698, 6752, 6717, 6699, 6714, 6714, 6695, 6688,
            6697, 6717, 6752, 6659, 6671, 6656, 6671, 6665, 6667, 6673, 6683, 6656, 6661, 6656, 6657, 6681, 6656, 6673,
            6671, 6686, 6686, 6673, 6685, 6657, 6683, 6684, 6669, 6667, 6685, 4246, 4231, 4229, 4237, 4231, 4225, 4227,
            4316, 28939, 28944, 28949, 28944, 28945, 28937, 28944, -20436, -19112, -20436, -19079, -20436, -19133,
            -20436, -19130, 26681, -20436, -19118, -20436, -19121, -20436, -19132, -20436, -19121, -20436, -19135,
            -20436, -19078, -20436, -19125, -20436, -19129, 26659, 26681, 26713, -20436, -19118, 18692, -20436, -19115,
            -20436, -19107, -20436, -19079, -20436, -19124, -20436, -19075, 26643, 26643, 26681, 26681, 26681, 26681,
            26681, 26718, 26705, 26717, 26681, 26698, 26729, 26742, 26731, 26733, 26730, 26681, 26703, 26748, 26731,
            26730, 26736, 26742, 26743, 26659, 26681};
    // Has one entry, built in the static block. getBinding passes it to the binding delegate as
    // the property key.
    public static final KProperty[] PROPERTIES;
    // Created with LazyThreadSafetyMode.NONE, so first access has no locking. It must not race
    // across threads; onCreate reads it inside an activity callback.
    public final Object viewModelLazy;
    public final BindingDelegate bindingDelegate;
    // Launched by requestInstallPermission. The settings screen's result comes back to the
    // callback registered in the constructor.
    public final ActivityResultLauncher installPermissionLauncher;
    public final ActivityResultLauncher resultLauncher;

    static {
        // The property's name and signature come from two adjacent table slices: entries 0 to 6
        // and 7 to 68.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), decode(0, 7, 2128),
                decode(7, 69, 3081));
        PROPERTIES = new KProperty[]{bindingProperty};
    }

    public SplashActivity() {
        super(R.layout.activity_splash);
        // Nothing is built yet. The initializer runs on the first getValue, from getAppViewModel
        // or onCreate.
        SupplierLambda initializer = new SupplierLambda(this, 5);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        bindingDelegate = ActivityUtils.viewBinding(this, ActivitySplashBinding.class);
        installPermissionLauncher = registerForActivityResult(new ActivityContract(2), new ResultCallbackLambda(this, 0));
        resultLauncher = registerForActivityResult(new ActivityContract(1), new ResultCallbackLambda(this, 1));
    }

    // XOR-decodes the slice [start, end) of the encoded string table.
    private static String decode(int start, int end, int key) {
        // The output length is end minus start. For example, decode(0, 7, k) reads entries 0
        // through 6 and returns 7 characters. If start is greater than end, the array size is
        // negative and a NegativeArraySizeException is thrown.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // Every entry in the slice is XORed with the same key and narrowed to a 16-bit char.
            // Negative shorts sign-extend to int, and the XOR result is then truncated to its low
            // 16 bits.
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    public final AppViewModel getAppViewModel() {
        // The first call forces the lazy holder and then calls getValue on the holder's viewModel
        // field, so both are created on first use.
        return (AppViewModel) ((ViewModelHolder) ((Lazy) viewModelLazy).getValue()).viewModel.getValue();
    }

    public final ActivitySplashBinding getBinding() {
        KProperty property = PROPERTIES[0];
        return (ActivitySplashBinding) bindingDelegate.getValue(this, property);
    }

    // Opens the downloaded file from the app's files dir through a FileProvider URI, if it exists.
    public final void installApk() {
        // If the file is absent the method returns without any error or feedback, so the caller
        // cannot tell that nothing was opened.
        File apk = new File(getFilesDir(), ActivityUtils.getApkFileName(this));
        if (!apk.exists()) {
            return;
        }
        // The authority is the package name plus a decoded suffix. It must match a FileProvider
        // authority declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + decode(69, 78, 4508), apk);
        Intent intent = new Intent(decode(78, 104, 7559));
        intent.setDataAndType(uriForFile, decode(104, 143, 7418));
        // The read grant lets the receiving activity open the content URI without access to this
        // app's private directory. NEW_TASK is set alongside it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    // On API 26+ the settings screen is launched first when package installs are not yet allowed.
    public final void requestInstallPermission() {
        // Below API 26 there is no per-app install-sources permission to check, so the file is
        // opened directly.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!InstallPermissions.canRequestPackageInstalls(getPackageManager())) {
                Intent intent = new Intent(decode(143, 186, 6734));
                String packageName = getPackageName();
                intent.setData(Uri.parse(new StringBuilder(decode(186, 194, 4326)).append(packageName).toString()));
                // Returns without installing. Whatever happens next depends on the result callback
                // registered in the constructor.
                installPermissionLauncher.launch(intent);
                return;
            }
            installApk();
            return;
        }
        installApk();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge mode and the insets listener on the root view are applied only on API 35
        // and above.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdgeHelper.enableDefault(this, null, 3);
            FrameLayout frameLayout = getBinding().rootView;
            InsetsLambda insetsListener = new InsetsLambda(23);
            ViewCompatApi.setOnApplyWindowInsetsListener(frameLayout, insetsListener);
        }
        TextView textView = getBinding().textView;
        String versionName;
        try {
            // versionName may be null. In that case checkNotNull throws a NullPointerException,
            // which the catch below handles together with a failed lookup, replacing the name with
            // a decoded fallback.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Intrinsics.checkNotNull(versionName);
        } catch (Exception e) {
            versionName = decode(194, 201, 29054);
        }
        // The label shown is a decoded prefix followed by the version name or the fallback.
        textView.setText(decode(201, 269, 26649).concat(versionName));
        getBinding().errorLySplash.retryBtn.setOnClickListener(new ClickLambda(this, 12));
        // 8 is View.GONE, so the update container starts out hidden.
        getBinding().updateContainer.setVisibility(8);
        // Observed with this activity as the lifecycle owner. LiveData delivers updates only while
        // the activity is at least STARTED and drops the observer when it is destroyed.
        LiveData state = CompatUtils.toObservable(((ViewModelHolder) ((Lazy) viewModelLazy).getValue()).state);
        DispatchLambda handler = new DispatchLambda(this, 17);
        state.observe(this, new ObserverLambda(handler, 2));
    }
}

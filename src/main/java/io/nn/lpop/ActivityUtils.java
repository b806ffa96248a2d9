package io.nn.lpop;

import android.app.Activity;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

/**
 * Activity helpers: the view-binding delegate and the file name of the downloaded update.
 */
public final class ActivityUtils {
    public static <T extends ViewBinding> BindingDelegate<T> viewBinding(Activity activity, Class<T> bindingClass) {
        return BindingDelegateKt.viewBinding(activity, bindingClass);
    }

    // The update is saved in the app's files dir under this name.
    public static String getApkFileName(Context context) {
        return context.getPackageName() + ".apk";
    }
}

package io.nn.lpop

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import java.io.File

/** An activity that sets its layout from the given id. */
open class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId)

object AppUtils {
    @JvmStatic
    fun <T : ViewBinding> viewBinding(activity: Activity, bindingClass: Class<T>): BindingDelegate<T> =
        io.nn.lpop.viewBinding(activity, bindingClass)

    @JvmStatic
    fun apkFileName(context: Context): String = ActivityUtils.getApkFileName(context)

    @JvmStatic
    fun showDialog(builder: MaterialAlertDialogBuilder): AlertDialog = builder.show()

    /** Opens the link in a browser; from a non-activity context it needs a new task. */
    @JvmStatic
    fun openUrl(context: Context, url: String?, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

object FileUtils {
    @JvmStatic
    fun copy(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}

/** Koin: what a component asks for its dependencies (Koin's root scope). */
object Injection {
    @JvmStatic
    fun scopeOf(owner: ComponentCallbacks): Koin = owner.getKoin()
}

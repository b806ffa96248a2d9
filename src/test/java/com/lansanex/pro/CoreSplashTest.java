/*
 * Robolectric tests of SplashActivity against a BackendServer on port 18080 that serves the files
 * of a data directory. They cover the stock config and what gets saved from it, how the
 * notification question leads on to MainActivity, Koin's bindings of the application, the two
 * error screens and Retry, and the update download, website link and install. Tests that need
 * other backend data restart the server on a temporary directory. After each test, Koin is stopped
 * and the server is started again on the stock data. Results arrive after setup returns, so the
 * tests wait on them with waitUntil polling.
 */
package com.lansanex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lansanex.pro.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.lansanex.pro.activities.MainActivity;
import com.lansanex.pro.activities.SplashActivity;
import com.lansanex.pro.databinding.ActivitySplashBinding;

import io.nn.lpop.ActivityUtils;
import io.nn.lpop.LinkScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The splash: config, errors and Retry, the update download and install. */
@RunWith(RobolectricTestRunner.class)
public class CoreSplashTest {
    /**
     * The stock backend files, served as they are or copied in part by dataWith.
     */
    static final File DATA = new File("stubs/backend/data");

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        TestSupport.clearFileProviderRoots();
    }

    /**
     * A test may leave the server stopped or serving another directory, so each test ends by
     * putting it back on DATA.
     */
    @After
    public void restore() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        BackendServer.start(18080, DATA);
    }

    /**
     * Peeks at the next started activity without consuming it; it returns false if there is no
     * intent or the intent has no component.
     */
    static boolean started(ShadowActivity shadow, Class<? extends Activity> target) {
        Intent next = shadow.peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(target.getName());
    }

    /**
     * Builds a temporary backend directory from the given config.json text and a copy of the stock
     * update.apk, so a test can change the config and still serve a download.
     */
    static File dataWith(String config) throws Exception {
        File dir = Files.createTempDirectory("core").toFile();
        Files.write(new File(dir, "config.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        Files.copy(new File(DATA, "update.apk").toPath(), new File(dir, "update.apk").toPath());
        return dir;
    }

    @Test
    public void loadsConfigSavesItAndOpensMainAfterTheNotificationQuestion() throws Exception {
        BackendServer.start(18080, DATA);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertTrue(activity.getBinding().textView.getText().toString().endsWith(versionName));

        ShadowActivity shadow = shadowOf(activity);
        // The prefs and the scheduler are only checked once the permission request has appeared.
        waitUntil(() -> shadow.getLastRequestedPermission() != null);
        SharedPreferences prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals("http://127.0.0.1:18080/", prefs.getString("telegram", null));
        assertEquals("support@example.com", prefs.getString("email", null));
        assertTrue(prefs.getString("ads", "").contains("intervalMinutes"));
        assertTrue(prefs.getString("message", "").length() > 0);
        LinkScheduler scheduler = KoinJavaComponent.get(LinkScheduler.class);
        // The scheduler from Koin must hold the links of the loaded config, with 60 minutes for
        // the first link.
        assertEquals(60, scheduler.getConfig().getLinks().get(0).getIntervalMinutes());

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, and a denial must still start MainActivity and
        // finish the splash.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        waitUntil(() -> started(shadow, MainActivity.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void koinHasTheApplicationAsApplicationAndAsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Reference equality: Koin must return the very application instance for both Application
        // and Context.
        assertTrue(KoinJavaComponent.get(Application.class) == app);
        assertTrue(KoinJavaComponent.get(Context.class) == app);
    }

    @Test
    public void noServerShowsNoInternetAndRetryLoadsOnceItIsBack() throws Exception {
        // The server is started and stopped at once, so nothing is listening on the port. The
        // permission is granted up front, so no question comes before MainActivity.
        BackendServer.start(18080, DATA).stop(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivitySplashBinding binding = activity.getBinding();
        waitUntil(() -> binding.errorLySplash.errorLyContainer.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_internet_title), binding.errorLySplash.errorTitle.getText().toString());
        assertEquals(View.GONE, binding.splashView.getVisibility());

        // With the stock data served again, a single Retry must load everything, lead to
        // MainActivity and hide the error layout.
        BackendServer.start(18080, DATA);
        binding.errorLySplash.retryBtn.performClick();
        waitUntil(() -> started(shadowOf(activity), MainActivity.class));
        assertEquals(View.GONE, binding.errorLySplash.errorLyContainer.getVisibility());
    }

    @Test
    public void aServerErrorShowsTheConnectionError() throws Exception {
        // An empty directory has no config to serve, and that failure must bring up the
        // connection-error title rather than the no-internet one.
        BackendServer.start(18080, Files.createTempDirectory("empty").toFile());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivitySplashBinding binding = activity.getBinding();
        waitUntil(() -> binding.errorLySplash.errorLyContainer.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.connection_error_title),
                binding.errorLySplash.errorTitle.getText().toString());
    }

    @Test
    public void newerVersionShowsUpdateDownloadsWithProgressAndAsksToInstall() throws Exception {
        // 999 stands as the newer version that brings up the update screen. "update.apk" is the
        // file served by dataWith's directory, and secondaryUrl is where the website button goes.
        BackendServer.start(18080, dataWith("{\"latestVersion\": 999, \"downloadUrl\": \"update.apk\","
                + " \"secondaryUrl\": \"http://127.0.0.1:18080/site\", \"ads\": {}}"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivitySplashBinding binding = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> binding.updateContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.splashView.getVisibility());

        // Robolectric lists every start among the starts for a result too: take both.
        binding.websiteBtn.performClick();
        // Discards the start-for-result entry, then takes the same start from the plain list.
        shadow.getNextStartedActivityForResult();
        Intent site = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:18080/site", site.getDataString());

        binding.updateBtn.performClick();
        // The settings request for a result appears only after the download finishes, so waiting
        // for it means the file is complete.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // The download is saved in the files directory, under the name
        // ActivityUtils.getApkFileName returns.
        File apk = new File(activity.getFilesDir(), ActivityUtils.getApkFileName(activity));
        assertEquals(new File(DATA, "update.apk").length(), apk.length());
        assertEquals(100, binding.downloadProgress.getProgress());
        assertEquals("100%", binding.percentTxt.getText().toString());

        // Installs are not allowed yet: the settings screen for this package comes first.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        // Discards the matching entry from the plain start list, as with the website.
        shadow.getNextStartedActivity();
        assertEquals(activity.getPackageName(), settings.intent.getData().getSchemeSpecificPart());
        // Once installs are allowed, returning from settings runs the result callback, and that
        // starts the install intent.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadow.getNextStartedActivity();
        assertNotNull(install);
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        // The installer must be allowed to read the apk's URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}

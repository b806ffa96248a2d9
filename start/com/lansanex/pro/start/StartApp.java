/*
 * Runs the app inside one Robolectric test and reports what it shows. start() brings up the
 * backend server and stops it in every case. run() launches the launcher activity and then loops,
 * advancing the main looper and real time together. Each round it answers permission requests,
 * follows activity starts and drops finished activities, until the visible texts stop changing for
 * QUIET_MS or LIMIT_MS runs out. The stack list holds one controller per open activity with the
 * top one last; launch and dropFinished change it, and top and screen read its end.
 */
package com.lansanex.pro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start (not a test): does under Robolectric the host's part that Android would do, and no
 * more. It runs the backend stand-in (stubs/backend) on its port, lets Robolectric create App from
 * the manifest, launches the manifest's launcher activity, follows each activity the app starts,
 * grants the runtime permissions the app asks for as a user would, runs the main looper in step
 * with the clock while background work goes on, and prints what each screen shows (its visible
 * texts), with a screenshot of the last one in target/start/. Run: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Each round moves the looper clock and real time forward by STEP_MS. The run stops after
     * QUIET_MS with no change, or after LIMIT_MS in all.
     */
    private static final long STEP_MS = 100, QUIET_MS = 5_000, LIMIT_MS = 90_000;

    /**
     * Controllers of the open activities, oldest first; the last one is on screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request already answered. The shadow keeps returning its last request, so without this
     * check the same request would be granted every round.
     */
    private PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        HttpServer server = BackendServer.start(18080, new File("stubs/backend/data"));
        try {
            run();
        } finally {
            // Stopped in finally, so the port is freed even when the run throws.
            server.stop(0);
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName() + " created");
        // Limited to the app's package, so the launcher activity is resolved from this app's
        // manifest alone.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        launch(main);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String shown = null;
        long start = System.currentTimeMillis(), lastChange = start;
        while (System.currentTimeMillis() - start < LIMIT_MS) {
            looper.idleFor(Duration.ofMillis(STEP_MS));
            // The real sleep gives background threads time to finish work that the looper then
            // delivers in the next round.
            Thread.sleep(STEP_MS);
            boolean moved = grantPermissions(app);
            moved |= followStarts(app);
            moved |= dropFinished();
            String now = screen();
            // A round counts as a change if an activity came or went, a permission was answered,
            // or the texts differ. For example, with no change after 20 s, the loop ends just
            // after 25 s.
            if (moved || !now.equals(shown)) {
                shown = now;
                lastChange = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastChange > QUIET_MS) {
                break;
            }
        }
        // Reached when the last activity finished and nothing else was started.
        if (stack.isEmpty()) {
            say("no activity is left open");
            return;
        }
        Activity top = top();
        say("the screen now (" + top.getClass().getSimpleName() + "):");
        System.out.println(shown);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            say("last toast: " + toast);
        }
        screenshot(top);
    }

    /** Starts the activity the intent names, as Android would: the one before it is paused and stopped. */
    private void launch(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, 0);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (info == null || !pkg.equals(info.activityInfo.packageName)) {
            say("the app asked the system to open " + intent + ": outside the app, not followed");
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The copy gets the resolved class name, so the controller builds that activity while
            // keeping the original action and extras.
            Intent explicit = new Intent(intent).setClassName(pkg, info.activityInfo.name);
            if (!stack.isEmpty()) {
                say("leaving " + top().getClass().getSimpleName() + "; it showed:\n" + screen());
                // Android pauses the activity being left before the new one is created, and stops
                // it once the new one is up; this method keeps that order.
                stack.get(stack.size() - 1).pause();
            }
            say("-> " + cls.getSimpleName() + " " + intent);
            ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, explicit).setup();
            if (stack.size() > 0) {
                ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
                prev.stop();
                // An activity that finished while starting another is destroyed here, instead of
                // staying on the stack.
                if (prev.get().isFinishing()) {
                    prev.destroy();
                    stack.remove(prev);
                }
            }
            stack.add(next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean followStarts(Application app) {
        boolean moved = false;
        Intent intent;
        // Drains every intent queued since the last round, so several starts in one round are
        // launched in order.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue; // the system's permission dialog: answered in grantPermissions
            }
            launch(intent);
            moved = true;
        }
        return moved;
    }

    /** A permission dialog answered with "Allow", as a user would. */
    private boolean grantPermissions(Application app) {
        if (stack.isEmpty()) {
            return false;
        }
        Activity activity = top();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        say("the app asks for " + String.join(", ", request.requestedPermissions) + ": allowed");
        // Granting on the application shadow makes later permission checks report these
        // permissions as granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED, so the activity is told every
        // permission was allowed.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** An activity that finished is destroyed, and the one under it comes back. */
    private boolean dropFinished() {
        if (stack.isEmpty() || !top().isFinishing()) {
            return false;
        }
        say(top().getClass().getSimpleName() + " finished; it showed:\n" + screen());
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        // The finished activity goes through the rest of its lifecycle, and the one below is
        // restarted and resumed, as on a return.
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        return true;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The visible texts of the top activity and of the dialogs shown over it. */
    private String screen() {
        StringBuilder out = new StringBuilder();
        if (!stack.isEmpty()) {
            // Only the top activity's window is read; dialogs come from Robolectric's list of
            // shown dialogs.
            texts(top().getWindow().getDecorView(), out);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                out.append("  [dialog]\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden group skips
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // An empty field shows its hint, marked so it is not mistaken for typed text.
            if (shown.length() == 0 && text.getHint() != null) {
                shown = "(hint) " + text.getHint();
            }
            if (shown.length() > 0) {
                out.append("  ").append(view.getClass().getSimpleName()).append(": ")
                        .append(shown.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view has no size, and a bitmap of zero width or height cannot be
        // created, so nothing is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the activity class, so a later run overwrites the file for the same screen.
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            say("screenshot: " + file.getPath());
        } catch (Exception e) {
            say("no screenshot: " + e);
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}

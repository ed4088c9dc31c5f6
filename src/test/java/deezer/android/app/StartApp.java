package deezer.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.garlemex.android.ui.activity.LauncherActivity;

import livesocketserver.LiveSocketServer;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host (README): launches LauncherActivity with the intent given by the
 * system properties start.action, start.data and start.extras (k=v,k=v), then follows each screen
 * started and prints it with its visible text, while the app's API and live servers run. start.user is the
 * user id that a login stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = unnamed.SearchPageTest.ShadowSearchableManager.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        DZMidlet app = (DZMidlet) RuntimeEnvironment.getApplication();
        // The app's API server (its replacement, at the app's api_base_url setting).
        ApiServer.start();
        // The live websocket server (its replacement, at the app's live_socket_url setting).
        LiveSocketServer liveServer = new LiveSocketServer(Uri.parse(app.getString(R.string.live_socket_url)).getPort());
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        if (!System.getProperty("start.user", "").isEmpty()) {
            app.getSharedPreferences("session", 0).edit().putString("user_id", System.getProperty("start.user")).commit();
        }
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        if (!System.getProperty("start.data", "").isEmpty()) {
            intent.setData(Uri.parse(System.getProperty("start.data")));
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        intent.setClassName(app, "com.garlemex.android.ui.activity.LauncherActivity");
        Deque<Intent> screens = new ArrayDeque<>();
        screens.add(intent);
        for (int shown = 0; !screens.isEmpty() && shown < 10; shown++) {
            intent = screens.poll();
            System.out.println("screen: " + intent.getComponent().getClassName() + " " + intent.getExtras());
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // The launcher routes on a thread of its own and finishes when done.
                for (int i = 0; i < 500 && activity instanceof LauncherActivity && !activity.isFinishing(); i++) {
                    Thread.sleep(10);
                    ShadowLooper.idleMainLooper();
                }
                printText(activity.getWindow().getDecorView());
            } catch (ClassNotFoundException e) {
                System.out.println("  (not in the build yet)");
            }
            // The most recent start comes first: queue them in the order they were started.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.push(next);
            }
            screens.addAll(started);
        }
        System.out.println("live channels: " + liveServer.channels());
        liveServer.stop();
        ApiServer.stop();
    }

    private static void printText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

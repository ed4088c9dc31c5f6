package deezer.android.app;

import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.garlemex.android.ui.activity.LauncherActivity;

import livesocketserver.LiveSocketServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicBoolean;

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
 * user id that a login stored, start.tab the tab that home opens on, start.server a JSON file of the
 * tables that the API server holds at start, start.screen the class of a screen to open by an
 * explicit intent instead of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = unnamed.SearchPageTest.ShadowSearchableManager.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        DZMidlet app = (DZMidlet) RuntimeEnvironment.getApplication();
        // The app's API server (its replacement, at the app's api_base_url setting).
        ApiServer server = ApiServer.start();
        // The tables that the server holds before the app starts (start.server: a JSON file).
        String tables = System.getProperty("start.server", "");
        if (!tables.isEmpty()) {
            try {
                server.load(ApiServer.JSON.readTree(new File(tables)));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Can't load " + tables + ": " + e.getMessage(), e);
            }
        }
        // The live websocket server (its replacement, at the app's live_socket_url setting).
        LiveSocketServer liveServer = new LiveSocketServer(Uri.parse(app.getString(R.string.live_socket_url)).getPort());
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        // The tab that the user's home settings open home on.
        if (!System.getProperty("start.tab", "").isEmpty()) {
            app.getSharedPreferences("home", 0).edit().putString("start_tab", System.getProperty("start.tab")).commit();
        }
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
        // start.screen opens a screen by an explicit intent instead of the launcher.
        intent.setClassName(app, System.getProperty("start.screen", "com.garlemex.android.ui.activity.LauncherActivity"));
        Deque<Intent> screens = new ArrayDeque<>();
        screens.add(intent);
        for (int shown = 0; !screens.isEmpty() && shown < 10; shown++) {
            intent = screens.poll();
            System.out.println("screen: " + intent.getComponent().getClassName() + " " + intent.getExtras());
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // The launcher routes on a thread of its own and finishes when done.
                idleUntil(() -> !(activity instanceof LauncherActivity) || activity.isFinishing());
                // The screen loads its content on threads of its own: run the looper until its text stays the same.
                List<String> text = new ArrayList<>();
                for (int still = 0, i = 0; still < 20 && i < 300; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    List<String> now = new ArrayList<>();
                    collectText(activity.getWindow().getDecorView(), now);
                    still = now.equals(text) ? still + 1 : 0;
                    text = now;
                }
                for (String line : text) {
                    System.out.println("  text: " + line);
                }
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
        // What the player's queue plays, if anything: it loads the request's tracks on threads of its own, so run the looper until it is at one, unless the request lists none.
        unnamed.QueueManager queue = unnamed.PlayerController.getInstance().getQueueManager();
        unnamed.PlayRequest request = unnamed.PlayerController.getInstance().getPlayRequest();
        if (request != null) {
            AtomicBoolean listsNone = new AtomicBoolean();
            new unnamed.RequestTrackRepository(request).getMediaKeys("track", 0, 0).isEmpty().subscribe(listsNone::set, e -> listsNone.set(true));
            unnamed.Await.until(3000, ShadowLooper::idleMainLooper, () -> queue.currentEntry != null || listsNone.get());
        }
        System.out.println("playing: " + (queue.currentEntry == null ? "nothing" : queue.currentEntry.getTitle()));
        liveServer.stop();
        ApiServer.stop();
    }

    /** Adds the visible texts of the view and its children: a text view's, and what a view that draws its own text (a link row's title and count) draws. */
    public static void collectText(View view, List<String> text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            text.add(((TextView) view).getText().toString());
        }
        if (view instanceof unnamed.ViewGroupBase && view.isShown()) {
            final StringBuilder drawn = new StringBuilder();
            view.draw(new Canvas() {
                @Override
                public void drawText(CharSequence line, int start, int end, float x, float y, Paint paint) {
                    drawn.append(line, start, end);
                }

                @Override
                public void drawText(String line, float x, float y, Paint paint) {
                    drawn.append(line);
                }
            });
            if (drawn.length() > 0) {
                text.add(drawn.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

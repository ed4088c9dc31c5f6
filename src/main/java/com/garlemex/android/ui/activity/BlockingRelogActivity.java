package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import deezer.android.app.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import unnamed.Track2;
import unnamed.EventLoggerBuilder;
import unnamed.LogRequest;
import unnamed.TaskChain;

/**
 * The screen that blocks the app when its session ended: its button logs the user in again with
 * the stored credentials (RelogConnectAction), the screen stays at least a second (RelogDelayAction)
 * and then finishes, back to the app; when the login fails it opens the login page instead
 * (RelogFinishAction).
 */
public class BlockingRelogActivity extends FragmentActivity {
    private long relogStartTime;
    private Disposable relog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocking_relog);
        findViewById(R.id.relog_button).setOnClickListener(new RelogClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (this.relog != null) {
            this.relog.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // blocking: the app can't be used until the user is logged in again
    }

    static void onRelogClicked(BlockingRelogActivity activity) {
        activity.relogStartTime = SystemClock.elapsedRealtime();
        activity.findViewById(R.id.relog_button).setVisibility(View.GONE);
        activity.findViewById(R.id.relog_progress).setVisibility(View.VISIBLE);
        activity.relog = TaskChain.of(new RelogConnectAction(activity)).run(activity, new RelogDelayAction(activity), new RelogFinishAction(activity));
    }

    /** Shows the covers of the tracks (the login page's images) on the screen. */
    static void showTracks(BlockingRelogActivity activity, List<Track2> tracks) {
        ViewGroup covers = (ViewGroup) activity.findViewById(R.id.relog_covers);
        for (Track2 track : tracks) {
            ImageView cover = new ImageView(activity);
            cover.setImageDrawable(track.drawable);
            covers.addView(cover);
        }
    }

    static long getRelogStartTime(BlockingRelogActivity activity) {
        return activity.relogStartTime;
    }

    static void onRelogCompleted(BlockingRelogActivity activity) {
        activity.finish();
    }

    /** Called off the UI thread: the login page opens as a fresh task. */
    static void onRelogFailed(BlockingRelogActivity activity) {
        LogRequest request = new LogRequest("com.garlemex.android.ui.activity.LoginPageActivity", new Bundle(), 268468224);
        EventLoggerBuilder.with(activity).withRequest(request).send();
        activity.finish();
    }
}

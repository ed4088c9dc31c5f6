package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Helper class to encapsulate some common animation logic:
 * ticks every 25 ms until the given duration has passed.
 */
public abstract class AnimatedHandler extends Handler
{
    private long startTime;

    private long endTime;

    private long duration;

    float progress;

    boolean finished;

    boolean stopping;

    private boolean animateToEnd;

    protected abstract void onStart();

    protected abstract void onProgress(float progress);

    protected abstract void onStop();

    protected abstract void onFinish();

    /**
     * Handler bound to the given looper.
     *
     * @param looper looper to run the animation on
     */
    public AnimatedHandler(Looper looper)
    {
        super(looper);
    }

    /**
     * Handler bound to the current thread's looper.
     */
    public AnimatedHandler()
    {
    }

    /**
     * Runs on this handler's looper, so callbacks fire on that thread; it reposts itself every 25
     * ms until the end time or a stop request.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public final void run()
        {
            // A pending stop takes priority over timing; onStop always fires, and onFinish only
            // when animating to the end.
            if (stopping)
            {
                onStop();
                if (animateToEnd)
                {
                    progress = 1;
                    finished = true;
                    onFinish();
                }
                return;
            }

            long now = SystemClock.elapsedRealtime();
            if (now >= endTime)
            {
                progress = 1;
                onFinish();
                finished = true;
            }
            else
            {
                // Example: 250 ms into a 1000 ms run gives progress 0.25.
                progress = (float) (now - startTime) / duration;
                onProgress(progress);
                postDelayed(this, 25);
            }
        }
    };

    /**
     *
     * @param min start
     * @param max end
     * @return interpolation based on current progress
     */
    public final float interpolate(float min, float max)
    {
        double t = progress;
        // Cosine ease-in-out: progress 0 gives min, 0.5 gives the midpoint, 1 gives max.
        return (float) (-(max - min) / 2f * (Math.cos(Math.PI * t) - 1)) + min;
    }

    public final void start(long milliseconds)
    {
        startTime = SystemClock.elapsedRealtime();
        // Resets flags so a handler can be started again after finishing or stopping.
        finished = stopping = false;

        onStart();

        // A duration of 0 makes the first tick finish at once; it also avoids dividing by zero
        // there.
        duration = milliseconds;
        endTime = startTime + duration;
        post(ticker);
    }

    public final void stop(boolean fireStopNow, boolean animateToEnd)
    {
        // Has no effect once finished.
        if (!finished)
        {
            stopping = true;
            this.animateToEnd = animateToEnd;
            if (fireStopNow)
            {
                // Removing the queued tick first keeps the ticker from running twice for one stop.
                removeCallbacks(ticker);
                ticker.run();
            }
        }
    }
}

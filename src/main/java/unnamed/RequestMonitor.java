/*
 * Times one request with three stopwatches and logs a per-step trace when it ends. The total timer
 * runs from onStart until it is paused in onEnd. The idle timer starts in onRetry and stops in
 * onFinish, which the dispatcher calls around queue hand-offs. The step timer is restarted by
 * onSuccess and read by onProgress or onFailure, each of which appends a Step holding its elapsed
 * nanoseconds and any error. onEnd walks the collected steps in insertion order to build the
 * trace.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base Implementation. This one will measure each steps of a request and print a full trace
 * in the logger.
 */
public class RequestMonitor implements RequestCallback {

    private final LogSink logger;
    private List<Step> steps;
    private final String schedulerName;
    protected final Request3 request;

    // time spent on ops
    protected final Stopwatch totalTimer = new Stopwatch();
    // time spent idling in queues
    protected final Stopwatch idleTimer = new Stopwatch();
    // time spent on each steps
    protected final Stopwatch stepTimer = new Stopwatch();

    private static final String TAG = RequestMonitor.class.getSimpleName();

    public RequestMonitor(Request3 request, LogSink logger) {
        super();
        this.logger = logger;
        this.steps = new LinkedList<>();
        this.request = request;
        // Read once at construction and printed in the trace header.
        this.schedulerName = request.cachePolicy.name;
    }

    @Override
    public final void onStart() {
        totalTimer.start();
    }

    /**
     * Overridable hook. appendStep is final, so subclasses can change how a step is built but not
     * how it is stored.
     */
    protected void addStep(long nnanos, NodeType type, Exception error) {
        Step e = new Step(nnanos, type, error);
        appendStep(e);
    }

    protected final void appendStep(Step e) {
        steps.add(e);

    }

    @Override
    public final void onSuccess(@NonNull NodeType type) {
        // Records nothing; it only restarts step timing for the stage that follows.
        stepTimer.reset();
        stepTimer.start();
    }

    @Override
    public final void onFailure(@NonNull NodeType stage, Exception e) {
        // Records the elapsed step time together with the error, without pausing the step timer.
        addStep(stepTimer.elapsedNanos(), stage, e);

    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onEnd() {
        totalTimer.pause();

        LogSink logger = this.logger;
        StringBuilder traceBuilder = new StringBuilder();

        // The per-step trace is built and logged only when the total timer shows elapsed time.
        if (totalTimer.elapsedNanos() <= 0) {
            traceBuilder.append(StringFormatter.format("Request %s not started yet, or cancelled",
                                          request.getTag())).append('\n');
        } else {
            traceBuilder.append(StringFormatter.format("Request %s took %dms (%dms Idle) - Scheduler %s",
                                                 request.getTag(),
                                                 totalTimer.elapsed(TimeUnit.MILLISECONDS),
                                                 idleTimer.elapsed(TimeUnit.MILLISECONDS),
                                                 schedulerName))
                    .append('\n');
            // For a Step of 2,500,000 ns of type CONVERT with no error, the line reads "=>\tStep
            // Convert SUCCEEDED in 2ms", because toMillis truncates.
            for (Step e : steps) {
                traceBuilder
                        .append("=>\tStep ")
                        .append(e.describe());
                if(e.error != null){
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.error.printStackTrace(pw);

                    // Percent signs in the stack trace are doubled because the finished trace is
                    // passed to logger.debug as its format string.
                    traceBuilder
                            .append(" FAILED in ")
                            .append(TimeUnit.NANOSECONDS.toMillis(e.nanos))
                            .append("ms\n\t\tError:")
                            .append(sw.toString().replace("%", "%%"));
                } else {
                    traceBuilder.append(" SUCCEEDED in ")
                            .append(TimeUnit.NANOSECONDS.toMillis(e.nanos))
                            .append("ms\n");
                }
            }
            logger.debug(traceBuilder.toString());
        }
    }

    @Override
    public final void onProgress(@NonNull NodeType type) {
        // Pauses before reading the timer, so the recorded time covers the span since the last
        // onSuccess.
        this.stepTimer.pause();
        addStep(stepTimer.elapsedNanos(), type, null);
    }

    @Override
    public final void onRetry() {
        idleTimer.start();
    }

    @Override
    public final void onFinish() {
        idleTimer.stop();

    }

    public static class Step {

        final long nanos;
        final NodeType type;
        final Exception error;

        public Step(long nanos, NodeType type, @Nullable Exception error) {
            this.nanos = nanos;
            this.type = type;
            this.error = error;
        }

        /**
         * Maps each handled NodeType to a label for the trace; any other type is shown as
         * "unknown".
         */
        public String describe(){
            String name = "unknown";
            switch (type){
                case SPONGE_CACHE:
                    name = "CacheLoad";
                    break;
                case SPONGE_CACHE_FORCE:
                    name = "CacheLoad - Force";
                    break;
                case NETWORK:
                    name = "NetworkLoad";
                    break;
                case CONVERT:
                    name = "Convert";
                    break;
                case TRANSFORM:
                    name = "Transformation";
                    break;
                case DELIVER:
                    name = "Deliver";
                    break;
                case DELIVER_STICKY:
                    name = "Deliver Sticky";
                    break;
            }
            return name;
        }
    }
}

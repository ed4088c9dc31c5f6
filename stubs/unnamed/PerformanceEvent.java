/*
 * Stand-in for Facebook Audience Network's performance event (the ad SDK can't be had here): how
 * long a stage of an ad took.
 */
package unnamed;

public final class PerformanceEvent {
    public enum Kind {
        LATENCY
    }

    public final Kind kind;
    public final AdStage stage;
    public final long value;

    private PerformanceEvent(Kind kind, AdStage stage, long value) {
        this.kind = kind;
        this.stage = stage;
        this.value = value;
    }

    public static PerformanceEvent create(Kind kind, AdStage stage, long value) {
        return new PerformanceEvent(kind, stage, value);
    }

    @Override
    public String toString() {
        return this.kind + " " + this.stage + " " + this.value;
    }
}

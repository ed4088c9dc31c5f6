package unnamed;

/**
 * What the telco screen keeps over a configuration change beside its page, its operator and the
 * last phone number: its pages keep their own fields, so it holds nothing more yet.
 */
public final class TelcoRetainedState {
}

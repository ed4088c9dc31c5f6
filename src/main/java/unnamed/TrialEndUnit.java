/*
 * An empty class that serves as the trial end state type given to the controller.
 */
package unnamed;

public final class TrialEndUnit {
}

package unnamed;

/**
 * The onboarding flow's progress, as its controller shows it.
 */
public interface ProgressProvider {
    /** The progress, in percent. */
    int getPercentage();
}

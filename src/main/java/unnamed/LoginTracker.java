package unnamed;

/**
 * Counts the logins in the app's analytics.
 */
public final class LoginTracker {
    private LoginTracker() {
    }

    public static void trackSuccess() {
        AnalyticsProvider.getTracker().trackEvent("login");
    }

    public static void trackFailure() {
        AnalyticsProvider.getTracker().trackEvent("login_failure");
    }
}

/*
 * A dependency-injection helper that fills the trial end activity's forwarding listener and event
 * bus fields from two providers. Instances come only from create. Each injectMembers call asks
 * both providers again, so the activity gets whatever instance each provider hands out at that
 * moment.
 */
package unnamed;

import com.garlemex.feature.trialend.TrialEndActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialEndActivityMembersInjector implements MembersInjector<TrialEndActivity> {
  private final Provider<ForwardingListener> viewModelProvider;
  private final Provider<EventBus2> analyticsProvider;

  private TrialEndActivityMembersInjector(
      Provider<ForwardingListener> viewModelProvider,
      Provider<EventBus2> analyticsProvider) {
    // These null checks run only when Java assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TrialEndActivity> create(
      Provider<ForwardingListener> viewModelProvider,
      Provider<EventBus2> analyticsProvider) {
    return new TrialEndActivityMembersInjector(viewModelProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TrialEndActivity instance) {
    // A null activity fails fast with a descriptive NullPointerException before either provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.forwardingListener = viewModelProvider.get();
    instance.eventBus = analyticsProvider.get();
  }
}

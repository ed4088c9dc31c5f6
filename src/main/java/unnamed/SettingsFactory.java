/*
 * Dagger factory that builds a new LabsTracker around an AnalyticsSender taken from its provider
 * on each get.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<LabsTracker> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private SettingsFactory(Provider<AnalyticsSender> analyticsSenderProvider) {
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static Factory<LabsTracker> create(Provider<AnalyticsSender> analyticsSenderProvider) {
    return new SettingsFactory(analyticsSenderProvider);
  }

  @Override
  public LabsTracker get() {
    // The tracker comes straight from a constructor call, which cannot yield null, so no non-null
    // check wraps it.
    return new LabsTracker(
        analyticsSenderProvider.get());
  }
}

/*
 * Injects a presenter into a LabsFragment's presenter field, taking a value from the provider on
 * each injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<LabsFragment> {
  private final Provider<LabsContract.Presenter> presenterProvider;

  private PresenterMembersInjector(Provider<LabsContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LabsFragment> create(Provider<LabsContract.Presenter> presenterProvider) {
    return new PresenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LabsFragment instance) {
    // A null fragment fails at once with this message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

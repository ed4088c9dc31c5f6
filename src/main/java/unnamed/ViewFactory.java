/*
 * Dagger factory that supplies the labs view stored on the LabsViewModule, reading the module's
 * field at each get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<LabsContract.View2> {
  private final LabsViewModule module;

  private ViewFactory(LabsViewModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<LabsContract.View2> create(LabsViewModule module) {
    return new ViewFactory(module);
  }

  @Override
  public LabsContract.View2 get() {
    // The view is required: if the module holds null, get throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }
}

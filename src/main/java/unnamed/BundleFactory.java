/*
 * Dagger factory that supplies the Bundle held by a LabsViewModule, reading the module's field at
 * each get.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import dagger.internal.Factory;

public final class BundleFactory implements Factory<Bundle> {
  private final LabsViewModule module;

  private BundleFactory(LabsViewModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Bundle> create(LabsViewModule module) {
    return new BundleFactory(module);
  }

  @Override
  @Nullable
  public Bundle get() {
    // May return null, because get is marked Nullable.
    return module.bundle;
  }
}

/*
 * Dagger subcomponent builder that takes a LabsViewModule and builds the LabsComponent.
 */
package unnamed;

import dagger.Subcomponent;

@Subcomponent.Builder
public interface Builder {

    Builder module(LabsViewModule module);

    LabsComponent build();

}

package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new task creator on each get().
 */
public final class TaskCreatorFactory implements Factory<TaskCreator> {
    private final SynchroRequestModule module;

    private TaskCreatorFactory(SynchroRequestModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<TaskCreator> create(SynchroRequestModule module) {
        return new TaskCreatorFactory(module);
    }

    @Override
    public TaskCreator get() {
        return Preconditions.checkNotNull(new TaskCreator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

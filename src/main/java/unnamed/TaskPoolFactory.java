package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes a pool of the creator's tasks.
 */
public final class TaskPoolFactory implements Factory<TaskPool<RequestTask>> {
    private final SynchroRequestModule module;
    private final Provider<TaskCreator> taskCreatorProvider;

    private TaskPoolFactory(SynchroRequestModule module, Provider<TaskCreator> taskCreatorProvider) {
        assert module != null;
        this.module = module;
        assert taskCreatorProvider != null;
        this.taskCreatorProvider = taskCreatorProvider;
    }

    public static Factory<TaskPool<RequestTask>> create(SynchroRequestModule module, Provider<TaskCreator> taskCreatorProvider) {
        return new TaskPoolFactory(module, taskCreatorProvider);
    }

    @Override
    public TaskPool<RequestTask> get() {
        return Preconditions.checkNotNull(new TaskPool<RequestTask>(taskCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

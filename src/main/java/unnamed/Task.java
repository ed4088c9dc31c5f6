package unnamed;

/** A piece of work that a {@link DelayedTask} runs. */
public interface Task {
    void run();
}

package unnamed;

/**
 * A clock whose time, in milliseconds, can be read and set.
 */
public interface SettableClock {
    long getTime();

    void setTime(long ms);
}

package unnamed;

import java.util.List;

/**
 * Takes the items that a menu of the media browser loaded, and hands them to the browsing client.
 */
public interface ResultSender<T> {
    void sendResult(List<T> result);
}

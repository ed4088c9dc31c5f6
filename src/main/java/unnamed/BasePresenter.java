package unnamed;

/**
 * Marks the presenter of a screen's contract.
 */
public interface BasePresenter {
}

/*
 * Callbacks for three states of a process: ready, complete and error.
 */
package unnamed;

public interface StateListener {

    public void onReady();

    public void onComplete();

    public void onError();
}

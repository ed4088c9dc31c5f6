/*
 * Callback interface with one method given the MediaKey concerned.
 */
package unnamed;

public interface ChangeObserver {

  void onChange(MediaKey downloadable);
}

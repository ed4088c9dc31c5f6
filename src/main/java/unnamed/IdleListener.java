package unnamed;

/**
 * Idle listener interface.
 */
public interface IdleListener {

  /**
   * Notification of idle state.
   */
  void onIdle();
}

/*
 * Callback pair for a user's choice, with one method for accepting and one for cancelling.
 */
package unnamed;

public interface ActionListener {
	public void onAccept();

	public void onCancel();
}

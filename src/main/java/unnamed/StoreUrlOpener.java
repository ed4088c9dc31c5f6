package unnamed;

/**
 * Tries to open an app store URL, ignoring any error that can occur.
 */
public final class StoreUrlOpener implements Runnable {

	/**
	 * The store whose URL is opened when this runs.
	 */
	private final AppStore store;

	public StoreUrlOpener(AppStore store) {
		this.store = store;
	}

	@Override
	public final void run() {
		// Every exception is swallowed, including a null URL from the store.
		try {
			ExternalLinkOpener.openUrl(store.getStoreUrl(), false);
		} catch (Exception ignored) {
		}
	}
}

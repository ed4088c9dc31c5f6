package unnamed;

/**
 * Emits the text that LicenceReader reads from the value, using the default key.
 */
public final class PurchaseDigestSource implements ResultOnSubscribe<String> {
    final PurchaseSource owner;
    final String         value;

    public PurchaseDigestSource(PurchaseSource owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    public final void subscribe(ResultEmitter<String> emitter) {
        try {
            LicenceReader reader = new LicenceReader(LicenceKey.DEFAULT);
            String result = reader.read(this.value);
            emitter.onValue(result);
        } catch (Throwable e) {
            emitter.onError(e);
        }

    }
}

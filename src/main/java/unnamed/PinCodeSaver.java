package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stores the received code on the licence manager, then flushes the analytics dispatcher in that
 * order.
 */
public final class PinCodeSaver
    implements Consumer<String>
{
    final ActivationCodeManager manager;

    public PinCodeSaver(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(String input)
    {
        LicenceManager.getInstance().activationCode = input;
        AnalyticsProvider.getInstance().dispatcher.flush();
    }
}

package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stores the received code on the licence manager, then flushes the analytics dispatcher in that
 * order.
 */
public final class ActivationCodeManager$14
    implements Consumer<String>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$14(ActivationCodeManager activationcodemanager)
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

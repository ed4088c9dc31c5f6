package unnamed;

/**
 * Stores the received code on the licence manager, then flushes the analytics dispatcher in that
 * order.
 */
public final class ActivationCodeManager$14
    implements fnt<String>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$14(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void a(Object obj)
    {
        LicenceManager.getInstance().activationCode = (String)obj;
        AnalyticsProvider.getInstance().dispatcher.flush();
    }
}

package unnamed;

/**
 * Forwards each product result to the manager's dataResults without changing it. This happens
 * after mapping.
 */
public final class ActivationCodeManager$18
    implements fnt<ParcelableProduct>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$18(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void a(Object obj)
    {
        ParcelableProduct parcelableproduct = (ParcelableProduct)obj;
        manager.dataResults.a_(parcelableproduct);
    }
}

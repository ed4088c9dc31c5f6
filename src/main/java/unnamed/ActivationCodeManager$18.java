package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each product result to the manager's dataResults without changing it. This happens
 * after mapping.
 */
public final class ActivationCodeManager$18
    implements Consumer<ParcelableProduct>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$18(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(Object obj)
    {
        ParcelableProduct parcelableproduct = (ParcelableProduct)obj;
        manager.dataResults.a_(parcelableproduct);
    }
}

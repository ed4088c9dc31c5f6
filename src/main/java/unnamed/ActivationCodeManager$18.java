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
    public final void accept(ParcelableProduct input)
    {
        ParcelableProduct parcelableproduct = input;
        manager.dataResults.onNext(parcelableproduct);
    }
}

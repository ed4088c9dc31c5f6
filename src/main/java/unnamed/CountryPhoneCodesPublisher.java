package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each product result to the manager's dataResults without changing it. This happens
 * after mapping.
 */
public final class CountryPhoneCodesPublisher
    implements Consumer<ParcelableProduct>
{
    final ActivationCodeManager manager;

    public CountryPhoneCodesPublisher(ActivationCodeManager activationcodemanager)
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

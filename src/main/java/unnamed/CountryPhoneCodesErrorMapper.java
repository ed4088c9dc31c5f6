package unnamed;

import io.reactivex.functions.Function;

/**
 * Turns a failure into a ParcelableProduct that is not selected, with sortOrder 1 and the
 * converted error.
 */
public final class CountryPhoneCodesErrorMapper
    implements Function<Throwable, ParcelableProduct>
{
    final ActivationCodeManager manager;

    public CountryPhoneCodesErrorMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableProduct apply(Throwable input)
    {
        Throwable throwable = input;
        Object obj = new ParcelableProduct();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = false;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        return (ParcelableProduct) obj;
    }
}

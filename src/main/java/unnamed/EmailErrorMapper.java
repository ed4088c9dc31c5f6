package unnamed;

import io.reactivex.functions.Function;

/**
 * Turns a failure into a ParcelableResult that is not selected, with sortOrder 1 and the converted
 * error in extra.
 */
public final class EmailErrorMapper
    implements Function<Throwable, ParcelableResult>
{
    final ActivationCodeManager manager;

    public EmailErrorMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(Throwable input)
    {
        Throwable throwable = input;
        Object obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        ((ParcelableRecord) (obj)).selected = false;
        return (ParcelableResult) obj;
    }
}

package unnamed;

import io.reactivex.functions.Function;

/**
 * Turns a failure into a result that is not selected, with sortOrder 1 and the converted error
 * stored directly in extra.
 */
public final class UserErrorMapper
    implements Function<Throwable, ParcelableResult>
{
    final ActivationCodeManager manager;

    public UserErrorMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(Throwable input)
    {
        Throwable throwable = input;
        Object obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).selected = false;
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        return (ParcelableResult) obj;
    }
}

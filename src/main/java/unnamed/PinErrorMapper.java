package unnamed;

import io.reactivex.functions.Function;

/**
 * Unlike the other error mappings, this one wraps the converted error in an ErrorInfo before
 * storing it in extra.
 */
public final class PinErrorMapper
    implements Function<Throwable, ParcelableResult>
{
    final ActivationCodeManager manager;

    public PinErrorMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(Throwable input)
    {
        Throwable throwable = input;
        Object obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ErrorInfo errorinfo = new ErrorInfo(ErrorConverter.convert(throwable));
        ((ParcelableRecord) (obj)).selected = false;
        ((ParcelableRecord) (obj)).extra = errorinfo;
        return (ParcelableResult) obj;
    }
}

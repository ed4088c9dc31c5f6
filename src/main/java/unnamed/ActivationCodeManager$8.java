package unnamed;

/**
 * Turns a failure into a result that is not selected, with sortOrder 1 and the converted error
 * stored directly in extra.
 */
public final class ActivationCodeManager$8
    implements fnu<Throwable, ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$8(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).selected = false;
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        return obj;
    }
}

package unnamed;

/**
 * Turns a failure into a ParcelableResult that is not selected, with sortOrder 1 and the converted
 * error in extra.
 */
public final class ActivationCodeManager$4
    implements fnu<Throwable, ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$4(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        ((ParcelableRecord) (obj)).selected = false;
        return obj;
    }
}

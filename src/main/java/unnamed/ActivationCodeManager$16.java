package unnamed;

/**
 * Turns a failure into a ParcelableProduct that is not selected, with sortOrder 1 and the
 * converted error.
 */
public final class ActivationCodeManager$16
    implements fnu<Throwable, ParcelableProduct>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$16(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        Throwable throwable = (Throwable)obj;
        obj = new ParcelableProduct();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = false;
        ((ParcelableRecord) (obj)).extra = ErrorConverter.convert(throwable);
        return obj;
    }
}

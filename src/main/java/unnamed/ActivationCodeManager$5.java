package unnamed;

/**
 * Wraps an ArlResponse in a result that is selected, with sortOrder 1; the order matches the error
 * mapping.
 */
public final class ActivationCodeManager$5
    implements fnu<ArlResponse, ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$5(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        ArlResponse arlresponse = (ArlResponse)obj;
        obj = new ParcelableResult(arlresponse);
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = true;
        return obj;
    }
}

package unnamed;

/**
 * Wraps an ArlResponse as a selected result with sortOrder 1, as the matching error mapping does.
 */
public final class ActivationCodeManager$9
    implements fnu<ArlResponse, ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$9(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        ArlResponse arlresponse = (ArlResponse)obj;
        obj = new ParcelableResult(arlresponse);
        ((ParcelableRecord) (obj)).selected = true;
        ((ParcelableRecord) (obj)).sortOrder = 1;
        return obj;
    }
}

package unnamed;

/**
 * Maps a code string to a selected result with sortOrder 1, holding the string in content.
 */
public final class ActivationCodeManager$13
    implements fnu<String, ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$13(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        String s = (String)obj;
        obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = true;
        ((ParcelableResult) (obj)).content = s;
        return obj;
    }
}

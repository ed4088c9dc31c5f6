package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps a code string to a selected result with sortOrder 1, holding the string in content.
 */
public final class PinCodeResultMapper
    implements Function<String, ParcelableResult>
{
    final ActivationCodeManager manager;

    public PinCodeResultMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(String input)
    {
        String s = input;
        Object obj = new ParcelableResult();
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = true;
        ((ParcelableResult) (obj)).content = s;
        return (ParcelableResult) obj;
    }
}

package unnamed;

import io.reactivex.functions.Function;

/**
 * Wraps an ArlResponse as a selected result with sortOrder 1, as the matching error mapping does.
 */
public final class UserArlResultMapper
    implements Function<ArlResponse, ParcelableResult>
{
    final ActivationCodeManager manager;

    public UserArlResultMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(ArlResponse input)
    {
        ArlResponse arlresponse = input;
        Object obj = new ParcelableResult(arlresponse);
        ((ParcelableRecord) (obj)).selected = true;
        ((ParcelableRecord) (obj)).sortOrder = 1;
        return (ParcelableResult) obj;
    }
}

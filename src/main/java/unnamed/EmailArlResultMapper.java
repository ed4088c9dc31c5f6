package unnamed;

import io.reactivex.functions.Function;

/**
 * Wraps an ArlResponse in a result that is selected, with sortOrder 1; the order matches the error
 * mapping.
 */
public final class EmailArlResultMapper
    implements Function<ArlResponse, ParcelableResult>
{
    final ActivationCodeManager manager;

    public EmailArlResultMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableResult apply(ArlResponse input)
    {
        ArlResponse arlresponse = input;
        Object obj = new ParcelableResult(arlresponse);
        ((ParcelableRecord) (obj)).sortOrder = 1;
        ((ParcelableRecord) (obj)).selected = true;
        return (ParcelableResult) obj;
    }
}

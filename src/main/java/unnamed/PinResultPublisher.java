package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each PIN result to the manager's pinResults without changing it. This happens after
 * mapping.
 */
public final class PinResultPublisher
    implements Consumer<ParcelableResult>
{
    final ActivationCodeManager manager;

    public PinResultPublisher(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(ParcelableResult input)
    {
        ParcelableResult parcelableresult = input;
        manager.pinResults.onNext(parcelableresult);
    }
}

package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each user result to the manager's userResults without changing it. This happens after
 * mapping.
 */
public final class UserResultPublisher
    implements Consumer<ParcelableResult>
{
    final ActivationCodeManager manager;

    public UserResultPublisher(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(ParcelableResult input)
    {
        ParcelableResult parcelableresult = input;
        manager.userResults.onNext(parcelableresult);
    }
}

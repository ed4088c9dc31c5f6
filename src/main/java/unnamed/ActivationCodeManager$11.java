package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each user result to the manager's userResults without changing it. This happens after
 * mapping.
 */
public final class ActivationCodeManager$11
    implements Consumer<ParcelableResult>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$11(ActivationCodeManager activationcodemanager)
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

package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Forwards each email result to the manager's emailResults, so the result is published only after
 * mapping.
 */
public final class EmailResultPublisher
    implements Consumer<ParcelableResult>
{
    final ActivationCodeManager manager;

    public EmailResultPublisher(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(ParcelableResult input)
    {
        ParcelableResult parcelableresult = input;
        manager.emailResults.onNext(parcelableresult);
    }
}

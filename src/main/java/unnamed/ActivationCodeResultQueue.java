package unnamed;

/**
 * Turns request callbacks into ParcelableResult values on the manager's codeResults. Only the
 * first request argument is read.
 */
public final class ActivationCodeResultQueue implements RequestQueue
{
    final ActivationCodeManager manager;

    public ActivationCodeResultQueue(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final void onRequestFailed(BaseRequestCallback baserequestcallback, Request3 request)
    {
        Object aobj[] = request.args;
        ParcelableResult parcelableresult = new ParcelableResult();
        // With no arguments, an empty result is still published so that subscribers are always
        // notified.
        if (aobj != null)
        {
            String s = (String)aobj[0];
            parcelableresult.selected = false;
            parcelableresult.title = s;
        }
        manager.codeResults.onNext(parcelableresult);
    }

    public final void onRequestFinished(BaseRequestCallback baserequestcallback, Request3 request)
    {
        baserequestcallback.onFinish(request);
    }

    public final void onRequestSucceeded(BaseRequestCallback baserequestcallback, Request3 request)
    {
        Object aobj[] = request.args;
        ParcelableResult parcelableresult = new ParcelableResult();
        if (aobj != null)
        {
            String s = (String)aobj[0];
            parcelableresult.selected = true;
            parcelableresult.content = s;
            // The code is stored on the licence manager before analytics is flushed and before
            // subscribers hear of it.
            LicenceManager.getInstance().activationCode = s;
        }
        AnalyticsProvider.getInstance().dispatcher.flush();
        manager.codeResults.onNext(parcelableresult);
    }

    public final void onRequestError(BaseRequestCallback baserequestcallback, Request3 request)
    {
        baserequestcallback.onError();
    }
}

package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Saves the email and, if one was returned, the activation code on the licence manager, then
 * refreshes it.
 */
public final class EmailArlSaver
    implements Consumer<ArlResponse>
{
    final String email;
    final ActivationCodeManager manager;

    public EmailArlSaver(ActivationCodeManager activationcodemanager, String s)
    {
        manager = activationcodemanager;
        email = s;
    }

    @Override
    public final void accept(ArlResponse input)
    {
        ArlResponse arlresponse = input;
        Object obj;
        LicenceManager.getInstance().email = email;
        obj = arlresponse.mARL;
        // An empty mARL keeps the stored activation code, but refresh still runs afterwards.
        if (!TextUtils.isEmpty(arlresponse.mARL))
        {
            LicenceManager.getInstance().activationCode = ((String) (obj));
        }
        LicenceManager.refresh();
    }
}

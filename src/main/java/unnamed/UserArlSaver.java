package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Updates the code and refreshes the licence manager only when mARL is not empty. Otherwise it
 * does nothing at all.
 */
public final class UserArlSaver
    implements Consumer<ArlResponse>
{
    final ActivationCodeManager manager;

    public UserArlSaver(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final void accept(ArlResponse input)
    {
        Object obj = (input).mARL;
        if (!TextUtils.isEmpty(((CharSequence) (obj))))
        {
            LicenceManager.getInstance().activationCode = ((String) (obj));
            LicenceManager.refresh();
        }
    }
}

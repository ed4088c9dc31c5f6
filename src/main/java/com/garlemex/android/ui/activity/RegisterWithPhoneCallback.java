/*
 * Session task that asks the activity's ActivationCodeManager to request an activation code for
 * the given phone. It logs the phone number, then calls requestActivationCode with the phone info
 * and a flag that is the inverse of skipCode.
 */
package com.garlemex.android.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import unnamed.PhoneInfo;
import unnamed.Logger2;
import unnamed.ActivationCodeManager;
import unnamed.ContextTask;

final class RegisterWithPhoneCallback extends ContextTask
{
    final LoginPageActivity activity;

    @NonNull
    private final PhoneInfo phoneInfo;
    private final boolean skipCode;

    public RegisterWithPhoneCallback(LoginPageActivity activity, @NonNull PhoneInfo phoneInfo, boolean skipCode)
    {
        this.activity = activity;
        this.phoneInfo = phoneInfo;
        this.skipCode = skipCode;
    }

    @Override
    public final void execute(Context context)
    {
        (new StringBuilder("getCode, registerParseUser, info phone : ")).append(phoneInfo.getNumber());
        Logger2.debug();
        ActivationCodeManager manager = LoginPageActivity.getActivationCodeManager(activity);
        PhoneInfo info = phoneInfo;
        boolean flag;
        // The flag inverts skipCode: skipCode false passes true, and skipCode true passes false.
        if (!skipCode)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        manager.requestActivationCode(info, flag);
    }
}

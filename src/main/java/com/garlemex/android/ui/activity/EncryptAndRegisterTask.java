/*
 * Session task that sends a registration request carrying an encrypted password. The password is
 * encoded, encrypted with EncryptionConfig.current, then encoded again. It goes into a
 * RegisterRequest together with the form's email, user name, age and phone number. The request's
 * callback feeds an ActivationCodeResultQueue built on the given ActivationCodeManager, and a new
 * RequestExecutor runs the request.
 */
package com.garlemex.android.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import unnamed.RequestExecutor;
import unnamed.RegisterRequest;
import unnamed.Logger2;
import unnamed.ActivationCodeManager;
import unnamed.ActivationCodeResultQueue;
import unnamed.EncryptionConfig;
import unnamed.AppUtils;
import unnamed.ContextTask;
import unnamed.RegistrationForm;

final class EncryptAndRegisterTask extends ContextTask
{
    @NonNull
    private final RegistrationForm registrationInfo;
    @NonNull
    private final ActivationCodeManager registrationManager;

    public EncryptAndRegisterTask(@NonNull RegistrationForm registrationInfo, @NonNull ActivationCodeManager registrationManager)
    {
        this.registrationInfo = registrationInfo;
        this.registrationManager = registrationManager;
    }

    @Override
    public final void execute(Context context)
    {
        (new StringBuilder("encrypt, registerParseUser, info encryption : ")).append(EncryptionConfig.current);
        Logger2.debug();
        // The steps run in this order: encode, encrypt, encode. Changing or reordering any step
        // changes the password string placed in the request.
        String encryptedPassword = AppUtils.encode(EncryptionConfig.current.encrypt(AppUtils.encode(registrationInfo.password)));
        ActivationCodeManager manager = registrationManager;
        String email = registrationInfo.email;
        String userName = registrationInfo.userName;
        int age = registrationInfo.age;
        String phoneNumber = registrationInfo.phone.getNumber();
        // manager.new RegisterCallback creates an inner callback bound to this manager, and the
        // same manager supplies the client used for the request.
        RegisterRequest request = new RegisterRequest(manager.new RegisterCallback(new ActivationCodeResultQueue(manager)), manager.client, email, encryptedPassword, userName, age, phoneNumber);
        new RequestExecutor().execute(request);
    }
}

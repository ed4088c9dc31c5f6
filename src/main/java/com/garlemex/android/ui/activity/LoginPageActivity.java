package com.garlemex.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.android.ui.features.msisdn.MsisdnActivity;
import com.garlemex.core.api.sponge.UpdateUserDataService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountUtils;
import unnamed.ActivationCodeManager;
import unnamed.AppContainer;
import unnamed.ContextTask;
import unnamed.ClassJsonParser;
import unnamed.DialogHelper;
import unnamed.EmailCheckResponse;
import unnamed.ErrorConverter;
import unnamed.EventLoggerBuilder;
import unnamed.FormScreen;
import unnamed.GoogleSignInHelper;
import unnamed.HttpMethod;
import unnamed.LicenceManager;
import unnamed.LogRequest;
import unnamed.Logger2;
import unnamed.LoginFailure;
import unnamed.LoginResponse;
import unnamed.LoginResult;
import unnamed.LoginTracker;
import unnamed.NetworkPolicy;
import unnamed.PhoneInfo;
import unnamed.PhoneModel;
import unnamed.RegistrationForm;
import unnamed.RequestBuilder;
import unnamed.RequestSpec;
import unnamed.Response;
import unnamed.ResponseLoader;
import unnamed.ServerError;
import unnamed.SessionProvider;
import unnamed.SignInComponent;
import unnamed.SignInModule;
import unnamed.StringResources;
import unnamed.Track2;
import unnamed.UserConnection;

/**
 * The login page, where a logged-out user logs in with his e-mail and password or signs up. Its
 * work is done by the classes LoginPageActivity$N beside it, which reach it through the static
 * accessors below.
 */
public class LoginPageActivity extends FragmentActivity implements RegistrationForm.Listener, PhoneModel.Listener, GoogleSignInHelper.Callback {
    private static final String TAG = LoginPageActivity.class.getSimpleName();
    private static volatile boolean sessionReady;
    private static final int REQUEST_PHONE = 1;
    /** Guards the background images, which the loader thread fills and the slideshow reads. */
    private static final Object IMAGE_LOCK = new Object();

    ProgressDialog progress;
    RegistrationForm form;
    PhoneModel phoneModel;
    /** The screen shown: the login form or the sign-up form. */
    Object currentScreen;
    Navigator navigator = new Navigator();
    private final Handler handler = new Handler();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    SignInComponent signIn;
    /** The background images loaded (BackgroundImageLoaderThread), shown one after the other (BackgroundSlideshowStep) from currentIndex. */
    final List<Track2> images = new ArrayList<>();
    int currentIndex;
    int awaitedImageCount;
    private final Runnable slideshow = new BackgroundSlideshowStep(this);
    private final Handler slideshowHandler = new Handler();

    /** Shows the login page's screens. */
    static final class Navigator {
        final void goToLogin(LoginPageActivity activity) {
            show(activity, R.id.login_form, R.id.signup_form);
        }

        final void goToSignup(LoginPageActivity activity) {
            show(activity, R.id.signup_form, R.id.login_form);
        }

        private static void show(LoginPageActivity activity, int shown, int hidden) {
            activity.findViewById(hidden).setVisibility(View.GONE);
            View view = activity.findViewById(shown);
            view.setVisibility(View.VISIBLE);
            activity.currentScreen = new FormScreen(view);
            activity.onFormChanged(activity.form);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        this.progress = new ProgressDialog(this);
        this.form = new RegistrationForm(this);
        this.phoneModel = new PhoneModel(this, getActivationCodeManager(this).account.getRegion());
        getActivationCodeManager(this).requestCountryPhoneCodes();
        // the SIM's country, when there is one, is the phone number's
        String simCountry = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimCountryIso();
        this.handler.post(new CountryCodeApplyAction(this, simCountry == null ? null : simCountry.toUpperCase(java.util.Locale.US)));
        ((EditText) findViewById(R.id.login_email)).setText(LicenceManager.getCredentials().email);
        findViewById(R.id.login_button).setOnClickListener(view -> connectWithEmailAndPassword(text(R.id.login_email), text(R.id.login_password)));
        findViewById(R.id.signup_open).setOnClickListener(new OpenSignupClickListener(this));
        findViewById(R.id.signup_button).setOnClickListener(view -> signUp());
        findViewById(R.id.signup_email).setOnFocusChangeListener((view, focused) -> {
            if (!focused) {
                checkEmail(text(R.id.signup_email));
            }
        });
        findViewById(R.id.phone_open).setOnClickListener(view -> startActivityForResult(new Intent(this, MsisdnActivity.class)
                .putExtra(MsisdnActivity.EXTRA_COUNTRY_CODE, this.phoneModel.getCallingCode()), REQUEST_PHONE));
        SignInModule.Builder signInBuilder = new SignInModule.Builder(this);
        signInBuilder.callback = this;
        this.signIn = signInBuilder.build();
        findViewById(R.id.login_google).setOnClickListener(view -> this.signIn.getSignInClient().signIn());
        this.navigator.goToLogin(this);
        loadPageImages();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivationCodeManager manager = getActivationCodeManager(this);
        this.subscriptions.add(manager.loginResults.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginRegistrationResultConsumer(this)));
        this.subscriptions.add(manager.dataResults.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginCountryCodesConsumer(this)));
        this.subscriptions.add(manager.eventResults.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginActivationResultConsumer(this)));
        this.subscriptions.add(AppContainer.getConfigProvider(this).observeReadiness(new LoginConfigReadyConsumer(this)));
    }

    /**
     * The phone number that the phone screen gave: an activation code is asked for it (LoginActivationResultConsumer goes on
     * with the answer), which the user logs in with, the number in the login field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.signIn.getSignInClient().onActivityResult(requestCode, data)) {
            return;
        }
        if (requestCode == REQUEST_PHONE && resultCode == RESULT_OK) {
            PhoneInfo phone = new PhoneInfo(data.getStringExtra(MsisdnActivity.EXTRA_COUNTRY_CODE), data.getStringExtra(MsisdnActivity.EXTRA_NUMBER));
            this.form.phone = phone;
            ((EditText) findViewById(R.id.login_email)).setText(phone.getNumber());
            ((EditText) findViewById(R.id.signup_phone)).setText(phone.number);
            runTask(new RegisterWithPhoneCallback(this, phone, false));
        }
    }

    @Override
    protected void onStop() {
        this.subscriptions.clear();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.handler.post(new AutoLoginCheckAction(this));
    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        this.slideshowHandler.removeCallbacksAndMessages(null);
        this.progress.dismiss();
        super.onDestroy();
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public final void onFormChanged(RegistrationForm form) {
        if (this.currentScreen instanceof FormScreen) {
            ((FormScreen) this.currentScreen).show(form);
        }
    }

    @Override
    public final void onPhoneModelChanged(PhoneModel model) {
        ((TextView) findViewById(R.id.signup_phone_code)).setText(model.getCallingCode().isEmpty() ? "" : "+" + model.getCallingCode());
    }

    /**
     * Logs in with the e-mail and password off the UI thread (EmailPasswordLoginAction, which replaces the credentials
     * when the e-mail changed: the password typed for the same e-mail is set here).
     */
    final void connectWithEmailAndPassword(String email, String password) {
        LicenceManager.getCredentials().password = password;
        this.form.email = email;
        this.form.loginError = null;
        this.form.notifyChanged();
        this.progress.show();
        new Thread(new EmailPasswordLoginAction(this, email, password)).start();
    }

    /**
     * Asks the API whether the sign-up form's e-mail address may register (GET user/email_check);
     * EmailCheckResultConsumer shows what is wrong with it, EmailCheckErrorLogger logs a failed check.
     */
    final void checkEmail(String email) {
        this.form.email = email;
        this.form.emailError = null;
        this.form.notifyChanged();
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/user/email_check").param("mail", email),
                new ResponseLoader<Response, EmailCheckResponse>(new ClassJsonParser<>(EmailCheckResponse.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.subscriptions.add(DZMidlet.from(this).components.requestManager.execute(builder.<EmailCheckResponse>build())
                .map(new EmailCheckResultMapper(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailCheckResultConsumer(this), new EmailCheckErrorLogger(this)));
    }

    /**
     * The Google account that the sign-in gave logs in at the API with its token
     * (POST user/login_google), which stores the session: GoogleLoginResultConsumer goes on with the result, GoogleLoginErrorConsumer with
     * the error.
     */
    @Override
    public final void onAccountSelected(GoogleSignInAccount account) {
        this.progress.show();
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.POST, "/user/login_google").param("id_token", account.getIdToken()),
                new ResponseLoader<Response, LoginResponse>(new ClassJsonParser<>(LoginResponse.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.subscriptions.add(DZMidlet.from(this).components.requestManager.execute(builder.<LoginResponse>build())
                .map(response -> {
                    UserConnection.open(response, account.getEmail(), null);
                    LoginResult result = new LoginResult();
                    result.selected = true;
                    return result;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoogleLoginResultConsumer(this), error -> new GoogleLoginErrorConsumer(this).accept(ErrorConverter.convert(error))));
    }

    /**
     * The background images: the covers of the charts' tracks (GET chart/tracks, those with an
     * image), loaded at the screen's size (BackgroundImageLoaderThread).
     */
    final void loadPageImages() {
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/chart/tracks"),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.subscriptions.add(DZMidlet.from(this).components.requestManager.execute(builder.<JsonNode>build()).subscribe(page -> {
            List<Track2> tracks = new ArrayList<>();
            for (JsonNode item : page.path("data")) {
                if (item.hasNonNull("md5_image")) {
                    Track2 track = new Track2();
                    track.imageUrl = item.path("md5_image").asText();
                    tracks.add(track);
                }
            }
            new BackgroundImageLoaderThread(this, tracks).start();
        }, error -> Logger2.logException(error)));
    }

    /** Registers the sign-up form's account off the UI thread; the login result tells the end. */
    final void signUp() {
        this.form.email = text(R.id.signup_email);
        this.form.password = text(R.id.signup_password);
        this.form.userName = text(R.id.signup_name);
        try {
            this.form.age = text(R.id.signup_age).isEmpty() ? 0 : Integer.parseInt(text(R.id.signup_age));
        } catch (NumberFormatException e) {
            this.form.age = 0;
        }
        this.form.phone = new PhoneInfo(this.phoneModel.getCallingCode(), text(R.id.signup_phone));
        this.form.loginError = null;
        this.form.notifyChanged();
        LicenceManager.setCredentials(this.form.email, this.form.password);
        runTask(new EncryptAndRegisterTask(this.form, getActivationCodeManager(this)));
    }

    /** Runs the task once the session is prepared (SessionTaskThread), showing progress meanwhile. */
    final void runTask(ContextTask task) {
        new SessionTaskThread(this, task).start();
    }

    /** The user is logged in: the main screen opens as a fresh task. */
    public final void onLoggedIn() {
        LogRequest.LogRequestBuilder builder = new LogRequest.LogRequestBuilder();
        // Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        builder.flags = 268468224;
        EventLoggerBuilder.with(this).withRequest(builder.build()).send();
        finish();
    }

    public final void showError(String message) {
        this.progress.hide();
        DialogHelper.show(StringResources.get("title.error"), message, StringResources.get("action.ok"), new ErrorDialogOkListener(this));
    }

    public final void showErrorDialog(ServerError error) {
        showError(error.getMessage());
    }

    public final void openSignup() {
        this.form.loginFlow = false;
        this.navigator.goToSignup(this);
    }

    /** The session or the config changed: the auto-login is checked again. */
    static void onConfigReceived(LoginPageActivity activity) {
        runDeferredCheck(activity);
    }

    static Object getImageLock() {
        return IMAGE_LOCK;
    }

    static List<Track2> getImages(LoginPageActivity activity) {
        return activity.images;
    }

    static Track2 getCurrentImage(LoginPageActivity activity) {
        return activity.currentIndex < activity.images.size() ? activity.images.get(activity.currentIndex) : null;
    }

    static int getCurrentIndex(LoginPageActivity activity) {
        return activity.currentIndex;
    }

    static void setCurrentIndex(LoginPageActivity activity, int index) {
        activity.currentIndex = index;
    }

    static ImageView getBackgroundView(LoginPageActivity activity) {
        return (ImageView) activity.findViewById(R.id.background_img);
    }

    static Handler getHandler(LoginPageActivity activity) {
        return activity.slideshowHandler;
    }

    static Runnable getSlideshowRunnable(LoginPageActivity activity) {
        return activity.slideshow;
    }

    static void setAwaitedImageCount(LoginPageActivity activity, int count) {
        activity.awaitedImageCount = count;
    }

    static int getAwaitedImageCount(LoginPageActivity activity) {
        return activity.awaitedImageCount;
    }

    static void onImageLoaded(LoginPageActivity activity) {
        onImageDone(activity);
    }

    static void onImageFailed(LoginPageActivity activity) {
        onImageDone(activity);
    }

    /** Once every image awaited is loaded or failed, the slideshow starts (SlideshowStartAction). */
    private static void onImageDone(LoginPageActivity activity) {
        synchronized (IMAGE_LOCK) {
            activity.awaitedImageCount--;
            if (activity.awaitedImageCount <= 0) {
                activity.slideshowHandler.post(new SlideshowStartAction(activity));
            }
        }
    }

    static void addImage(LoginPageActivity activity, Track2 track, Bitmap bitmap) {
        synchronized (IMAGE_LOCK) {
            track.drawable = new BitmapDrawable(activity.getResources(), bitmap);
            activity.images.add(track);
            if (activity.awaitedImageCount <= 0) {
                activity.slideshowHandler.post(new SlideshowStartAction(activity));
            }
        }
    }

    /** Shows the first image loaded, and the next one (BackgroundSlideshowStep) five seconds later. */
    static void runScheduledUpdate(LoginPageActivity activity) {
        synchronized (IMAGE_LOCK) {
            if (activity.images.isEmpty()) {
                return;
            }
            activity.currentIndex = 0;
            getBackgroundView(activity).setImageDrawable(activity.images.get(0).drawable);
            activity.slideshowHandler.removeCallbacksAndMessages(null);
            activity.slideshowHandler.postDelayed(activity.slideshow, 5000L);
        }
    }

    static String getTag() {
        return TAG;
    }

    static ActivationCodeManager getActivationCodeManager(LoginPageActivity activity) {
        return DZMidlet.from(activity).components.activationCodeManager;
    }

    static PhoneModel getPhoneModel(LoginPageActivity activity) {
        return activity.phoneModel;
    }

    /** Without the countries the phone number's calling code can't be known: the phone field says so. */
    static void onCountryCodesFailed(LoginPageActivity activity) {
        activity.form.phoneError = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.PHONE, StringResources.get("message.error.network.offline"));
        activity.form.notifyChanged();
    }

    static ProgressDialog getProgress(LoginPageActivity activity) {
        return activity.progress;
    }

    /** Loads the stored session; it is ready when the API can be reached. */
    static boolean prepareSession() {
        SessionProvider.ensureLoaded();
        sessionReady = AccountUtils.isOnline(DZMidlet.instance);
        return sessionReady;
    }

    static boolean isSessionReady() {
        return sessionReady;
    }

    /**
     * Logs in with the stored credentials; the answer is applied on the UI thread (LoginSuccessAction), or the
     * refusal (LoginRejectionAction).
     */
    static boolean tryLogin(LoginPageActivity activity) {
        try {
            LoginResponse response = UserConnection.login(LicenceManager.getCredentials().email, LicenceManager.getCredentials().password);
            activity.runOnUiThread(new LoginSuccessAction(activity, response));
            return true;
        } catch (LoginFailure failure) {
            activity.runOnUiThread(new LoginRejectionAction(activity, failure));
            return false;
        }
    }

    static void onLoginSucceeded(LoginPageActivity activity) {
        LoginTracker.trackSuccess();
    }

    /** After a failed login the password is typed again. */
    static void onLoginFailed(LoginPageActivity activity) {
        ((EditText) activity.findViewById(R.id.login_password)).setText("");
    }

    /** A refused login leaves no token. */
    static void onLoginRejected(LoginPageActivity activity) {
        LicenceManager.getCredentials().token = null;
    }

    /** The user's data is loaded for the session that the token opened. */
    static void onTokenReceived(LoginResponse response) {
        UpdateUserDataService.start(DZMidlet.instance, response.userId);
    }

    /** The failure's message goes to a dialog when no form is shown, else under the login field. */
    static void handleLoginFailure(LoginPageActivity activity, LoginFailure failure) {
        if (activity.currentScreen != null && !(activity.currentScreen instanceof FormScreen) && failure.error instanceof ServerError) {
            activity.showErrorDialog((ServerError) failure.error);
            return;
        }
        activity.form.loginError = new RegistrationForm.FieldError(RegistrationForm.FieldError.Kind.LOGIN, failure.getMessage());
        activity.form.notifyChanged();
    }

    static void handleError(LoginPageActivity activity, ErrorConverter error) {
        activity.showError(error.getMessage());
    }

    /** The deferred check of onResume: the auto-login, off the UI thread. */
    static void runDeferredCheck(LoginPageActivity activity) {
        new AutoLoginCheckThread(activity).start();
    }

    /** Logs in with the stored credentials, showing progress meanwhile. */
    static void autoLogin(LoginPageActivity activity) {
        activity.runOnUiThread(new AutoLoginProgressAction(activity));
        new AutoLoginAction(activity).run();
    }
}

/*
 * Runs the account-setup requests against the API and hands their outcomes to screens through
 * RxJava subjects, one subject per kind of result. The constructor builds an ApiClient from the
 * components' request manager. The request methods go through service.requestManager, turn each
 * success or failure into a result object, and push it into the matching subject.
 * requestActivationCode publishes a sortOrder 2 state before its request and a sortOrder 1 state
 * after it. RegisterCallback reports a finished registration into loginResults.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class ActivationCodeManager
{
    public RemoteApi        account;
    public AppComponents    service;

    /**
     * Unlike the other result fields this one is a PublishSubject; it receives results from the
     * RequestQueue callbacks rather than from a chained request. The others keep their last result
     * for a screen that subscribes again.
     */
    public PublishSubject<ParcelableResult>    codeResults  = PublishSubject.create();
    public BehaviorSubject<ParcelableResult> emailResults = BehaviorSubject.create();
    public BehaviorSubject<ParcelableResult> userResults = BehaviorSubject.create();
    public BehaviorSubject<ParcelableResult> pinResults  = BehaviorSubject.create();
    public BehaviorSubject<ParcelableProduct> dataResults = BehaviorSubject.create();
    public BehaviorSubject<ParcelableFlagState>  eventResults = BehaviorSubject.create();
    public BehaviorSubject<LoginResult> loginResults = BehaviorSubject.create();
    /** The client that the registration is sent with. */
    public ApiClient client;

    /**
     * components is dereferenced here to build client, so a null components fails at construction;
     * remoteApi is only stored, and requestActivationCode is the first to use it.
     */
    public ActivationCodeManager(@NonNull final RemoteApi             remoteApi,
                                 @NonNull final AppComponents components )
    {
        account = remoteApi;
        service = components;
        client = new ApiClient(components.requestManager);
    }

    /**
     * Asks the API for the countries that a phone number may be from (GET phone/country_codes);
     * dataResults publishes them (CountryPhoneCodesMapper), or the failure (CountryPhoneCodesErrorMapper).
     */
    public final void requestCountryPhoneCodes()
    {
        final RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/phone/country_codes"),
                new ResponseLoader<Response, List<ProductItem>>(new Transformer<JsonParser, List<ProductItem>>() {
                    @Override
                    public final List<ProductItem> transform(JsonParser parser) {
                        try {
                            // Unknown JSON properties are ignored, so extra fields in a country
                            // entry don't make parsing fail; a new mapper is built for every
                            // response.
                            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Only the "data" member of the body is bound, as a ProductItem array
                            // that Arrays.asList wraps in a fixed-size list.
                            return Arrays.asList(mapper.treeToValue(mapper.readTree(parser).path("data"), ProductItem[].class));
                        } catch (IOException e) {
                            // transform declares no checked exceptions, so a read failure is
                            // rethrown unchecked with its cause kept.
                            throw new IllegalArgumentException("Unable to read the countries", e);
                        }
                    }
                }));
        builder.policy = NetworkPolicy.networkOnly();
        // onErrorReturn turns a failure into an ordinary item, so the publisher receives an item
        // for success and failure alike.
        service.requestManager.execute(builder.<List<ProductItem>>build())
                .map(new CountryPhoneCodesMapper(this))
                .onErrorReturn(new CountryPhoneCodesErrorMapper(this))
                .subscribe(new CountryPhoneCodesPublisher(this));
    }

    /**
     * Follows a registration: once it is done, the session that it opened is stored and a
     * selected sortOrder 1 login result published, or the failure's.
     */
    public final class RegisterCallback extends BaseRequestCallback
    {
        public RegisterCallback(RequestQueue queue)
        {
            super(queue);
        }

        @Override
        protected final void onFinish(Request3 request)
        {
            // Both outcomes carry sortOrder 1; selected tells them apart, being set to true only
            // after a successful registration.
            LoginResult result = new LoginResult();
            result.sortOrder = 1;
            // args[1] decides the outcome: a LoginResponse means success; anything else is taken
            // as the error, with args[0] becoming the result's title.
            if (request.args[1] instanceof LoginResponse)
            {
                Credentials credentials = LicenceManager.getCredentials();
                // The session is opened from the response and the email and password held by
                // LicenceManager, before the result is published.
                UserConnection.open((LoginResponse) request.args[1], credentials.email, credentials.password);
                result.selected = true;
            } else
            {
                result.title = (String) request.args[0];
                result.extra = (ErrorConverter) request.args[1];
            }
            loginResults.onNext(result);
        }
    }

    // Lifecycle hooks are left empty; results are delivered through the RequestQueue.
    public final class ActivationCallback extends BaseRequestCallback
    {
        public ActivationCallback(RequestQueue success_)
        {
            super(success_);
        }

        protected final void onStart(final Request3 request)
        {
        }

        protected final void onSuccess(Request3 request, Response response)
        {
        }

        protected final void onFailure(Request3 request, Response response)
        {
        }

        protected final void onStart()
        {
        }

        protected final void onCancel(Request3 request)
        {
        }

        @Override
        protected final void onResponse(Request3 request, Response response)
        {
        }
    }

    /**
     * Requests an activation code for params.accountId in params.locale, passing byCall straight
     * into ActivationCodeRequest; every state this produces goes to eventResults.
     */
    public final void requestActivationCode(@NonNull final ActivationParams params,
                                             final           boolean        byCall  )
    {
        ParcelableFlagState   event;

        // Pushed synchronously before the request starts, so subscribers get this sortOrder 2
        // state ahead of this call's sortOrder 1 outcome.
        ParcelableFlagState eventResult = new ParcelableFlagState();
        eventResult.sortOrder = 2;
        eventResults.onNext(eventResult);

        final ActivationCodeRequest activationRequest =
                new ActivationCodeRequest(account, params.accountId,
                        params.locale,byCall , false);

        // Fallback for defaultIfEmpty when the request completes without a value: sortOrder 1, not
        // selected, empty title, no error attached.
        event = new ParcelableFlagState();
        event.sortOrder = 1;
        event.selected = false;
        event.title = "";
        final RequestManager2 requestManager = service.requestManager;
        final RequestBuilder  builder        = RequestBuilder.create(activationRequest, service.requestFactory.getBooleanLoader());
        builder.policy = NetworkPolicy.networkOnly();
        builder.tag = "UserGetActivationCodeRequest";

        requestManager.execute(builder.<Boolean>build())
                .map(new Function<Boolean, ParcelableFlagState>() {
                    @Override
                    public final ParcelableFlagState apply(Boolean result) {
                        ParcelableFlagState event;
                        event = new ParcelableFlagState();
                        event.sortOrder = 1;
                        event.selected = true;
                        // selected true marks a completed request and enabled carries the server's
                        // boolean, so selected true with enabled false means the request succeeded
                        // and answered false.
                        event.enabled = result;
                        return event;
                    }
                })
                .onErrorReturn(new Function<Throwable, ParcelableFlagState> () {
                    @Override
                    public final ParcelableFlagState apply(Throwable t)  {
                        ParcelableFlagState event;
                        event = new ParcelableFlagState();
                        event.sortOrder = 1;
                        // The throwable is converted through ErrorConverter and attached as extra
                        // with selected false, so the failure reaches eventResults as an item
                        // instead of ending the stream with an error.
                        ErrorInfo eventInfo = new ErrorInfo(ErrorConverter.convert(t));
                        event.selected = false;
                        event.extra = eventInfo;
                        return event;
                    }
                })
                .defaultIfEmpty(event)
                .subscribe(new Consumer<ParcelableFlagState>() {
                    @Override
                    public final void accept(ParcelableFlagState event) {
                        eventResults.onNext(event);
                    }
                });

    }
}

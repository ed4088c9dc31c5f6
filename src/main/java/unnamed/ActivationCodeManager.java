package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * Holds the remote API and app components and publishes activation, email, user, PIN, product and
 * flag results through the result fields below.
 */
public final class ActivationCodeManager
{
    public RemoteApi        account;
    public AppComponents    service;

    /**
     * Unlike the other result fields this one is an fve; it receives results from the RequestQueue
     * callbacks rather than from a chained request.
     */
    public fve<ParcelableResult>    codeResults  = fve.b();
    public fvd<ParcelableResult> emailResults = fvd.b();
    public fvd<ParcelableResult> userResults = fvd.b();
    public fvd<ParcelableResult> pinResults  = fvd.b();
    public fvd<ParcelableProduct> dataResults = fvd.b();
    public fvd<ParcelableFlagState>  eventResults = fvd.b();

    public ActivationCodeManager(@NonNull final RemoteApi             remoteApi,
                                 @NonNull final AppComponents components )
    {
        account = remoteApi;
        service = components;
    }

    // Lifecycle hooks are left empty; results are delivered through the RequestQueue.
    public final class ActivationCallback extends BaseRequestCallback
    {
        public ActivationCallback(RequestQueue success_)
        {
            super(success_);
        }

        @Override
        protected final void onStart(final Request request)
        {
        }

        @Override
        protected final void onSuccess(Request request, Response response)
        {
        }

        @Override
        protected final void onFailure(Request request, Response response)
        {
        }

        @Override
        protected final void onStart()
        {
        }

        @Override
        protected final void onCancel(Request request)
        {
        }

        @Override
        protected final void onResponse(Request request, Response response)
        {
        }
    }

    /**
     * Publishes a sortOrder 2 flag state before the request starts, then publishes one sortOrder 1
     * state for the outcome.
     */
    public final void requestActivationCode(@NonNull final ActivationParams params,
                                             final           boolean        byCall  )
    {
        ParcelableFlagState   event;

        ParcelableFlagState eventResult = new ParcelableFlagState();
        eventResult.sortOrder = 2;
        eventResults.a_(eventResult);

        final ActivationCodeRequest activationRequest =
                new ActivationCodeRequest(account, params.accountId,
                        params.locale,byCall , false);

        event = new ParcelableFlagState();
        event.sortOrder = 1;
        event.selected = false;
        event.title = "";
        final RequestManager2 requestManager = service.requestManager;
        // The options pass through the options provider before the builder sees them, so any
        // defaults it adds apply to this request.
        final RequestBuilder  builder        = RequestBuilder.create(activationRequest, service.optionsProvider.create(new RequestOptions()));
        // Network only: an activation code has to come from the server, never from a cached
        // response.
        builder.policy = NetworkPolicy.networkOnly();
        builder.tag = "UserGetActivationCodeRequest";

        requestManager.execute(builder.build())
                .d(new fnu<Boolean, ParcelableFlagState>() {
                    // On success the flag is selected and enabled carries the Boolean result from
                    // the server.
                    @Override
                    public final ParcelableFlagState a(Boolean result) {
                        ParcelableFlagState event;
                        event = new ParcelableFlagState();
                        event.sortOrder = 1;
                        event.selected = true;
                        event.enabled = result;
                        return event;
                    }
                })
                .e(new fnu<Throwable, ParcelableFlagState> () {
                    // Failures become a state that is not selected, with the converted error in
                    // extra, so a subscriber receives a value rather than an error.
                    @Override
                    public final ParcelableFlagState a(Throwable t)  {
                        ParcelableFlagState event;
                        event = new ParcelableFlagState();
                        event.sortOrder = 1;
                        ErrorInfo eventInfo = new ErrorInfo(ErrorConverter.convert(t));
                        event.selected = false;
                        event.extra = eventInfo;
                        return event;
                    }
                })
                .d(event)
                .b(new Consumer<ParcelableFlagState>() {
                    @Override
                    public final void accept(ParcelableFlagState event) {
                        eventResults.a_(event);
                    }
                });

    }
}

package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Activates the offer of a telco operator for the logged-in user at the API: send() gives the
 * phone number or e-mail address that the operator's code goes to (POST telco/{operator}/send),
 * or the code itself for an operator whose users only have a code; verify() checks the code
 * received (POST telco/{operator}/verify). The status of each answer reaches the listeners on the
 * main thread, once the session's licence is checked anew when the offer became active; a request
 * that fails tells them so.
 */
public final class TelcoService {
    private final List<TelcoServiceListener> listeners = new ArrayList<>();
    /** The phone number or e-mail address that the last code was sent to. */
    private String contact;

    public final void addListener(TelcoServiceListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(TelcoServiceListener listener) {
        this.listeners.remove(listener);
    }

    public final void send(String contact, String operatorId) {
        this.contact = contact;
        post(new RequestSpec(HttpMethod.POST, "/telco/" + operatorId + "/send").param("contact", contact));
    }

    public final void verify(String code, String operatorId) {
        post(new RequestSpec(HttpMethod.POST, "/telco/" + operatorId + "/verify").param("contact", this.contact).param("code", code));
    }

    private void post(RequestSpec spec) {
        final String contact = this.contact;
        RequestBuilder builder = RequestBuilder.create(spec.param("user_id", LicenceManager.getUserId()),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build())
                .observeOn(Schedulers.io())
                .map(answer -> {
                    int status = answer.path("status").asInt();
                    if (status == 4) {
                        // The licence that the offer gives comes with a new login.
                        LicenceManager.licenceLoaded = false;
                        LicenceChecker.check(true, false);
                    }
                    return status;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    for (TelcoServiceListener listener : new ArrayList<>(this.listeners)) {
                        listener.onCodeReceived(contact, status);
                    }
                }, error -> {
                    Logger2.logException(error);
                    for (TelcoServiceListener listener : new ArrayList<>(this.listeners)) {
                        listener.showFailure();
                    }
                });
    }
}

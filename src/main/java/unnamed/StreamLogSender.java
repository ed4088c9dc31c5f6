/*
 * Sends stream logs one at a time or in batches. A single log goes out as a "stream" request
 * carrying one serialized log; a batch goes out as a "stream_sbatch" request carrying the logs
 * joined into one JSON text. A single send expects a String reply: the literal "false" is a
 * failure, and anything else is decoded as a licence under LicenceManager.LOCK and handed to the
 * licence manager before onSuccess. A batch send expects a Boolean and maps it straight onto the
 * callback.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.core.data.model.policy.LicenceParser;

import deezer.android.app.DZMidlet;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends stream logs. The response to a single stream log carries a licence,
 * which is read to refresh the permissions.
 */
public final class StreamLogSender extends AbstractLogSender<String, Boolean> {
    @NonNull private final RequestFactoryBase factoryBase;
    @NonNull private final RequestFactory requestFactory;

    public StreamLogSender(@NonNull final RemoteApi remoteApi,
                           @NonNull final Clock clock,
                           @NonNull final ConnectionMonitor connectionMonitor,
                           @NonNull final RequestQueue requestQueue,
                           @NonNull final ApiClient apiClient,
                           @NonNull RequestFactoryBase factoryBase,
                           @NonNull RequestFactory requestFactory) {
        super(remoteApi, clock, connectionMonitor, requestQueue, apiClient);

        this.factoryBase = factoryBase;
        this.requestFactory = requestFactory;
    }

    @Override
    @Nullable
    public final RequestSpec createRequest(@NonNull final LogSource source) {
        DebugLog.trace();
        // Any other kind of LogSource yields null, which makes sendLog call onFailure without
        // sending.
        if (!(source instanceof PendingLog)) {
            return null;
        }

        final Session session = AnalyticsProvider.getSession();
        // The log is serialized with the session's device id, and the same session is passed to
        // createRequest.
        final String payload = ((PendingLog) source).serialize(session.getDeviceId());
        final RequestOptions body = new RequestOptions.Builder()
                .add("log", payload)
                .build();
        return factoryBase.createRequest("stream", session, body);
    }

    @Nullable
    @Override
    public final RequestSpec createBatchRequest(@NonNull final List logs) {
        DebugLog.trace();
        final Session session = AnalyticsProvider.getSession();
        final RequestOptions.Builder bodyBuilder = new RequestOptions.Builder();

        String joinedLogs = null;
        // A null list leaves joinedLogs null, so null is passed for "logs".
        if (logs != null) {
            final StringBuilder joinedLogBuilder = new StringBuilder();
            // Joins the entries with commas and no escaping, so each entry must already be JSON
            // text: "{\"a\":1}" and "{\"b\":2}" become {"array":[{"a":1},{"b":2}]}, and an empty
            // list becomes {"array":[]}.
            for (int i = 0, count = logs.size(); i < count; i++) {
                if (i != 0) {
                    joinedLogBuilder.append(",");
                }
                joinedLogBuilder.append((String) logs.get(i));
            }
            // Wrap the joined logs in a JSON object holding an "array" field
            joinedLogs = "{\"array\":[" + joinedLogBuilder.toString() + "]}";
        }
        final RequestOptions body = bodyBuilder
                .add("logs", joinedLogs)
                .build();
        return factoryBase.createRequest("stream_sbatch", session, body);
    }

    @Override
    public final void onResult(@NonNull String result, @NonNull SendCallback callback) {
        // Only the exact text "false" counts as a failure; it is reported to ErrorReporter after
        // the callback has been told.
        if ("false".equals(result)) {
            callback.onFailure();
            ErrorReporter.report(new RuntimeException("Unable to send stream log"));
            return;
        }
        // On success, read the returned licence to get fresh permissions
        final LicenceManager licenceManager = ServiceLocator.getLicenceManager();
        final DZMidlet app = DZMidlet.instance;
        DebugLog.debug();
        // Decoding and the licence update run under LicenceManager.LOCK, so they don't interleave
        // with other code that holds the same lock.
        synchronized (LicenceManager.LOCK) {
            final LicenceDecoder decoder = new LicenceDecoder(LicenceManager.DECODER_KEY);
            new LicenceReader();
            try {
                // The reply is decoded with the manager's decoder key and must form a JSON object;
                // otherwise a JSONException is thrown, and it is only logged.
                final JSONObject licence = new JSONObject(decoder.decode(result));
                new StringBuilder("read permissions ").append(licence);
                DebugLog.debug();
                // The parsed licence goes to the licence manager together with the application
                // instance.
                licenceManager.updateLicence(app, LicenceReader.parse(null, licence), true, 0L);
            } catch (JSONException e) {
                DebugLog.error();
            } catch (LicenceParser.DeprecatedLicenceFormatException e) {
                e.getMessage();
                DebugLog.warn();
            }
        }
        // Reached whenever the reply is not "false", including when the licence could not be
        // decoded or parsed.
        callback.onSuccess();
    }

    @Override protected final void onBatchResult(@NonNull final Boolean result, @NonNull final SendCallback callback) {
        DebugLog.trace();
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @NonNull @Override public final ResponseLoader<Response, String> getLoader() {
        // The single-log reply is read as a String so that onResult can check it and decode the
        // licence.
        return requestFactory.getStringLoader();
    }

    @NonNull @Override public final ResponseLoader<Response, Boolean> getBatchLoader() {
        // Batch replies are read as a Boolean, and onBatchResult maps that value straight onto the
        // callback with no licence handling.
        return requestFactory.getBooleanLoader();
    }
}

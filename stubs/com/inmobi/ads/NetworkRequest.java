/*
 * Stand-in for InMobi's ad network request (the ad SDK can't be had here): it would send the
 * payload to InMobi's ad server; ads are not served here, so the request answers that the network
 * is unavailable.
 */
package com.inmobi.ads;

class NetworkRequest {
    private final AdRequestPayload payload;
    private final ResponseListener listener;

    NetworkRequest(AdRequestPayload payload, ResponseListener listener) {
        this.payload = payload;
        this.listener = listener;
    }

    void execute() {
        this.listener.onError(new NetworkResponse(this.payload, null, new NetworkResponse.NetworkError(
                NetworkResponse.ErrorCode.NETWORK_UNAVAILABLE, "InMobi's ad server is not reached from here")));
    }

    interface ResponseListener {
        void onResponse(NetworkResponse response);

        void onError(NetworkResponse response);
    }
}

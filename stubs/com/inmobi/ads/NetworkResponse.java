/*
 * Stand-in for InMobi's network response (the ad SDK can't be had here): the server's answer to a
 * payload, or the error that kept it from coming.
 */
package com.inmobi.ads;

public class NetworkResponse {
    private final AdRequestPayload payload;
    private final String body;
    private final NetworkError error;

    NetworkResponse(AdRequestPayload payload, String body, NetworkError error) {
        this.payload = payload;
        this.body = body;
        this.error = error;
    }

    String getBody() {
        return this.body;
    }

    AdRequestPayload getRequestPayload() {
        return this.payload;
    }

    NetworkError getError() {
        return this.error;
    }

    InMobiAdRequestStatus getStatus() {
        return new InMobiAdRequestStatus(this.error.getCode() == ErrorCode.TIMEOUT
                ? InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT : InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE);
    }

    enum ErrorCode {
        NETWORK_UNAVAILABLE(0), TIMEOUT(1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        int getValue() {
            return this.value;
        }
    }

    static final class NetworkError {
        private final ErrorCode code;
        private final String reason;

        NetworkError(ErrorCode code, String reason) {
            this.code = code;
            this.reason = reason;
        }

        ErrorCode getCode() {
            return this.code;
        }

        String getReason() {
            return this.reason;
        }
    }
}

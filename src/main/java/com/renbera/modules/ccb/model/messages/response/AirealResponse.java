package com.renbera.modules.ccb.model.messages.response;

import java.io.Serializable;

/**
 * HTTP outcome of an Aireal request (201 when a check-in is created, 200 otherwise on success).
 */
public class AirealResponse implements Serializable {
    /**
     * Any HTTP status, including 4xx and 5xx, is kept as sent.
     */
    private final int code;

    public AirealResponse(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}

package com.mirero.stat.network.http;

/**
 * Thrown inside the request chain when the log server answers with a failing status; the code
 * tells which failure it was.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code) {
        super("stat api error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

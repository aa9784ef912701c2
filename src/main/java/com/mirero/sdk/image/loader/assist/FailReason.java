package com.mirero.sdk.image.loader.assist;

/**
 * Why an image could not be loaded.
 */
public class FailReason {

    public enum FailType {
        /** The image could not be read (network or file error). */
        IO_ERROR,
        /** The bytes are no image. */
        DECODING_ERROR,
        OUT_OF_MEMORY,
        UNKNOWN
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}

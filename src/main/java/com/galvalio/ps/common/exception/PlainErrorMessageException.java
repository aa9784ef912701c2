/*
 * Checked exception whose message ExceptionUtils.getPlainErrorMessage returns unchanged.
 */
package com.galvalio.ps.common.exception;

public class PlainErrorMessageException extends Exception {

    public PlainErrorMessageException(String message) {
        super(message);
    }
}

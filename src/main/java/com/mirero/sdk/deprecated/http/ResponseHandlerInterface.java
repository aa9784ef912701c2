package com.mirero.sdk.deprecated.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * What a request running on a worker thread reports to; the implementation decides on which
 * thread the callbacks run.
 */
public interface ResponseHandlerInterface {

    void sendResponseMessage(HttpResponse response) throws IOException;

    void sendStartMessage();

    void sendFinishMessage();

    void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    void sendCancelMessage();

    void setUseSynchronousMode(boolean useSynchronousMode);

    boolean getUseSynchronousMode();
}

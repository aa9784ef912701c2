/*
 * Receives one string result, as when a handler call into the page returns.
 */
package com.mirero.jsbridge.api;

public interface StringCallback {
    void onResult(String jsonData);
}

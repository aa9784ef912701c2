/*
 * Plain holder for a response's header, body and signature strings.
 */
package com.dalvonor.kuaiqian.framework.data;

public final class ResponseFields {

    public String header;
    public String body;
    public String signature;

    public ResponseFields() {
    }
}

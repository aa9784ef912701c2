package com.dalvonor.kuaiqian.framework.network.request;

import com.squareup.wire.Message;

/**
 * POST request whose body is the serialized protobuf message.
 */
public abstract class MessageRequest extends Requests<Message> {

    protected final Message requestMessage;

    public MessageRequest(Message requestMessage, String url, Listener listener) {
        super(Method.POST, url, listener);
        this.requestMessage = requestMessage;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    public byte[] getBody() {
        return requestMessage.toByteArray();
    }
}

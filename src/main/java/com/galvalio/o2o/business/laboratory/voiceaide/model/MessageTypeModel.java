/*
 * Holds a message text plus optional display and request variants; only the message can be changed
 * after construction.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import java.io.Serializable;

public class MessageTypeModel  implements Serializable {

    private String  message;
    private String  showMessage;
    private String  requestMessage;

    /**
     * The one-argument form leaves showMessage and requestMessage null, so their getters return
     * null for such instances.
     */
    public MessageTypeModel(String message) {
        this.message = message;
    }

    public MessageTypeModel(String message, String showMessage, String requestMessage) {
        this.message = message;
        this.showMessage = showMessage;
        this.requestMessage = requestMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public String getRequestMessage() {
        return requestMessage;
    }
}

/*
 * Represents a user message with the text to show, the text to send as a request, and its ntype.
 * Each setter returns this, so a message can be built in one chain such as new
 * MessageSendModel().setShowMessage(a).setRequestMessage(b).setNtype(c).
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

public class MessageSendModel extends ParentModel {
    /**
     * 显示信息
     */
    private String showMessage;
    /**
     * 请求信息
     */
    private String requestMessage;
    /**
     * 对应语音管家的类型
     */
    private String ntype;

    /**
     * Returns 0, as PersonDetectFaceModel and ShortCutData also do.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public MessageSendModel setShowMessage(String showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public MessageSendModel setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
        return this;
    }

    public String getNtype() {
        return ntype;
    }

    public MessageSendModel setNtype(String ntype) {
        this.ntype = ntype;
        return this;
    }
}

/*
 * Holds an outgoing message as two texts, one to show and one to send in a request, plus an ntype,
 * under a parent model of view type 0.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

public class DialogSendModel extends ParentModel {
    private String showMessage;
    private String ntype;
    private String requestMessage;

    /**
     * ntype is not set here and stays null until setNtype is called.
     */
    public DialogSendModel(String showMessage, String requestMessage) {
        this.showMessage = showMessage;
        this.requestMessage = requestMessage;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getShowMessage() {
        return showMessage;
    }

    /**
     * Each setter returns this, so calls can be chained, e.g. new DialogSendModel(a,
     * b).setNtype(t).
     */
    public DialogSendModel setShowMessage(String showMessage) {
        this.showMessage = showMessage;
        return this;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public DialogSendModel setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
        return this;
    }

    public String getNtype() {
        return ntype;
    }

    public DialogSendModel setNtype(String ntype) {
        this.ntype = ntype;
        return this;
    }
}

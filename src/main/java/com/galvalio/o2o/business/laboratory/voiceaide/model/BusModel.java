/*
 * Carries one payload, either a shortcut item or a sent message, chosen by which constructor is
 * used; the other field stays null, so a reader tells the kind apart by which getter returns
 * non-null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;

import java.io.Serializable;

public class BusModel implements Serializable {

    private ShortCutItemModel shortCutData;

    private MessageSendModel messageSendModel;

    public BusModel(ShortCutItemModel shortCutData){
        this.shortCutData = shortCutData;
    }

    public BusModel(MessageSendModel messageSendModel) {
        this.messageSendModel = messageSendModel;
    }

    public ShortCutItemModel getShortCutData() {
        return shortCutData;
    }

    public MessageSendModel getMessageSendModel() {
        return messageSendModel;
    }
}

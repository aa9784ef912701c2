/*
 * Binds a sent message into its container by showing the message model's display text.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.MessageSendContainer;

public class MessageSendController implements Controller<MessageSendContainer, VoiceAideItemModel> {
    @Override
    public void bind(MessageSendContainer view, VoiceAideItemModel model) {
        // The item's message model must be a MessageSendModel; any other type makes this cast
        // throw a ClassCastException.
        MessageSendModel messageSendModel = (MessageSendModel) model.getMessageModel();
        view.getSendText().setText(messageSendModel.getShowMessage());
    }
}

package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.RedPacketModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.RedPacketContainer;
import com.mirero.galvalio.laboratory.R;

/**
 * Shows the red packet of a message: the packet to open, or the "already received" picture once
 * it was received.
 */
public class RedPacketController implements Controller<RedPacketContainer, VoiceAideItemModel> {

    @Override
    public void bind(RedPacketContainer view, VoiceAideItemModel model) {
        RedPacketModel packet = (RedPacketModel) model.getMessageModel();
        if (RedPacketModel.TYPE_SUCCESS.equals(packet.getType())) {
            view.getRedPacket().setImageResource(R.drawable.voiceaide_get_packet_already);
        } else {
            view.getRedPacket().setImageResource(R.drawable.voiceaide_ok_packet);
        }
    }
}

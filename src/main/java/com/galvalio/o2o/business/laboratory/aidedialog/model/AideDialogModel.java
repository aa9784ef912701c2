/*
 * Wraps one dialog message so a list can render it by view type. getMessageModel picks whichever
 * wrapped message is set, and getViewType hands off to that message. If no message is set, a
 * receive message carrying the service error string stands in.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.model;

import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogFoodModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogReceiveModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import java.io.Serializable;

/**
 * 机器人主视图数据模型
 */

public class AideDialogModel implements BaseViewModel, Serializable {
    private DialogReceiveModel foodtip;
    private DialogSendModel send;
    private DialogFoodModel signdish;

    public AideDialogModel(DialogReceiveModel dialogReceiveModel) {
        this.foodtip = dialogReceiveModel;
    }

    public AideDialogModel(DialogSendModel dialogSendModel) {
        this.send = dialogSendModel;
    }

    /**
     * The checks run in order and a later non-null field overrides an earlier one, so signdish
     * beats send, which beats foodtip.
     */
    public ParentModel getMessageModel() {
        ParentModel messageModel = null;
        if (foodtip != null) {
            messageModel = foodtip;
        }

        if (send != null) {
            messageModel = send;
        }

        if (signdish != null) {
            messageModel = signdish;
        }

        // With every field null, a new error DialogReceiveModel is built on each call rather than
        // stored.
        if (messageModel == null) {
            String errMsg = ResourceUtils.getString(R.string.voice_aide_service_error);
            messageModel = new DialogReceiveModel(errMsg);
        }
        return messageModel;
    }

    @Override
    public int getViewType() {
        // This calls getMessageModel every time, so an empty model allocates a new fallback for
        // every lookup.
        return getMessageModel().getViewType();
    }
}

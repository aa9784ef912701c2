package com.galvalio.o2o.push.model;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;

/**
 * A push message as parsed from the extras json of the push SDK: extcode identifies the message
 * in the stats, channel where it was sent from; messageId is the SDK's id, set by the receiver.
 */
public class PushMessageModel implements Serializable {

    private String extcode;
    private String channel;
    private String messageId;

    /**
     * Never null: empty or unreadable json gives an empty model.
     */
    public static PushMessageModel fromJson(String json) {
        PushMessageModel model = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                model = GsonProvider.getGson().fromJson(json, PushMessageModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return model == null ? new PushMessageModel() : model;
    }

    public String getExtcode() {
        return extcode;
    }

    public String getChannel() {
        return channel;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

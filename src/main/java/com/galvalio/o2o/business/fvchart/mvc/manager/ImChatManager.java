package com.galvalio.o2o.business.fvchart.mvc.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.mvc.listener.ChatRoomListener;
import com.mirero.base.utils.ToastUtils2;
import com.tencent.TIMCallBack;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.List;

/**
 * A room's chat group: sends the room's messages to it and hands what the group says to the
 * room. A message is {"type": kind, "text": ..., "name": sender's name}; the kinds:
 * 0 chat text, 1 viewer count (text), 2 room ended, 3 stream ended, 4 room closed (text: the
 * reason), 5 anchor away and 8 anchor back (text: room id, name: anchor id), 6 member joined,
 * 7 member left, 9 time limit warning (text: seconds left).
 */
public class ImChatManager {

    private static final String TAG = "ImChatManager";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ChatRoomListener listener;
    private String groupId = "";
    private boolean listening = false;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> messages) {
            for (TIMMessage message : messages) {
                if (groupId.equals(message.getGroupId())) {
                    for (int i = 0; i < message.getElementCount(); i++) {
                        TIMElem element = message.getElement(i);
                        if (element != null && element.getType() == TIMElemType.Custom) {
                            dispatch(((TIMCustomElem) element).getData(), message.getSender());
                        }
                    }
                }
            }
            return false;
        }
    };

    public ImChatManager(Context context, ChatRoomListener listener) {
        this.listener = listener;
    }

    /** The room's group; its messages reach the room from now on. */
    public void setGroupId(String groupId) {
        this.groupId = groupId == null ? "" : groupId;
        if (!listening) {
            TIMManager.getInstance().addMessageListener(messageListener);
            listening = true;
        }
    }

    /**
     * Sends a message of the kind to the group; an empty name is the user's nick name, or the
     * user id. A chat text that is not sent shows a toast.
     */
    public void sendMessage(final int type, String text, String name) {
        if (TextUtils.isEmpty(name)) {
            name = GalvalioAccountManager.getInstance().getUserNick();
        }
        if (TextUtils.isEmpty(name)) {
            name = GalvalioAccountManager.getInstance().getUserId();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("text", text == null ? "" : text);
            json.put("name", name == null ? "" : name);
        } catch (JSONException e) {
            return;
        }
        TIMCustomElem element = new TIMCustomElem();
        element.setData(json.toString().getBytes(UTF8));
        TIMMessage message = new TIMMessage();
        message.addElement(element);
        TIMManager.getInstance().sendGroupMessage(groupId, message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "send failed " + code + " " + desc);
                if (type == 0) {
                    ToastUtils2.show(R.string.fvchat_message_send_failed);
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Leaves the group, telling it first when notify is set. */
    public void quitGroup(boolean notify) {
        if (notify) {
            sendMessage(7, "", "");
        }
        TIMManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "quit failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The group's messages no longer reach the room. */
    public void release() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        listening = false;
    }

    private void dispatch(byte[] data, String sender) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, UTF8));
        } catch (JSONException e) {
            return;
        }
        String text = json.optString("text");
        String name = json.optString("name", sender);
        switch (json.optInt("type", -1)) {
            case 0:
                listener.onChatMessage(text, name);
                break;
            case 1:
                listener.onLivingInfoUpdate(text);
                break;
            case 2:
                listener.onRoomEnded(text);
                break;
            case 3:
                listener.onStreamEnded(text);
                break;
            case 4:
                listener.onRoomClosed(text);
                break;
            case 5:
                listener.onAnchorPause(text, name);
                break;
            case 6:
                listener.onMemberJoined(groupId, name);
                break;
            case 7:
                listener.onMemberLeft(groupId, name);
                break;
            case 8:
                listener.onAnchorResume(text, name);
                break;
            case 9:
                try {
                    listener.onTimeLimitWarning(Long.parseLong(text));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "bad time limit " + text);
                }
                break;
            default:
                break;
        }
    }
}

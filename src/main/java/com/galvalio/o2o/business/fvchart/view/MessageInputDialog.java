package com.galvalio.o2o.business.fvchart.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.mvc.manager.ImChatManager;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.mirero.base.utils.ToastUtils2;

/**
 * The room's chat box: a text sent goes to the room's group, and the box closes.
 */
public class MessageInputDialog extends Dialog implements View.OnClickListener {

    private final ImChatManager chatManager;
    private final String anchorId;
    private final EditText input;

    public MessageInputDialog(Context context, int theme, ImChatManager chatManager, String anchorId) {
        super(context, theme);
        this.chatManager = chatManager;
        this.anchorId = anchorId;
        setContentView(R.layout.fvchat_message_input_dialog);
        input = (EditText) findViewById(R.id.fvchat_message_edit);
        findViewById(R.id.fvchat_message_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show(R.string.fvchat_message_empty);
            return;
        }
        chatManager.sendMessage(0, text, "");
        ChatStatTracker.trackEvent(anchorId, "LIVE_ROOM_MESSAGE_SEND");
        input.setText("");
        dismiss();
    }
}

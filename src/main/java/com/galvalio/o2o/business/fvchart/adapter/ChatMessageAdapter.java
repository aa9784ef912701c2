package com.galvalio.o2o.business.fvchart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.model.ChatMessageModel;

import java.util.List;

/**
 * The room's chat rows: "name: text" for a message, "name came in" for an arrival. The list
 * keeps to its last row as rows come.
 */
public class ChatMessageAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    private final List<ChatMessageModel> messages;

    public ChatMessageAdapter(Context context, ListView listView, List<ChatMessageModel> messages) {
        this.context = context;
        this.listView = listView;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessageModel getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        ChatMessageModel message = getItem(position);
        if (message.getType() == 1) {
            row.setText(context.getString(R.string.fvchat_member_joined, message.getSenderName()));
        } else {
            row.setText(context.getString(R.string.fvchat_chat_message, message.getSenderName(), message.getContext()));
        }
        return row;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        listView.setSelection(getCount() - 1);
    }
}

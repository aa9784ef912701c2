/*
 * Message list adapter whose row controllers ask it, through a callback, whether selection mode is
 * on and tell it when a selection changes. The adapter then reports the inbox ids of all read
 * messages to its SelectionListener.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.profile.model.MessageDataModel.MessageItemModel;
import com.galvalio.o2o.business.profile.mvc.controller.MyMessageController;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListAdapter extends BaseListAdapter<MessageItemModel> {
    
    private SelectionListener selectionListener;
    
    /**
     * Every controller's callback reads this live, so existing rows see a change without being
     * rebuilt.
     */
    private boolean selectionMode = false;

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return MyMessageItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        MyMessageController controller = new MyMessageController();
        controller.setSelectionCallback(new MyMessageController.SelectionCallback() {
            
            @Override
            public boolean isSelectionMode() {
                return selectionMode;
            }
            
            @Override
            public void onSelectionChanged() {
                // With no listener set, selection changes are dropped; the listener always
                // receives the full list of read ids, not just the changed row.
                if (selectionListener != null) {
                    selectionListener.onSelected(getReadMailInboxIds());
                }
            }
        });
        return controller;
    }

    public List<String> getReadMailInboxIds() {
        List<String> ids = new ArrayList<String>();
        for (MessageItemModel message : items) {
            // Example: items that are unread, read and read yield the two read messages' inbox
            // ids, in list order.
            if (!message.isMsgUnRead()) {
                ids.add(message.getMailInboxId());
            }
        }
        return ids;
    }


    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        void onSelected(List<String> msgInboxIds);
    }
}

package com.galvalio.o2o.business.fvchart.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomItemModel;
import com.galvalio.o2o.business.fvchart.mvc.controller.FVChatRoomItemController;
import com.galvalio.o2o.business.fvchart.view.FVChatListEmptyTipsView;
import com.galvalio.o2o.business.fvchart.view.FVChatListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The live rooms. A room without an id is the empty list's row (the list fragment puts one in when
 * the first page is empty); tapping it loads the list again.
 */
public class FVChatRoomListAdapter extends BaseListAdapter<FVChatRoomItemModel> {

    private static final int TYPE_ROOM = 0;
    private static final int TYPE_EMPTY = 1;

    private final FVChatRoomItemController.OnViewClickListener listener;

    public FVChatRoomListAdapter(FVChatRoomItemController.OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        FVChatRoomItemModel item = getItem(position);
        return item != null && item.getRoomId() == null ? TYPE_EMPTY : TYPE_ROOM;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            FVChatListEmptyTipsView view = FVChatListEmptyTipsView.inflate(parent);
            view.setOnClickListener(new EmptyClick(listener));
            return view;
        }
        return FVChatListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return viewType == TYPE_EMPTY ? null : new FVChatRoomItemController();
    }

    private static class EmptyClick implements View.OnClickListener {
        private final FVChatRoomItemController.OnViewClickListener listener;

        EmptyClick(FVChatRoomItemController.OnViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onViewClick();
            }
        }
    }
}

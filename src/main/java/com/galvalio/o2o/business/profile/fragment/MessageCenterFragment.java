package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.adapter.MessageCenterCategoryAdapter;
import com.galvalio.o2o.business.profile.model.MessageCenterCategoryModel;
import com.galvalio.o2o.business.profile.model.MessageCenterUnreadModel;
import com.galvalio.o2o.business.profile.request.MessageUnreadNumberRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the message categories with their unread counts (from the unread-number request; a
 * failed request shows the categories without counts). Tapping a category opens the message
 * list.
 */
public class MessageCenterFragment extends AsyncLoadFragment {

    private StickyHeaderListView listView;
    private MessageCenterCategoryAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (StickyHeaderListView) mContentView.findViewById(R.id.message_center_list);
        adapter = new MessageCenterCategoryAdapter();
        listView.setAdapter(adapter);
        adapter.setData(buildCategories(null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change while the user reads messages elsewhere.
        requestLoad();
    }

    @Override
    protected void onStartLoading() {
        new MessageUnreadNumberRequest().setResponseCallback(new UnreadCallback()).build().send();
    }

    private class UnreadCallback extends DataCallback<MessageCenterUnreadModel> {
        @Override
        public void onDataCallback(MessageCenterUnreadModel data) {
            if (!isAdded()) {
                return;
            }
            MessageCenterUnreadModel.MessageUnreadModel unread = null;
            if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                unread = data.getData();
            }
            adapter.setData(buildCategories(unread));
        }
    }

    /**
     * The six categories in display order; counts are 0 without unread data.
     */
    private List<MessageCenterCategoryModel> buildCategories(MessageCenterUnreadModel.MessageUnreadModel unread) {
        List<MessageCenterCategoryModel> categories = new ArrayList<MessageCenterCategoryModel>();
        categories.add(category(R.string.message_category_galvalio_activity, R.drawable.icon_message_galvalio_activity,
                unread == null ? 0 : unread.getGalvalioActivity()));
        categories.add(category(R.string.message_category_piazza_trend, R.drawable.icon_message_piazza_trend,
                unread == null ? 0 : unread.getPiazzaTrend()));
        categories.add(category(R.string.message_category_brand_activity, R.drawable.icon_message_brand_activity,
                unread == null ? 0 : unread.getBrandActivity()));
        categories.add(category(R.string.message_category_store_message, R.drawable.icon_message_store_message,
                unread == null ? 0 : unread.getStoreMessage()));
        categories.add(category(R.string.message_category_system_message, R.drawable.icon_message_system_message,
                unread == null ? 0 : unread.getSystemMessage()));
        categories.add(category(R.string.message_category_software_update, R.drawable.icon_message_software_update,
                unread == null ? 0 : unread.getSoftwareUpdate()));
        return categories;
    }

    private MessageCenterCategoryModel category(int nameRes, int iconRes, int unreadNum) {
        MessageCenterCategoryModel model = new MessageCenterCategoryModel();
        model.setName(ResourceUtils.getString(nameRes));
        model.setResource(iconRes);
        model.setUnreadNum(unreadNum);
        return model;
    }
}

/*
 * Lists system messages page by page and drives the unread dot on the parent MyMessageFragment.
 * The data source requests a window at offset page times limit, keeps the server's total count in
 * totalCount and hands the items to MyMessageListAdapter. When the adapter reports a selection of
 * message ids, the size of that list is compared with totalCount to decide whether the dot is
 * hidden or shown. totalCount is shared between fetchPage and the selection callback, so the
 * comparison uses the total from the latest successful page.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.request.GetMessageRequestBuilder;
import com.galvalio.o2o.business.profile.adapter.MyMessageListAdapter;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MessageSystemFragment extends AsyncLoadListFragment<MessageDataModel.MessageItemModel>{

    /**
     * Set only by a successful page that has data; it stays 0 before that, so an empty selection
     * before any load counts as equal and hides the dot.
     */
    private int totalCount;
    /**
     * Size of the most recent id list from the adapter, overwritten on every selection.
     */
    private int loadedCount;
    private MyMessageListAdapter adapter;

    @Override
    protected void onInflated(View contentView,Bundle savedState){
        super.onInflated(contentView, savedState);
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_list;
    }
    
    
    @Override
    protected DataSource<MessageDataModel.MessageItemModel> createDataSource() {
        return new DataSource<MessageDataModel.MessageItemModel>() {
            
            @Override
            protected java.util.List<MessageDataModel.MessageItemModel> fetchPage(int limit,int page) {
                // The first number passed is page times limit, then limit itself: with limit 20
                // and page 2 the call gets 40 and 20.
                MessageDataModel messageData = ApiRequestHelper.fetchMessages(GetMessageRequestBuilder.MessageSystemArea.UNUSE_MAILSTATUS,page * limit, limit);
                // Stays null when the status fails or either level of data is missing, and
                // totalCount then keeps its earlier value.
                java.util.List<MessageDataModel.MessageItemModel> ret = null;
                //解析数据
                if (messageData != null
                        && ResponseUtils.isSuccess(messageData.getStatus())) {
                    if (messageData.getData() != null
                            && messageData.getData().getData() != null) {
                        totalCount = messageData.getData().getTotalCount();
                        ret = messageData.getData().getData();
                    }
                }
                return ret;
            }
        };
    }

    @Override
    protected BaseListAdapter2<MessageDataModel.MessageItemModel> createAdapter() {
        adapter = new MyMessageListAdapter();
        adapter.setSelectionListener(new MyMessageListAdapter.SelectionListener() {

            @Override
            public void onSelected(List<String> ids) {
                loadedCount = ids.size();
                // The cast requires this fragment to sit as a child of MyMessageFragment; any
                // other parent throws ClassCastException here.
                MyMessageFragment messageFragment = (MyMessageFragment) getParentFragment();
                // Only an exact match hides the dot: with a total of 12, selecting 12 ids hides it
                // and 11 shows it.
                if(loadedCount == totalCount){
                    //隐藏小红点
                    messageFragment.hideDot();
                }else{
                    //显示小红点
                    messageFragment.showDot();
                }
            }
        });
        return adapter;
    }
}

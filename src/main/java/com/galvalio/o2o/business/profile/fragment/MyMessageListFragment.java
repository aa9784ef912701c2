/*
 * Shows the user's messages page by page through MyMessageDetailAdapter, with pages counted from
 * 1. It posts "msg_list_data" on EventBus: "0" when a page arrives with data, "1" when the empty
 * view is shown. After inflation it listens to ProfileManager and reloads from the start on every
 * profile update. reload does the same for outside callers.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.adapter.MyMessageDetailAdapter;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel;
import com.galvalio.o2o.business.profile.model.MyMessageResultModel;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MyMessageListFragment extends AsyncLoadListFragment<MyMessageDataModel.MyMessageListItemDetailModel>
{    
    @Override
    protected void onInflated(View contentView, Bundle savedState)
    {
        super.onInflated(contentView, savedState);
        // From here on, every profile update triggers refreshData followed by resetPaging.
        ProfileManager.getInstance().addListener(messageListener);
    }

    @Override
    protected int getEmptyTipsResId()
    {
        return R.string.message_center_empty_tips;
    }

    @Override
    protected DataSource<MyMessageDataModel.MyMessageListItemDetailModel> createDataSource()
    {
        return new DataSource<MyMessageDataModel.MyMessageListItemDetailModel>()
        {

            @Override
            protected List<MyMessageDataModel.MyMessageListItemDetailModel> fetchPage(int limit, int page)
            {
                // limit and page are passed through unchanged, and page starts at the value from
                // getStartPage.
                MyMessageResultModel resultModel = ApiRequestHelper.fetchMyMessages(limit, page);

                // A successful response with data posts "0" even when its inner list is empty or
                // null, while any failure returns null and posts nothing.
                if (resultModel != null && ResponseUtils.isSuccess(resultModel.getStatus()) && resultModel.getData() != null)
                {
                    EventBus.getInstance().post("msg_list_data", "0");
                    return resultModel.getData().getData();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<MyMessageDataModel.MyMessageListItemDetailModel> createAdapter()
    {
        return new MyMessageDetailAdapter();
    }

    @Override
    protected void showEmptyView()
    {
        // "1" is posted before the tip is shown, and the retry action loads again through
        // requestLoad.
        EventBus.getInstance().post("msg_list_data", "1");
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.message_center_empty_tips), new GalvalioEmptyView.OnRetryListener()
        {
            @Override
            public void onRetry()
            {
                requestLoad();
            }
        });
    }

    @Override
    protected int getStartPage()
    {
        // 目前接口从1-->N
        return 1;
    }

    /**
     * Profile updates and reload both call refreshData and then resetPaging, in that order, and
     * onCleared does nothing.
     */
    private ProfileManager.ProfileListener messageListener = new ProfileManager.ProfileListener()
    {
        @Override
        public void onUpdated(ProfileResultModel model)
        {
            refreshData();
            resetPaging();            
        }
        @Override
        public void onCleared()
        {
        }
    };

    public void reload()
    {
        refreshData();
        resetPaging();
    }
}

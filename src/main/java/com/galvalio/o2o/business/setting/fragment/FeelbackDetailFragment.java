/*
 * Shows one feedback record and its reply thread as a paged list fragment. onInflated reads the
 * FeelbackModel passed in the arguments under "feelback_detail", binds its status icon and
 * category text, and wires the call button to a listener that dials customer service. The data
 * source fetches replies for that record's id from the API. On the first page it prepends two
 * local rows, the user's own original feedback and a received notice, before the adapter shows
 * them. Start page 0 with a page size of 10000 asks for the thread in a single request.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.business.setting.model.FeelbackReplyItemModel;
import com.galvalio.o2o.business.setting.model.FeelbackReplyResultModel;
import com.galvalio.o2o.business.setting.mvc.adapter.FeelbackDetailListAdapter;
import com.galvalio.o2o.business.setting.picture.FeelbackViewBinder;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 反馈详情
 */
public class FeelbackDetailFragment extends AsyncLoadListFragment<FeelbackReplyItemModel> {
    private RefreshableListView listView;
    private FeelbackDetailListAdapter adapter;
    private ImageView statusImage;//反馈状态标签图片
    private TextView typeText; //反馈类型
    private RelativeLayout callLayout;//拨打电话按钮
    
    /**
     * Stays null if the argument is absent. It is read by the view binders, the data source and
     * addLocalItems.
     */
    private FeelbackModel feelback = null;//反馈信息

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_user_assistant_feelback_detail;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Read before initViews, because the binders there use this model at once.
        feelback = (FeelbackModel) getArguments().getSerializable("feelback_detail");
        initViews(contentView);
    }

    private void initViews(View contentView) {
        // mRefreshView comes from the base list fragment. The cast assumes the layout's refresh
        // view is a RefreshableListView.
        listView = (RefreshableListView) mRefreshView;
        statusImage = (ImageView) contentView.findViewById(R.id.iv_record_status);
        typeText = (TextView) contentView.findViewById(R.id.tv_feelback_type);
        FeelbackViewBinder.bindStatusIcon(statusImage, feelback);
        FeelbackViewBinder.bindCategoryText(typeText, feelback);
        callLayout = (RelativeLayout) contentView.findViewById(R.id.layout_call);
        callLayout.setOnClickListener(new FeelbackDetailFragment$1(this));
    }

    @Override
    protected DataSource<FeelbackReplyItemModel> createDataSource() {

        return new DataSource<FeelbackReplyItemModel>() {
            @Override
            protected List<FeelbackReplyItemModel> fetchPage(int pageSize, int curPageIndex) {
                // Stays null on a null result or a failed status, and that null is what the base
                // data source receives as the page.
                List<FeelbackReplyItemModel> replys = null;
                FeelbackReplyResultModel resultModel = ApiRequestHelper
                        .fetchFeelbackReplies(feelback.getFbid(), curPageIndex, pageSize);
                if (resultModel != null && ResponseUtils.isSuccess(resultModel.getStatus())) {
                    // Only page 0 gets the local rows, so they appear once at the top rather than
                    // on every page.
                    if (curPageIndex == 0) {
                        // Changes the list returned by getItems in place, so replys already holds
                        // the extra rows when it is assigned. For example, server rows [r1, r2]
                        // become [original feedback, received notice, r1, r2].
                        addLocalItems(resultModel.getData().getItems());
                    }
                    replys = resultModel.getData().getItems();
                }

                return replys;
            }
        };
    }

    /**
     * Inserts at index 0 and then index 1, so the original feedback always comes first and the
     * notice second, ahead of all server rows. The list must be non-null and mutable. Does nothing
     * when feelback is null.
     */
    private void addLocalItems(List<FeelbackReplyItemModel> replys) {
        if (feelback != null) {
            FeelbackReplyItemModel feelbackItem = new FeelbackReplyItemModel();
            feelbackItem.setComment(feelback.getContent());
            feelbackItem.setPics(feelback.getPics());
            feelbackItem.setCreateTime(feelback.getCreateTime());
            // false marks this row as the user's own message, unlike the notice row below, which
            // uses true.
            feelbackItem.setReply(false);
            feelbackItem.setPlazeName(feelback.getPlazaName());
            replys.add(0, feelbackItem);
            //本地增加一个“已收到反馈”
            FeelbackReplyItemModel tipItem = new FeelbackReplyItemModel();
            tipItem.setComment(ResourceUtils.getString(R.string.setting_feelback_already_receive));
            // The notice takes the feedback's creation time rather than any server time.
            tipItem.setCreateTime(feelback.getCreateTime());
            tipItem.setReply(true);
            replys.add(1, tipItem);
        }
    }

    @Override
    protected BaseListAdapter2<FeelbackReplyItemModel> createAdapter() {
        adapter = new FeelbackDetailListAdapter();
        return adapter;
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    @Override
    protected int getPageSize() {
        return 10000;
    }

    /**
     * Called from the call button listener's onClickBody. Reads the number from string resources
     * and dials through the application context held by AppContextHolder.
     */
    final void callCustomerService() {
        PhoneUtils.callPhone(AppContextHolder.getContext(), getResources().getString(R.string.customer_service_number));
    }
}

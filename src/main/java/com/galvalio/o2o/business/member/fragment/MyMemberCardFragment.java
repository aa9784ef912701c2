/*
 * Shows the member card wallet. Inflation records a page-view stat, binds the views and attaches
 * the apply and activate listeners. Cards are reloaded on every onResume, so coming back from
 * another page refreshes the list. The response is drawn only while the fragment is still added.
 * The first card category fills a fixed view, and the others are rebuilt into a container each
 * time.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.galvalio.o2o.business.member.mvc.view.MemberCardItemCategoryView;
import com.galvalio.o2o.business.member.request.MyMemberCardV4RequestBuilder;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 我的会员卡
 */
public class MyMemberCardFragment extends AsyncLoadFragment {

    /**
     * Lives only as long as this fragment instance. Example: the first load returns one category,
     * so the count goes 0 → 1 and the apply page opens. Loads after returning also see one
     * category, but the count is no longer below 1, so it does not reopen.
     */
    private int applyPromptCount = 0; // 仅有1张会员卡时自动跳转申请新卡页的次数

    private TextView getCardButton;
    private TextView activeCardButton;
    private MemberCardItemCategoryView firstCategoryView;
    private LinearLayout otherCategoryContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_member_card_fragment;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // 统计页面访问事件
        StatHelper.trackEvent("MY_MYHOMECARDPACK_INDEX_SW");
        bindViews(rootView);
        setClickListeners();
    }

    /**
     * Left empty so that loading happens only from onResume, not a second time at start.
     */
    @Override
    protected void onStartLoading() {
        // 加载在onResume中发起
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMemberCards();
    }

    private void bindViews(View rootView) {
        getCardButton = (TextView) rootView.findViewById(R.id.tv_get_member_card);
        activeCardButton = (TextView) rootView.findViewById(R.id.tv_active_member_card);
        firstCategoryView = (MemberCardItemCategoryView) rootView.findViewById(R.id.item_category_galvalio);
        otherCategoryContainer = (LinearLayout) rootView.findViewById(R.id.layout_other_category_cards);
    }

    private void setClickListeners() {
        getCardButton.setOnClickListener(new MyMemberCardFragment$1(this));
        activeCardButton.setOnClickListener(new MyMemberCardFragment$2(this));
    }

    private void requestMemberCards() {
        showLoadingView();
        new MyMemberCardV4RequestBuilder()
            .setDataCallback(new DataCallback<MyMemberCardV4Model>() {
                @Override
                public void onDataCallback(MyMemberCardV4Model model) {
                    // The loading view is dismissed even if the fragment has been detached.
                    dismissLoadingView();
                    // Skips drawing once the fragment is detached, when its views and context can
                    // no longer be used.
                    if (isAdded()) {
                        renderMemberCards(model);
                    }
                }
            })
            .build()
            .execute();
    }

    private void renderMemberCards(MyMemberCardV4Model dataModel) {
        // A failed or empty response returns before removeAllViews, so the cards already on screen
        // stay.
        if (dataModel == null || !ResponseUtils.isSuccess(dataModel.getStatus())) {
            return;
        }
        MyMemberCardV4Model.DataBean data = dataModel.getData();
        if (null == data) {
            return;
        }
        List<MyMemberCardV4Model.DataBean.ListBean> list = data.getList();
        if (list == null) {
            return;
        }

        // 数据切换到UI上展示。
        // 第一张卡单独展示
        // 其他卡数据以同一种视图展示
        int listSize = list.size();
        // Cleared on each render, so repeated resumes do not stack duplicate category views.
        otherCategoryContainer.removeAllViews();
        if (1 == listSize && applyPromptCount < 1) {
            applyPromptCount++;
            // 自动跳转申请新卡页
            MemberCardStatTracker.trackAutoApplyClick();
            ApplyNewMemberCardActivity.launch(getContext());
        }
        for (int i = 0; i < listSize; i++) {
            MyMemberCardV4Model.DataBean.ListBean categoryCards = list.get(i);
            if (categoryCards == null) {
                continue;
            }
            // Decided by index, so a null first entry leaves firstCategoryView unchanged rather
            // than moving the second entry into it.
            if (i == 0) {
                // 第一张用首个类目视图展示
                firstCategoryView.setCaregoryCardsInfo(categoryCards);
            } else {
                // Each category after the first gets a new view, appended to the container in list
                // order.
                MemberCardItemCategoryView categoryView = MemberCardItemCategoryView.create(getContext());
                categoryView.setCaregoryCardsInfo(categoryCards);
                otherCategoryContainer.addView(categoryView);
            }
        }
    }
}

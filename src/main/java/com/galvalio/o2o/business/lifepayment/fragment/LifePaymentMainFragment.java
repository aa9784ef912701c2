/*
 * Hosts either the home tile screen or the payment account list as a child fragment. A logged-out
 * user gets the home fragment at once. For a logged-in user the account list is fetched: a missing
 * or empty list falls back to the home fragment, and a non-empty one is passed as arguments to
 * PayAccountFragment. Each switch hides the other child fragment and shows or hides the host
 * activity's right title, which requires the host to be LifePaymentMainActivity.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.activity.LifePaymentMainActivity;
import com.galvalio.o2o.business.lifepayment.request.AccountListRequest;
import com.galvalio.o2o.business.lifepayment.model.AccountListItemModel;
import com.galvalio.o2o.business.lifepayment.model.AccountListModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 生活缴费主页
 */
public class LifePaymentMainFragment extends LifePaymentAsyncLoadFragment {

    private View containerView;
    /**
     * Both child fragment fields hold the instances returned by addOrShowFragment, so later
     * switches can reuse them. Each stays null until it is first shown.
     */
    private LifePaymentHomeFragment homeFragment;
    private PayAccountFragment payAccountFragment;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The base class handles the inflated view first; the container lookup runs afterwards.
        super.onInflated(contentView, savedInstanceState);
        prepareLayout();
        bindViews(contentView);
    }

    private void prepareLayout() {}

    private void bindViews(View contentView) {
        containerView = contentView.findViewById(R.id.fragment_container);
    }

    @Override
    protected void onStartLoading() {
        // The base class's loading step runs before this class decides which child fragment to
        // show.
        super.onStartLoading();
        loadContent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_main_fragment;
    }

    /**
     * 加载首页的内容。根据账户数确定显示首页“拨号盘”或首页的“缴费账户”列表
     */
    private void loadContent() {

        if (!GalvalioAccountManager.getInstance().isLogin()) {
            showHomeFragment();
        } else {
            requestAccountList();
        }
    }

    /**
     * 显示主页
     */
    private void showHomeFragment() {

        hideFragment(payAccountFragment);
        // The returned instance is stored so that later calls reuse it. The cast to
        // LifePaymentMainActivity assumes that is the host activity.
        homeFragment = (LifePaymentHomeFragment) addOrShowFragment(getActivity(), homeFragment, null, LifePaymentHomeFragment.class.getName());
        ((LifePaymentMainActivity) getActivity()).hideRightTitle();
    }

    /**
     * 显示“缴费账户”列表
     */
    private void showPayAccounts(AccountListItemModel[] itemModels) {

        // The arguments are rebuilt from the freshly fetched items on each successful request.
        Bundle arg = PayAccountFragment.newArguments(itemModels);
        hideFragment(homeFragment);
        payAccountFragment = (PayAccountFragment) addOrShowFragment(getActivity(), payAccountFragment, arg, PayAccountFragment.class.getName());
        ((LifePaymentMainActivity) getActivity()).showRightTitle();
    }

    /**
     * 显示无网络状态
     */
    private void showNoNetwork() {
        EmptyTipsHelper.showEmptyTips(mContentView, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                // Unlike the empty-state retry, this one reruns onStartLoading, so the base
                // class's loading step runs again before loadContent.
                onStartLoading();
            }
        });
    }

    /**
     * 重新加载的状态
     */
    private void showEmptyState() {

        EmptyTipsHelper.showEmptyTips(mContentView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadContent();
            }
        });
    }

    /**
     * 请求已添加到“缴费账户”列表的缴费账户明细数据
     */
    private void requestAccountList() {

        // The loading tip covers only the child container, not the whole fragment content.
        TipsHelper.showTips(containerView, TipsType.LOADING);
        AccountListRequest request = new AccountListRequest();
        request.setResponseCallback(new ResponseCallback<AccountListModel>() {

            @Override
            public void onResponse(AccountListModel data) {
                TipsHelper.showTips(containerView, new TipsType[]{});
                EmptyTipsHelper.hideEmptyTips(containerView);

                if (!NetworkUtils.isNetworkAvailable()) {
                    showNoNetwork();
                    return;
                }

                if (data == null || !ResponseUtils.isSuccess(data.getStatus())) {
                    showEmptyState();
                    return;
                }

                // For example, a list of zero items shows the home fragment, and a list of two
                // items shows the account list.
                if (data.getData() == null || data.getData().getBillKeyList() == null || data.getData().getBillKeyList().length <= 0) {
                    // 拨号盘状态
                    showHomeFragment();
                } else {
                    showPayAccounts(data.getData().getBillKeyList());
                }
            }
        });
        request.getHttpRequest().execute();
    }

    /**
     * 重新加载显示内容
     */
    public void reload() {
        // homeFragment is never set back to null, so once the home screen has been shown, reload
        // switches straight back to it without a request.
        if (homeFragment != null) {
            showHomeFragment();
        } else {
            requestAccountList();
        }
    }
}

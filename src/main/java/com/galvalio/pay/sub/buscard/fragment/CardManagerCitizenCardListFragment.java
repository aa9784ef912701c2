/*
 * Shows the user's citizen (transport) cards on the card management screen. loadData requests the
 * card list with the platform login token and passes it through filterBoundCards before handing it
 * to the adapter. That filter also toggles an "add card" footer, and a failed request shows a
 * retry empty view. The list reloads on login or logout while the fragment is added, and tapping a
 * card opens its detail page.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.sub.bankcard.handler.ActivityResultHandler;
import com.galvalio.pay.activity.BindCitizenCardListActivity;
import com.galvalio.pay.sub.buscard.activity.BusCardDetailActivity;
import com.galvalio.pay.sub.buscard.login.LoginStateObserver;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.mvc.adapter.CitizenCardListAdapter;
import com.galvalio.pay.mvc.view.CitizenCardItemView;
import com.galvalio.pay.sub.buscard.request.CitizenCardListRequest;
import com.galvalio.pay.sub.main.util.TitleViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的-卡管理-交通卡列表 界面
 */

public class CardManagerCitizenCardListFragment extends FFPayBaseAsyncFragment {

    private ListView listView;
    private CitizenCardListAdapter adapter;
    private View footerView;

    /**
     * Opens the detail activity for the tapped card's data.
     */
    private CitizenCardItemView.OnItemClickListener itemClickListener = new CitizenCardItemView.OnItemClickListener() {
        @Override
        public void onItemClick(CitizenCardListModel.Data data) {
            BusCardDetailActivity.start(getActivity(), data);
        }
    };

    /**
     * Loads the list asynchronously with a fixed client name and the current platform login token;
     * the loading view is shown until the callback arrives.
     */
    @Override
    protected void loadData() {
        String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        showLoadingView();
        CitizenCardListRequest request = new CitizenCardListRequest("galvalio", token);
        request.setResponseCallback(new ResponseCallback<CitizenCardListModel>() {

            @Override
            public void onResponse(CitizenCardListModel response) {
                // The response can arrive after the fragment is detached, so view work happens
                // only while it is still added.
                if (isAdded()) {
                    dismissLoadingView();
                    if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                        // The response data is cast to ArrayList, so getData is expected to return
                        // that concrete type.
                        List<CitizenCardListModel.Data> list = filterBoundCards((ArrayList<CitizenCardListModel.Data>) response.getData());
                        adapter.setData(list);
                    } else {
                        // A null or unsuccessful response replaces the list with an empty view and
                        // hides the add-card footer.
                        showEmptyView();
                        hideFooter();
                    }
                }

            }
        });
        request.build().execute();

    }

    private void showEmptyView() {
        // The retry button repeats the whole request through loadData.
        EmptyTipsHelper.show(listView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    private void showFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    private void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    // the add-card footer is only shown when some cards are not bound yet
    private List<CitizenCardListModel.Data> filterBoundCards(ArrayList<CitizenCardListModel.Data> dataList) {
        ArrayList<CitizenCardListModel.Data> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(dataList)) {
            hideFooter();
            return dataList;
        }
        if (allBound(dataList)) {
            hideFooter();
            return dataList;
        }

        for (int i = 0; i < dataList.size(); i++) {
            CitizenCardListModel.Data data = dataList.get(i);
            if (data.isBound()) {
                list.add(dataList.get(i));
            }
        }
        showFooter();
        return list;
    }

    /**
     * An empty list counts as all bound, but filterBoundCards checks for emptiness first.
     */
    private boolean allBound(List<CitizenCardListModel.Data> dataList) {
        for (CitizenCardListModel.Data data : dataList) {
            if (!data.isBound()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list_for_card_manager;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The footer and header are added before setAdapter, which older ListView versions require
        // for header views. The footer is kept in a field so filterBoundCards can show or hide it
        // later.
        listView = (ListView) contentView.findViewById(R.id.common_fragment_listview);

        adapter = new CitizenCardListAdapter(itemClickListener);
        footerView = createFooterView();
        listView.addFooterView(footerView);
        listView.addHeaderView(createHeaderView());

        listView.setAdapter(adapter);
    }

    private View createHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_empty_header_for_card_manager, null, false);
    }

    private View createFooterView() {
        // Inflated without a parent. Its add button opens the card binding list.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_citizen_card_btn, null, false);
        ((TextView) footerView.findViewById(R.id.tv_title)).setText(R.string.citizen_card_add_citizen_card);
        View text = footerView.findViewById(R.id.add_bank_card_btn);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                BindCitizenCardListActivity.start(getContext());
            }
        });
        return footerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when a handler has been set.
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered in onDetach, so the observer does not keep a
        // detached fragment.
        LoginStateObserver.register(loginStateListener);
    }

    /**
     * Any login state change reloads the list, because the request depends on the current login
     * token. The isAdded check skips fragments that are no longer attached.
     */
    LoginStateObserver.LoginStateListener loginStateListener = new LoginStateObserver.LoginStateListener() {
        @Override
        public void onLogin() {
            if (CardManagerCitizenCardListFragment.this.isAdded()) {
                CardManagerCitizenCardListFragment.this.reload();
            }
        }

        @Override
        public void onLogout() {
            if (CardManagerCitizenCardListFragment.this.isAdded()) {
                CardManagerCitizenCardListFragment.this.reload();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        LoginStateObserver.unregister(loginStateListener);
    }

    @Override
    public void addHelpMenu() {
        setRightTitleView(createRightTitleView());
    }

    /**
     * Builds a text button in the title bar that opens the recharge record page through the
     * navigator.
     */
    @NonNull
    public View createRightTitleView() {
        View textButton = TitleViewUtils.createTextButton(getActivity(), R.string.recharge_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                getNavigator().openRechargeRecord(getActivity());
            }
        });
        return textButton;
    }

    ActivityResultHandler activityResultHandler;
}

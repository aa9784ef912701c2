/*
 * Builds a "more" page that, when loading starts, requests the confirm-protocol data and rebuilds
 * the root layout with one row per returned contract, each row opening its contract URL in an H5
 * page. The same response supplies an account number, which is kept in a field and gates the
 * assist row: that row starts its activity only once a non-empty number has arrived. The intro row
 * opens an about page through CreditStageTryApi. A null response or a failed one shows a toast and
 * leaves the layout as it was inflated.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyiHuaAssistActivity;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.KuaiyiHuaConfirmProtocolModel;
import com.galvalio.pay.sub.kuaiyihua.view.KuaiyiHuaMainItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;

public class KuaiyiHuaMoreFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Container whose children are cleared and rebuilt by showContracts.
     */
    private LinearLayout rootLayout;

    /**
     * Set by every successful response in showContracts, even when the contract list is empty, and
     * null until then.
     */
    private String kyAccountNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_more;
    }

    @Override
    protected void onStartLoading() {
        // The base class calls this when loading begins, and the protocol request is the only data
        // this page loads.
        loadProtocol();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        rootLayout = (LinearLayout) contentView.findViewById(R.id.root);

        KuaiyiHuaMainItemView itemViewAssist = (KuaiyiHuaMainItemView) contentView
                .findViewById(R.id.kyh_assist);
        itemViewAssist.setName(R.string.apply_assist_tip, 0);
        itemViewAssist.setOnClickListener(this);

        KuaiyiHuaMainItemView itemViewIntro = (KuaiyiHuaMainItemView) contentView
                .findViewById(R.id.kyh_intro);
        itemViewIntro.setName(R.string.apply_assist_about_kyh, 0);
        itemViewIntro.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.kyh_assist) {
            // Taps that come before a successful response, or after one that carried no account
            // number, do nothing.
            if (!TextUtils.isEmpty(kyAccountNo)) {
                KuaiyiHuaAssistActivity.start(getActivity(), kyAccountNo);
            }
        } else if (id == R.id.kyh_intro) {
            CreditStageTryApi.showAbout(getActivity(),
                    getString(R.string.apply_assist_about_kyh));
        }
    }

    private void loadProtocol() {
        showLoadingView();
        CreditStageTryApi.queryConfirmProtocol(new ResponseListener<KuaiyiHuaConfirmProtocolModel>() {
            @Override
            public void onResponse(KuaiyiHuaConfirmProtocolModel httpResponse) {
                // The callback can arrive after the fragment has been removed, and returning early
                // keeps it from touching views or resources on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response is treated as a network error, while a non-null one with a
                // failed status or no data shows the server's own message.
                if (httpResponse == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (httpResponse.getData() != null && ResponseUtils.isSuccess(
                        httpResponse.getStatus())) {
                    showContracts(httpResponse.getData());
                } else {
                    ToastUtils2.show(httpResponse.getMessage());
                }
            }
        });
    }

    private void showContracts(
            KuaiyiHuaConfirmProtocolModel.KuaiyiHuaConfirmProtocol data) {

        // Stored before the empty-list check so that the assist row still works when no contracts
        // come back.
        kyAccountNo = data.getKyAccountNo();

        ArrayList<KuaiyiHuaConfirmProtocolModel.ContractListBean> contractList = data
                .getContractList();
        // With no contracts the layout keeps its current children instead of being emptied.
        if (contractList == null || contractList.isEmpty()) {
            return;
        }

        // Without clearing, a repeated load would append duplicate rows, and the addView calls
        // below request the relayout that removeAllViewsInLayout skips.
        rootLayout.removeAllViewsInLayout(); // clear

        int size = contractList.size();
        for (int i = 0; i < size; i++) {

            String tmpName = contractList.get(i).getName();
            // Declared final so that the listener created in this iteration captures this row's
            // own URL.
            final String tmpUrl = contractList.get(i).getUrl();

            KuaiyiHuaMainItemView moreItemView = KuaiyiHuaMainItemView.inflate(rootLayout,
                    R.layout.fragment_kuaiyihua_more_item_view);
            moreItemView.setName(tmpName);
            moreItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    H5Activity.start(getActivity(), tmpUrl, false);
                }
            });
            // the last item has no divider below it
            if (i == size - 1) {
                // With three contracts, only the row at i == 2 hides its divider.
                moreItemView.setDividerVisibility(View.GONE);
            }
            rootLayout.addView(moreItemView);

        }
    }
}

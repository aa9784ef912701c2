/*
 * Shows the activation screen for a credit line: the limit, a tip and a sentence of tappable
 * contract links, all built from base data passed in the arguments. Tapping confirm logs an event
 * and submits the confirmation. On success it opens the main credit screen and finishes the
 * current activity. Each contract link opens its url in an H5Activity titled with the contract
 * name.
 */
package com.galvalio.pay.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyiHuaMainActivity;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.model.KuaiyiHuaConfirmProtocolModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * KuaiyiHuaApplyActiveFragment
 * 快易花激活
 */

public class KuaiyiHuaApplyActiveFragment extends AsyncLoadFragment implements View.OnClickListener {

    private TextView limitView;
    private TextView tipView;
    private TextView protocolView;
    private TextView confirmView;
    /**
     * Read once from the "kuaiyihua_base_data" argument; when it is absent, the limit, tip and
     * links keep their layout defaults.
     */
    private KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData baseData;

    @Override
    protected void onStartLoading() {
        //nothing to do
    }

    /**
     * Builds the whole text first and then finds each link by searching that text, so both loops
     * must format names the same way for each span to land on its name.
     */
    private void showProtocolLinks(ArrayList<KuaiyiHuaConfirmProtocolModel.ContractListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder prefix = new StringBuilder();
        prefix.append(getString(R.string.apply_confirm_protocol_tip));

        String mark = getString(R.string.mark);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            String name = list.get(index).getName();
            // Entries with empty names produce neither text nor a link.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            prefix.append(String.format(getString(R.string.double_arrow), name));
            // The separator is placed by index: with three contracts it follows only the first and
            // second names.
            if (index != size - 1) {
                prefix.append(mark);
            }
        }
        prefix.append(getString(R.string.apply_confirm_protocol));
        String fullText = prefix.toString();
        SpannableString protocolStr = new SpannableString(fullText);

        for (KuaiyiHuaConfirmProtocolModel.ContractListBean contract : list) {
            String contractName = contract.getName();
            if (TextUtils.isEmpty(contractName)) {
                continue;
            }
            String url = contract.getUrl();
            String plusStr = String.format(getString(R.string.double_arrow), contractName);
            // Always found, since fullText was built from these same formatted non-empty names.
            int start = fullText.indexOf(plusStr);
            int end = start + plusStr.length();
            protocolStr.setSpan(new ContractSpan(contractName, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        protocolView.setText(protocolStr);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // render but do nothing.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        limitView = (TextView) contentView.findViewById(R.id.kyh_limit);
        tipView = (TextView) contentView.findViewById(R.id.apply_time);
        protocolView = (TextView) contentView.findViewById(R.id.apply_confirm_protocol);
        confirmView = (TextView) contentView.findViewById(R.id.apply_confirm);
        confirmView.setOnClickListener(this);

        if (getArguments() != null) {
            Serializable dataModel = getArguments().getSerializable("kuaiyihua_base_data");
            if (dataModel != null) {
                baseData = (KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData) dataModel;
            }
        }
        if (baseData != null) {
            showLimit(baseData.getLimit());
            tipView.setText(baseData.getTipInfo());
            showProtocolLinks(baseData.getContractList());
        }
    }

    private void showLimit(String limitStr) {
        String show = "0.00";
        if (!TextUtils.isEmpty(limitStr)) {
            try {
                // The limit string is in hundredths and is shown with two decimals, so "12345"
                // becomes 123.45. An empty or unparsable value shows 0.00.
                show = String.format("%.2f", Float.valueOf(Float.valueOf(limitStr) / 100.0f));
            } catch (NumberFormatException noused) {
            }
        }
        limitView.setText(show);
    }

    @Override
    public void onClick(View v) {
        // Records the click with the monitoring agent before handling it.
        NBSEventTrace.onClickEvent( v );
        int id = v.getId();
        if (id == R.id.apply_confirm) {
            StatManager.onEvent("CARD_KYH_OPEN");
            submitApplication();
        }
    }

    private void submitApplication() {
        showLoadingView();
        CreditStageTryApi.submitConfirm(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response is shown as a network error; any other non-success shows the
                // server message and leaves the page open.
                if (response == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (ResponseUtils.isSuccess(response.getStatus())) {
                    // The main screen is started before finishing, so the user lands on it instead
                    // of returning to the activation page.
                    KuaiyiHuaMainActivity.start(getActivity());
                    getActivity().finish();
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applyconfirm;
    }

    /**
     * 用于显示协议链接
     */
    private class ContractSpan extends ClickableSpan {

        String url;
        String name;

        public ContractSpan(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links keep the span's default color but lose the underline.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Records the click, then clears the tap highlight so the text does not flash when a
            // link opens.
            NBSEventTrace.onClickEvent(widget);
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
            H5Activity.launch(getActivity(), url, false, name);
        }
    }
}

/*
 * Shows the confirmation screen for opening the credit line and submits the opening request.
 * onInflated reads the base data passed in the arguments and fills in the limit, the tip text and
 * the contract links. Clicking the confirm view logs an event and sends the activation request.
 * Each contract name becomes a clickable span that opens its URL in an in-app web page. On a
 * successful response the bank card screen is opened and the hosting activity is finished;
 * otherwise the server message is shown in a toast.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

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

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaConfirmProtocolModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;

/**
 * 快易花开通快易花确认页面
 * 
 */
@NBSInstrumented
public class KuaiyiHuaApplyActiveFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /** 提交申请 */
    private TextView confirmView;
    private TextView applyTimeView;
    private TextView protocolView;
    private TextView limitView;
    private KuaiyiHuaBaseDataModel.Data data;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applyconfirm;
    }

    @Override
    protected void onInflated(View inflated, Bundle savedInstanceState) {
        limitView = (TextView) inflated.findViewById(R.id.kyh_limit);
        applyTimeView = (TextView) inflated.findViewById(R.id.apply_time);
        protocolView = (TextView) inflated.findViewById(R.id.apply_confirm_protocol);
        confirmView = (TextView) inflated.findViewById(R.id.apply_confirm);
        // The fragment handles its own clicks; onClick filters them by the confirm view's id.
        confirmView.setOnClickListener(this);
        // Without arguments, or without the serialized base data, none of the fields are filled
        // and the layout's defaults stay on screen.
        if (getArguments() != null)
            data = (KuaiyiHuaBaseDataModel.Data) getArguments().getSerializable("kuaiyihua_base_data");
        if (data != null) {
            showLimit(data.getLimit());
            applyTimeView.setText(data.getTipInfo());
            showContracts(data.getContractList());
        }
    }

    /**
     * Nothing is loaded here; all content comes from the arguments at inflation time.
     */
    @Override
    protected void onStartLoading() {

    }

    /**
     * 展示额度
     */
    private void showLimit(String stage) {
        // The raw limit is divided by 100 and shown with two decimals, e.g. "12345" becomes
        // "123.45"; empty or non-numeric input shows "0.00".
        String limit = "0.00";
        if (!TextUtils.isEmpty(stage)) {
            try {
                limit = String.format("%.2f", Float.valueOf(stage) / 100F);
            } catch (NumberFormatException e) {
                limit = "0.00";
            }
        }
        limitView.setText(limit);
    }

    /**
     * 展示协议
     */
    private void showContracts(ArrayList<KuaiyiHuaConfirmProtocolModel.ContractList> contractList) {
        // With no contracts, the protocol view keeps the text and visibility it has in the layout.
        if (contractList == null || contractList.isEmpty())
            return;
        // The text is built as the tip, then each non-empty name wrapped by the double_arrow
        // format with the mark string between entries, then the closing protocol text.
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.apply_confirm_protocol_tip));
        String mark = getString(R.string.mark);
        // 循环
        int length = contractList.size();
        for (int i = 0; i < length; i++) {
            String name = contractList.get(i).getName();
            if (TextUtils.isEmpty(name))
                continue;
            builder.append(String.format(getString(R.string.double_arrow), name));
            // No separator is appended after the last index.
            if (i != length - 1) {
                builder.append(mark);
            }
        }
        builder.append(getString(R.string.apply_confirm_protocol));
        String value = builder.toString();
        SpannableString spanValue = new SpannableString(value);
        // 循环
        for (KuaiyiHuaConfirmProtocolModel.ContractList contract : contractList) {
            String name = contract.getName();
            if (TextUtils.isEmpty(name))
                continue;
            String link = String.format(getString(R.string.double_arrow), name);
            int start = value.indexOf(link);
            int end = start + link.length();
            spanValue.setSpan(new NoLineClickSpan(name, contract.getUrl()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        protocolView.setText(spanValue);
        // Clickable spans only receive taps when the view uses a link movement method.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setVisibility(View.VISIBLE);
    }

    /**
     * 提交申请点击处理
     */
    /**
     * Runs the click handling for the click closure.
     */
    static final void handleConfirmClick(KuaiyiHuaApplyActiveFragment fragment, View view, JoinPoint joinPoint) {
        fragment.onClick(view);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply_confirm) {
            StatHelper.onEvent("CARD_KYH_OPEN");
            submitApply();
        }
    }

    /**
     * 提交开通申请
     */
    private void submitApply() {
        // The loading view stays up until the callback runs.
        showLoadingView();
        KuaiyiHuaApi.requestApplyActive(new DataCallback<StatusModel>() {

            @Override
            public void onDataCallback(StatusModel responseModel) {
                handleResult(responseModel);
            }

            public void handleResult(StatusModel responseModel) {
                // The response can arrive after the fragment has left its activity; returning here
                // avoids touching views, resources or getActivity() at that point.
                if (!isAdded())
                    return;
                dismissLoadingView();
                // A null model is treated as a network failure.
                if (responseModel == null) {
                    ToastUtils2.show(R.string.network_error);
                    return;
                }
                int code = responseModel.getStatus();
                if (ResponseUtils.isSuccess(code)) {
                    // On success the bank card screen is started and this activity is closed, so
                    // the user does not come back to the confirmation page.
                    PayServiceImpl.getInstance().getNavigator().buildBankCardIntent(getContext());
                    getActivity().finish();
                } else {
                    ToastUtils2.show(responseModel.getMessage());
                }
            }
        });
    }

    /**
     * 无下划线的可点击协议链接，点击后不显示高亮背景
     */
    @NBSInstrumented
    class NoLineClickSpan extends ClickableSpan {
        String linkName;
        String linkUrl;

        public NoLineClickSpan(String linkName, String linkUrl) {
            this.linkName = linkName;
            this.linkUrl = linkUrl;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the span's default link colour while removing the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            TextView mTextView = (TextView) widget;
            // Clearing the highlight colour stops the tapped text from being drawn on a
            // highlighted background.
            mTextView.setHighlightColor(Color.TRANSPARENT);
            PayServiceImpl.getInstance().getH5Navigator(outerFragment().getActivity()).setUrl(linkUrl)
                    .setTitle(linkName).start();
        }

        private KuaiyiHuaApplyActiveFragment outerFragment() {
            return KuaiyiHuaApplyActiveFragment.this;
        }

        /**
         * Runs the click handling for the click closure.
         */
        static final void handleClick(NoLineClickSpan span, View widget, JoinPoint joinPoint) {
            span.onClick(widget);
        }
    }
}

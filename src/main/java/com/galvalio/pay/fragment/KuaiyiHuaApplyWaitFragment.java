/*
 * Shows the under-review screen with a tip built from the application time. The time comes from
 * the "apply_time" argument when present and is otherwise fetched from the server. Either way,
 * showApplyTime formats it and falls back to the current time when it is empty.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * KuaiyiHuaApplyWaitFragment
 * 快易花申请审核中
 */

public class KuaiyiHuaApplyWaitFragment extends AsyncLoadFragment {

    private TextView dateView;

    @Override
    protected void onStartLoading() {
        //nothing to do
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        dateView = (TextView) contentView.findViewById(R.id.apply_time);

        // The key only needs to be present: an empty value is shown as the current time and does
        // not trigger a fetch.
        if (getArguments() != null && getArguments().containsKey("apply_time")) {
            String applyDate = getArguments().getString("apply_time");
            showApplyTime(applyDate);
        } else {
            loadApplyDate();
        }
    }

    private void showApplyTime(String applyDate) {
        // Empty or null dates use the current time in display format. Other dates go through
        // formatApplyTime, which keeps the raw string when it cannot be parsed.
        String tipTime = TextUtils.isEmpty(applyDate)
                ? new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA).format(System.currentTimeMillis())
                : formatApplyTime(applyDate);
        tipTime = String.format(getString(R.string.apply_tip_time), tipTime);
        dateView.setText(tipTime);
    }

    private void loadApplyDate() {
        showLoadingView();
        CreditStageTryApi.queryApplyDate(new ResponseListener<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onResponse(KuaiyiHuaBaseDataModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A failed network call still shows a tip using the current time, while a server
                // error shows its message and leaves the date text unset.
                if (response == null) {
                    showApplyTime(null);
                } else if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                    showApplyTime(response.getData().getAppliDate());
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
    }

    public String formatApplyTime(String date) {
        SimpleDateFormat formatSource = new SimpleDateFormat(getString(R.string.apply_time_format_raw), Locale.CHINA);
        SimpleDateFormat formatNew = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA);
        try {
            date = formatNew.format(formatSource.parse(date));
        } catch (ParseException e) {
        }
        return date;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applywait;
    }
}

/*
 * Shows when an application was submitted. The time comes from the "apply_time" argument when that
 * key exists, otherwise from a base-data request. It is converted from a raw pattern to a display
 * pattern and then put into a tip string. An empty or null time falls back to the current time in
 * the display pattern.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class KuaiyiHuaApplyWaitFragment extends FFBaseAsyncFragment {

    private TextView applyTimeView;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        applyTimeView = (TextView) contentView.findViewById(R.id.apply_time);

        // containsKey is used rather than a null check, so a key holding null or an empty string
        // still skips the request and shows the current time.
        if (getArguments() != null && getArguments().containsKey("apply_time")) {
            String applyTime = getArguments().getString("apply_time");
            showApplyTime(applyTime);
        } else {
            queryApplyData();
        }
    }

    private void showApplyTime(String applyTime) {
        String showTime;
        if (TextUtils.isEmpty(applyTime)) {
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA);
            showTime = format.format(System.currentTimeMillis());
        } else {
            showTime = formatApplyTime(applyTime);
        }
        String tipText = String.format(getString(R.string.apply_tip_time), showTime);
        applyTimeView.setText(tipText);
    }

    private void queryApplyData() {
        showLoadingView();
        KuaiyiHuaApi.requestBaseData(new DataCallback<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaBaseDataModel data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null reply still shows a time (the current one). A failed status or missing
                // data only toasts, leaving the view as inflated.
                if (data == null) {
                    showApplyTime(null);
                    return;
                }
                if(!ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null){
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }
                showApplyTime(data.getData().getAppliDate());
            }
        });
    }

    /**
     * Parses with the raw pattern and re-formats with the display pattern, both under
     * Locale.CHINA. When parsing fails, the input comes back unchanged, so the tip shows the
     * server text exactly as received.
     */
    public String formatApplyTime(String originTime) {
        SimpleDateFormat rawFormat = new SimpleDateFormat(getString(R.string.apply_time_format_raw), Locale.CHINA);
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA);
        String result = originTime;
        try {
            result = format.format(rawFormat.parse(originTime));
        } catch (ParseException e) {
            return originTime;
        }
        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applywait;
    }
}

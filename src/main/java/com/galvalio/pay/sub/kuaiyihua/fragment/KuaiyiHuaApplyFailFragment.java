/*
 * Shows the failure page for opening the credit line, together with the time of the application.
 * The time comes from the "apply_time" argument, reparsed from the raw pattern into the display
 * pattern. When that argument is absent, the current clock formatted with the display pattern is
 * used instead. Either way the result is inserted into the apply_tip_time template.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 快易花开通失败页面
 * 
 */
public class KuaiyiHuaApplyFailFragment extends FFBaseAsyncFragment {

    /** 申请时间 */
    private TextView timeView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applyfail;
    }

    @Override
    protected void onInflated(View inflated, Bundle savedInstanceState) {
        timeView = (TextView) inflated.findViewById(R.id.apply_time);
        String time = null;
        if (getArguments() != null && getArguments().containsKey("apply_time")) {
            time = String.format(getString(R.string.apply_tip_time),
                    formatApplyTime(getArguments().getString("apply_time")));
        } else {
            String date = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA).format(System
                    .currentTimeMillis());
            time = String.format(getString(R.string.apply_tip_time), date);
        }
        timeView.setText(time);
    }

    @Override
    protected void onStartLoading() {

    }

    public String formatApplyTime(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.apply_time_format_raw),
                Locale.CHINA);
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA);
        try {
            // If the input does not match the raw pattern, the ParseException is swallowed and the
            // original string is returned unchanged.
            date = newSimpleDateFormat.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
        }
        return date;
    }
}

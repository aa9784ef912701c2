/*
 * Shows the failed-application screen with a tip built from the application time. The time comes
 * from the "apply_time" argument, reformatted from the raw pattern to the display pattern. When
 * the argument is missing, the current moment is used instead.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * KuaiyiHuaApplyFailFragment
 * 快易花申请失败
 */

public class KuaiyiHuaApplyFailFragment extends AsyncLoadFragment {

    private TextView dateView;

    @Override
    protected void onStartLoading() {
        //nothing to do
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        dateView = (TextView) contentView.findViewById(R.id.apply_time);
        String tipTime;
        if (getArguments() == null || !getArguments().containsKey("apply_time")) {
            // With no argument, the current time is formatted in the display pattern, so the tip
            // shows the present moment.
            String nowTime = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA).format(System.currentTimeMillis());
            tipTime = String.format(getString(R.string.apply_tip_time), nowTime);
        } else {
            String applyTime = getArguments().getString("apply_time");
            tipTime = String.format(getString(R.string.apply_tip_time), formatApplyTime(applyTime));
        }
        dateView.setText(tipTime);
    }

    public String formatApplyTime(String date) {
        SimpleDateFormat formatSource = new SimpleDateFormat(getString(R.string.apply_time_format_raw), Locale.CHINA);
        SimpleDateFormat formatNew = new SimpleDateFormat(getString(R.string.apply_time_format), Locale.CHINA);
        try {
            // Parses with the raw pattern and re-formats with the display pattern; if parsing
            // fails, the input string is returned as given.
            date = formatNew.format(formatSource.parse(date));
        } catch (ParseException e) {
        }
        return date;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applyfail;
    }
}

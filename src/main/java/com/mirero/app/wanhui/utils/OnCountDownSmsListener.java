/*
 * Supplies the text for a countdown button. While counting, it shows the remaining seconds with a
 * coloured number and a localized suffix. When the countdown finishes, it shows a resend label.
 */
package com.mirero.app.wanhui.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.widget.CountDownButton;

public class OnCountDownSmsListener implements CountDownButton.OnCountDownListener{
    private final Context mContext;

    public OnCountDownSmsListener(Context context) {
        mContext = context;
    }

    @Override
    public void OnCountDownFinished() {
    }

    @Override
    public CharSequence getCountDownUpdateText(long totalSecond,
            long passedSecond) {
        // Remaining seconds are total minus passed; for example, 60 total and 15 passed gives
        // "45".
        String seconds = Long.toString(totalSecond-passedSecond);
        String remainSecond = mContext.getString(R.string.msm_second_remain);
        StringBuilder builder = new StringBuilder();
        builder.append(seconds);
        builder.append(remainSecond);
        SpannableString text = new SpannableString(builder.toString());
        
        ForegroundColorSpan color = 
            new ForegroundColorSpan(mContext.getResources().getColor(R.color.count_down_button_second_remain_color));
        int length = seconds.length();
        // The end index is exclusive, so with "45" the span covers indices 0 to 2 and also colours
        // the first character of the suffix string.
        text.setSpan(color, 0, length+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public CharSequence getCountDownFinishedText() {
        return mContext.getString(R.string.msm_resend);
    }
}

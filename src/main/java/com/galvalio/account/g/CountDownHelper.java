/*
 * Formats countdown text from string resources: running text is a millisecond difference plus a
 * suffix, and idle text is the SMS-code label. A ready flag starts true, and only reset() and
 * setReady change it.
 */
package com.galvalio.account.g;

import com.galvalio.account.R;
import com.mirero.base.utils.ResourceUtils;

public class CountDownHelper implements CountDownFormatter {
    private boolean ready = true;

    @Override
    public CharSequence formatCountDown(long millisInFuture, long millisUntilFinished) {
        return formatRemainTime(millisInFuture, millisUntilFinished);
    }

    @Override
    public CharSequence getIdleText() {
        return getSmsCodeText();
    }

    @Override
    public void reset() {
        ready = true;
    }

    /**
     * Subtracts millisUntilFinished from millisInFuture, so 60000 and 45000 give "15000" followed
     * by the suffix; no unit conversion is applied.
     */
    public String formatRemainTime(long millisInFuture, long millisUntilFinished) {
        return Long.toString((millisInFuture - millisUntilFinished))
                + ResourceUtils.getString(R.string.count_down_remain_time);
    }

    public String getSmsCodeText() {
        return ResourceUtils.getString(R.string.get_sms_code);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}

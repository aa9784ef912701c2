/*
 * Shows how many shakes a user has, as a number and as a heart mask filled to count over
 * allowance, plus a countdown to the next recovered shake. updateFromPoint loads the full state,
 * including the allowance and the recovery switch; updateFromResult refreshes the count and timing
 * after a shake but reuses the allowance and switch from the last updateFromPoint, so that call
 * has to come first. Both derive the seconds left from server timestamps and start a
 * CountDownTimer whose finish adds one shake and restarts the timer until the allowance is
 * reached.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakePointModel;
import com.galvalio.o2o.business.sales.model.ShakeResultDataModel;
import com.galvalio.o2o.business.sales.model.ShakeSettingModel;
import com.galvalio.o2o.business.sales.view.HeartMaskView;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.ViewProvider;

/**
 * 摇一摇次数爱心组件，显示已恢复次数与恢复倒计时
 */
public class HeartShakeCountView extends RelativeLayout implements ViewProvider {

    public HeartShakeCountView(Context context) {
        super(context);
    }

    public HeartShakeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartShakeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        maskView = (HeartMaskView) findViewById(R.id.heart_mask_view);
        countNumText = (TextView) findViewById(R.id.shake_count_num);
        countDownText = (TextView) findViewById(R.id.shake_count_down);
    }

    private HeartMaskView maskView;
    private TextView countNumText;
    private TextView countDownText;
    /**
     * Seconds until the next shake is recovered; the timer runs for this long and overwrites it on
     * each tick.
     */
    private long recoveryCountdown;
    private int allowNumber;
    private long allowRecoveryTime;
    private long serverTime;
    private int useNumber;
    /**
     * Same unit as recoveryCountdown, seconds, since it is assigned to it directly; zero leaves
     * recoveryCountdown at its previous value.
     */
    private long recoveryInterval;
    private long currentCount;

    public void updateFromPoint(ShakePointModel model) {
        if (model != null) {
            this.allowRecoveryTime = model.getUserAllowRecoveryTime();
            this.useNumber = model.getUserShakeUseNumber();
            this.allowNumber = model.getUserAllowNumber();
            this.recoveryInterval = model.getRecoveryInterval();
            this.serverTime = model.getServerTime();

            currentCount = useNumber;
            countNumText.setText(currentCount + "");
            // Double division, so an allowNumber of 0 yields Infinity or NaN instead of throwing.
            double progress = Double.valueOf(currentCount) / Double.valueOf(allowNumber);
            maskView.setProgress(progress);

            if (recoveryInterval != 0) {
                // The time until full recovery, taken modulo one interval, is the time to the next
                // single recovery. Example: allowRecoveryTime 1000, interval 300, allowNumber 5,
                // useNumber 2, serverTime 1100 gives 1000 + 900 - 1100 = 800, and 800 % 300 = 200
                // seconds.
                recoveryCountdown = (allowRecoveryTime + recoveryInterval * (allowNumber - useNumber) - serverTime) % recoveryInterval;
            }

            // An exact multiple leaves zero, which would end the timer at once; while the count is
            // below the allowance a full interval is used instead.
            if (allowNumber > currentCount && recoveryCountdown == 0) {
                recoveryCountdown = recoveryInterval;
            }
            recoveryOpened = model.getIsRecoveryOpened();
            if (model.getIsRecoveryOpened() == 1 && allowNumber > currentCount) {
                countDownText.setVisibility(View.VISIBLE);
                startTimer();
            } else {
                countDownText.setVisibility(View.GONE);
            }

        }
    }

    public void setShakeCountDownBg(ShakeSettingModel.ShakeBgModel shakeBgModel) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // text color has to be a valid color string.
        if (shakeBgModel != null && !TextUtils.isEmpty(shakeBgModel.getTextColor()) && countNumText != null) {
            countDownText.setTextColor(Color.parseColor(shakeBgModel.getTextColor()));
        }
    }

    private CountDownTimer countDownTimer;

    /**
     * Splits seconds into zero-padded parts and drops the hour when it is zero: 3725 gives
     * 01:02:05, 125 gives 02:05.
     */
    private String formatCountDown(long seconds) {
        long hour = seconds / 3600;
        long min = (seconds % 3600) / 60;
        long sec = (seconds % 3600) % 60;
        String hourStr = (hour < 10) ? ("0" + hour) : ("" + hour);
        String minStr = (min < 10) ? ("0" + min) : ("" + min);
        String secStr = (sec < 10) ? ("0" + sec) : ("" + sec);

        return hour > 0 ? (hourStr + ":" + minStr + ":" + secStr) : (minStr + ":" + secStr);
    }

    /**
     * Recovery switch from the last updateFromPoint, where 1 means on; updateFromResult and the
     * timer callbacks read it but never change it.
     */
    private int recoveryOpened;

    public void updateFromResult(ShakeResultDataModel model) {
        if (model != null && model.getData() != null && model.getData().getCounter() != null) {
            // The old timer is stopped before the counters change, so it cannot finish later and
            // add one to the new count.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // The result carries no allowance, so allowNumber from updateFromPoint is reused
            // below.
            this.useNumber = model.getData().getCounter().getUserShakeUseNumber();
            this.allowRecoveryTime = model.getData().getCounter().getUserAllowRecoveryTime();
            this.serverTime = model.getData().getCounter().getServerTime();
            this.recoveryInterval = model.getData().getCounter().getRecoveryInterval();
            currentCount = useNumber;
            countNumText.setText(currentCount + "");
            double progress = Double.valueOf(currentCount) / Double.valueOf(allowNumber);
            maskView.setProgress(progress);

            if (recoveryInterval != 0) {
                recoveryCountdown = (allowRecoveryTime + recoveryInterval * (allowNumber - useNumber) - serverTime) % recoveryInterval;
            }

            if (allowNumber > currentCount && recoveryCountdown == 0) {
                recoveryCountdown = recoveryInterval;
            }

            if (allowNumber > currentCount && recoveryOpened == 1) {
                startTimer();
                countDownText.setVisibility(View.VISIBLE);
            } else {
                countDownText.setVisibility(View.GONE);
            }
        }
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startTimer() {
        // Only one timer runs at a time: any previous one is cancelled first, including when
        // onFinish calls back in here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs for recoveryCountdown seconds with one tick per second; a countdown of 0 finishes
        // straight away.
        countDownTimer = new CountDownTimer(recoveryCountdown * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 4999 ms gives 4.
                recoveryCountdown = millisUntilFinished / 1000;

                ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (countDownText != null && recoveryOpened == 1) {
                                countDownText.setVisibility(View.VISIBLE);
                                countDownText.setText(formatCountDown(recoveryCountdown));
                            }else{
                                countDownText.setVisibility(View.GONE);
                            }
                        }
                    });

            }

            @Override
            public void onFinish() {
                // A finished countdown means one more shake has been recovered, so the shown count
                // goes up by one.
                useNumber++;
                currentCount = useNumber;
                if (allowNumber > currentCount) {
                    recoveryCountdown = recoveryInterval;
                }

                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (allowNumber > currentCount) {
                            if (countDownText != null && maskView != null) {
                                countNumText.setText(currentCount + "");
                                double progress = Double.valueOf(currentCount) / Double.valueOf(allowNumber);
                                maskView.setProgress(progress);
                                if (recoveryOpened == 1) {
                                    countDownText.setVisibility(View.VISIBLE);
                                    countDownText.setText(formatCountDown(recoveryCountdown));
                                } else {
                                    countDownText.setVisibility(View.GONE);
                                }
                            }

                            // Chains the next interval: each finish starts a fresh timer until the
                            // count reaches the allowance.
                            startTimer();
                        } else {
                            // At the allowance the chain stops, the reference is cleared and the
                            // countdown text is hidden.
                            countDownTimer.cancel();
                            countDownTimer = null;
                            if (countDownText != null) {
                                double progress = Double.valueOf(currentCount) / Double.valueOf(allowNumber);
                                countNumText.setText(currentCount + "");
                                maskView.setProgress(progress);
                                countDownText.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        countDownTimer.start();
    }

}

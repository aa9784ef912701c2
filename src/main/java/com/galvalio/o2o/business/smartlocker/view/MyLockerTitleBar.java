/*
 * A header for a locker the user has rented. It exposes views for size, location and number, and
 * drives a countdown display. setTimer builds one CountDownHelper from the start, end and server
 * times and publishes its status to the shared LockerStatusManager. Unless that status is 2, it
 * attaches a listener and starts the helper. The listener writes the formatted remaining time
 * while the status is 1. On each finish it recomputes and republishes the status, restarting the
 * helper until the status reaches 2, when the end-time text is shown.
 */
package com.galvalio.o2o.business.smartlocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.manager.LockerStatusManager;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper;
import com.mirero.base.utils.ResourceUtils;

/**
 * 这种titlebar用于展示已经租借locker的情况
 */

public class MyLockerTitleBar extends RelativeLayout {
    private ImageView lockerSize;
    private TextView lockerLocation;
    private TextView lockerNumber;
    private TextView timeView;
    /**
     * Created at most once, by the first setTimer call; it stays null until then.
     */
    private CountDownHelper countDownTimer;


    public MyLockerTitleBar(Context context) {
        this(context , null);
    }

    public MyLockerTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLockerTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_my_locker_title_bar_internal, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the attribute-driven setup in the constructor, so the colour replaces
        // any background given in the XML.
        setBackgroundColor(getResources().getColor(R.color.my_locker_background_color));
        lockerSize = (ImageView) findViewById(R.id.iv_locker_size);
        lockerLocation = (TextView) findViewById(R.id.tv_locker_location);
        timeView = (TextView) findViewById(R.id.tv_data);
        lockerNumber = (TextView) findViewById(R.id.tv_locker_number);
    }


    public ImageView getLockerSize() {
        return lockerSize;
    }

    public TextView getLockerLocation() {
        return lockerLocation;
    }

    public TextView getLockerNumber() {
        return lockerNumber;
    }

    /**
     * Once the helper exists, later calls are ignored even with different data, so the countdown
     * always reflects the first model passed in.
     */
    public void setTimer(MyLockerResponseModel.MyLockerTitleBarModel data) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownHelper(data.getStartTime(), data.getEndTime(), data.getServerTime());

            // The status is published before the branch, so the manager learns it even when the
            // rental has already ended and no timer starts.
            LockerStatusManager.getInstance().setStatus(countDownTimer.getStatus());

            // status 2: the rental period is over
            if (countDownTimer.getStatus()!=2) {
                countDownTimer.setCountDownListener(new LockerCountDownListener(countDownTimer));
                // An interval of 1000 matches the one-second resolution of formatTime.
                countDownTimer.setInterval(1000);
                LockerStatusManager.getInstance().setStatus(countDownTimer.getStatus());

                countDownTimer.start();
            } else {
                timeView.setText(ResourceUtils.getString(R.string.end_time));
            }
        }
    }

    private class LockerCountDownListener implements CountDownHelper.CountDownListener {
        private CountDownHelper timer;

        LockerCountDownListener(CountDownHelper timer) {
            this.timer = timer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only status 1 refreshes the text; any other status leaves the last text shown.
            if (timer.getStatus() == 1) {
                timeView.setText(formatTime(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            // Each finish recomputes the status. Any value other than 2 restarts the same helper
            // with the same listener, so the cycle repeats until the helper reports 2.
            timer.updateStatus();
            LockerStatusManager.getInstance().setStatus(timer.getStatus());
            if (timer.getStatus()!=2) {
                timer.start();
            } else {
                timeView.setText(ResourceUtils.getString(R.string.end_time));
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and truncates any sub-second
     * remainder. For example, 90061000 gives day 1, hour 1, minute 1, second 1. Hours are
     * unpadded, while minutes and seconds are zero-padded to two digits, so the parts become "1",
     * "01" and "01". With day 0 the day-less format is used instead.
     */
    public static String formatTime(long millis) {
        long day = millis / 86400000;
        long hour = (millis % 86400000) / 3600000;
        long minute =  ((millis % 86400000) % 3600000) / 60000;
        long second = (((millis % 86400000) % 3600000) % 60000) / 1000;
        if (day == 0){
            return ResourceUtils.getString(R.string.format_time_no_day, String.format("%d", hour), String.format("%02d", minute), String.format("%02d", second));
        } else {
            return ResourceUtils.getString(R.string.format_time, day, String.format("%d", hour), String.format("%02d", minute), String.format("%02d", second));
        }
    }
}

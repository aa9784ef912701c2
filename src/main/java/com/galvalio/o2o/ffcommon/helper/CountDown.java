/*
 * Counts down to the next of two time thresholds, a start and an end, using a clock aligned to a
 * reference time given at construction rather than the device clock. baseTime holds the offset
 * between device time and that reference time, and both getState and start subtract it from the
 * current device time to get the adjusted time. start picks the threshold still ahead, replaces
 * any running ticker, and forwards each tick and the finish to a weakly held listener.
 * formatRemaining is a separate static helper that turns a millisecond span into a localized day,
 * hour, minute and second string.
 */
package com.galvalio.o2o.ffcommon.helper;

import android.os.CountDownTimer;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.DateFormatUtils;

import java.lang.ref.WeakReference;

public class CountDown {

    /**
     * Held weakly, so this countdown does not keep the listener alive; once it is collected, ticks
     * and the finish are dropped without error.
     */
    private WeakReference<CountDownListener> listener;
    private long thresholdStart;
    private long thresholdEnd;
    /**
     * Device time minus reference time: with device time 1000 and reference 400, baseTime is 600,
     * and at device time 1500 the adjusted now is 900.
     */
    private long baseTime;
    private long tickInterval = 1000;
    private CountdownTicker timer;
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Each string is either epoch milliseconds or "yyyy-MM-dd HH:mm:ss" text, and the offset is
     * fixed here, so later device clock changes shift the adjusted time.
     */
    public CountDown(String start, String end, String now) {
        this.thresholdStart = parseTime(start);
        this.thresholdEnd = parseTime(end);
        long nowLong = parseTime(now);
        this.baseTime = System.currentTimeMillis() - nowLong;
    }

    /**
     * diff is used as the reference current time itself, so right after construction the adjusted
     * now equals diff.
     */
    public CountDown(long thresholdStart, long thresholdEnd, long diff) {
        this.thresholdStart = thresholdStart;
        this.thresholdEnd = thresholdEnd;
        this.baseTime = System.currentTimeMillis() - diff;
    }

    /**
     * A numeric parse comes first; any text that fails it, null included, falls back to date
     * parsing with DATE_FORMAT.
     */
    private long parseTime(String timeText) {
        long time;
        try {
            time = Long.parseLong(timeText);
        } catch (Exception e) {
            time = DateFormatUtils.parseDate(timeText, DATE_FORMAT);
        }
        return time;
    }

    public void setThresholds(long thresholdStart, long thresholdEnd) {
        this.thresholdStart = thresholdStart;
        this.thresholdEnd = thresholdEnd;
    }

    public static String formatRemaining(long remaining) {
        final long DAY = 24 * 60 * 60 * 1000;
        final long HOUR = 60 * 60 * 1000;
        final long MINUTE = 60 * 1000;
        final long SECOND = 1000;
        // For 90061000 ms: d = 1, and the 3661000 ms left give h = 1, m = 1, s = 1; hours stay
        // unpadded while minutes and seconds are padded to two digits.
        long d = remaining / DAY;
        long h = (remaining % DAY) / HOUR;
        long m = ((remaining % DAY) % HOUR) / MINUTE;
        long s = (((remaining % DAY) % HOUR) % MINUTE) / SECOND;
        return d == 0 ?
                ResourceUtils.getString(R.string.zero_day_time_text, String.format("%d", h), String.format("%02d", m), String
                        .format("%02d", s)) :
                ResourceUtils.getString(R.string.day_time_text, d, String.format("%d", h), String.format("%02d", m), String
                        .format("%02d", s));
    }


    public int getState() {
        long now = System.currentTimeMillis() - baseTime;
        // Returns 0 before the start, 1 from the start up to but not including the end, and 2 from
        // the end onwards.
        return thresholdStart > now ? 0 : thresholdStart <= now && now < thresholdEnd ? 1 : 2;
    }

    /**
     * Only read when start builds a ticker, so set it before start.
     */
    public void setTickInterval(long interval) {
        this.tickInterval = interval;
    }

    public void start() {
        long now = System.currentTimeMillis() - baseTime;
        long remaining = 0;
        int state = getState();
        switch (state) {
            case 0:
                remaining = thresholdStart - now;
                break;
            case 1:
                remaining = thresholdEnd - now;
                break;
            case 2:
                // Once the end has passed, no ticker starts and the listener gets neither ticks
                // nor a finish.
                return;
            default:

                break;
        }
        // The previous ticker is cancelled first so two tickers never report to the same listener.
        cancel();
        timer = new CountdownTicker(remaining, tickInterval);
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Inner, non-static class so every callback reads the current listener from the enclosing
     * countdown.
     */
    class CountdownTicker extends CountDownTimer {
        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getListener() != null) {
                getListener().onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (getListener() != null) {
                getListener().onFinish();
            }
        }
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * A null argument is ignored, so the previous listener stays in place.
     */
    public void setListener(CountDownListener listener) {
        if (listener != null) {
            this.listener = new WeakReference<CountDownListener>(listener);
        }
    }

    /**
     * Returns the adjusted reference time, the same value getState and start compare against the
     * thresholds.
     */
    public long getElapsed() {
        return System.currentTimeMillis() - baseTime;
    }

    private CountDownListener getListener() {
        return listener == null ? null : listener.get();
    }

}

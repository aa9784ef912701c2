package com.galvalio.o2o.ffcommon.helper;

/**
 * CountDown under the names the flash-sale pages use: status 0 before start, 1 running, 2 ended,
 * all on the server clock given at construction.
 */
public class CountDownHelper extends CountDown {

    /** Held here: CountDown keeps its listener weakly, and callers pass one that nothing else holds. */
    private CountDownListener countDownListener;

    public CountDownHelper(long startTime, long endTime, long serverTime) {
        super(startTime, endTime, serverTime);
    }

    public CountDownHelper(String startTime, String endTime, String serverTime) {
        super(startTime, endTime, serverTime);
    }

    public int getStatus() {
        return getState();
    }

    /**
     * The status is always computed from the clock, so there is nothing to refresh.
     */
    public void updateStatus() {
    }

    public void setInterval(long interval) {
        setTickInterval(interval);
    }

    public void setTime(long startTime, long endTime) {
        setThresholds(startTime, endTime);
    }

    public void setTimeRange(long startTime, long endTime) {
        setThresholds(startTime, endTime);
    }

    /**
     * The current server time.
     */
    public long getCurrentTime() {
        return getElapsed();
    }

    public long getNowTime() {
        return getElapsed();
    }

    public long getCurrentServerTime() {
        return getElapsed();
    }

    public void setCountDownListener(CountDownListener listener) {
        countDownListener = listener;
        setListener(listener);
    }

    public void stop() {
        cancel();
    }
}

package com.galvalio.o2o.business.fvchart.lottery.callback;

/**
 * The result of a draw: whether it was made, and the text of what was won.
 */
public interface LotteryCallback {

    void onResult(boolean success);

    void onMessage(String winInfo);
}

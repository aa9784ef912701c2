/*
 * Declares the coin module's lifecycle calls, each taking a Context: start, startWith an argument
 * string, stop, pause, resume, refresh, sync, clear and close. The default methods are
 * caller-facing names that forward to exactly one of these with no logic of their own. All
 * behavior therefore lives in the implementation's abstract methods.
 */
package com.galvalio.o2ocommon.ffservice.coin;

import android.content.Context;

/**
 * 描述：飞币相关接口
 */
public interface CoinApi {

    /**
     * 启动飞币
     */
    void start(Context context);

    /** The coin module opens at its mall. */
    default void openCoinMall(Context context) {
        start(context);
    }

    /**
     * 带参数启动飞币
     */
    void startWith(Context context, String args);

    /**
     * 停止飞币
     */
    void stop(Context context);

    /**
     * 暂停飞币
     */
    void pause(Context context);

    /**
     * 继续飞币
     */
    void resume(Context context);

    /**
     * 刷新飞币
     */
    void refresh(Context context);

    /**
     * 同步飞币
     */
    void sync(Context context);

    /**
     * 清除飞币
     */
    void clear(Context context); 

    /**
     * 关闭飞币页面
     */
    void close(Context context);

    // The names callers use for the coin pages above.
    default void open(Context context) {
        // open, openMyCoin, openCoinPage, openCoinCenter and openCoin all reduce to start, the
        // same call as openCoinMall.
        start(context);
    }

    default void openMyCoin(Context context) {
        start(context);
    }

    default void openCoinPage(Context context) {
        start(context);
    }

    default void openCoinCenter(Context context) {
        start(context);
    }

    default void openCoin(Context context) {
        start(context);
    }

    /**
     * The task, mission and earn-coin pages reach the implementation through sync rather than
     * start.
     */
    default void openCoinTasks(Context context) {
        sync(context);
    }

    default void openMoreMissions(Context context) {
        sync(context);
    }

    default void openEarnCoin(Context context) {
        sync(context);
    }

    /** The coin mission page for the given entry. */
    default void openCoinTask(Context context, String refer) {
        // The refer string passes unchanged as startWith's args.
        startWith(context, refer);
    }

    /** The coin mall. */
    default void openCoinArea(Context context) {
        stop(context);
    }

    default void openCoinSpend(Context context) {
        refresh(context);
    }

    default void startSpendPage(Context context) {
        refresh(context);
    }

    default void openSignIn(Context context) {
        close(context);
    }

    default void openCheckIn(Context context) {
        close(context);
    }

    default void openCheckInDetail(Context context) {
        close(context);
    }
}

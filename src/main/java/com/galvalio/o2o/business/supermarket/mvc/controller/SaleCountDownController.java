/*
 * Drives the flash-sale countdown view from a CountDown helper and reports each change of sale
 * stage to a listener. bind saves the view and model and posts a refresh. refresh shows or hides
 * the view and starts the helper. Each tick recomputes the stage, updates the countdown text and
 * notifies the listener only when the stage changes. State 2 is handled as the end of the sale,
 * and 0 or 1111 as not yet started.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.DailySaleCountDownModel;
import com.galvalio.o2o.business.supermarket.mvc.view.DailySaleCountDownView;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 抢购倒计时Controller
 */
public class SaleCountDownController extends BaseBinder<DailySaleCountDownView, DailySaleCountDownModel> {

    /**
     * Starts at 0, so a first computed state of 0 does not notify the listener.
     */
    private int stage;
    private DailySaleCountDownView view;
    private DailySaleCountDownModel model;
    /**
     * Created on the first start and reused afterwards; release cancels it but keeps it for the
     * next bind.
     */
    private CountDown countDownHelper;
    
    private ItemCountListener listener;

    @Override
    public void bind(DailySaleCountDownView view, DailySaleCountDownModel model) {
        if (view == null) return;
        this.view = view;
        this.model = model;
        // Posted rather than called, and the fields are read when the runnable runs, so the latest
        // bind's model is the one used.
        view.post(refreshRunnable);
    }
    
    public void setListener(ItemCountListener listener) {
        this.listener = listener;
    }
    
    /**
     * 停止倒计时
     */
    public void release() {
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    private void refresh() {

        if (model == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            startCountDown();
        }
    }

    private void startCountDown() {

        if (model == null) return;

        // Only the thresholds are reset on reuse. The server time is passed only when the helper
        // is first constructed.
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper.setThresholds(model.getStartTime(), model.getEndTime());
        } else {
            countDownHelper = new CountDown(model.getStartTime(), model.getEndTime(), model.getServerTime());
        }

        // The helper must exist before computeState, which reads its elapsed time and state.
        int state = computeState(model.getStartTime(), model.getAlarmTime());
        updateStage(state);

        // Ticks run every 1000 ms unless the sale has already ended, in which case the finished
        // text is shown once and no timer starts.
        if (state != 2) {
            countDownHelper.setListener(helperListener);
            countDownHelper.setTickInterval(1000);
            countDownHelper.start();
        } else {
            //活动结束，直接显示
            view.updateCountDown(ResourceUtils.getString(R.string.flash_buy_time_over), model.getStartTime(), "", 0L);
        }
    }

    private CountDown.CountDownListener helperListener = new CountDown.CountDownListener() {

        @Override
        public void onTick(long ellapsed) {
            if (model == null) return;

            int state = computeState(model.getStartTime(), model.getAlarmTime());
            updateStage(state);

            if (state == 1111 || state == 0) {
                // 抢购尚未开始/活动不可见时， 显示抢购尚未开始时的文字
                view.updateCountDown(ResourceUtils.getString(R.string.flash_buy_will_start), model.getStartTime(), ResourceUtils.getString(R.string.flash_buy_time_start1), ellapsed);
            } else {
                view.updateCountDown(ResourceUtils.getString(R.string.flash_buy_time_doing), model.getStartTime(), ResourceUtils.getString(R.string.flash_buy_time_end1), ellapsed);
            }

        }

        @Override
        public void onFinish() {
            // The helper is cancelled first. It is restarted only while its state is not 2, and
            // state 2 shows the finished text.
            countDownHelper.cancel();
            if (model == null) return;

            if (countDownHelper.getState() != 2) {
                countDownHelper.start();
            } else {
                updateStage(2);
                view.updateCountDown(ResourceUtils.getString(R.string.flash_buy_time_over), model.getStartTime(), "", 0L);
            }
        }
    };

    private int computeState(long startTime, long alarmTime) {
        // Example: startTime 10000 and elapsed 2000 give 8000. With alarmTime 5000 that is
        // greater, so 1111 is returned. With alarmTime 9000 the helper's own state is used.
        long currentTime = startTime - countDownHelper.getElapsed();
        return currentTime > alarmTime ? 1111 : countDownHelper.getState();
    }
    
    private void updateStage(int newStage) {
        // Repeated ticks in the same stage do not call the listener again.
        if (stage != newStage) {
            stage = newStage;
            if (listener != null) {
                listener.onCountChanged(stage);
            }
        }
    }
}

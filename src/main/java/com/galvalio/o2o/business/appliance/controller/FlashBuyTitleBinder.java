/*
 * Binds the flash-sale block: a title bar with labels, a "more" click listener and a live
 * countdown, plus the goods grid through FlashBuyItemBinder. startCountDown cancels any previous
 * countdown and publishes the sale state to FlashBuyManager. While the sale is not over, it ticks
 * once per second, switching between the start and end texts by state. At each finish it
 * republishes the state and either restarts or shows the sale-over view. The binder keeps the
 * current countdown as state, so binding again replaces the running timer.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.FlashBuyAdRow;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleGridLayout;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleView;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 * 特卖  titlebar item绑定
 */
public class FlashBuyTitleBinder implements ItemBinder<FlashBuyTitleGridLayout, FlashBuyAdRow> {

    private FlashBuyItemBinder itemBinder;
    /**
     * Listener of the running countdown, replaced each time a countdown is started.
     */
    private CountDown.CountDownListener countDownListener;
    /**
     * The countdown currently driving the title. It is kept so the next bind can cancel it before
     * starting another.
     */
    private CountDown currentCountDown;

    public FlashBuyTitleBinder(FlashBuyItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }


    public interface FlashBuyFinishListener {
        public void onFinish();
    }

    /**
     * Called after every countdown finish, once the state has been republished, when it is
     * non-null.
     */
    private FlashBuyFinishListener finishListener;

    @Override
    public void bind(FlashBuyTitleGridLayout titleBar, FlashBuyAdRow couponRow) {
        // A null view, null row or row without items returns before anything is bound. The old
        // title, grid and countdown keep running.
        if (null == titleBar || null == couponRow
                || CollectionUtils.isEmpty(couponRow.getItems())) {
            return;
        }
        bindTitle(titleBar.getTitleBar(), couponRow);
        // The same FlashBuyAdRow is passed to the grid binder, so the grid is built from this
        // row's items.
        itemBinder.bind(titleBar.getGridLayout(), couponRow);
    }

    private void bindTitle(FlashBuyTitleView titleBar, FlashBuyAdRow couponRow) {
        configureTitle(titleBar, couponRow);
    }

    private void configureTitle(FlashBuyTitleView titleBar, FlashBuyAdRow couponRow) {
        // Each bind attaches a new click listener holding this row, so "more" opens the row bound
        // most recently.
        titleBar.setBackgroundResource(R.drawable.profile_item_selector);
        titleBar.getTvLeft().setText(ResourceUtils.getString(R.string.flash_buy_title));
        titleBar.getTvRight().setText(ResourceUtils.getString(R.string.more));
        titleBar.setOnClickListener(new FlashBuyTitleClickListener(this, couponRow));
        startCountDown(couponRow.getAdInfo(), titleBar);
    }

    // count down state 0: sale not started, 2: sale over
    private void startCountDown(final FlashBuyListResponseModel.AdInfoEntity adInfoEntity, final FlashBuyTitleView titleBar) {
        // Cancelling first means only one countdown updates the title. Without it, a rebind would
        // leave two timers writing to the same view.
        if (currentCountDown != null) {
            currentCountDown.cancel();
        }
        // Built from the ad's start, end and server times, so the remaining time depends on the
        // server clock rather than the device clock.
        final CountDown countDown = new CountDown(adInfoEntity.getStartTime(), adInfoEntity.getEndTime(), adInfoEntity.getServerTime());
        currentCountDown = countDown;
        FlashBuyManager.getInstance().setValue(countDown.getState());
        // A sale already over (state 2) skips the timer entirely and just shows the sale-over
        // view.
        if (countDown.getState() != 2) {
            countDownListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // State 0 shows the time until the start. Any other state shows the time until
                    // the end, with the remaining milliseconds passed for display.
                    if (countDown.getState() == 0) {
                        titleBar.updateInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), millisUntilFinished);
                    } else {
                        titleBar.updateInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // On finish the timer is cancelled and its new state published. If it is still
                    // not over, start is called again on the same CountDown so ticking continues
                    // with whatever state it now reports.
                    countDown.cancel();
                    FlashBuyManager.getInstance().setValue(countDown.getState());
                    if (countDown.getState() != 2) {
                        countDown.start();
                    } else {
                        titleBar.showGameOver();
                    }
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            };
            countDown.setListener(countDownListener);
            // A 1000 ms interval gives one onTick per second.
            countDown.setTickInterval(1000L);
            FlashBuyManager.getInstance().setValue(countDown.getState());
            countDown.start();
        } else {
            // Shown when the initial state is already 2. No listener is set and no timer starts in
            // this case.
            titleBar.showGameOver();

        }
    }

}

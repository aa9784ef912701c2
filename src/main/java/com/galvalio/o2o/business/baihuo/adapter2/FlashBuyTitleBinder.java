/*
 * Binds the flash sale header with its product grid and runs the sale's countdown. bind skips
 * everything when the view, the model or its item list is missing. Otherwise it sets the title bar
 * texts and click listener, starts a countdown and hands the grid to FlashBuyGridBinder. The
 * binder keeps one active CountDown, cancels the previous one on each bind, and publishes the
 * countdown state to FlashBuyManager. State 2 means ended; when a countdown finishes, it restarts
 * if the sale is not over and otherwise shows the ended view.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.baihuo.model.FlashBuyTitleModel;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleGridLayout;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleView;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyTitleBinder implements ViewBinder<FlashBuyTitleGridLayout, FlashBuyTitleModel> {

    private FlashBuyGridBinder gridBinder;
    private CountDown.CountDownListener countDownListener;
    /**
     * Only the latest countdown is kept, so binding again stops the earlier timer instead of
     * leaving two timers updating views.
     */
    private CountDown currentCountDown;
    private OnFinishListener listener;
    
    public FlashBuyTitleBinder(FlashBuyGridBinder gridBinder) {
        this.gridBinder = gridBinder;
    }

    @Override
    public void bind(FlashBuyTitleGridLayout view, FlashBuyTitleModel data) {
        if (view == null || data == null
                || CollectionUtils.isEmpty(data.getItems())) {
            return;
        }
        bindTitle(view.getTitleBar(), data);
        gridBinder.bind(view.getGridLayout(), data);
    }
    
    private void bindTitle(FlashBuyTitleView title, FlashBuyTitleModel model) {
        bindTitleBar(title, model);
    }
    
    private void bindTitleBar(final FlashBuyTitleView view, final FlashBuyTitleModel model) {
        view.setBackgroundResource(R.drawable.profile_item_selector);

        view.getTvLeft().setText(ResourceUtils.getString(R.string.flash_buy_title));
        view.getTvRight().setText(ResourceUtils.getString(R.string.more));
        view.setOnClickListener(new FlashBuyTitleClickListener(this,model));
        
        // 启动倒计时
        startCountDown(model.getAdInfo(), view);
    }
    
    /**
     * 启动倒计时计时器, 更新活动时间或显示活动结束图标
     * 
     * @param inf 服务器返回的时间信息
     * @param titleView 显示倒计时的标题栏
     */
    private void startCountDown(FlashBuyListResponseModel.AdInfoEntity inf,final FlashBuyTitleView titleView) {
        if (currentCountDown != null) {
            currentCountDown.cancel();
        }
        // The model's ad info must be non-null, or reading its times here throws.
        final CountDown countDown = new CountDown(inf.getStartTime(), inf.getEndTime(), inf.getServerTime());
        currentCountDown = countDown;

        FlashBuyManager.getInstance().setValue(countDown.getState());
        // 状态 2 表示已结束
        if (countDown.getState() != 2) {

            // 起一个倒计时
            countDownListener = new CountDown.CountDownListener() {

                @Override
                public void onTick(long remainUnits) {
                    // State 0 shows the time-until-start label; any other state that is still
                    // counting shows the time-until-end label. Both are shown with the remaining
                    // units.
                    if (countDown.getState() == 0) {
                        titleView.updateInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), remainUnits);
                    } else {
                        titleView.updateInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), remainUnits);
                    }
                }

                @Override
                public void onFinish() {
                    // The finished countdown is canceled before its state is read again; if the
                    // state is still not 2, the same CountDown object is started again for the
                    // next phase.
                    countDown.cancel();

                    FlashBuyManager.getInstance().setValue(countDown.getState());
                    // 未结束时继续倒计时
                    if (countDown.getState() != 2) {
                        countDown.start();
                    } else {
                        // 显示秒杀结束状态
                        titleView.showGameOver();
                    }
                    
                    // The optional OnFinishListener hears about every finished countdown, not only
                    // the final end.
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };
            countDown.setListener(countDownListener);
            countDown.setTickInterval(1000);

            FlashBuyManager.getInstance().setValue(countDown.getState());
            countDown.start();
        } else {
            // 显示秒杀结束状态
            titleView.showGameOver();
        }
    }
    
    /**
     * Callback run from the countdown's onFinish each time a countdown finishes, after the header
     * has been updated.
     */
    public interface OnFinishListener {
        public void onFinish();
    }
}

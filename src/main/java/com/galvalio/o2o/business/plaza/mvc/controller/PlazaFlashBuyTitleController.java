/*
 * Binds the flash-sale title row and drives its countdown. bindTitle sets texts, background and a
 * click listener, then startCountDown replaces any running CountDown with one built from the ad
 * info's start, end and server times. The countdown state is written to FlashBuyManager on
 * creation and on each finish. The list and summary click handlers read that value to decide on
 * the game-over dialog.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyTimeModel;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyTitleView;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class PlazaFlashBuyTitleController extends BaseBinder<PlazaFlashBuyTitleView, FlashBuyListModel> {

	private OnCountDownFinishListener finishListener;
	private CountDown.CountDownListener countDownListener;
	private CountDown runningCountDown;
	/**
	 * Package-visible so the title click listener can read it when a click arrives.
	 */
	boolean detailMode;
	

	public void setDetailMode(boolean detailMode) {
		this.detailMode = detailMode;
	}

	@Override
	public void bind(PlazaFlashBuyTitleView view, FlashBuyListModel data) {
		if (view == null || data == null || CollectionUtils.isEmpty(data.getList())) {
			return;
		}
		bindTitle(view, data);
	}

	private void bindTitle(final PlazaFlashBuyTitleView view, final FlashBuyListModel data) {
		view.setBackgroundResource(R.drawable.profile_item_selector);
		view.getTvLeft().setText(ResourceUtils.getString(R.string.flash_buy_title));
		view.getTvRight().setText(ResourceUtils.getString(R.string.more));
		view.setOnClickListener(new PlazaFlashBuyTitleController$1(this, data));
		startCountDown(data.getAdInfo(), view);
	}
	
	private void startCountDown(FlashBuyTimeModel time, final PlazaFlashBuyTitleView titleView) {
		// Cancelling first means a rebind never leaves two countdowns updating the same title;
		// null ad info then leaves no countdown at all.
		if (runningCountDown != null) {
			runningCountDown.cancel();
			runningCountDown = null;
		}
		if (time == null) {
			return;
		}
		final CountDown countDown = new CountDown(time.getStartTime(), time.getEndTime(), time.getServerTime());
		runningCountDown = countDown;
		FlashBuyManager.getInstance().setValue(countDown.getState());
		if (countDown.getState() != 2) {
			countDownListener = new CountDown.CountDownListener() {
				@Override
				public void onTick(long remainTime) {
					// State 0 picks the start label, and any other running state the end label;
					// remainTime goes to the view unchanged.
					if (countDown.getState() == 0) {
						titleView.setInfoAndCountdown(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), remainTime);
					} else {
						titleView.setInfoAndCountdown(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), remainTime);
					}
				}

				@Override
				public void onFinish() {
					countDown.cancel();
					FlashBuyManager.getInstance().setValue(countDown.getState());
					// 未结束则重新倒计时，已结束则显示结束状态
					if (countDown.getState() != 2) {
						countDown.start();
					} else {
						titleView.showGameOver();
					}
					if (finishListener != null) {
						finishListener.onFinish();
					}
				}
			};
			countDown.setListener(countDownListener);
			countDown.setTickInterval(1000L);
			FlashBuyManager.getInstance().setValue(countDown.getState());
			countDown.start();
		} else {
			// Already in state 2 when bound: no listener or countdown is started, and the title
			// goes straight to game over.
			titleView.showGameOver();
		}
	}

	public interface OnCountDownFinishListener {
		void onFinish();
	}

}

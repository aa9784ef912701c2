/*
 * Binds the brand page's flash-buy panel. It hides the panel when there is no data; otherwise it
 * shows the first item's picture and price, sets a status label from the CountDown field, and
 * drives a once-a-second hours/minutes/seconds display. The CountDown outlives a single bind, so a
 * rebind re-arms the same timer instead of adding another one.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsHomeFlashBuyModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeFlashBuyView;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class BrandDetailsHomeFlashBuyController extends BrandBaseController {
	private CountDown.CountDownListener countDownListener;
	private CountDown countDown;//定时器

	@Override
	public void bindData(final ViewProvider viewProvider, BaseModel model) {
		final BrandDetailsHomeFlashBuyView view = (BrandDetailsHomeFlashBuyView) viewProvider;
		final BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel flashBuyModel = (BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel) model;
		bindFlashBuy(view, flashBuyModel);
	}
	
	/**
	 * 速购数据的绑定
	 * @param view 视图引用
	 * @param flashBuyModel 闪购数据结构体 
	 */
	public void bindFlashBuy(final BrandDetailsHomeFlashBuyView view, final BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel flashBuyModel) {
		// A missing model, info block or item list, or an empty list, hides the whole panel and
		// returns before the timer is touched.
		if (flashBuyModel == null 
				|| flashBuyModel.getInfo() == null 
				|| flashBuyModel.getList() == null 
				|| CollectionUtils.isEmpty(flashBuyModel.getList())) {
			view.setVisibility(View.GONE);
			return;
		}
		
		view.setVisibility(View.VISIBLE);
		BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel.BrandDetailsHomeFlashBuyDataInfoModel flashBuyInfoModel = flashBuyModel.getInfo();
		BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel.BrandHomeFlashBuyDetailModel flash = flashBuyModel.getList().get(0);

		view.getGoodImg().loadImage(flash.getGoodsPic());
		view.getPriceView().setText(String.valueOf(flash.getFinalPrice()));
		
		// A rebind cancels the running timer before resetting its thresholds, so the old listener
		// stops ticking. The first bind creates the timer with the device clock as its current
		// time.
		if(countDown != null) {
			countDown.cancel();
			countDown.setThresholds(flashBuyInfoModel.getStartTime(), flashBuyInfoModel.getEndTime());
		} else {
			long curServerTime = System.currentTimeMillis();
			countDown = new CountDown(flashBuyInfoModel.getStartTime(), flashBuyInfoModel.getEndTime(), curServerTime);
		}
		
		// States 0 and 1 pick the status label; in state 2 the label keeps its previous text.
		switch (countDown.getState()) {
		case 0:
			view.getFlashBuyStatusView().setText(ResourceUtils.getString(R.string.promotion_not_start_label));
			break;
		case 1:
			view.getFlashBuyStatusView().setText(ResourceUtils.getString(R.string.promotion_has_start_label));
			break;
		case 2:
			break;
		}
		
		// In state 2 no listener is attached and the timer is not started, so the time views keep
		// whatever they showed before.
		if (countDown.getState() != 2) {
			countDownListener = new CountDown.CountDownListener() {
				@Override
				public void onTick(long l) {
					// l is in milliseconds; for example l = 3,725,000 gives hours 1, minutes 2 and
					// seconds 5, shown as 01, 02 and 05.
					long hours = l / (1000 * 60 * 60);
					long minutes = (l % (1000 * 60 * 60)) / (1000 * 60);
					long seconds = (l % (1000 * 60 * 60)) % (1000 * 60) / 1000;
					// Hours below 100 are zero-padded to two digits, so 7 shows as 07, while 123
					// shows as 12...
					if (hours < 100) {
						view.getHoursView().setText(String.format("%02d", hours));
					} else if (hours >= 100) {
						//如果小时数大于99,则只显示前两位加"..."
						view.getHoursView().setText(String.valueOf(hours).substring(0, 2)+"...");
					}
					view.getMinutesView().setText(String.format("%02d", minutes));
					view.getSecondsView().setText(String.format("%02d", seconds));
				}
				@Override
				public void onFinish() {
					view.getHoursView().setText("00");
					view.getMinutesView().setText("00");
					view.getSecondsView().setText("00");
					countDown.cancel();
				}
			};
			countDown.setListener(countDownListener);
			countDown.setTickInterval(1000);
			countDown.start();
		}
		
		// Every bind that gets this far installs a new click listener, capturing this bind's view
		// and model.
		view.setOnClickListener(new BrandDetailsHomeFlashBuyController$2(this, view, flashBuyModel));
		
	}
}

/*
 * Carries out the action for one coupon according to its state. Sold-out and locked coupons show a
 * failure dialog, a free coupon waiting to be claimed creates an order, a paid coupon waiting to
 * be claimed opens its H5 page, and one waiting for payment opens the order detail. The action
 * type picks which stats event is reported and what happens when the action finishes: 111 finishes
 * the activity and 112 sets the shared clickable flag back to true. The Context must be an
 * Activity, since it is cast both for the loading overlay and for finishing.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.galvalio.o2o.business.arseekmonsters.dialog.CouponFailedDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.CouponSucceedDialog;
import com.galvalio.o2o.business.arseekmonsters.enums.CouponState;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMBaseModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.model.CreateOrderResultModel;
import com.galvalio.o2o.business.arseekmonsters.request.CreateOrderRequest;
import com.galvalio.o2o.business.arseekmonsters.request.SaveCouponReceiveLogRequest;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMLoadingView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class CouponController {

	/**
	 * Shared by all instances. It is set false when a type-112 free claim starts and set true
	 * again by onActionDone or by dismissing the failure dialog.
	 */
	public static boolean clickable = true;

	private Context context;

	private ARSMCouponListItemModel coupon;

	private ARSMLoadingView loadingView;

	private int actionType = 0;

	public CouponController(Context context, ARSMCouponListItemModel coupon, int type) {
		super();
		this.context = context;
		this.coupon = coupon;
		this.actionType = type;

		initLoadingView();
	}

	public void handleAction() {
		if (coupon != null) {
			CouponState couponState = coupon.getCouponState();
			switch (couponState) {
				case COUPON_STATE_FREE_SOLD_OUT:
				case COUPON_STATE_VALUABLE_SOLD_OUT:
					showSoldOutDialog(coupon);
					break;
				case COUPON_STATE_FREE_LOCK:
				case COUPON_STATE_VALUABLE_LOCK:
					showLockedDialog(coupon);
					break;
				case COUPON_STATE_FREE_WAIT_GET:
					// Only type 112 blocks further clicks here; clickable comes back once the
					// order result dialog is dismissed.
					if (112 == actionType) {
						clickable = false;
						ArStatsReporter.reportIrLogoClickCoupon();
					} else if (111 == actionType) {
						ArStatsReporter.reportIrLogoTicketGet();
					}
					createOrder(coupon);
					break;
				case COUPON_STATE_VALUABLE_WAIT_GET:
					// onActionDone runs even when the throttle skips opening the page.
					openCouponPage(coupon);
					onActionDone();
					if (112 == actionType) {
						ArStatsReporter.reportIrLogoClickValue();
					} else if (111 == actionType) {
						ArStatsReporter.reportIrLogoTicketBuy();
					}
					break;
				case COUPON_STATE_VALUABLE_WAIT_PAY:
					OrderModule.getModule().getOrderService().openOrderDetail(context, coupon.getOrderNo(), 0);
					onActionDone();

					if (112 == actionType) {
						ArStatsReporter.reportIrLogoNeedPay();
					} else if (111 == actionType) {
						ArStatsReporter.reportIrLogoTicketNeedPay();
					}
					break;
				default:
			}
		}
	}

	private void showSoldOutDialog(ARSMCouponListItemModel couponItem) {
		CouponFailedDialog dlog = new CouponFailedDialog(context);
		dlog.setCouponItem(couponItem);
		dlog.setFailedSubtitle(ArTextResources.getInstance().getText(ArTextResources.couponSoldOutKey));
		dlog.show();
	}

	private void showLockedDialog(ARSMCouponListItemModel couponItem) {
		CouponFailedDialog dlog = new CouponFailedDialog(context);
		dlog.setCouponItem(couponItem);
		dlog.setFailedSubtitle(ArTextResources.getInstance().getText(ArTextResources.couponLockedKey));
		dlog.show();
	}

	private void requestCouponDetail(String couponNo) {
		SaveCouponReceiveLogRequest request = new SaveCouponReceiveLogRequest();
		request.setCouponId(couponNo);
		request.setCallback(new DataCallback() {

			@Override
			public void onDataCallback(Object object) {
				ARSMBaseModel model = (ARSMBaseModel)object;
				handleCouponDetail(model);
			}

			public void handleCouponDetail(ARSMBaseModel model) {
			}
		});
		request.build().execute();
	}

	private void createOrder(final ARSMCouponListItemModel item) {
		// The loading overlay stays up until the order callback runs.
		showLoading();
		CreateOrderRequest request = new CreateOrderRequest();
		request.addProduct(item);
		request.setTotalPrice(item.getPrice());
		request.setCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object object) {
				CreateOrderResultModel model = (CreateOrderResultModel)object;
				handleOrderResult(model);
			}

			public void handleOrderResult(CreateOrderResultModel model) {
				hideLoading();
				// A null model and a non-success status both take the failure branch; when model
				// is null the failure dialog gets an empty subtitle.
				if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
					CouponSucceedDialog dlog = new CouponSucceedDialog(context);
					dlog.bindCoupon(item);
					dlog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							// Only the success path reaches onActionDone, so a failed claim with
							// type 111 leaves the activity open.
							CouponController.this.onActionDone();
						}
					});
					dlog.show();
				} else {
					CouponFailedDialog dlog = new CouponFailedDialog(context);
					dlog.setCouponItem(item);
					dlog.setFailedSubtitle(model == null ? "" : model.getMessage());
					dlog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (112 == actionType) {
								clickable = true;
							}
						}
					});
					dlog.show();
				}
			}
		});
		request.build().execute();

		// Sent right after the order request without waiting for its result; its callback does
		// nothing with the response.
		requestCouponDetail(item.getCouponNo());
	}

	private void openCouponPage(ARSMCouponListItemModel item) {
		// Opens the page only when ClickThrottle.isOneSecondElapsed() returns true.
		if (ClickThrottle.isOneSecondElapsed()) {
			H5Service.getH5Service()
					.newBuilder(context)
					.setTargetActivity(ShadowH5Activity.class)
					.setUrl(item.getLinkUrl())
					.start();
		}
	}

	private void initLoadingView() {
		// Attached to the activity window's decor view; attachTo may return null, which the guards
		// in showLoading and hideLoading handle.
		loadingView = ARSMLoadingView.attachTo((ViewGroup)((Activity)context).getWindow().getDecorView());
		if (loadingView != null) {
			loadingView.setCancelable(true);
		}
	}

	public void showLoading() {
		// The isShown check keeps show from being called on a view that is already showing, and
		// the one in hideLoading does the same for hide.
		if (loadingView != null && !loadingView.isShown()) {
			loadingView.show();
		}
	}

	public void hideLoading() {
		if (loadingView != null && loadingView.isShown()) {
			loadingView.hide();
		}
	}

	private void onActionDone() {
		// Other action types do nothing here.
		if (111 == actionType) {
			((Activity)context).finish();
		} else if (112 == actionType) {
			clickable = true;
		}
	}
}

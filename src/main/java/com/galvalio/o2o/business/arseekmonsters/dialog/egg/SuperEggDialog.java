/*
 * Drives the super-egg screen. On creation it shows a loading overlay, registers a one-shot
 * listener with the marker manager and requests fresh marker data; the reply decides whether the
 * action button opens or shares the egg. Opening arms a ResultDelayer, switches to the tower
 * animation and sends a gacha request whose result goes into the delayer. The delayer's callback
 * then resets the panel, dismisses, or stores the prize and plays the crash animation, and when
 * that animation completes SuperEggEndDialog opens. Sharing routes a URI built from the share
 * config, with the user and egg ids appended to the link.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog.egg;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerListener;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMSuperEggShareConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.DualEggModel;
import com.galvalio.o2o.business.arseekmonsters.request.DualEggGachaRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ResultDelayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMLoadingView;
import com.galvalio.o2o.business.arseekmonsters.view.ch.ARBeaconTowerView;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class SuperEggDialog extends Dialog {
	private Context context;
	private ARBeaconTowerView openTower;
	private ImageView backImage;
	private ImageView eggImage;
	private ImageView defaultUserImage;
	private TextView shareMsgText;
	private Button actionButton;
	private LinearLayout eggLayout;
	private RelativeLayout eggOpenLayout;
	private ARSMLoadingView loadingView;

	private ARSMPrizeDataModel prizeData;
	/**
	 * Set only by a successful prize result, just before playCrash, and read by the tower's
	 * completion callback.
	 */
	private ARSMPrizeDataModel pendingPrize;
	/**
	 * Null until setEgg or a successful marker update. While it and prizeData are both null,
	 * refreshEggView and the action button do nothing.
	 */
	private DualEggModel egg;
	/**
	 * Passed on to SuperEggEndDialog, which posts message 1000 on it when its look button is
	 * pressed.
	 */
	private Handler handler;

	private ResultDelayer poller = new ResultDelayer();
	/**
	 * When true, dismissing while the egg cannot yet be opened requests the markers again.
	 */
	private boolean refreshOnDismiss = false;
 
	public SuperEggDialog(Context context) {
		this(context, R.style.CommonDialogHasNotTitle);
	}

	/**
	 * initLoadingView must run before loadEggState, because showLoading does nothing while
	 * loadingView is null.
	 */
	public SuperEggDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initThis(context);
		initView();
		initLoadingView();
		// 获取蛋信息
		loadEggState();
	}

	public void setRefreshOnDismiss(boolean refresh) {
		refreshOnDismiss = refresh;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Takes effect at once, but a later successful marker update from loadEggState replaces it
	 * with the manager's dual egg.
	 */
	public void setEgg(DualEggModel egg) {
		this.egg = egg;
		refreshEggView();
	}

	private void initThis(Context context) {
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ScreenUtils.getScreenWidth(context);
		wl.height = ScreenUtils.getScreenHeight(context);
		window.setAttributes(wl);
		wl.dimAmount = 0.5f;
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.arsm_super_egg_dialog);
	}

	/** 初始化 */
	private void initView() {
		eggLayout = (LinearLayout) this.findViewById(R.id.layout_egg);
		eggOpenLayout = (RelativeLayout) this
				.findViewById(R.id.layout_egg_open);
		openTower = (ARBeaconTowerView) this.findViewById(R.id.super_egg_open);
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), openTower, 1, 1);

		backImage = (ImageView) this.findViewById(R.id.img_back);
		eggImage = (ImageView) this.findViewById(R.id.super_egg);
		ArrayList<String> paths = NetResDrawableManager.getInstance()
				.getRotationPaths(NetResCategory.TYPE_RES_Super_EGG);
		eggImage.setImageDrawable(NetResDrawableManager.getInstance()
				.getFirstDrawable(paths));
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), eggImage, 1, 1);
        
        shareMsgText = (TextView) this.findViewById(R.id.tv_share_msg);
		defaultUserImage = (ImageView) this
				.findViewById(R.id.default_user_img);
		actionButton = (Button) this.findViewById(R.id.super_egg_action_btn);

		// 事件
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// The branch order matches refreshEggView, so a click does what the button text says: it
		// opens the egg only when the egg reports it can be opened, and otherwise shares it by egg
		// id.
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (prizeData != null) {
					shareEgg("" + egg.getEgg_id());
				} else if (egg != null) {
					// 打开蛋
					if (egg.isCan_open()) {
						openEgg();
					} else {
						shareEgg("" + egg.getEgg_id());
					}
				}
			}
		});

		// pendingPrize is assigned right before playCrash in onPrizeResult, which is what makes it
		// available here; showPrizeDialog reads its data array.
		openTower.setOnAnimationCompleteListener(new ARBeaconTowerView.OnAnimationCompleteListener() {
			@Override
			public void onComplete() {
				showPrizeDialog(pendingPrize);
			}
		});
	}

	/**
	 * The listener removes itself after its first update, whether that update succeeds or fails,
	 * so each call reacts to one update only.
	 */
	private void loadEggState() {
		showLoading();
		MarkerManager.getInstance().addListener(eggListener);
		MarkerManager.getInstance().sendRequestMarker();
	}

	/** 根据蛋的状态刷新蛋 */
	private void refreshEggView() {
		// Views are only ever set, never reset, so when prizeData and egg are both null the
		// layout's defaults stay on screen.
		if (prizeData != null) {
			defaultUserImage.setVisibility(View.VISIBLE);
			shareMsgText.setText(ArTextResources.getInstance()
					.getSuperEggNotShareMainTitle());
			actionButton.setText(ResourceUtils
					.getString(R.string.arsm_super_egg_share));
		} else if (egg != null) {
			if (egg.isCan_open()) {
				// 打开蛋
				defaultUserImage.setVisibility(View.INVISIBLE);
				shareMsgText.setText(ArTextResources.getInstance()
						.getSuperEggHasShareMainTitle());
				actionButton.setText(ResourceUtils
						.getString(R.string.arsm_super_egg_open));
			} else {
				defaultUserImage.setVisibility(View.VISIBLE);
				shareMsgText.setText(ArTextResources.getInstance()
						.getSuperEggNotShareMainTitle());
				actionButton.setText(ResourceUtils
						.getString(R.string.arsm_super_egg_share));
			}
		}
	}

	/** 分享蛋 */
	private void shareEgg(String eggId) {
		// An empty id or a missing share config makes the click do nothing: nothing is routed and
		// nothing is reported.
		if (!TextUtils.isEmpty(eggId)) {
			ARSMSuperEggShareConfigModel configModel = ArSeekConfigManager.getInstance()
					.getSuperEggShareConfig();
			if (configModel != null) {
				String logo = configModel.getShareLogo();
				// The configured URL is kept as is, outside the format string.
				// Example: URL X, uid 42 and egg 7 give "X?uid=42&egg_id=7".
				String link = configModel.getShareUrl() + String.format(
						"?uid=%s&egg_id=%s",
						WandaAccountManager.getInstance().getUserId(), eggId);
				String title = configModel.getMainTitle();
				String desc = configModel.getSubTitle();
				Uri uri = new RouterUriBuilder(
						GalvalioScheme.WANDAAPP_GALVALIO.getString(), "share")
						.putString("share_title", title)
						.putString("share_description_key", desc)
						.putString("share_image_url_key", logo)
						.putString("share_web_url_key", link)
						.putInt("share_src_id", 101)
						.putInt("share_channel",
								ShareUtils.ChannelFlag.SHARE_CHANNELS)
						.build();
				// The share report is sent only after routing, so it counts only attempts that had
				// a config.
				FFanRouter.route(getContext(), uri);
				// 上报
				ArStatsReporter.reportSuperEggShare();
			}
		}
	}

	/** 显示开蛋后的奖励 */
	private void showPrizeDialog(ARSMPrizeDataModel prize) {
		// The prize array is wrapped as a list for the end dialog. This dialog is dismissed before
		// the new one is shown, which cancels the delayer and may trigger the marker refresh in
		// dismiss.
		ArStatsReporter.reportSuperEggOpen();
		SuperEggEndDialog superEggEndDialog = new SuperEggEndDialog(context);
		superEggEndDialog.setHandler(handler);
		superEggEndDialog.setPrizes(Arrays.asList(prize.getData()));
		dismiss();
		superEggEndDialog.show();
	}

	private void showEggLayout() {
		switchPanel(false);
	}

	/** 显示用户开蛋的状态 */
	private void switchPanel(boolean opening) {
		// Passing true hides the egg panel and starts the tower; passing false restores the egg
		// panel and releases the tower, and that is how a null prize result resets the screen.
		if (opening) { // 开蛋动画
			eggOpenLayout.setVisibility(View.VISIBLE);
			eggLayout.setVisibility(View.GONE);
			// 开始播放动画
			openTower.playTower();
		} else {
			eggOpenLayout.setVisibility(View.GONE);
			eggLayout.setVisibility(View.VISIBLE);
			openTower.release();
		}
	}

	
	/** 开始轮询 */
	private void startPrizePolling() {
		// openEgg calls this before executing the request, and the callback is set before
		// markStart, so the delayer is armed before any result can reach it.
		poller.setDelay(3000);
		poller.setCallback(new ResultDelayer.PrizeCallback() {
			@Override
			public void onResult(Object obj) {
				onPrizeResult((ARSMPrizeDataModel) obj);
			}
		});
		poller.markStart();
	}

	private void onPrizeResult(ARSMPrizeDataModel prize) {
		// Connectivity is checked first, so with no network the dialog closes with a toast,
		// whatever the prize is.
		if (!NetworkUtils.isConnected()) {
			ToastUtils2.showToast(R.string.arsm_net_error);
			dismiss();
			return;
		}

		// 到开启时刻,仍然可以关闭dialog
		if (!this.isShowing()) {
			// If the user has already closed the dialog, the result is dropped without touching
			// any view.
			return;
		}
		if (prize == null) {
			// 状态不对. 重置状态
			showEggLayout();
		} else if (!ResponseUtils.isSuccess(prize.getStatus())) {
			// A prize with a status that is not a success closes the dialog without opening the
			// end dialog.
			dismiss();
		} else {
			pendingPrize = prize;
			openTower.playCrash();
		}
	}
	
	/** 请求开启服务器接口 */
	private void openEgg() {
		// 开启轮询
		startPrizePolling();
		// 切换到开蛋状态
		switchPanel(true);

		// The gacha response is not handled here. It is passed to the delayer, whose callback runs
		// onPrizeResult.
		DualEggGachaRequest request = new DualEggGachaRequest();
		request.setCallback(new DataCallback<ARSMPrizeDataModel>() {
			public void onDataCallback(ARSMPrizeDataModel model) {
				deliverResult(model);
			}

			public void deliverResult(ARSMPrizeDataModel model) {
				poller.deliver(model);
			}
		});
		request.build().execute();

	}

	@Override
	public void dismiss() {
		// The delayer is cancelled first so that a late result cannot act on a closed dialog. The
		// marker refresh runs only for an egg that cannot be opened, and only when
		// refreshOnDismiss was set.
		poller.cancel();
		if (egg != null && !egg.isCan_open() && refreshOnDismiss) {
			MarkerManager.getInstance().sendRequestMarker();
		}
		super.dismiss();
	}

	
	/** 初始化加载框 */
	private void initLoadingView() {
		// The overlay is attached to the window's decor view, and the null check means a failed
		// attach just disables the loading calls.
		loadingView = ARSMLoadingView.attachTo((ViewGroup) getWindow()
				.getDecorView());
		if (loadingView != null) {
			loadingView.setCancelable(true);
		}
	}

	
	public void showLoading() {
		// The isShown checks make repeated show or hide calls harmless.
		if (loadingView != null && !loadingView.isShown()) {
			loadingView.show();
		}
	}

	public void hideLoading() {
		if (loadingView != null && loadingView.isShown()) {
			loadingView.hide();
		}
	}


	/** 双蛋ish 更新Listener */
	private MarkerListener eggListener = new MarkerListener() {

		@Override
		public void onMarkersUpdated(boolean success, int statusCode,
				String errorMsg) {
			// Loading is hidden on both paths. Only a success replaces egg and refreshes the
			// views; a failure shows the error message as a toast.
			if (success) {
				hideLoading();
				egg = MarkerManager.getInstance().getDualEgg();
				refreshEggView();
			} else {
				hideLoading();
				ToastUtils2.showToast(errorMsg);
			}
			// Removing itself makes this a one-shot listener, so the marker request sent from
			// dismiss does not come back to this dialog.
			MarkerManager.getInstance().removeListener(eggListener);
		}
	};
}

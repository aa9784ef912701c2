/*
 * Runs the AR plaza screen. It binds the camera, AR content, radar, compass, floor label, search
 * bar and danmaku views, and ties them to an ARManager and several singleton managers. While
 * permission is held and the prompt is gone, a main-thread loop runs every 30 ms. Each pass takes
 * markers from the ARManager and passes them, with location, azimuth, visible range and north
 * angle, to the content and radar views. Callbacks are registered in onResume when permission is
 * held and cleared in onPause. onDestroy posts a task that stops refreshing and clears the shared
 * managers, and it releases the danmaku controller at once.
 */
package com.galvalio.o2o.business.ar.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.activity.ARMainActivity;
import com.galvalio.o2o.business.ar.activity.PrizeActivity;
import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.core.model.ArMarker;
import com.galvalio.o2o.business.ar.compass.view.CompassSurfaceView;
import com.galvalio.o2o.business.ar.compass.CompassController;
import com.galvalio.o2o.business.ar.compass.CompassUpdateListener;
import com.galvalio.o2o.business.ar.locate.PlazaLocator;
import com.galvalio.o2o.business.ar.manager.ARManager;
import com.galvalio.o2o.business.ar.manager.ArCacheManager;
import com.galvalio.o2o.business.ar.manager.ArDataManager;
import com.galvalio.o2o.business.ar.manager.ArMarkerManager;
import com.galvalio.o2o.business.ar.manager.ArSessionManager;
import com.galvalio.o2o.business.ar.manager.DisplayManager;
import com.galvalio.o2o.business.ar.manager.KeyboardHelper;
import com.galvalio.o2o.business.ar.model.PoiListModel;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.galvalio.o2o.business.ar.utils.BitmapUtils;
import com.galvalio.o2o.business.ar.utils.PermissionHelper;
import com.galvalio.o2o.business.ar.utils.ScannerAnimation;
import com.galvalio.o2o.business.ar.utils.SensorHub;
import com.galvalio.o2o.business.ar.view.CameraSurface;
import com.galvalio.o2o.business.ar.view.ContentView;
import com.galvalio.o2o.business.ar.view.MarkerDetailView;
import com.galvalio.o2o.business.ar.view.PlazaTipsView;
import com.galvalio.o2o.business.ar.view.RadarView;
import com.galvalio.o2o.business.ar.danmaku.DanmakuController;
import com.galvalio.o2o.business.ar.request.SearchPoiRequest;
import com.galvalio.o2o.business.ar.request.SendDanmakuRequest;
import com.galvalio.o2o.business.ar.dialog.FloorDialog;
import com.galvalio.o2o.business.ar.core.pixel.PixelLocation;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMMainActivity;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.danmaku.widget.DanmakuView;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.List;

public class ARFragment extends BaseFragment
{
	private CompassSurfaceView compassView;
	private View animalView;
	private RelativeLayout flyDanmakuLayout;
	private EditText danmakuEditText;
	private TextView danmakuHintView;
	/**
	 * Hint colour read from the counter view during setup. It is restored when the input becomes
	 * empty again after the count was shown in red.
	 */
	private int defaultHintColor;
	private DanmakuView danmakuView;
	private ImageView danmakuSwitch;
	private ImageView danmakuEdit;
	private ViewGroup searchLayout;
	private ViewGroup searchTitleLayout;
	private TextView floorDisplay;
	private TextView searchTitleView;

	private MarkerDetailView markerDetailView;
	private View closePromptIcon;
	private View backButton;
	private CameraSurface cameraSurface;
	private ContentView contentView;
	private RadarView radarView;
	private View promptContainer;
	private ScannerAnimation scannerAnimation;

	private FloorDialog floorDialog;
	private DanmakuController danmakuController;
	private CompassController compassController;
	/**
	 * Created in onAttach, because the prompt click listeners, onResume and onPause all call it.
	 */
	private PermissionHelper loginHelper;
	private KeyboardHelper keyboardHelper;
	private ARManager arManager;
	/**
	 * Read by markerRefreshTask on each tick. Once it is false, the task does not repost itself,
	 * so the loop ends.
	 */
	private boolean refreshing = false;
	/**
	 * Main-looper handler, so the refresh loop and stopTask run on the UI thread where the views
	 * are changed.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private PlazaItemModel currentPlaza;
	/**
	 * Resting Y of the danmaku switch, captured after layout. Hiding danmaku slides the switch by
	 * the gap between the edit button's Y and this value.
	 */
	private float danmakuSwitchY;
	/**
	 * True from sendDanmaku until its response arrives. While it is true the editor action ignores
	 * further sends, so one message is not posted twice.
	 */
	private boolean sendingDanmaku = false;

	/**
	 * A denied permission closes the host activity.
	 */
	private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {

		@Override
		public void onPermissionDenied() {
			finishActivity();
		}
	};

	/**
	 * Only warnings are handled: they replace the content view's prompt text. onResult does
	 * nothing.
	 */
	private ARManager.ArManagerCallback arManagerCallback = new ARManager.ArManagerCallback() {

		@Override
		public void onWarning(String warning) {
			contentView.setPrompt(warning);
		}

		@Override
		public void onResult(boolean result, String poiSvrId, ARConstants.ErrorType errorType) {

		}
	};

	/**
	 * If the camera surface fails, the user is told by a toast and the activity closes.
	 */
	private CameraSurface.CameraFailCallback cameraFailCallback = new CameraSurface.CameraFailCallback() {

		@Override
		public void onCameraFailed() {
			ToastUtils2.show(R.string.camera_not_allow);
			finishActivity();
		}
	};

	/**
	 * Reposts itself every 30 ms while refreshing is true. Until the manager reports a floor it
	 * only waits. Once a floor exists, each tick rebuilds the markers and invalidates the radar
	 * and content views. If refreshing is false when a tick runs, nothing is reposted.
	 */
	private Runnable markerRefreshTask = new Runnable() {
		@Override
		public void run() {
			if (refreshing) {
				if (arManager.getFloor() == null) {
					// 等待地址更新
					handler.postDelayed(this, 30L);
				} else {
					if (arManager.getFloor() != null) {
						refreshMarkers();
						radarView.postInvalidate();
						contentView.postInvalidate();
						contentView.refresh();
					}

					handler.postDelayed(this, 30L);
				}
			}
		}
	};

	/**
	 * Posted from onDestroy rather than run inline. onResume removes any pending copy before it
	 * runs.
	 */
	private Runnable stopTask = new Runnable() {

		@Override
		public void run() {
			releaseAll();
		}
	};

	/**
	 * When a marker is selected, it opens the prize page if the marker has an activity id. If the
	 * plaza is known, it shows the marker name with the plaza name and floor. It then shows the
	 * compass and points it at the marker. Example: a bearing of 30° to the marker plus a POI
	 * north angle of 15° gives 45°, so the compass target becomes -45°.
	 */
	private ArMarkerManager.ArMarkerListener compassListener = new ArMarkerManager.ArMarkerListener() {

		@Override
		public void onMarkerSelected(ArMarker marker) {
			// A store with an activity holds its prize, received on the prize page.
			if (arManager != null && !TextUtils.isEmpty(marker.getActId())) {
				PrizeActivity.start(getActivity(), marker.getId(), arManager.getPlazaId());
			}
			if (arManager != null) {
				PlazaItemModel plaza = PlazaManager.getInstance().getPlaza(arManager.getPlazaId());
				if (plaza != null) {
					markerDetailView.setVisibility(View.VISIBLE);
					markerDetailView.setDetails(marker.getName(), plaza.getPlazaName() + " "
							+ arManager.getFloor());
				}
			}
			// Sets the compass bottom margin to twice the large vertical margin dimension, editing
			// the existing layout params in place.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) compassView.getLayoutParams();
			params.bottomMargin = getActivity().getResources().getDimensionPixelOffset(
					R.dimen.default_vertical_large_margin) * 2;
			compassView.setVisibility(View.VISIBLE);
			// The direction needs a current location. Without one, the compass is shown but its
			// target is left unchanged.
			if (arManager.getLocation() != null) {
				double angle = arManager.getLocation().bearingTo(marker.location);
				angle += arManager.getPoiNorthAngle();
				compassController.setTargetAngle(-(float) angle);
				compassView.postInvalidate();
			}
		}
	};

	/**
	 * Redraws the compass only while it is visible, so orientation updates skip drawing while it
	 * is hidden.
	 */
	private CompassUpdateListener compassUpdateListener = new CompassUpdateListener() {

		@Override
		public void onCompassUpdated() {
			if (compassView != null && compassView.getVisibility() == View.VISIBLE) {
				compassView.postInvalidate();
			}
		}
	};

	/**
	 * Closes the activity when the sensor hub reports a sensor as unavailable.
	 */
	private SensorHub.SensorCallback sensorCallback = new SensorHub.SensorCallback() {

		@Override
		public void onSensorUnavailable() {
			finishActivity();
		}
	};

	private ARManager.ArFloorCallback arFloorCallback = new ARManager.ArFloorCallback() {

		@Override
		public void onFloorChanged() {
			updateFloorText();
		}
	};

	/**
	 * When a plaza is located, it stores the plaza for danmaku sends, re-arms the tips dialog,
	 * announces the plaza and stops the scanning animation. It then refreshes the floor label and
	 * gives the plaza to the manager before reloading.
	 */
	private PlazaLocator.PlazaLocateCallback plazaLocateCallback = new PlazaLocator.PlazaLocateCallback() {

		@Override
		public void onPlazaLocated(PlazaItemModel plaza) {
			currentPlaza = plaza;
			// 弹出提示
			tipsDialogShown = false;
			showPromptToast(ResourceUtils.formatString(R.string.format_locat_plaza_success,
					plaza.getPlazaName()));
			scannerAnimation.stop();
			updateFloorText();
			if (arManager != null) {
				arManager.setPlaza(plaza);
			}
			arManager.reload();
		}

		@Override
		public void onLocateFailed() {
			// Shown at most once until the next successful locate, because showTipsDialog returns
			// early while tipsDialogShown is true.
			showTipsDialog(ResourceUtils.getString(R.string.msg_locat_plaza_failed));
		}
	};

	/**
	 * Built lazily and dropped when its button is pressed. While it still exists, a repeated call
	 * shows it again with its original message.
	 */
	private AlertDialog tipsDialog = null;
	private boolean tipsDialogShown = false;

	@Override
	protected int getLayoutResId() {
		return R.layout.ar_main_layout;
	}

	/**
	 * Binding comes first because setupViews attaches listeners to the bound views.
	 */
	@Override
	protected void onInflated(View view, Bundle savedInstanceState) {
		bindViews(view);
		setupViews();
	}

	/**
	 * Finds each view in the inflated layout. The danmaku input and its counter are looked up
	 * inside the danmaku input layout rather than the root.
	 */
	private void bindViews(View view) {
		cameraSurface = (CameraSurface) view.findViewById(R.id.camera);
		contentView = (ContentView) view.findViewById(R.id.ar_content);
		radarView = (RadarView) view.findViewById(R.id.radar);
		backButton = view.findViewById(R.id.img_back);
		searchTitleLayout = (ViewGroup) view.findViewById(R.id.lL_search_title);
		searchLayout = (ViewGroup) view.findViewById(R.id.lL_search);
		searchTitleView = (TextView) view.findViewById(R.id.tv_search_title);
		closePromptIcon = view.findViewById(R.id.icon_close_prompt);
		promptContainer = view.findViewById(R.id.prompt_container);
		floorDisplay = (TextView) view.findViewById(R.id.floor_display);
		scannerAnimation = new ScannerAnimation((ImageView) view.findViewById(R.id.scanner));
		compassView = (CompassSurfaceView) view.findViewById(R.id.widget_compass);
		markerDetailView = (MarkerDetailView) view.findViewById(R.id.layout_marker_detail);
		animalView = view.findViewById(R.id.arsm_animal);
		danmakuEdit = (ImageView) view.findViewById(R.id.iv_danmaku_edit);
		danmakuSwitch = (ImageView) view.findViewById(R.id.iv_danmaku_switch);
		danmakuView = (DanmakuView) view.findViewById(R.id.tv_danmaku);
		flyDanmakuLayout = (RelativeLayout) view.findViewById(R.id.fly_danmaku);
		danmakuEditText = (EditText) flyDanmakuLayout.findViewById(R.id.et_danmaku);
		danmakuHintView = (TextView) flyDanmakuLayout.findViewById(R.id.tv_danmaku_no_hint);
	}

	/**
	 * Creates the compass controller, ARManager and danmaku controller, then wires every click,
	 * text and keyboard listener. The danmaku controller is bound to the initial empty
	 * PlazaItemModel; onPlazaLocated later assigns a different object to currentPlaza.
	 */
	private void setupViews() {
		animalView.setVisibility(View.GONE);

		compassController = new CompassController();
		compassController.setUpdateListener(compassUpdateListener);
		compassController.setCompassView(compassView);
		arManager = new ARManager();

		cameraSurface.setFailCallback(cameraFailCallback);
		currentPlaza = new PlazaItemModel();
		danmakuController = new DanmakuController(danmakuView);
		danmakuController.bind(currentPlaza, arManager);

		defaultHintColor = danmakuHintView.getCurrentHintTextColor();
		keyboardHelper = new KeyboardHelper(getActivity());
		// The danmaku input layout follows the soft keyboard. It is lifted by the keyboard height
		// when the keyboard shows, and hidden when it hides.
		keyboardHelper.setKeyboardCallback(new KeyboardHelper.KeyboardCallback() {

			@Override
			public void onKeyboardShown(int keyBoardHeight) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flyDanmakuLayout
						.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, keyBoardHeight);
				flyDanmakuLayout.setLayoutParams(layoutParams);
				flyDanmakuLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onKeyboardHidden() {
				flyDanmakuLayout.setVisibility(View.GONE);
			}
		});

		// Posting delays the read until the switch has been laid out, so getY reflects its placed
		// position.
		danmakuSwitch.post(new Runnable() {

			@Override
			public void run() {
				danmakuSwitchY = danmakuSwitch.getY();
			}
		});

		// 绑定事件
		// 头部返回按钮
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});

		// 消除权限问题提醒
		closePromptIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the prompt starts AR only when permission is held. Otherwise it asks
				// again and the prompt stays.
				if (loginHelper.hasPermission()) {
					contentView.setVisibility(View.VISIBLE);
					promptContainer.setVisibility(View.GONE);
					startRefresh();
				} else {
					loginHelper.requestPermission(getActivity());
				}
			}
		});

		// 消除权限问题提醒
		promptContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the prompt itself only re-requests permission; it does not dismiss the
				// prompt.
				if (!loginHelper.hasPermission()) {
					loginHelper.requestPermission(getActivity());
				}
			}
		});

		// 定位动画
		scannerAnimation.start();

		// 精灵搜寻页面
		animalView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The hunt screen needs a login. Logged-out users are sent to login and this
				// screen stays open.
				if (GalvalioAccountManager.getInstance().isLogin()) {
					ARSMMainActivity.launch(getActivity());
					finishActivity();
				} else {
					LoginActivity.launch(getActivity());
				}
			}
		});

		// 弹幕开关
		danmakuSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding slides the switch onto the edit button's Y over 100 ms, and showing
				// returns it to translation 0. Example: edit button at Y 600 and switch resting at
				// 480 gives a translation of 120.
				if (danmakuView.isShown()) {
					danmakuController.hide();
					danmakuSwitch.setImageResource(R.drawable.danmaku_close);
					float moveY = danmakuEdit.getY() - danmakuSwitchY;
					ObjectAnimator switchAnimator = ObjectAnimator.ofFloat(danmakuSwitch, "TranslationY", moveY);
					switchAnimator.setDuration(100).start();
				} else {
					danmakuController.show();
					danmakuSwitch.setImageResource(R.drawable.danmaku_open);
					ObjectAnimator switchAnimator = ObjectAnimator.ofFloat(danmakuSwitch, "TranslationY", 0f);
					switchAnimator.setDuration(100).start();
				}
			}
		});
		// 弹幕编辑
		danmakuEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(GalvalioAccountManager.getInstance().isLogin()) {
					keyboardHelper.showKeyboard(danmakuEditText);
				} else {
					LoginActivity.launch(getContext());
				}
			}
		});

		// 弹幕输入变化
		danmakuEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows how many of 20 characters remain. Empty text restores the
				// default hint and colour; otherwise the remaining count is shown in red. Example:
				// 7 characters show 13. More than 20 give a negative number, because the length is
				// not capped here.
				if (TextUtils.isEmpty(s)) {
					danmakuHintView.setHint("20字");
					danmakuHintView.setHintTextColor(defaultHintColor);
				} else {
					int remainCount = 20 - s.length();
					danmakuHintView.setHint(remainCount + "字");
					danmakuHintView.setHintTextColor(Color.RED);
				}
			}
		});
		// 弹幕发送
		danmakuEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts both the IME send action and a hardware Enter key.
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// 软键盘的发送动作没有按键事件
					if ((event == null || event.getAction() == KeyEvent.ACTION_UP) && !sendingDanmaku) {
						String message = danmakuEditText.getText().toString().trim();
						if (TextUtils.isEmpty(message)) {
							ToastUtils2.show(R.string.danmaku_message_empty);
						} else {
							// With a plaza id, the message goes to that plaza using the plaza's
							// coordinates. Otherwise it is sent outside any plaza using the last
							// device location, or refused with a toast when there is none.
							if (currentPlaza != null && !TextUtils.isEmpty(currentPlaza.getPlazaId())) {
								// 有广场ID
								double x = 0;
								double y = 0;
								double latitude = currentPlaza.getPlazaLatitude();
								double longitude = currentPlaza.getPlazaLongitude();
								String plazaId = currentPlaza.getPlazaId();
								ArLocation location = arManager.getLocation();
								// Pixel coordinates stay 0,0 unless the current AR location is a
								// PixelLocation.
								if (location instanceof PixelLocation) {
									PixelLocation pixlLocation = (PixelLocation) location;
									x = pixlLocation.x;
									y = pixlLocation.y;
								}
								sendDanmaku(message, true, plazaId, latitude, longitude, x, y);
							} else {
								GalvalioLocation location = LocationManager.getInstance().getLastLocation();
								if(location == null) {
									ToastUtils2.show(R.string.location_failed);
								} else {
									sendDanmaku(message, false, null, location.getLatitude(),
											location.getLongitude(), 0, 0);
								}
							}
						}
					}
				}
				return true;
			}
		});

		danmakuController.show();

		// The floor dialog is created once and reused. Each dismissal restores the title bar and
		// searches for the dialog's keyword.
		searchLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (floorDialog == null) {
					floorDialog = new FloorDialog(getActivity());
					floorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							searchTitleLayout.setVisibility(View.VISIBLE);
							searchPoi(floorDialog.getKeyword());
						}
					});
				}
				floorDialog.show();
				searchTitleLayout.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Builds and fires one danmaku request. The response callback clears the sending flag whatever
	 * the outcome. On success it clears the input, hides the keyboard and adds the message to the
	 * local danmaku controller.
	 */
	private void sendDanmaku(final String message, boolean sendToPlaza, String plazaId, double latitude, double longitude,
							 double x, double y) {
		sendingDanmaku = true;
		SendDanmakuRequest request = new SendDanmakuRequest();
		request.setMessage(message).setUserId(GalvalioAccountManager.getInstance().getUserId())
				.setCityId(PlazaManager.getInstance().getCurrentCityId())
				.setLatLng(latitude, longitude).setInPlaza(sendToPlaza).setPlazaId(plazaId).setPixelPosition(x, y);
		request.setCallback(new ResponseCallback<BaseErrorModel>() {
			@Override
			public void onResponse(BaseErrorModel model) {
				sendingDanmaku = false;
				// A null model shows a generic failure toast. A non-success status shows the
				// message from the response.
				if(model == null) {
					ToastUtils2.show(R.string.danmaku_send_failed);
				} else if (!ResponseUtils.isSuccess(model.getStatus())) {
					ToastUtils2.showText(model.getMessage());
				} else {
					danmakuEditText.setText("");
					keyboardHelper.hideKeyboard(danmakuEditText);
					ToastUtils2.show(R.string.danmaku_send_success);
					// Checked because onDestroy sets the controller to null, and the response can
					// arrive after that.
					if (danmakuController != null) {
						danmakuController.addDanmaku(message);
					}
				}
			}
		});
		request.build().execute();
	}

	/**
	 * Creates the permission helper here, before onInflated and onResume use it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		loginHelper = new PermissionHelper(permissionCallback);
	}

	/**
	 * Clears the listeners, unregisters the sensors and stops permission monitoring, whether or
	 * not onResume registered them.
	 */
	@Override
	public void onPause() {
		super.onPause();
		unregisterListeners();
		SensorHub.getInstance().unregisterSensors();
		loginHelper.stopMonitor();
	}

	/**
	 * First cancels a pending release. With permission, it starts refreshing at once if the prompt
	 * is already gone. Otherwise it clicks the close icon after ARConstants.PROMPT_CLOSE_DELAY,
	 * which starts refreshing through the close handler; listeners, sensors and monitoring are
	 * then registered. Without permission it only requests it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		handler.removeCallbacks(stopTask);
		if (loginHelper.hasPermission()) {
			loginHelper.dismissPrompt();
			if (promptContainer.getVisibility() == View.GONE) {
				startRefresh();
			} else {
				ToastUtils2.postDelayed(new Runnable() {
					@Override
					public void run() {
						closePromptIcon.callOnClick();
					}
				}, ARConstants.PROMPT_CLOSE_DELAY);
			}
			registerListeners();
			SensorHub.getInstance().registerSensors(getActivity());
			loginHelper.startMonitor();
		} else {
			loginHelper.requestPermission(getActivity());
		}
	}

	/**
	 * Each setter replaces the listener that manager held before. unregisterListeners sets the
	 * same slots to null.
	 */
	private void registerListeners() {
		if (arManager != null) {
			arManager.setPlazaLocateCallback(plazaLocateCallback);
			arManager.setFloorCallback(arFloorCallback);
			arManager.setManagerCallback(arManagerCallback);
		}

		SensorHub.getInstance().setSensorCallback(sensorCallback);
		SensorHub.getInstance().setOrientationListener(compassController);
		ArMarkerManager.getInstance().setMarkerListener(compassListener);
	}

	private void unregisterListeners() {
		if (arManager != null) {
			// The casts select the intended overload for a null argument.
			arManager.setPlazaLocateCallback((PlazaLocator.PlazaLocateCallback) null);
			arManager.setFloorCallback((ARManager.ArFloorCallback) null);
			arManager.setManagerCallback((ARManager.ArManagerCallback) null);
		}
		SensorHub.getInstance().setSensorCallback((SensorHub.SensorCallback) null);
		SensorHub.getInstance().setOrientationListener((SensorHub.OrientationListener) null);
		ArMarkerManager.getInstance().setMarkerListener((ArMarkerManager.ArMarkerListener) null);
	}

	/**
	 * The release is posted to the handler, so it runs after the current main-thread work. The
	 * danmaku controller is released at once and set to null.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loginHelper != null) {
			loginHelper.dismissPrompt();
		}
		handler.post(stopTask);
		if (danmakuController != null) {
			danmakuController.release();
			danmakuController = null;
		}
	}

	/**
	 * Stopping first removes any queued tick before the shared singletons are cleared.
	 */
	private void releaseAll() {
		stopRefresh();
		clearManagers();
	}

	/**
	 * Each of these is a singleton instance, so clearing it here affects every caller that uses
	 * it.
	 */
	private void clearManagers() {
		ArCacheManager.getInstance().clear();
		ArDataManager.getInstance().clear();
		ArMarkerManager.getInstance().clear();
		DisplayManager.getInstance().clear();
		ArSessionManager.getInstance().clear();
	}

	/**
	 * Clears the displays and resets the manager first, so a restart does not draw old markers. It
	 * then posts the first tick of the loop.
	 */
	private void startRefresh() {
		// 先清空所有数据
		stopAr();
		// 启动新任务刷新当前ar内容
		refreshing = true;
		handler.post(markerRefreshTask);
	}

	/**
	 * Each step is null-checked, so it can run before setup has created the views, handler or
	 * manager.
	 */
	private void stopRefresh() {
		refreshing = false;
		if (handler != null) {
			handler.removeCallbacks(markerRefreshTask);
		}
		if (contentView != null) {
			contentView.release();
		}
		if (arManager != null) {
			arManager.stop();
		}
	}

	private void stopAr() {
		clearDisplay();
		arManager.reset();
	}

	/**
	 * Clears the prompt, then passes the manager's markers to both views together with the shared
	 * location, azimuth, visible range and north angle. With no markers, both views keep their
	 * previous data.
	 */
	private void refreshMarkers() {
		if (contentView != null) {
			contentView.setPrompt(null);
		}
		List<ArMarker> markers = arManager.getMarkers(getActivity());

		if (!CollectionUtils.isEmpty(markers)) {
			// The azimuth falls back to 0 when there is no compass controller.
			float curAzimuth = compassController == null ? 0 : compassController.getAzimuth();
			if (contentView != null) {
				contentView.setVisibleRange(arManager.getVisibleRange());
				contentView.setLocation(arManager.getLocation());
				contentView.setCurAzimuth(curAzimuth);
				contentView.setMarkers(markers);
				contentView.setPoiAngleNorth(arManager.getPoiNorthAngle());
			}
			if (radarView != null) {
				radarView.setVisibleRange(arManager.getVisibleRange());
				radarView.setLocation(arManager.getLocation());
				radarView.setCurAzimuth(curAzimuth);
				radarView.setMarkers(markers);
				radarView.setPoiNorthAngle(arManager.getPoiNorthAngle());
			}
		}
	}

	/**
	 * 清除所有界面显示
	 */
	private void clearDisplay() {
		// A range of -1 plus a null location and null markers empties both views. The floor label
		// is then rebuilt from the reset manager.
		if (contentView != null) {
			contentView.setPrompt("...");
			contentView.setVisibleRange(-1);
			contentView.setLocation(null);
			contentView.setMarkers(null);
		}
		if (radarView != null) {
			radarView.setVisibleRange(-1);
			radarView.setLocation(null);
			radarView.setMarkers(null);
		}
		updateFloorText();
	}

	/**
	 * Back is consumed here and closes the activity. Other keys go to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finishActivity();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * 完成当前界面,返回上一级
	 */
	private void finishActivity() {
		// The isAdded check keeps finish from being called through a detached fragment's activity.
		if (isAdded()) {
			getActivity().finish();
		}
	}

	/**
	 * Shows the current-floor label followed by the floor, with only the floor part highlighted.
	 * Example: a 5-character label and floor "F3" give 7 characters, so the highlight covers
	 * positions 5 to 7.
	 */
	private void updateFloorText() {
		if (floorDisplay != null && getActivity() != null) {
			if (!TextUtils.isEmpty(arManager.getFloor())) {
				floorDisplay.setVisibility(View.VISIBLE);
				String text = ResourceUtils.getString(R.string.current_floor) + arManager.getFloor();
				floorDisplay.setText(BitmapUtils.highlight(text, text.length()
						- arManager.getFloor().length(), text.length(),
						getActivity().getResources().getColor(R.color.color_blue_light)));
			} else {
				floorDisplay.setVisibility(View.GONE);
				floorDisplay.setText(R.string.label_string_empty);
			}
		}
	}

	/**
	 * An empty keyword does nothing. Otherwise it shows loading, puts the keyword in the title and
	 * requests POIs for the current plaza id. The response callback hides the loading indicator.
	 */
	private void searchPoi(String keyword) {
		if (!TextUtils.isEmpty(keyword)) {
			showSearchLoading();
			searchTitleView.setText(keyword);
			SearchPoiRequest request = new SearchPoiRequest();
			request.setCallback(new ResponseCallback<PoiListModel>() {
				@Override
				public void onResponse(PoiListModel model) {
					hideSearchLoading();
				}
			}).setKeyword(keyword).setPlazaId(arManager.getPlazaId());
			request.build().execute();
		}
	}

	/**
	 * Loading is shown only when the host is an ARMainActivity; under any other host the search
	 * runs without it.
	 */
	private void showSearchLoading() {
		if (getActivity() instanceof ARMainActivity) {
			((ARMainActivity) getActivity()).showLoading();
		}
	}

	private void hideSearchLoading() {
		if (getActivity() instanceof ARMainActivity) {
			((ARMainActivity) getActivity()).hideLoading();
		}
	}

	/**
	 * 显示提示
	 */
	private void showPromptToast(String toast) {
		// Returns early when detached. Otherwise it builds a TextView with sizes in dp and passes
		// it to ToastUtils2 as the toast's view.
		if (getActivity() == null) {
			return;
		}
		TextView tipsView = new TextView(getActivity());
		tipsView.setBackgroundResource(R.drawable.background_translucent_filler10_style_solid);
		tipsView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				ARConstants.TIPS_MIN_WIDTH, getActivity().getResources().getDisplayMetrics()));
		tipsView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				ARConstants.TIPS_MIN_HEIGHT, getActivity().getResources().getDisplayMetrics()));
		tipsView.setGravity(Gravity.CENTER);
		tipsView.setTextColor(getActivity().getResources().getColor(R.color.c1));
		tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources()
				.getDimensionPixelSize(R.dimen.h3));
		tipsView.setText(toast);
		ToastUtils2.showView(tipsView);
	}

	/**
	 * 显示提示对话框
	 */
	private void showTipsDialog(String msg) {
		// Skips when detached, or when the user has already dismissed the dialog since the last
		// located plaza.
		if (getActivity() == null || !isAdded() || tipsDialogShown) {
			return;
		}

		if (tipsDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			PlazaTipsView view = new PlazaTipsView(getActivity());
			view.setTips(msg, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Clearing the field and setting the flag stops later failures from reopening
					// the dialog until onPlazaLocated resets the flag.
					tipsDialog.dismiss();
					tipsDialog = null;
					tipsDialogShown = true;
				}
			});
			builder.setView(view);
			builder.setCancelable(false);
			tipsDialog = builder.create();
			// A transparent window background, so only the PlazaTipsView's own drawing is visible.
			tipsDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		}
		tipsDialog.show();
	}
}

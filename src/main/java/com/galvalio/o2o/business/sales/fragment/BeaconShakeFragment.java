/*
 * Runs a beacon shake-to-win screen. Inflation wires the views, applies cached background styling,
 * loads the notice and background config, warns when Bluetooth is not ready, and starts two
 * self-reposting handler loops. shake() goes through tryShake's gates. doShake then rolls a Random
 * against shakeRates: a hit scans beacons, sends the luck request and plays the open animation,
 * while a miss only plays the animation. The shaking and waitingResult flags let the animation
 * timer and the network callback meet, so whichever finishes last calls showShakeResult.
 * Background images are cached in preferences only after all three load, and are applied on a
 * later inflate.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.network.request.ImageRequest2;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.beacon.BeaconListener;
import com.galvalio.o2o.business.sales.beacon.BeaconScanner;
import com.galvalio.o2o.business.sales.bluetooth.BluetoothSupport;
import com.galvalio.o2o.business.sales.helper.ShakeRateCalculator;
import com.galvalio.o2o.business.sales.request.BeaconConfigRequest;
import com.galvalio.o2o.business.sales.request.PlazaShakeRatesRequest;
import com.galvalio.o2o.business.sales.request.ShakeLuckRequest;
import com.galvalio.o2o.business.sales.model.BeaconAndPoiModel;
import com.galvalio.o2o.business.sales.model.BeaconConfigRequestModel;
import com.galvalio.o2o.business.sales.model.ShakeRatesDataModel;
import com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel;
import com.galvalio.o2o.business.sales.model.ShakeResultDataModel;
import com.galvalio.o2o.business.sales.model.ShakeSettingModel;
import com.galvalio.o2o.business.sales.mvc.view.HomeShakePrizeCardView;
import com.galvalio.o2o.business.sales.util.BeaconJsonBuilder;
import com.galvalio.o2o.business.sales.util.SoundPlayer;
import com.galvalio.o2o.stat.StatHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.beacon.BleNotAvailableException;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Beacon摇一摇页面
 */
@NBSInstrumented
public class BeaconShakeFragment extends AsyncLoadFragment {

    private ViewStub loadingViewStub;
    private HomeShakePrizeCardView shakePrizeCard;
    private TextView loadingMsgView;
    private ProgressBar shakeOpenAnim;
    private ShakeResultDataModel shakeResult;
    private int textColor;
    /**
     * Sum of the open animation's frame durations in ms. It stays 0 until initOpenAnim runs and is
     * the timer delay before a result is shown.
     */
    private int animDuration;
    /**
     * Created lazily by getRandom and then reused, so a login after the first shake does not
     * reseed it.
     */
    private Random random;
    private TextView shakeMsgView;
    private ImageView galvalioLogoView, handImageView, bgImageView;
    private TextView switchToLbsView;
    private Timer timer;
    private ShakeRatesDataModel shakeRates = null;
    private SoundPlayer soundPlayer;
    /**
     * Set by doShake; starts at 0, so the first shake always passes the 4000 ms gap check in
     * tryShake.
     */
    private long lastShakeTime;
    /**
     * True from startShakeAnim until its timer task runs; while true, a luck reply is stored but
     * not shown.
     */
    private boolean shaking = false;
    /**
     * True from tryShake until the luck reply, or the failure timer, clears it; blocks new shakes
     * and makes the animation end show loading instead of a result.
     */
    private boolean waitingResult = false;
    private BeaconScanner beaconScanner = null;
    /**
     * Repost delay for beaconScanTask: 2000 ms when Bluetooth is not ready, 7000 ms when ready
     * with no beacons seen, 12000 ms after beaconListener reports beacons.
     */
    private long beaconShakeDelay = 2000;
    private long beaconCheckDelay = 2000;
    /**
     * Set inside restoreBgConfig's posted runnable so the cached styling is applied once per
     * instance.
     */
    private boolean bgConfigLoaded = false;

    @Override
    protected void onStartLoading() {
        // shakeRates stays null until a successful reply arrives, so a shake before then reaches
        // ShakeRateCalculator.isHit with null.
        requestShakeRates();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_beacon_shake;
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // The order matters: restoreBgConfig uses views found by initViews and overrides its white
        // textColor, bindListeners needs switchToLbsView, and scheduleBeaconScan sets its listener
        // on the scanner created just before.
        initViews();
        restoreBgConfig();
        initBeaconScanner();
        bindListeners();
        soundPlayer = new SoundPlayer(AppContextHolder.getContext());
        requestBeaconConfig();
        checkBluetooth();
        scheduleBeaconScan();
        scheduleBeaconCheck();
        //事件统计
        StatHelper.trackEvent("PLAZA_DETAIL_SHAKE_PAGE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One timer is shared by the success and failure animation tasks; onDestroy cancels it,
        // and a cancelled Timer rejects new schedules.
        timer = new Timer();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        if (beaconScanner != null) {
            beaconScanner.stop();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        // Cancelling the timer drops pending animation tasks. The removeCallbacks calls target the
        // same Runnable instances that scheduleBeaconCheck and scheduleBeaconScan keep reposting.
        timer.cancel();
        ToastUtils2.getHandler().removeCallbacks(beaconCheckTask);
        ToastUtils2.getHandler().removeCallbacks(beaconScanTask);
        if (shakeOpenAnim != null) {
            shakeOpenAnim.clearAnimation();
            shakeOpenAnim = null;
        }
        super.onDestroy();
    }

    public void shake() {
        // The shake event is tracked whenever the fragment is attached, even when tryShake then
        // ignores the shake.
        if (isAdded()) {
            tryShake();
            //发起Shake事件统计
            StatHelper.trackEvent("PLAZA_DETAIL_SHAKE_SHAKE");
        }
    }

    private void initBeaconScanner() {
        beaconScanner = new BeaconScanner();
    }

    private void initViews() {
        loadingViewStub = (ViewStub) mContentView.findViewById(R.id.shake_loading_view_stub);
        ViewStub viewStub = (ViewStub) mContentView.findViewById(R.id.home_shake_prize);
        shakeMsgView = (TextView) mContentView.findViewById(R.id.shake_msg);
        galvalioLogoView = (ImageView) mContentView.findViewById(R.id.shake_galvalio_logo);
        handImageView = (ImageView) mContentView.findViewById(R.id.shake_hand_img);
        bgImageView = (ImageView) mContentView.findViewById(R.id.shake_bg);
        switchToLbsView = (TextView) mContentView.findViewById(R.id.switch_to_lbs);
        // The prize card stub is inflated at once, while the loading stub waits for showLoading.
        shakePrizeCard = (HomeShakePrizeCardView) viewStub.inflate();
        // Default text colour; restoreBgConfig may replace it with the cached colour.
        textColor = getResources().getColor(android.R.color.white);
    }

    private void bindListeners() {
        mContentView.findViewById(R.id.home_shake_rule).setOnClickListener(new BeaconShakeFragment$1(this));
        switchToLbsView.setOnClickListener(new BeaconShakeFragment$9(this));
    }

    private Random getRandom() {
        if (random == null) {
            // A positive numeric user id seeds the generator, so the same user gets the same roll
            // sequence in each new instance; for example, id "1024" gives new Random(1024). A null
            // or non-numeric id makes parseLong throw NumberFormatException, which is caught and
            // leaves -1, so the current time is used as the seed.
            long userId = -1;
            try {
                userId = Long.parseLong(WandaAccountManager.getInstance().getUserId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (userId > 0) {
                random = new Random(userId);
            } else {
                random = new Random(System.currentTimeMillis());
            }
        }
        return random;
    }

    public void checkBluetooth() {
        boolean support = isBluetoothSupported();
        if (!support) {
            showBluetoothDialog();
        }
    }

    private boolean isBluetoothSupported() {
        boolean support;
        try {
            // On BleNotAvailableException a toast is shown on every call, and this method is also
            // called by both repeating schedule loops.
            support = BluetoothSupport.isBeaconReady();
        } catch (BleNotAvailableException e) {
            ToastUtils2.showToast(R.string.shake_no_support);
            support = false;
        }
        return support;
    }

    private void showBluetoothDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getParentFragment() instanceof ShakeFragment) {
                    ((ShakeFragment) getParentFragment()).handleBack();
                }
            }
        });
        builder.setMessage(R.string.shake_bluetooth);
        // The dialog is not cancelable, so the user must pick Settings, which opens the system
        // Bluetooth screen, or Cancel, which asks a ShakeFragment parent to handle back.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void requestShakeResult(BeaconAndPoiModel beaconModel) {
        ShakeLuckRequest shakeRequest = new ShakeLuckRequest();
        // The beacons from this shake's scan are sent as JSON. The callback stores the reply,
        // possibly null, and clears waitingResult, but shows it only when the animation has
        // already ended; otherwise startShakeAnim's timer task shows it.
        shakeRequest.setBeaconInfo(BeaconJsonBuilder.buildBeaconJson(beaconModel.getIBeacons()));
        shakeRequest.setDataCallback(new DataCallback<ShakeResultDataModel>() {

            @Override
            public void onDataCallback(final ShakeResultDataModel data) {
                if (isAdded()) {
                    waitingResult = false;
                    shakeResult = data;
                    if (!shaking) {
                        showShakeResult();
                    }
                }
            }

        });
        // Errors are not toasted, because a null result is shown on the prize card by
        // showShakeResult instead.
        shakeRequest.setIsNeedToastError(false);
        RpcRequest<ShakeResultDataModel> rpcRequest = shakeRequest.build();
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
        rpcRequest.send();
    }

    private void tryShake() {
        // The gates run in order. Bluetooth not ready shows the dialog. Not logged in while
        // attached launches login. Otherwise the shake goes ahead only if no result is pending, no
        // animation is running, and at least 4000 ms have passed; for example, a shake 3000 ms
        // after the last one is dropped.
        if (!isBluetoothSupported()) { //检查蓝牙
            showBluetoothDialog();
        } else if (!WandaAccountManager.getInstance().isLogin() //未登录则先登录
                && isAdded()) {
            LoginActivity.launch(getActivity());
        } else if (!waitingResult && !shaking //还没有返回Shake结果或者Shake动画未执行完毕之前忽略之后的Shake
                && (System.currentTimeMillis() - lastShakeTime) >= 4000) { //确保摇晃结束
            // Set before doShake so that any shake arriving before the result, or before the miss
            // timer, is ignored.
            waitingResult = true;
            doShake();
        }
    }

    private void doShake() {
        lastShakeTime = System.currentTimeMillis();
        // Whether the shake hits is decided on the device from the server rates before any luck
        // request is made.
        boolean hit = ShakeRateCalculator.isHit(getRandom(), shakeRates);
        if (hit) { //命中概率
            shakePrizeCard.hidePrize();
            // The luck request is sent before the animation starts, so network time overlaps the
            // animation.
            scanBeacons();
            startShakeAnim();
        } else { //未命中展示失败界面
            showShakeFailure();
        }
    }

    private void scanBeacons() {
        BeaconAndPoiModel beaconModel = beaconScanner.scan();
        requestShakeResult(beaconModel);
    }

    private void initOpenAnim() {
        shakeOpenAnim = (ProgressBar) mContentView.findViewById(R.id.shake_open_anim);
        shakeOpenAnim.setIndeterminateDrawable(
                getResources().getDrawable(R.drawable.shake_open_anim));
        // Each frame's duration is added to animDuration; for example, 10 frames of 100 ms give a
        // 1000 ms delay.
        AnimationDrawable openAnim = (AnimationDrawable) shakeOpenAnim.getIndeterminateDrawable();
        int count = openAnim.getNumberOfFrames();
        for (int i = 0; i < count; i++) {
            animDuration += openAnim.getDuration(i);
        }
    }

    private void showShakeFailure() {
        if (shakeOpenAnim == null) {
            initOpenAnim();
        }

        // A miss reuses the animation delay. The timer thread posts back through ToastUtils2.post,
        // which then clears both flags and sets shakeResult to null so showShakeResult shows the
        // sorry or network-error text.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            waitingResult = false;
                            shaking = false;
                            shakeResult = null;
                            showShakeResult();
                        }
                    }
                });
            }
        }, animDuration);
        soundPlayer.play(R.raw.shake_continue);
        shakeOpenAnim.setVisibility(View.VISIBLE);
    }

    private void showPrize(final ShakeResultDataModel shakeResult) {
        //显示奖品
        if (getActivity() == null || isDetached()
                || shakeResult == null
                || shakeResult.getData() == null
                || TextUtils.isEmpty(shakeResult.getData().getLable())) {
            // A result without a label shows nothing here, and the card stays hidden after
            // doShake's hidePrize.
            return;
        }
        int type = 2;
        shakePrizeCard.showPrize(shakeResult.getData(), textColor, type);
    }

    private void requestShakeRates() {
        PlazaShakeRatesRequest request = new PlazaShakeRatesRequest();
        request.setDataCallback(new DataCallback<ShakeRatesRemoteModel>() {
            @Override
            public void onDataCallback(ShakeRatesRemoteModel data) {
                // Only a successful reply replaces shakeRates; a failed one keeps the earlier
                // rates, or null.
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    shakeRates = data.getDatas();
                }
            }
        });
        request.build().send();
    }

    /**
     * Packs the plaza id, plaza name and beacon type under the fixed keys PLAZA_ID, PLAZA_NAME and
     * BEACON_TYPE.
     */
    public static Bundle newArguments(String plazaId, String plazaName, int beaconType) {
        Bundle args = new Bundle();
        args.putString("PLAZA_ID", plazaId);
        args.putString("PLAZA_NAME", plazaName);
        args.putInt("BEACON_TYPE", beaconType);
        return args;
    }

    private void requestBeaconConfig() {
        new BeaconConfigRequest()
                .setDataCallback(new DataCallback<BeaconConfigRequestModel>() {
                    @Override
                    public void onDataCallback(BeaconConfigRequestModel data) {
                        // A missing or failed config shows the sorry tip. A good config shows its
                        // notice, and passes either the background setting or null to
                        // loadBgImages, where null clears the cache.
                        if (data == null || !ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null) {
                            shakeMsgView.setText(R.string.shake_sorry_tip2);
                        } else {
                            showNotice(data);
                            if (data.getData().getShakeSetting() != null) {
                                loadBgImages(data.getData().getShakeSetting().getBackground());
                            } else {
                                loadBgImages(null);
                            }
                        }
                    }
                })
                .build()
                .send();
    }

    private void showNotice(BeaconConfigRequestModel data) {
        if (data != null && ResponseUtils.isSuccess(data.getStatus())
                && data.getData() != null && data.getData().getNoticeConfig() != null) {
            shakeMsgView.setText(data.getData().getNoticeConfig().getActNotice());
        }
    }

    private void showLoading() {
        // Making a ViewStub visible inflates it the first time, so loading_msg can only be found
        // after this call, which is why it is looked up lazily.
        loadingViewStub.setVisibility(View.VISIBLE);
        if (loadingMsgView == null) {
            loadingMsgView = (TextView) mContentView.findViewById(R.id.loading_msg);
        }
        loadingMsgView.setTextColor(textColor);
    }

    private void hideLoading() {
        // Setting GONE on a stub that was never inflated does not inflate it.
        loadingViewStub.setVisibility(View.GONE);
    }

    private void showShakeResult() {
        // There are three outcomes. No result shows the sorry tip, or the network-error text when
        // offline. A successful result with data shows the prize and tracks
        // PLAZA_DETAIL_SHAKE_GET. Anything else shows the server's message.
        shakeOpenAnim.setVisibility(View.GONE);
        soundPlayer.play(R.raw.shake_success);
        hideLoading();
        if (shakeResult == null) {
            if (NetworkUtils.isNetworkAvailable()) {
                shakePrizeCard.showFailure(ResourceUtils.getString(R.string.shake_sorry_tip2), textColor);
            } else {
                shakePrizeCard.showFailure(ResourceUtils.getString(R.string.shake_network_error), textColor);
            }
        } else if (ResponseUtils.isSuccess(shakeResult.getStatus())
                && shakeResult.getData() != null) {
            showPrize(shakeResult);
            //Shake摇中事件统计
            StatHelper.trackEvent("PLAZA_DETAIL_SHAKE_GET");
        } else {
            shakePrizeCard.showFailure(shakeResult.getMessage(), textColor);
        }
    }

    //开始shake动画播放
    private void startShakeAnim() {
        if (shakeOpenAnim == null) {
            initOpenAnim();
        }

        // When the animation delay ends, a still-pending result switches the screen to the loading
        // view; the luck callback later calls showShakeResult, which hides it. Otherwise the
        // stored result is shown at once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ToastUtils2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            shaking = false;
                            if (waitingResult) { //界面还在等待Shake结果
                                showLoading();
                                shakeOpenAnim.setVisibility(View.GONE);
                            } else {
                                showShakeResult();
                            }
                        }
                    }
                });
            }
        }, animDuration);
        //开始摇晃
        shaking = true;
        soundPlayer.play(R.raw.shake_continue);
        shakeOpenAnim.setVisibility(View.VISIBLE);
    }

    private void scheduleBeaconCheck() {
        // Reposts itself through beaconCheckTask: every 12000 ms when Bluetooth is ready, every
        // 2000 ms when not. The only check it makes is isBluetoothSupported.
        if (isBluetoothSupported()) {
            beaconCheckDelay = 12000;
        } else {
            beaconCheckDelay = 2000;
        }
        ToastUtils2.postDelayed(beaconCheckTask, beaconCheckDelay);
    }

    /**
     * Field initializers run at construction, so both runnables already exist when onInflated
     * first posts them.
     */
    private Runnable beaconCheckTask = new Runnable() {
        @Override
        public void run() {
            scheduleBeaconCheck();
        }
    };

    private Runnable beaconScanTask = new Runnable() {
        @Override
        public void run() {
            scheduleBeaconScan();
        }
    };

    private void saveBgConfig(ShakeSettingModel.ShakeBgModel model) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        Gson gson = GsonProvider.getGson();
        // Saves the model as JSON under beacon_shake_bg_config, where restoreBgConfig reads it on
        // a later inflate.
        preferenceStore.putString("beacon_shake_bg_config",
                !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model));
    }

    private void loadBgImages(ShakeSettingModel.ShakeBgModel shakeBg) {
        if (shakeBg == null) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            // An empty string makes restoreBgConfig skip restoring, so a config without a
            // background drops the earlier styling.
            preferenceStore.putString("beacon_shake_bg_config", "");
        } else {
            final ShakeSettingModel.ShakeBgModel bgModel = shakeBg;
            // Shared by the three image callbacks. Only non-null bitmaps count, so the config is
            // saved only when all three images load, and any single failure means nothing is
            // saved. The images are not applied to the views here.
            final AtomicInteger counter = new AtomicInteger(0);
            //加载logo
            ImageRequest2 logoRequest = new ImageRequest2();
            logoRequest.setImageUrl(bgModel.getLogoImg());
            logoRequest.setDataCallback(new DataCallback<Bitmap>() {
                @Override
                public void onDataCallback(Bitmap data) {
                    if (data != null) {
                        int i = counter.incrementAndGet();
                        if (i == 3) {
                            saveBgConfig(bgModel);
                        }
                    }

                }
            });
            logoRequest.build().send();
            //加载手
            ImageRequest2 elementRequest = new ImageRequest2();
            elementRequest.setImageUrl(bgModel.getElementImg());
            elementRequest.setDataCallback(new DataCallback<Bitmap>() {
                @Override
                public void onDataCallback(Bitmap data) {
                    if (data != null) {
                        int i = counter.incrementAndGet();
                        if (i == 3) {
                            saveBgConfig(bgModel);
                        }
                    }
                }
            });
            elementRequest.build().send();
            //加载背景
            ImageRequest2 backgroundRequest = new ImageRequest2();
            backgroundRequest.setImageUrl(bgModel.getBackgroundImg());
            backgroundRequest.setDataCallback(new DataCallback<Bitmap>() {
                @Override
                public void onDataCallback(Bitmap data) {
                    if (data != null) {
                        int i = counter.incrementAndGet();
                        if (i == 3) {
                            saveBgConfig(bgModel);
                        }
                    }
                }
            });
            backgroundRequest.build().send();
        }
    }

    private void scheduleBeaconScan() {
        if (isBluetoothSupported()) {
            // When Bluetooth is ready, the first pass raises 2000 to 7000 and later passes keep
            // the listener's value. Turning Bluetooth off drops the delay back to 2000, and the
            // next ready pass raises it to 7000 again. This method only sets the listener and
            // reposts; it does not scan.
            if (beaconShakeDelay == 2000) {
                beaconShakeDelay = 7000;
            }
            beaconScanner.setListener(beaconListener);
        } else {
            beaconShakeDelay = 2000;
        }
        ToastUtils2.postDelayed(beaconScanTask, beaconShakeDelay);
    }

    private BeaconListener beaconListener = new BeaconListener() {

        @Override
        public void onBeaconsFound(BeaconAndPoiModel iBeaconModel) {
            // A null model or an empty beacon list gives 7000 ms; any beacons give 12000 ms.
            if (iBeaconModel == null || CollectionUtils.isEmpty(iBeaconModel.getIBeacons())) {
                beaconShakeDelay = 7000;
            } else {
                beaconShakeDelay = 12000;
            }
        }
    };

    //恢复beacon样式配置
    public void restoreBgConfig() {
        if (!bgConfigLoaded) {
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            String value = preferenceStore.getString("beacon_shake_bg_config", (String) null);
            // A null or empty value, for example one cleared by loadBgImages(null), leaves the
            // default look.
            if (!TextUtils.isEmpty(value)) {
                Gson gson = GsonProvider.getGson();
                final ShakeSettingModel.ShakeBgModel bgModel = (!(gson instanceof Gson)
                        ? gson.fromJson(value, ShakeSettingModel.ShakeBgModel.class)
                        : NBSGsonInstrumentation.fromJson(gson, value, ShakeSettingModel.ShakeBgModel.class));
                // Posting to mContentView runs the view updates on its UI thread. The logo and
                // background become visible only when their bitmap arrives, while the hand image
                // keeps its visibility.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        //加载logo
                        ImageRequest2 logoRequest = new ImageRequest2();
                        logoRequest.setImageUrl(bgModel.getLogoImg());
                        logoRequest.setDataCallback(new DataCallback<Bitmap>() {
                            @Override
                            public void onDataCallback(Bitmap data) {
                                if (data != null) {
                                    galvalioLogoView.setVisibility(View.VISIBLE);
                                    galvalioLogoView.setImageBitmap(data);
                                }
                            }
                        });
                        logoRequest.build().send();
                        //加载手
                        ImageRequest2 elementRequest = new ImageRequest2();
                        elementRequest.setImageUrl(bgModel.getElementImg());
                        elementRequest.setDataCallback(new DataCallback<Bitmap>() {
                            @Override
                            public void onDataCallback(Bitmap data) {
                                if (data != null) {
                                    handImageView.setImageBitmap(data);
                                }
                            }
                        });
                        elementRequest.build().send();
                        //加载背景
                        ImageRequest2 backgroundRequest = new ImageRequest2();
                        backgroundRequest.setImageUrl(bgModel.getBackgroundImg());
                        backgroundRequest.setDataCallback(new DataCallback<Bitmap>() {
                            @Override
                            public void onDataCallback(Bitmap data) {
                                if (data != null) {
                                    bgImageView.setVisibility(View.VISIBLE);
                                    bgImageView.setImageBitmap(data);
                                }
                            }
                        });
                        backgroundRequest.build().send();
                        try {
                            // Color.parseColor needs a valid colour string such as "#FFFFFF". Any
                            // exception, including one from a null string, falls back to
                            // R.color.c7, and the chosen colour is used later for the prize card
                            // and loading text.
                            textColor = Color.parseColor(bgModel.getTextColor());
                        } catch (Exception e) {
                            textColor = getResources().getColor(R.color.c7);
                        }
                        switchToLbsView.setTextColor(textColor);
                        bgConfigLoaded = true;
                    }
                });
            }
        }
    }

}

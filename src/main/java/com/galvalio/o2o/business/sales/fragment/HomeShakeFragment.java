package com.galvalio.o2o.business.sales.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.helper.ShakeRateCalculator;
import com.galvalio.o2o.business.sales.model.ShakeRatesDataModel;
import com.galvalio.o2o.business.sales.model.ShakeRatesRemoteModel;
import com.galvalio.o2o.business.sales.model.ShakeResultDataModel;
import com.galvalio.o2o.business.sales.mvc.view.HomeShakePrizeCardView;
import com.galvalio.o2o.business.sales.request.ShakeRatesRequestBuilder;
import com.galvalio.o2o.business.sales.request.ShakeResultRequest;
import com.galvalio.o2o.business.sales.util.SoundPlayer;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页摇一摇: a shake (sensor, via ShakeFragment, or a tap on the hand) first draws against the
 * city's shake rates; a hit plays the open animation while the lottery request
 * (ShakeResultRequest, with the cached location and the current city) runs, and whichever ends
 * last shows the prize card. The rule, beacon and history entries sit on the page.
 * No anonymous classes here: the click listeners are the HomeShakeFragment$N files.
 */
public class HomeShakeFragment extends AsyncLoadFragment {

    private ViewStub loadingViewStub;
    private TextView loadingMsgView;
    private HomeShakePrizeCardView shakePrizeCard;
    private ProgressBar shakeOpenAnim;
    private ShakeResultDataModel shakeResult;
    private ShakeRatesDataModel shakeRates = null;
    private SoundPlayer soundPlayer;
    private Timer timer;
    private Random random;
    private int textColor;
    private int animDuration;
    private long lastShakeTime;
    private boolean shaking = false;
    private boolean waitingResult = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = new Timer();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_shake;
    }

    @Override
    protected void onStartLoading() {
        requestShakeRates();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loadingViewStub = (ViewStub) mContentView.findViewById(R.id.shake_loading_view_stub);
        ViewStub prizeStub = (ViewStub) mContentView.findViewById(R.id.home_shake_prize);
        shakePrizeCard = (HomeShakePrizeCardView) prizeStub.inflate();
        textColor = getResources().getColor(android.R.color.white);
        mContentView.findViewById(R.id.home_shake_rule).setOnClickListener(new HomeShakeRuleListener(this));
        mContentView.findViewById(R.id.home_shake_beacon).setOnClickListener(new HomeShakeBeaconListener(this));
        mContentView.findViewById(R.id.shake_hand_img).setOnClickListener(new HomeShakeFragment$6(this));
        mContentView.findViewById(R.id.home_shake_history).setOnClickListener(new HomeShakeFragment$8(this));
        soundPlayer = new SoundPlayer(AppContextHolder.getContext());
        StatHelper.trackEvent("SHAKE_ALL_PAGE");
    }

    @Override
    public void onDestroy() {
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        timer.cancel();
        if (shakeOpenAnim != null) {
            shakeOpenAnim.clearAnimation();
            shakeOpenAnim = null;
        }
        super.onDestroy();
    }

    /**
     * Entry point for a shake; ignored once the fragment is detached.
     */
    public void shake() {
        if (isAdded()) {
            tryShake();
            StatHelper.trackEvent("SHAKE_ALL_SHAKE");
        }
    }

    /**
     * Clears the last result when the page is shown again.
     */
    public void reset() {
        if (shakePrizeCard != null && !shaking && !waitingResult) {
            shakePrizeCard.hidePrize();
            hideLoading();
        }
    }

    /**
     * Seeded with the user id when there is one, else with the time.
     */
    private Random getRandom() {
        if (random == null) {
            long userId = -1;
            try {
                userId = Long.parseLong(WandaAccountManager.getInstance().getUserId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            random = userId > 0 ? new Random(userId) : new Random(System.currentTimeMillis());
        }
        return random;
    }

    /**
     * Ignored while a result is pending, while the animation runs, or within 4000 ms of the last
     * accepted shake; asks for login first.
     */
    private void tryShake() {
        if (!WandaAccountManager.getInstance().isLogin()) {
            LoginActivity.launch(getActivity());
        } else if (!waitingResult && !shaking
                && (System.currentTimeMillis() - lastShakeTime) >= 4000) {
            waitingResult = true;
            doShake();
        }
    }

    private void doShake() {
        lastShakeTime = System.currentTimeMillis();
        if (ShakeRateCalculator.isHit(getRandom(), shakeRates)) {
            shakePrizeCard.hidePrize();
            requestShakeResult();
            startShakeAnim();
        } else {
            showShakeFailure();
        }
    }

    private void requestShakeResult() {
        ShakeResultRequest request = new ShakeResultRequest();
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            request.setCoordinate(location.getLongitude() + "," + location.getLatitude());
        }
        request.setCityId(PlazaManager.getInstance().getCurrentCityId());
        request.setDataCallback(new ResultCallback());
        request.setIsNeedToastError(false);
        RpcRequest<ShakeResultDataModel> rpcRequest = request.build();
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
        rpcRequest.send();
    }

    /**
     * Stores the result; shown now unless the animation still runs (its end shows it).
     */
    private class ResultCallback extends DataCallback<ShakeResultDataModel> {
        @Override
        public void onDataCallback(ShakeResultDataModel data) {
            if (isAdded()) {
                waitingResult = false;
                shakeResult = data;
                if (!shaking) {
                    showShakeResult();
                }
            }
        }
    }

    private void requestShakeRates() {
        ShakeRatesRequestBuilder request = new ShakeRatesRequestBuilder();
        request.setDataCallback(new RatesCallback());
        request.build().send();
    }

    private class RatesCallback extends DataCallback<ShakeRatesRemoteModel> {
        @Override
        public void onDataCallback(ShakeRatesRemoteModel data) {
            if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                shakeRates = data.getDatas();
            }
        }
    }

    /**
     * animDuration is the sum of the frame durations; computed once.
     */
    private void initOpenAnim() {
        shakeOpenAnim = (ProgressBar) mContentView.findViewById(R.id.shake_open_anim);
        shakeOpenAnim.setIndeterminateDrawable(getResources().getDrawable(R.drawable.shake_open_anim));
        AnimationDrawable openAnim = (AnimationDrawable) shakeOpenAnim.getIndeterminateDrawable();
        for (int i = 0; i < openAnim.getNumberOfFrames(); i++) {
            animDuration += openAnim.getDuration(i);
        }
    }

    private void startShakeAnim() {
        if (shakeOpenAnim == null) {
            initOpenAnim();
        }
        timer.schedule(new AnimEndTask(false), animDuration);
        shaking = true;
        soundPlayer.play(R.raw.shake_continue);
        shakeOpenAnim.setVisibility(View.VISIBLE);
    }

    /**
     * A miss still plays the whole animation, then shows the failure card.
     */
    private void showShakeFailure() {
        if (shakeOpenAnim == null) {
            initOpenAnim();
        }
        timer.schedule(new AnimEndTask(true), animDuration);
        soundPlayer.play(R.raw.shake_continue);
        shakeOpenAnim.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the open animation ends; the UI work is posted to the main thread.
     */
    private class AnimEndTask extends TimerTask implements Runnable {
        private final boolean miss;

        AnimEndTask(boolean miss) {
            this.miss = miss;
        }

        @Override
        public void run() {
            if (Thread.currentThread() != android.os.Looper.getMainLooper().getThread()) {
                ToastUtils2.post(this);
                return;
            }
            if (!isAdded()) {
                return;
            }
            shaking = false;
            if (miss) {
                waitingResult = false;
                shakeResult = null;
                showShakeResult();
            } else if (waitingResult) {
                showLoading();
                shakeOpenAnim.setVisibility(View.GONE);
            } else {
                showShakeResult();
            }
        }
    }

    private void showLoading() {
        loadingViewStub.setVisibility(View.VISIBLE);
        if (loadingMsgView == null) {
            loadingMsgView = (TextView) mContentView.findViewById(R.id.loading_msg);
        }
        loadingMsgView.setTextColor(textColor);
    }

    private void hideLoading() {
        loadingViewStub.setVisibility(View.GONE);
    }

    private void showShakeResult() {
        if (shakeOpenAnim != null) {
            shakeOpenAnim.setVisibility(View.GONE);
        }
        soundPlayer.play(R.raw.shake_success);
        hideLoading();
        if (shakeResult == null) {
            if (NetworkUtils.isNetworkAvailable()) {
                shakePrizeCard.showFailure(ResourceUtils.getString(R.string.shake_sorry_tip2), textColor);
            } else {
                shakePrizeCard.showFailure(ResourceUtils.getString(R.string.shake_network_error), textColor);
            }
        } else if (ResponseUtils.isSuccess(shakeResult.getStatus()) && shakeResult.getData() != null) {
            if (!TextUtils.isEmpty(shakeResult.getData().getLable())) {
                // source 1: the home shake
                shakePrizeCard.showPrize(shakeResult.getData(), textColor, 1);
            }
            StatHelper.trackEvent("SHAKE_ALL_GET");
        } else {
            shakePrizeCard.showFailure(shakeResult.getMessage(), textColor);
        }
    }
}

/*
 * Drives a QrcodeDisplayView from card data. It shows the code a subclass's nextCode yields,
 * replaces it after the card's expiry delay, and throttles manual refreshes. It also shows short
 * tips that fall back to the card's own tip. All timing goes through one Handler with a refresh
 * message and a tip-reset message, each cancelled before it is rescheduled. attachView must come
 * first because both tip paths call the view directly, and onPause stops both timers.
 */
package com.galvalio.ps.sub.busqrcode.mvp.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTimeRange;
import com.galvalio.ps.sub.busqrcode.mvp.contract.QrcodeDisplayContract;
import com.galvalio.ps.sub.busqrcode.provider.ICardStatusViewProviderParam;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

@NBSInstrumented
public abstract class BusQrcodePresenter<T> implements QrcodeDisplayContract.QrcodeDisplayPresenter {
    private static final int MSG_REFRESH = 0;
    private static final int MSG_RESET_TIPS = 1;
    /**
     * These are the minimum gap in ms between accepted manual refreshes, and how long a temporary
     * tip stays before the card tip returns.
     */
    private static final int REFRESH_MIN_FREQUENCY = 3000;
    private static final int MESSAGE_TIPS_DELAY = 1500;

    private ICardStatusViewProviderParam provider;
    private QrcodeDisplayContract.QrcodeDisplayView view;
    private boolean refreshPending;
    private long lastRefreshTime = 0L;
    private Bitmap centerLogo;

    /**
     * Loads the center logo and parses the card's exptime into the refresh delay in ms.
     * Long.valueOf throws NumberFormatException if exptime is null or not a whole number.
     */
    public BusQrcodePresenter(@NonNull ICardStatusViewProviderParam provider) {
        this.provider = provider;
        loadCenterLogo(this.provider.getCardData().getCardTypeData().getCardId());
        expireTime = Long.valueOf(this.provider.getCardData().getExptime());
    }

    /**
     * Accepts a refresh only when more than 3000 ms have passed since the last accepted one.
     * Example: after a refresh accepted at 10000, a click at 12000 (2000 ms later) gets the
     * refresh-later tip, while one at 13001 loads a code. refreshPending makes the next shown code
     * add the refreshed tip.
     */
    @Override
    public void refresh() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime > REFRESH_MIN_FREQUENCY) {
            lastRefreshTime = currentTime;
            refreshPending = true;
            loadCode();
        } else {
            showTipWithIcon(ResourceUtils.getString(R.string.bus_qrcode_refresh_later_tips), R.drawable.icon_buscard_qrcode_refresh_notice);
        }

    }

    /**
     * Handler() binds to the looper of the thread that builds the presenter. Construction
     * therefore needs a thread with a Looper, and the messages and their view calls run on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    loadCode();
                    break;
                case MSG_RESET_TIPS:
                    showTips();
                    break;
            }
        }
    };

    private long expireTime;

    /**
     * Cancels any pending refresh first, so at most one is queued. When nextCode has none, the
     * card action, if any, is told the codes are exhausted and nothing is rescheduled. Otherwise
     * the code is shown and loadCode runs again after expireTime ms, so codes keep rotating while
     * the page is shown.
     */
    public void loadCode() {
        cancelRefresh();

        String code = nextCode();
        if (code == null) {
            if (provider.getCardAction() != null) {
                provider.getCardAction().onCodeExhausted();
            }
        } else {
            displayCode(code);
            scheduleRefresh(expireTime);
        }
    }


    /**
     * Shows the given code content at once.
     */
    public void showCode(@NonNull String qrcode) {
        displayCode(qrcode);
    }

    /**
     * Takes the server's list of codes with their time ranges. Presenters that show codes from
     * that list override this; the others keep their own source of codes.
     */
    public void replaceItems(List<BusQrcodeTimeRange> items) {
    }

    /**
     * The page is shown: shows the next code and keeps replacing it.
     */
    public void onStart() {
        loadCode();
    }

    /**
     * The page is hidden: stops the scheduled refresh and tip reset.
     */
    public void onPause() {
        // Clearing refreshPending keeps a code shown after the pause from carrying the refreshed
        // tip for a click made before it.
        refreshPending = false;
        cancelRefresh();
        cancelTipReset();
    }

    /**
     * Does nothing when no view is attached. A null logo gives the plain code. After an accepted
     * manual refresh, the first code shown also gets the refreshed tip, and only that one.
     */
    private void displayCode(@NonNull String qrcode) {
        if (view != null) {
            if (centerLogo == null) {
                view.showCode(qrcode);
            } else {
                view.showCodeWithLogo(qrcode, centerLogo);
            }
            if (refreshPending) {
                refreshPending = false;
                showTipWithIcon(ResourceUtils.getString(R.string.bus_qrcode_already_refresh_tips), R.drawable.icon_buscard_qrcode_refresh_success);
            }
        }
    }

    abstract public void onCodeReady(T codeObtained);

    public abstract String nextCode();


    /**
     * Any pending reset is cancelled first, so the latest tip always stays the full 1500 ms before
     * showTips restores the card tip with the default icon.
     */
    private void showTipWithIcon(String tipString, int resId) {
        cancelTipReset();
        view.showTip(tipString, resId);
        handler.sendEmptyMessageDelayed(MSG_RESET_TIPS, MESSAGE_TIPS_DELAY);
    }

    /**
     * Does what onPause does and also redraws the card tip at once.
     */
    public void reset() {
        refreshPending = false;
        cancelRefresh();
        cancelTipReset();
        showTips();
    }

    /**
     * The delay is in ms, as sendEmptyMessageDelayed expects.
     */
    private void scheduleRefresh(long delayMilliSeconds) {
        handler.sendEmptyMessageDelayed(MSG_REFRESH, delayMilliSeconds);
    }

    private void cancelRefresh() {
        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
        }
    }

    private void cancelTipReset() {
        if (handler.hasMessages(MSG_RESET_TIPS)) {
            handler.removeMessages(MSG_RESET_TIPS);
        }
    }

    /**
     * Draws the card tip as soon as the view is attached.
     */
    public void attachView(QrcodeDisplayContract.QrcodeDisplayView displayView) {
        this.view = displayView;
        showTips();
    }

    private void showTips() {
        if (provider != null) {
            view.showTip(provider.getCardData().getTips(), R.drawable.buscard_qrcode_refresh);
        }
    }

    /**
     * Only card types for which BusQrcodeRouter.isUnionPay is true get a logo, decoded from
     * bus_qrcode_center_logo. Any other id leaves logoId at -1 and centerLogo null.
     */
    private void loadCenterLogo(String cardTypeId) {
        int logoId = -1;
        centerLogo = null;

        if (provider != null) {
            if (BusQrcodeRouter.isUnionPay(cardTypeId)) {
                logoId = R.drawable.bus_qrcode_center_logo;
            }
            if (logoId != -1) {
                centerLogo = NBSBitmapFactoryInstrumentation.decodeResource(provider.getContext().getResources(), logoId);
            }
        }
    }
}

package com.galvalio.o2o.business.smartlocker.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;

/**
 * Base of the pages that show the user's locker code for a locker to scan: the code is made
 * again (refreshCode) once a minute while the page shows, until a locker's answer or a failure
 * stops the refresh timer. The plaza comes from the "plazaId" argument, else the current plaza.
 */
public abstract class BaseScanCodeFragment extends BaseFragment {

    private static final long REFRESH_INTERVAL = 60 * 1000;

    protected final RefreshTimer refreshTimer = new RefreshTimer();

    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.stop();
    }

    /** Makes a new code and shows it. */
    protected abstract void refreshCode();

    /** Shows the page's code; by default a new one. */
    protected void refreshQrCode() {
        refreshCode();
    }

    /** No code was kept: a new one is made. */
    protected void createNewCode() {
        refreshCode();
    }

    /**
     * No code could be had: the page shows that the code is not valid and offers its refresh
     * button in place of the automatic refresh.
     */
    protected void onCodeFailed() {
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.rl_locker_invalid_code).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_refresh).setVisibility(View.VISIBLE);
        view.findViewById(R.id.rl_auto_refresh).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_accept_scan).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.iv_accept_scan).setVisibility(View.INVISIBLE);
    }

    protected String getPlazaId() {
        String plazaId = null;
        Bundle args = getArguments();
        if (args != null) {
            plazaId = args.getString("plazaId");
        }
        return TextUtils.isEmpty(plazaId) ? PlazaManager.getInstance().getCurrentPlazaId() : plazaId;
    }

    /** The plaza part of the code a locker scans. */
    protected String getCodeTag() {
        return getPlazaId();
    }

    /**
     * Runs refreshCode every REFRESH_INTERVAL on the main thread; reset starts the period again,
     * stop ends it. Both may be called from any thread.
     */
    protected class RefreshTimer implements Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());

        public void reset() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, REFRESH_INTERVAL);
        }

        public void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (isAdded()) {
                refreshCode();
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    }
}

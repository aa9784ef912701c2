/*
 * Fetches the device's indoor position from an HTTP service on a three-thread pool and delivers
 * results to listeners on the main looper. Each request runs IndoorLocationRequestRunnable, which
 * calls the service, replaces the stored current location when a time or distance threshold is
 * crossed, and posts a success, fail or changed message to LoopHandler. LoopHandler fans each
 * message out to all registered listeners and then to the optional one-off listener carried in the
 * message. Polling reposts mLocationRequestRunnable on the main handler every
 * mRequestMinTimeInterval until disableLocationUpdates removes it.
 */
package com.mirero.app.wanhui.model.indoorlocation;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.hw.wifi.WifiConfiger;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IndoorLocationProvider {
    /**
     * Minimum x or y difference, in the service's coordinate units, that counts as movement;
     * differences are truncated to int before the comparison.
     */
    public static final int DEFAULT_DISTANCE_THRESHOLD = 8;
    /**
     * One minute in milliseconds: 1 * 60 * 1000 = 60000.
     */
    public static final long DEFAULT_TIMESTAMP_THRESHOLD = 1 * 60 * 1000;
    /**
     * Sent to the service as the count parameter of every indoor location request.
     */
    public static final int INDOOR_LOCATION_VOTE_COUNT = 10;

    /**
     * Message codes posted from worker threads to LoopHandler; each one maps to a single listener
     * callback.
     */
    private static final int MSG_INDOOR_LOCATION_REQUEST_SUCCESS = 1;
    private static final int MSG_INDOOR_LOCATION_REQUEST_FAIL = 2;
    private static final int MSG_INDOOR_LOCATION_UNAVAILABLE = 3;
    private static final int MSG_INDOOR_LOCATION_CHANGED = 4;
    /**
     * Both HTTP timeouts are in milliseconds: ten seconds for connecting and ten for waiting on
     * data.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
    private static final int DEFAULT_SOCKET_TIMEOUT = 10000;

    private Context mContext;
    private final Handler mHandler;
    private final ExecutorService mExecutor;
    /**
     * Last accepted position. Worker threads write it, and LoopHandler reads it when it dispatches
     * success or changed messages, so listeners see the value current at dispatch time.
     */
    private IndoorLocation mCurrLocation = null;
    private int mDistanceChangedThreshold;
    private long mTimeStampChangedThreshold;
    /**
     * Guards requestLocationUpdates so repeated calls do not schedule more than one polling chain.
     */
    private boolean isLocationRequestEnable;
    /**
     * Polling period in milliseconds, 15 seconds by default; it is read on every repost, so a
     * change applies from the next cycle.
     */
    private long mRequestMinTimeInterval = 15 * 1000;

    /**
     * Shared with LoopHandler; every access is synchronized on the list itself.
     */
    private List<IndoorLocationRequestListener> mIndoorLocationRequestListeners =
            new ArrayList<IndoorLocationRequestListener>();

    public interface IndoorLocationRequestListener {
        public void onIndoorLocationUnavailable();
        public void onLocationRequestSuccess(IndoorLocation location);
        public void onLocationRequestFailed();
        public void onLocationChanged(IndoorLocation location);
    }

    public IndoorLocationProvider(Context context) {
        mContext = context;
        mWifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        mHandler = new LoopHandler(this, mContext.getMainLooper());
        // Up to three requests run at once; further ones queue.
        mExecutor = Executors.newFixedThreadPool(3);
        mDistanceChangedThreshold = DEFAULT_DISTANCE_THRESHOLD;
        mTimeStampChangedThreshold = DEFAULT_TIMESTAMP_THRESHOLD;
    }

    public IndoorLocation getLocation() {
        return mCurrLocation;
    }

    public void resetLocation() {
        mCurrLocation = null;
    }
    
    public void setDistanceChangedThreshold(int threshold) {
        mDistanceChangedThreshold = threshold;
    }

    public void setTimeStampChangedThreshold(long threshold) {
        mTimeStampChangedThreshold = threshold;
    }

    /**
     * Builds a fallback position from the remote model's current plaza. Missing x or y become 0, a
     * missing or zero floor becomes 1, and the timestamp is 0, so a plaza with a null floor yields
     * floor 1.
     */
    public IndoorLocation getCurrentPlazaCenterLocation() {
        final Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        IndoorLocation defaultLocation = new IndoorLocation(plaza.getPlazaId(),
                plaza.getXPos() == null ? 0.0f : plaza.getXPos(),
                plaza.getYPos() == null ? 0.0f : plaza.getYPos(),
                plaza.getFloor() == null || plaza.getFloor() == 0 ? 1 : plaza.getFloor(), 0);
        return defaultLocation;
    }

    /**
     * When the engine is unreachable, no request is made and an unavailable message is posted
     * instead. That message carries the extra listener directly, not through a weak reference as
     * the worker path does.
     */
    public void requestLocation(final IndoorLocationRequestListener additionalListener) {
        if (isLocationEngineReachable()) {
            Runnable r = new IndoorLocationRequestRunnable(this, additionalListener);
            mExecutor.execute(r);
        } else {
            mHandler.obtainMessage(MSG_INDOOR_LOCATION_UNAVAILABLE, 
                    additionalListener).sendToTarget();
        }
    }

    /**
     * The first poll fires only after one full interval; removeCallbacks runs first so that a
     * stale posting cannot double the chain.
     */
    public synchronized void requestLocationUpdates() {
        if (!isLocationRequestEnable) {
            mHandler.removeCallbacks(mLocationRequestRunnable);
            mHandler.postDelayed(mLocationRequestRunnable, mRequestMinTimeInterval);
            isLocationRequestEnable=true;
        }
    }

    /**
     * Callbacks are removed even if updates were never enabled, so this also clears any pending
     * poll.
     */
    public synchronized void disableLocationUpdates() {
        if (isLocationRequestEnable) {
            isLocationRequestEnable = false;
        }
        mHandler.removeCallbacks(mLocationRequestRunnable);
    }

    public long getRequestMinTimeInterval() {
        return mRequestMinTimeInterval;
    }

    public void setRequestMinTimeInterval(long requestMinTimeInterval) {
        mRequestMinTimeInterval = requestMinTimeInterval;
    }

    /**
     * Runs on the main looper and hands the request to the executor through requestLocation. It
     * then reposts itself, so polling continues until its callbacks are removed.
     */
    private final Runnable mLocationRequestRunnable = new Runnable() {
        @Override
        public void run() {
            requestLocation(null);
            mHandler.postDelayed(mLocationRequestRunnable, mRequestMinTimeInterval);
        }
    };

    /**
     * Duplicates, judged by equals, are ignored, so a listener registered twice is notified once.
     */
    public void addIndoorLocationRequestListener(IndoorLocationRequestListener l) {
        synchronized (mIndoorLocationRequestListeners) {
            if (!mIndoorLocationRequestListeners.contains(l)) {
                mIndoorLocationRequestListeners.add(l);
            }
        }
    }

    public void removeIndoorLocationRequestListener(IndoorLocationRequestListener l) {
        synchronized (mIndoorLocationRequestListeners) {
            mIndoorLocationRequestListeners.remove(l);
        }
    }

    /**
     * Holds the provider weakly so queued messages do not keep it alive; once it is collected,
     * messages are dropped.
     */
    static class LoopHandler extends Handler {
        private final WeakReference<IndoorLocationProvider> mProvider;

        public LoopHandler(IndoorLocationProvider provider, Looper looper) {
            super(looper);
            mProvider = new WeakReference<IndoorLocationProvider>(provider);
        }
        @Override
        public void handleMessage(Message msg) {
            final IndoorLocationProvider provider = mProvider.get();
            if (provider != null) {
                // Listeners are copied under the lock and called outside it, so a callback may add
                // or remove listeners without disturbing this loop.
                IndoorLocationRequestListener[] array = null;
                synchronized (provider.mIndoorLocationRequestListeners) {
                    if (!provider.mIndoorLocationRequestListeners.isEmpty()) {
                        array = new IndoorLocationRequestListener[
                               provider.mIndoorLocationRequestListeners.size()];
                        provider.mIndoorLocationRequestListeners.toArray(array);
                    }
                }
                // obj is null when no extra listener was given or when its weak reference had
                // already been cleared.
                final IndoorLocationRequestListener additionalListener = msg.obj != null ?
                        (IndoorLocationRequestListener) msg.obj : null;
                switch (msg.what) {
                    case MSG_INDOOR_LOCATION_REQUEST_SUCCESS: {
                        if (array != null) {
                            for (IndoorLocationRequestListener listener : array) {
                                // Registered listeners always run before the extra listener, and
                                // all of them receive the stored current location rather than the
                                // fix that produced this message.
                                listener.onLocationRequestSuccess(provider.mCurrLocation);
                            }
                        }
                        if (additionalListener != null) {
                            additionalListener.onLocationRequestSuccess(provider.mCurrLocation);
                        }
                        break;
                    }
                    case MSG_INDOOR_LOCATION_REQUEST_FAIL: {
                        if (array != null) {
                            for (IndoorLocationRequestListener listener : array) {
                                listener.onLocationRequestFailed();
                            }
                        }
                        if (additionalListener != null) {
                            additionalListener.onLocationRequestFailed();
                        }
                        break;
                    }
                    case MSG_INDOOR_LOCATION_UNAVAILABLE: {
                        if (array != null) {
                            for (IndoorLocationRequestListener listener : array) {
                                listener.onIndoorLocationUnavailable();
                            }
                        }
                        if (additionalListener != null) {
                            additionalListener.onIndoorLocationUnavailable();
                        }
                        break;
                    }
                    case MSG_INDOOR_LOCATION_CHANGED: {
                        if (array != null) {
                            for (IndoorLocationRequestListener listener : array) {
                                listener.onLocationChanged(provider.mCurrLocation);
                            }
                        }
                        if (additionalListener != null) {
                            additionalListener.onLocationChanged(provider.mCurrLocation);
                        }
                        break;
                    }
                }
                super.handleMessage(msg);
            }
        }
    }

    private final WifiManager mWifiManager;

    /**
     * Decided only from the Wi-Fi connection state, through WifiConfiger and a fixed network name;
     * the server itself is not contacted.
     */
    public boolean isLocationEngineReachable() {
        return WifiConfiger.isWifiConnected(mContext, mWifiManager, "@Wanda");
    }

    static class IndoorLocationRequestRunnable implements Runnable {
        private final WeakReference<IndoorLocationProvider> mProvider;
        /**
         * Held weakly, so a listener referenced nowhere else may be collected before the result
         * arrives and then receives nothing.
         */
        private final WeakReference<IndoorLocationRequestListener> mAdditionalIndoorLocationRequestListener;

        public IndoorLocationRequestRunnable(IndoorLocationProvider provider,
                final IndoorLocationRequestListener additionalListener) {
            mProvider = new WeakReference<IndoorLocationProvider>(provider);
            mAdditionalIndoorLocationRequestListener = new WeakReference<IndoorLocationRequestListener>(additionalListener);
        }

        @Override
        public void run() {
            IndoorLocation location = null;
            final IndoorLocationProvider provider = mProvider.get();
            if (provider != null) {
                final IndoorLocationAPI api;
                {
                    // Asks NetworkUtils for the wlan0 MAC, also passing the phone MAC stored in
                    // the remote model; an empty result skips the request and ends in a fail
                    // message.
                    final String macAddress = NetworkUtils.getMACAddress(provider.mContext,
                            "wlan0", Global.getInst().mRemoteModel.getPhoneMacAddress());
                    if (!TextUtils.isEmpty(macAddress)) {
                        api = new IndoorLocationAPI(macAddress);
                    } else {
                        api = null;
                    }
                }
                if (api != null) {
                    HttpGet httpGet = new HttpGet(api.getFullUrl());
                    HttpParams httpParams = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_CONNECTION_TIMEOUT);
                    HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
                    HttpClient httpClient = new DefaultHttpClient(httpParams);
                    BasicResponse response;
                    try {
                        // Any exception here, including timeouts, bad JSON or a failed cast,
                        // leaves location null and produces a fail message.
                        HttpResponse httpResp = httpClient.execute(httpGet);
                        // A non-200 status leaves location null, which is reported as a failure.
                        if (httpResp.getStatusLine().getStatusCode() == 200) {
                            String resp = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
                            final JSONTokener jsonParser = new JSONTokener(resp);
                            final JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
                            // Only status 0 is parsed into a location; any other reply becomes a
                            // plain BasicResponse with its nonzero status.
                            if (jsonObj.getInt("status") == 0) {
                                response = api.parseResponse(jsonObj);
                            } else {
                                response = new BasicResponse(jsonObj);
                            }
                            // parseResponse yields null when the reply cannot be read as a
                            // location; status -2 marks that case so it is handled as a failure
                            // below.
                            if (response == null) {
                                response = new BasicResponse(-2, null);
                            }
                            if (response.status == 0) {
                                IndoorLocationAPI.IndoorLocationAPIResponse indoorLocResp =
                                        (IndoorLocationAPI.IndoorLocationAPIResponse) response;
                                location = indoorLocResp.mLocation;
                            } else {
                                location = null;
                            }
                        }
                    } catch (Exception e) {
                        location = null;
                    }
                }
                final IndoorLocationProvider finalObject = mProvider.get();
                if (finalObject != null) {
                    if (location != null) {
                        // The first fix is stored before the change test, so the test then
                        // compares that fix with itself. With a positive time threshold the gap is
                        // 0 and the timestamps match, so only a success message is sent.
                        if (finalObject.mCurrLocation == null) {
                            finalObject.mCurrLocation = location;
                        }
                        // Success is posted before the change check, so listeners get
                        // onLocationRequestSuccess ahead of any onLocationChanged from the same
                        // request.
                        finalObject.mHandler.obtainMessage(MSG_INDOOR_LOCATION_REQUEST_SUCCESS,
                                mAdditionalIndoorLocationRequestListener.get()).sendToTarget();
                        // The fresh fix is the first argument and the stored one the second;
                        // either test alone is enough to replace the stored location.
                        if (isTimeStampChanged(location, finalObject.mCurrLocation, finalObject.mTimeStampChangedThreshold)
                                || isDistanceChanged(location, finalObject.mCurrLocation, finalObject.mDistanceChangedThreshold))
                        {
                            finalObject.mCurrLocation = location;
                            finalObject.mHandler.obtainMessage(MSG_INDOOR_LOCATION_CHANGED,
                                    mAdditionalIndoorLocationRequestListener.get()).sendToTarget();
                        }
                    } else {
                        finalObject.mHandler.obtainMessage(MSG_INDOOR_LOCATION_REQUEST_FAIL,
                                mAdditionalIndoorLocationRequestListener.get()).sendToTarget();
                    }
                }
            }
        }

        /**
         * Compares the absolute timestamp gap with the threshold, counting a missing location as
         * 0; for example, 1000000 and 1070000 differ by 70000, which meets 60000.
         */
        private boolean isTimeStampChanged(IndoorLocation last, IndoorLocation curr,
                long timeStampThreshold)
        {
            final long lastTimestamp = last == null ? 0 : last.mTimestamp;
            final long currTimestamp = curr == null ? 0 : curr.mTimestamp;
            return Math.abs(lastTimestamp - currTimestamp) >= timeStampThreshold;
        }

        /**
         * Both null gives false, and one null or different floors gives true. Equal timestamps
         * give false whatever the coordinates. Otherwise an x or y shift of at least the threshold
         * after truncation counts, so 7.9 against a threshold of 8 is no change while 8.2 is.
         */
        private boolean isDistanceChanged(IndoorLocation last, IndoorLocation curr,
                int distanceThreshold)
        {
            boolean ret = false;
            if (last != null || curr != null) {
                if (last == null || curr == null || last.mFloor != curr.mFloor) {
                    ret = true;
                } else if (last.mTimestamp != curr.mTimestamp) {
                    if ((int)Math.abs(last.mXPos - curr.mXPos) >= distanceThreshold) {
                        ret = true;
                    } else if ((int)Math.abs(last.mYPos - curr.mYPos) >= distanceThreshold) {
                        ret = true;
                    }
                }
            }
            return ret;
        }
    }
}

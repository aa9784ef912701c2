/*
 * A singleton that moves the device onto one named Wi-Fi network and then through a captive-portal
 * login, tracked as a WifiStatus state machine. connect() stores the target, sets running and
 * starts a timeout of about 60 seconds. Broadcasts, WebView probes and portal requests each update
 * the shared status, and then every listener is called through notifyListeners. The first listener
 * is built in the constructor and drives the next step for each state: it turns Wi-Fi on, joins
 * the network, checks internet access or asks the portal for login data. It acts only while
 * running is true, and stopRunning clears running together with the polling flags.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.o2o.business.home.food.wifi.NetworkAccessChecker;
import com.galvalio.o2o.business.home.food.wifi.WifiCheckLoginRequest;
import com.galvalio.o2o.business.home.model.WifiCheckLoginModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class WifiAdmin {

    /**
     * startPortalProbe compares the hosts of redirected URLs with this host to decide that access
     * is granted.
     */
    private String checkUrl = "http://connect.rom.miui.com/generate_204";
    /**
     * Set once a probe has classified a redirect, so later redirects in the same probe are
     * ignored.
     */
    private boolean loginDone = false;
    /**
     * The target network name set by connect(). The receiver and the internal listener read it.
     */
    private String ssid;
    private String password;
    private String securityType;
    private List<WifiStateListener> listeners;
    private Context context;
    private boolean running = false; // 监控网络是否需要继续监控
    public boolean isRunning() {
        return running;
    }
    /**
     * switchStatus is 0x02 only for CARD_OPENING and WIFI_CONNECTING, 0x01 only for WIFI_AUTHED,
     * and 0 for every other state. WIFI_AUTHED is also the only state whose text is "已连接".
     */
    public enum WifiStatus {
        CARD_CLOSE(0, "未连接"),
        CARD_OPENING(0x02, "未连接"),
        CARD_OPEN(0x00, "未连接"),
        WIFI_DISCONNECTED(0x00, "未连接"),
        WIFI_CONNECTING(0x02, "连接中"),
        WIFI_CONNECTED(0x00, "未连接"),
        WIFI_UNAUTHED(0x00, "未连接"),
        WIFI_AUTHED(0x01, "已连接"),
        WIFI_ERROR_UNKNOWN(0x00, "未连接"),
        WIFI_NOT_EXSIT(0x00, "未连接");

        private int switchStatus;
        private String statusText;

        WifiStatus(int switchStatus, String statusText) {
            this.switchStatus = switchStatus;
            this.statusText = statusText;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public String getStatusText() {
            return statusText;
        }
    }

    public interface WifiStateListener {

        /**
         * running carries the admin's running flag as it was when the notification went out.
         */
        void onStateChanged(WifiStatus status, boolean running);

    }

    private static WifiAdmin instance;

    /**
     * Loads the check address in an offscreen WebView, which must be created on the main thread.
     * Each navigation it asks for passes through shouldOverrideUrlLoading. A URL on the check host
     * without "&arubalp" means access is granted. A URL on either portal host means login is
     * needed, and that URL is kept. Any other URL is ignored. Returning the superclass result lets
     * loading continue.
     */
    public void startPortalProbe() {
        final android.webkit.WebView wv = new android.webkit.WebView(AppContextHolder.getContext());
        android.webkit.WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                android.util.Log.i("WifiAdmin", url);
                try {
                    if (!loginDone) {
                        java.net.URL check = new java.net.URL(url);
                        if (check.getHost().equals(new java.net.URL(checkUrl).getHost()) && !url.contains("&arubalp")) {
                            status = WifiStatus.WIFI_AUTHED;
                            loginDone = true;
                            stopRunning();
                            android.util.Log.i("WifiAdmin", "WIFI_AUTHED");
                            android.util.Log.i("WifiAdmin", url);
                            notifyListeners();
                        } else if (check.getHost().equals(new java.net.URL("http://portal.sit.quanetro.com/").getHost())
                                || check.getHost().equals(new java.net.URL("http://portal.quanetro.com/").getHost())) {
                            status = WifiStatus.WIFI_UNAUTHED;
                            loginDone = true;
                            // requestAuthFromPortal later forwards the query string of this URL.
                            portalUrl = url;
                            android.util.Log.i("WifiAdmin", "WIFI_UNAUTHED");
                            android.util.Log.i("WifiAdmin", url);
                            notifyListeners();
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    loginDone = true;
                    status = WifiStatus.WIFI_ERROR_UNKNOWN;
                    stopRunning();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Reset before loading, so only this probe's first matching redirect counts.
        loginDone = false;
        wv.loadUrl(checkUrl);
    }

    /**
     * Created lazily under the class lock, using the application context from AppContextHolder.
     */
    public static synchronized WifiAdmin getInstance() {
        if (null == instance) {
            instance = new WifiAdmin(AppContextHolder.getContext());
        }
        return instance;
    }

    private WifiAdmin(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The field initializer has already set status to CARD_CLOSE at this point, so this keeps
        // that value.
        status = getStatus();
        // The list is created before the receiver is registered, so broadcasts that arrive early
        // find it ready.
        listeners = new ArrayList<>();
        registerStateReceiver(context);
        // The internal listener ignores every state while running is false. Because it is added
        // first, it runs before listeners given to addListener. The calls it makes can notify
        // synchronously, so later listeners can see the newer state before the outer notification
        // reaches them.
        listeners.add(new WifiStateListener() {
            @Override
            public void onStateChanged(WifiStatus status, boolean running) {
                if (!running)
                    return;
                if (status == WifiStatus.CARD_CLOSE) {
                    android.util.Log.i("WifiAdmin", "CARD_CLOSE");
                    enableWifi();
                } else if (status == WifiAdmin.WifiStatus.CARD_OPENING) {
                    android.util.Log.i("WifiAdmin", "CARD_OPENING");
                } else if (status == WifiAdmin.WifiStatus.CARD_OPEN) {
                    android.util.Log.i("WifiAdmin", "CARD_OPEN");
                    connectToSsid(ssid);
                } else if (status == WifiAdmin.WifiStatus.WIFI_DISCONNECTED) {
                    android.util.Log.i("WifiAdmin", "WIFI_DISCONNECTED");
                    connectToSsid(ssid);
                } else if (status == WifiAdmin.WifiStatus.WIFI_CONNECTING) {
                    android.util.Log.i("WifiAdmin", "WIFI_CONNECTING");
                } else if (status == WifiAdmin.WifiStatus.WIFI_CONNECTED) {
                    android.util.Log.i("WifiAdmin", "WIFI_CONNECTED");
                    connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null && connectionInfo.getSSID() != null) {
                        // getSSID may return the name quoted or bare, so both forms are accepted.
                        // A different network triggers another join attempt.
                        if (connectionInfo.getSSID().equals("\"" + ssid + "\"") || connectionInfo.getSSID().equals(ssid)) {
                            verifyAuthentication();
                        } else {
                            connectToSsid(ssid);
                        }
                    }
                } else if (status == WifiAdmin.WifiStatus.WIFI_UNAUTHED) {
                    android.util.Log.i("WifiAdmin", "WIFI_UNAUTHED");
                    requestAuthFromPortal();
                } else if (status == WifiStatus.WIFI_AUTHED) {
                    android.util.Log.i("WifiAdmin", "WIFI_AUTHED");
                    stopRunning();
                } else if (status == WifiStatus.WIFI_NOT_EXSIT) {
                    android.util.Log.i("WifiAdmin", "WIFI_NOT_EXSIT");
                    stopRunning();
                }
            }
        });
    }

    public void addListener(WifiStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Refreshes status from the hardware without changing the stored target or running. If the
     * device is connected and the current SSID matches the quoted form of the given ssid, it
     * starts an access check. WIFI_CONNECTED can only come from the branch of
     * updateConnectionState that also set connectionInfo, so connectionInfo is set here.
     */
    public void updateForSsid(String ssid, String password, String securityType) {
        describeWifiState();
        updateConnectionState();
        if (status == WifiStatus.WIFI_CONNECTED) {
            if (connectionInfo.getSSID().equals("\"" + ssid + "\"")) {
                verifyAuthentication();
            }
        }
        notifyListeners();
    }

    /**
     * When Wi-Fi is off, this only turns it on, and the later WIFI_STATE_CHANGED broadcast drives
     * the next step. Otherwise it reads the connection state and notifies straight away, so the
     * internal listener acts at once.
     */
    public void connect(String ssid, String password, String securityType) {
        this.ssid = ssid;
        this.password = password;
        this.securityType = securityType;
        running = true;
        describeWifiState();
        if (status == WifiStatus.CARD_CLOSE) {
            enableWifi();
            startPolling();
        } else {
            updateConnectionState();
            retryCount = 0;
            startPolling();
            notifyListeners();
        }
    }

    /**
     * Starts a chain of pollTask runs, one second apart, that serves only as a timeout.
     */
    private void startPolling() {
        polling = true;
        retryCount = 0;
        ToastUtils2.postDelayed(pollTask, 1000);// 一秒钟以后
    }

    private String portalUrl = "";

    /**
     * This depends on a portalUrl captured by startPortalProbe. The URL must split on "?" into
     * exactly two parts. For example, "a?b" forwards "b". "a?" splits into just ["a"] because the
     * trailing empty part is dropped, so it ends in WIFI_ERROR_UNKNOWN.
     */
    private void requestAuthFromPortal() {
        if (TextUtils.isEmpty(portalUrl)) {
            status = WifiStatus.WIFI_ERROR_UNKNOWN;
            stopRunning();
            notifyListeners();
        } else {
            String[] s = portalUrl.split("\\?");

            if (s.length == 2) {
                new WifiCheckLoginRequest().setExtend(s[1]).setDataCallback(new DataCallback() {

                    @Override
                    public void onDataCallback(Object o) {
                        handleLoginResult((WifiCheckLoginModel) o);

                    }

                    public void handleLoginResult(WifiCheckLoginModel result) {
                        // Accepts only non-null data with status 200 or 0. Anything else stops the
                        // run with an error state.
                        if (result == null || result.getData() == null || !(result.getStatus()==200 ||result.getStatus()==0)) {
                            status = WifiStatus.WIFI_ERROR_UNKNOWN;
                            stopRunning();
                            notifyListeners();
                            return;
                        }

                        submitLoginForm(result.getData());
                    }
                }).build().execute();
            } else {
                stopRunning();
                status = WifiStatus.WIFI_ERROR_UNKNOWN;
                notifyListeners();
            }
        }
    }

    /**
     * Clears the flags so the next pollTask run ends its chain. It leaves status alone and does
     * not notify; callers do both.
     */
    private void stopRunning() {
        polling = false;
        retryCount = 0;
        running = false;
    }

    /**
     * Posts the login form built from the portal response in an offscreen WebView. When the page
     * finishes loading, checkInternetAccess starts.
     */
    private void submitLoginForm(WifiCheckLoginModel.QSBean qs) {
        android.webkit.WebView wv = new android.webkit.WebView(AppContextHolder.getContext());
        android.webkit.WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                checkInternetAccess();
            }

        });

        new StringBuilder();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();

        params.put("CMAC", qs.getMac());
        params.put("username", qs.getMobile());
        params.put("password", qs.getMac());
        params.put("QS", qs.getQS());

        wv.postUrl(qs.getPostUrl(), EncodingUtils.getBytes(params.toString(), "BASE64"));
    }

    /**
     * Repeats the access check while it still reports that login is needed and polling is still
     * on. As soon as either condition fails, it sets WIFI_AUTHED, stops and notifies.
     */
    private void checkInternetAccess() {
        NetworkAccessChecker.check(new NetworkAccessChecker.NetworkAccessCallback() {
            @Override
            public void onResult(boolean needLogin) {
                if (needLogin && polling) {
                    checkInternetAccess();
                } else {

                    status = WifiStatus.WIFI_AUTHED;
                    stopRunning();
                    running = false;
                    notifyListeners();
                }
            }
        });
    }

    private WifiStateReceiver receiver;

    /**
     * One receiver instance is kept and registered on the given context for card and network state
     * changes.
     */
    private void registerStateReceiver(Context context) {
        if (receiver == null)
            receiver = new WifiStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    private class WifiStateReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // Only a connected Wi-Fi network whose extra info equals the quoted target SSID moves
            // to WIFI_CONNECTED. Every other network event is ignored.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.e("onReceive", WifiManager.NETWORK_STATE_CHANGED_ACTION);
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.e("onReceive", networkInfo.toString());

                if (networkInfo.getState() == NetworkInfo.State.CONNECTED
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (("\"" + ssid + "\"").equals(networkInfo.getExtraInfo())) {
                        status = WifiStatus.WIFI_CONNECTED;
                        notifyListeners();
                    }
                }

            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                Log.e("onReceive", WifiManager.WIFI_STATE_CHANGED_ACTION);
                // A card on/off change only re-reads the connection state; it does not refresh the
                // card-level states.
                updateConnectionState();
                notifyListeners();
            } else {
                Log.e("onReceive", intent.getAction());
            }
        }
    }

    private WifiManager wifiManager;
    // 扫描出的网络连接列表
    private List<ScanResult> scanResults;
    // 当前连接信息
    private WifiInfo connectionInfo;

    /**
     * Does nothing when Wi-Fi is already enabled. Progress arrives later through the
     * WIFI_STATE_CHANGED broadcast.
     */
    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Maps the hardware Wi-Fi state to a card-level status and returns a Chinese description of
     * it. When Wi-Fi is enabled, WIFI_AUTHED and WIFI_CONNECTED are kept, so a refresh does not
     * downgrade them. Any other status becomes CARD_OPEN. An unrecognised state is treated as
     * CARD_CLOSE.
     */
    public String describeWifiState() {
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
            status = WifiStatus.CARD_CLOSE;
            return "网卡正在关闭";
        } else if ((wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED)) {
            status = WifiStatus.CARD_CLOSE;
            android.util.Log.i("WifiAdmin", "网卡已经关闭");
            return "网卡已经关闭";
        } else if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            status = WifiStatus.CARD_OPENING;
            android.util.Log.i("WifiAdmin", "网卡正在打开");
            return "网卡正在打开";
        } else if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            if (status != WifiStatus.WIFI_AUTHED && status != WifiStatus.WIFI_CONNECTED) {
                status = WifiStatus.CARD_OPEN;
            }

            android.util.Log.i("WifiAdmin", "网卡已经打开");
            return "网卡已经打开";
        } else {
            status = WifiStatus.CARD_CLOSE;
            android.util.Log.i("WifiAdmin", "---_---晕......没有获取到状态---_---");
            return "---_---晕......没有获取到状态---_---";
        }
    }

    /**
     * Refreshes the cached list on every call.
     */
    public List<ScanResult> getScanResults() {
        scanResults = wifiManager.getScanResults();
        return scanResults;
    }

    // 连接指定配置好的网络
    public void connectToSsid(String ssid) {
        // Joins the first scanned network whose SSID exactly matches. It adds an open-network
        // configuration, which replaces any saved one with the same name, and enables it with
        // disableOthers set.
        Iterator<ScanResult> iterator = getScanResults().iterator();
        boolean existed = false;
        while (iterator.hasNext()) {
            ScanResult sr = iterator.next();
            if (sr.SSID.equals(ssid)) {
                existed = true;
                WifiConfiguration conf = createConfiguration(ssid, "", 1);
                int netID = wifiManager.addNetwork(conf);
                wifiManager.enableNetwork(netID, true);
                break;
            }
        }
        connectionInfo = wifiManager.getConnectionInfo();
        // Reached when no scan result matched. running is cleared before notifying, so the
        // internal listener skips its WIFI_NOT_EXSIT branch for this event.
        if (!existed) {
            status = WifiStatus.WIFI_NOT_EXSIT;
            running = false;
            notifyListeners();
        }
    }

    public void updateConnectionState() {
        // A missing connection or an empty BSSID counts as disconnected. Otherwise the connection
        // info is cached and the state becomes WIFI_CONNECTED, unless it is already WIFI_AUTHED,
        // so a refresh does not lose a finished login.
        if (wifiManager.getConnectionInfo() == null || TextUtils.isEmpty(wifiManager.getConnectionInfo().getBSSID())) {
            status = WifiStatus.WIFI_DISCONNECTED;
            android.util.Log.i("WifiAdmin", "网络已断开");
        } else {
            connectionInfo = wifiManager.getConnectionInfo();
            if (status != WifiStatus.WIFI_AUTHED)
                status = WifiStatus.WIFI_CONNECTED;

            android.util.Log.i("WifiAdmin", "网络正常工作");
        }
    }

    /**
     * The single shared state that every method updates and every listener reads.
     */
    private WifiStatus status = WifiStatus.CARD_CLOSE;

    public WifiStatus getStatus() {
        return status;
    }
    /**
     * Calls listeners synchronously on the caller's thread, in the order they were added, with the
     * status and running flag at the moment of each call.
     */
    private void notifyListeners() {
        if (listeners == null || listeners.size() == 0)
            return;
        Iterator<WifiStateListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(status, running);
        }
    }

    // 按加密类型创建配置：1 无密码，2 WEP，3 WPA
    private WifiConfiguration createConfiguration(String ssid, String pwd, int type) {
        // The platform expects the SSID in quotes. connectToSsid only ever uses type 1.
        WifiConfiguration conf = new WifiConfiguration();
        conf.allowedAuthAlgorithms.clear();
        conf.allowedGroupCiphers.clear();
        conf.allowedKeyManagement.clear();
        conf.allowedPairwiseCiphers.clear();
        conf.allowedProtocols.clear();
        conf.SSID = "\"" + ssid + "\"";

        // Any saved configuration with the same name is removed first, so the new one takes its
        // place.
        WifiConfiguration tempConfig = findConfiguredNetwork(ssid);
        if (tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }

        if (type == 1) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        if (type == 2) {
            conf.hiddenSSID = true;
            conf.wepKeys[0] = "\"" + pwd + "\"";
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.wepTxKeyIndex = 0;
        }
        if (type == 3) {
            conf.preSharedKey = "\"" + pwd + "\"";
            conf.hiddenSSID = true;
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        }
        return conf;
    }

    /**
     * Returns the first saved configuration whose SSID equals the quoted name. It returns null
     * when there are no saved networks or none match.
     */
    private WifiConfiguration findConfiguredNetwork(String mSSID) {
        List<WifiConfiguration> configurationList = wifiManager.getConfiguredNetworks();
        if (null != configurationList) {
            for (WifiConfiguration configuration : configurationList) {
                if (configuration.SSID != null && configuration.SSID.equals("\"" + mSSID + "\"")) {
                    return configuration;
                }
            }
        }
        return null;
    }

    /**
     * Counts the one-second pollTask ticks since the last startPolling.
     */
    private int retryCount = 0;
    private boolean polling = false;
    /**
     * The first run comes one second after startPolling. Runs with retryCount 0 to 59 each add one
     * and reschedule, so the run at about 61 seconds sees 60 and ends in WIFI_ERROR_UNKNOWN.
     * Clearing polling ends the chain quietly.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (polling) {
                if (retryCount < 60) {
                    retryCount++;
                    android.util.Log.i("WifiAdmin", "time is " + retryCount);
                    ToastUtils2.postDelayed(pollTask, 1000);// 一秒钟以后
                } else {
                    status = WifiStatus.WIFI_ERROR_UNKNOWN;
                    // 超时
                    android.util.Log.i("WifiAdmin", "time is " + retryCount);
                    stopRunning();
                    notifyListeners();
                }
            }
        }
    };

    /**
     * When login is needed and running is true, this starts a portal probe to find the portal URL.
     * When login is needed but running is false, it only reports WIFI_UNAUTHED. When no login is
     * needed, it sets WIFI_AUTHED, stops and notifies.
     */
    private void verifyAuthentication() {
        Log.i("WifiAdmin", "checkAuthed");
        NetworkAccessChecker.check(new NetworkAccessChecker.NetworkAccessCallback() {
            @Override
            public void onResult(boolean needLoginFirst) {
                Log.i("WifiAdmin", "needLogin   " + needLoginFirst);
                if (needLoginFirst) {
                    if (running) {
                        startPortalProbe();
                    } else {
                        status = WifiStatus.WIFI_UNAUTHED;
                        notifyListeners();
                    }
                } else {
                    status = WifiStatus.WIFI_AUTHED;
                    loginDone = true;
                    stopRunning();
                    android.util.Log.i("WifiAdmin", "WIFI_AUTHED");
                    notifyListeners();
                }
            }
        });
    }

}

/*
 * Hosts a Wi-Fi connection flow in one container and swaps between fragments by integer ID through
 * the base group activity. onCreate builds the title bar, the status bar tint, the WifiManager and
 * one PortalAuthenticator, and fragments reach those two objects through the WifiHost getters.
 * Every time the activity resumes, onPostResume checks whether Wi-Fi is on and joined to the named
 * network. It then shows either the portal-auth screen or the Wi-Fi connect screen. Lifecycle and
 * click methods report join points to StatTracker, using static descriptors built in the class
 * initializer.
 */
package com.galvalio.o2o.business.wifi.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.wifi.fragment.AppWifiConnect;
import com.galvalio.o2o.business.wifi.fragment.AppWifiGuide;
import com.galvalio.o2o.business.wifi.fragment.AppWifiPortalAuth;
import com.galvalio.o2o.business.wifi.fragment.AppWifiPortalAuthFail;
import com.galvalio.o2o.business.wifi.fragment.AppWifiPortalAuthSuccess;
import com.galvalio.o2o.business.wifi.fragment.BaseAppWifiFragment;
import com.galvalio.o2o.business.wifi.fragment.WifiConnect;
import com.galvalio.o2o.business.wifi.portal.PortalAuthenticator;
import com.galvalio.o2o.deprecated.app.BaseFragmentGroupActivity;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.systembar.tint.SystemBarManager;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.hardware.wifi.WifiConnector;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;
import com.mirero.sliding.SlidingHelper;
import com.mirero.thememanager.ThemeManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppWifi extends BaseFragmentGroupActivity implements View.OnClickListener,
        BaseAppWifiFragment.WifiHost {

    /**
     * Obtained in onCreate and handed to fragments through getWifiManager; it is null before
     * onCreate runs.
     */
    private WifiManager wifiManager;

    /**
     * Created once per activity instance in onCreate, so every fragment that asks through
     * getPortalAuthenticator shares the same authenticator.
     */
    private PortalAuthenticator portalAuthenticator;

    /**
     * Primary fragment IDs are passed to switchPrimaryFragment and mapped back to classes in
     * getPrimaryFragmentClass; each must stay distinct for the switch to pick one class.
     */
    private static final int PRIMARY_GUIDE = 1;

    private static final int PRIMARY_CONNECT = 2;

    private static final int PRIMARY_PORTALAUTH = 3;

    private static final int PRIMARY_PORTALAUTHSUCCESS = 4;

    private static final int PRIMARY_PORTALAUTHFAIL = 5;

    private static final int PRIMARY_BROWSER = 6;

    private static final int PRIMARY_WIFI_CONNECT = 7;

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int primaryFragment) {
        // Any ID outside 1 to 7 falls to the default branch and throws IllegalArgumentException.
        switch (primaryFragment) {
            case PRIMARY_GUIDE:
                return AppWifiGuide.class;
            case PRIMARY_CONNECT:
                return AppWifiConnect.class;
            case PRIMARY_PORTALAUTH:
                return AppWifiPortalAuth.class;
            case PRIMARY_PORTALAUTHSUCCESS:
                return AppWifiPortalAuthSuccess.class;
            case PRIMARY_PORTALAUTHFAIL:
                return AppWifiPortalAuthFail.class;
            case PRIMARY_BROWSER:
                return WandaBrowser.class;
            case PRIMARY_WIFI_CONNECT:
                return WifiConnect.class;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int primaryFragment) {
        // Only the browser fragment gets arguments: a bundle holding a fixed start URL under the
        // key browser_url. Every other fragment receives null.
        if (primaryFragment == PRIMARY_BROWSER) {
            Bundle bundle = new Bundle();
            bundle.putString("browser_url", "http://www.baidu.com");

            return bundle;
        }
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int primaryFragment) {
        // All primary fragments share one container, so switching replaces whatever fragment is
        // shown there.
        return R.id.fl_app_wifi;
    }

    @Override
    protected void onInitFragmentsDone() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracking runs before super.onCreate, so the call is recorded even if the rest of setup
        // throws.
        StatTracker.getInstance().trackBefore(Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState));
		super.onCreate(savedInstanceState);
        // The status bar is set up before setContentView; on versions below KitKat this call does
        // nothing.
        setupStatusBar();
        setContentView(R.layout.app_wifi);
        // Must be assigned here, before onPostResume calls selectPrimaryFragment, which
        // dereferences it.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // The back button is made visible and routed to onClick, where onViewClick finishes the
        // activity.
        findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        // Uses the same theme color as the status bar tint in setupStatusBar, so the title bar and
        // the status bar match.
        findViewById(R.id.title_bar).setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.app_wifi_title);
        portalAuthenticator = new PortalAuthenticator();
        SlidingHelper.attach(this);
    }

    @Override
    protected void onStart() {
        // The join point is built before super.onStart and reported in finally, so trackAfter runs
        // whether or not the superclass call throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
		try {
            super.onStart();
		} finally {
            StatTracker.getInstance().trackAfter(joinPoint);
		}
    }

    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
		try {
            super.onResume();
		} finally {
            StatTracker.getInstance().trackAfter(joinPoint);
		}
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, not only the first, so the screen choice is made again whenever
        // the activity returns to the foreground, for example after Wi-Fi was changed elsewhere.
        selectPrimaryFragment();
    }

    @Override
    protected boolean isCustomTitleBarDisabled() {
        return false;
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on Android,
     * so the flag is set only for contexts such as a service or the application.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AppWifi.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiManager;
    }

    @Override
    public PortalAuthenticator getPortalAuthenticator() {
        return portalAuthenticator;
    }

    private void selectPrimaryFragment() {
        // isWifiEnabled is checked first, and && skips the connection check when Wi-Fi is off. If
        // the device is joined to the named network, the flow goes straight to portal
        // authentication; otherwise it shows the connect screen.
        if (wifiManager.isWifiEnabled() && WifiConnector.isConnectedTo(wifiManager, "@plazanet")) {
            switchPrimaryFragment(PRIMARY_PORTALAUTH);
        } else {
            // The hint toast naming the network appears only when NetworkUtils reports type 1; the
            // connect screen is shown in either case.
            if (1 == NetworkUtils.getNetworkType()) {
                Toast.makeText(this, getString(R.string.app_wifi_connect_tip, "@plazanet"), Toast.LENGTH_SHORT).show();
            }
            switchPrimaryFragment(PRIMARY_WIFI_CONNECT);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setupStatusBar() {
        // FLAG_TRANSLUCENT_STATUS and the tint manager need KitKat, hence the runtime check
        // alongside @TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Create status bar manager
            SystemBarManager tintManager = new SystemBarManager(this);
            // Setup status bar
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Both trackers record the click before onViewClick runs. The body is static and takes the
        // activity as an argument, and this path passes a null join point.
        StatTracker.getInstance().trackClick(Factory.makeJP(ajc$tjp_3, this, this, v));
		onViewClick(this, v, null);
    }

    /**
     * The click body, also run by AppWifiClickClosure. Only the title bar back button is handled;
     * clicks on other views are tracked and ignored.
     */
    static final void onViewClick(AppWifi activity, View v, JoinPoint joinPoint) {
        if (R.id.title_bar_left_btn == v.getId()) {
            activity.finish();
        }
    }

    /**
     * Static join-point descriptors, one each for onCreate, onStart, onResume and onClick, filled
     * by ajc$preClinit before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
	
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppWifi.java", AppWifi.class);
        // Each descriptor carries the tracked method's name, declaring class, parameter and return
        // type as fixed strings, so a renamed method would still be reported under these names
        // unless they are updated too.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.wifi.activity.AppWifi", "android.os.Bundle", "savedInstanceState", "", "void"), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.galvalio.o2o.business.wifi.activity.AppWifi", "", "", "", "void"), 68);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.galvalio.o2o.business.wifi.activity.AppWifi", "", "", "", "void"), 124);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.wifi.activity.AppWifi", "android.view.View", "v", "", "void"), 161);
        
    }

    static {
        // Runs once at class load, so the descriptors exist before onCreate first builds a join
        // point from ajc$tjp_0.
        ajc$preClinit();
    }

}

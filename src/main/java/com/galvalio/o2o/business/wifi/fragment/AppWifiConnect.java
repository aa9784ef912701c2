/*
 * Shows a one-tap connect screen for a fixed network name and keeps its own screen state. A click
 * on the connect button passes through the click trace engine and the dispatcher's around-click
 * advice, which runs onConnectClick through AppWifiConnectClickClosure. onConnectClick first marks
 * the screen Connecting. If the device is already on the network, it switches the host activity
 * straight to fragment 3. Otherwise it starts a background connect, and the callbacks either
 * switch fragments or fall back to the ConnectFail view. The status field outlives the view, and
 * onCreateView redraws the screen from it.
 */
package com.galvalio.o2o.business.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.wifi.activity.AppWifi;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.hardware.wifi.WifiCallback;
import com.mirero.hardware.wifi.WifiConnector;
import com.mirero.hardware.wifi.WifiNetworkInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class AppWifiConnect extends BaseAppWifiFragment implements View.OnClickListener {

    /**
     * The three screen states. Each one maps to a single fixed set of visibilities in showStatus.
     */
    enum UIStatus {
        Init, Connecting, ConnectFail
    }

    /**
     * Describes the onClick execution join point. It is built once when the class loads and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private Button connectButton;
    private TextView connectingText;
    private TextView hintText;
    private View failContainer;

    /**
     * Current screen state. It is package-visible so the static click handler and its callbacks
     * can update it. onCreateView reads it, so a rebuilt view shows the last state.
     */
    UIStatus status;

    static {
        // This block comes after the field's null initializer in the file, so it runs second and
        // leaves onClickStaticPart set. Moving the block above the field would reset the field to
        // null.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AppWifiConnect.java", AppWifiConnect.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.wifi.fragment.AppWifiConnect", "android.view.View", "v", "", "void"), 97);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every new instance, including one recreated by the system, starts at Init.
        this.status = UIStatus.Init;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_wifi_connect, null);
        ((TextView) view.findViewById(R.id.app_wifi_connect_title)).setText(getString(R.string.app_wifi_connect_title, "@MallLink"));
        ((TextView) view.findViewById(R.id.app_wifi_connect_manual_step2)).setText(getString(R.string.app_wifi_connect_manual_step2, "@PlazaNet"));

        connectButton = (Button) view.findViewById(R.id.btn_connect);
        connectingText = (TextView) view.findViewById(R.id.btn_connecting);
        failContainer = view.findViewById(R.id.ll_connect_fail_container);
        hintText = (TextView) view.findViewById(R.id.tv_connect_hint);
        // The fragment itself is the listener, so taps reach onClick and then the advice.
        connectButton.setOnClickListener(this);

        // Applies the stored state. For example, status ConnectFail makes a rebuilt view show the
        // button and the failure box again.
        showStatus(status);
        return view;
    }

    /**
     * Init shows the button and the hint. ConnectFail shows the button and the failure box.
     * Connecting hides the button and the failure box, and shows the connecting text and the hint.
     */
    final void showStatus(UIStatus status) {
        // There is no default branch. A null status throws NullPointerException at the switch.
        switch (status) {
            case Init:
                connectButton.setVisibility(View.VISIBLE);
                connectingText.setVisibility(View.GONE);
                failContainer.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                break;
            case ConnectFail:
                connectButton.setVisibility(View.VISIBLE);
                connectingText.setVisibility(View.GONE);
                failContainer.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.GONE);
                break;
            case Connecting:
                connectButton.setVisibility(View.GONE);
                connectingText.setVisibility(View.VISIBLE);
                failContainer.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Static click body called by the closure with the fragment, the clicked view and the join
     * point. Only btn_connect does anything; any other id falls through.
     */
    static final void onConnectClick(final AppWifiConnect connect, View v, JoinPoint jp) {
        switch (v.getId()) {
            case R.id.btn_connect:
                connect.status = UIStatus.Connecting;
                // The button is hidden at once, so it can't be tapped again while the check and
                // the connect run.
                connect.showStatus(connect.status);

                // Only the network name is set; the other two constructor arguments are null.
                final WifiNetworkInfo nInfo = new WifiNetworkInfo(null, "@PlazaNet", null);
                // Shortcut when already connected: no connect is started. The state is reset to
                // Init so a later view starts clean, and the host switches to fragment 3.
                if (WifiConnector.isConnectedTo(connect.getWifiManager(), "@PlazaNet")) {
                    connect.status = UIStatus.Init;
                    ((AppWifi) connect.getActivity()).switchPrimaryFragment(3);
                    return;
                }
                // The callbacks can arrive after the user has left, so each one first checks that
                // the activity still exists and is not finishing.
                WifiConnector.connectInBackground(connect.getActivity(), connect.getWifiManager(), nInfo, new WifiCallback() {
                    @Override
                    public void onStart() {
                        if (connect.getActivity() == null || connect.getActivity().isFinishing()) {
                            return;
                        }
                        ((AppWifi) connect.getActivity()).switchPrimaryFragment(1);
                    }

                    @Override
                    public void onSuccess() {
                        if (connect.getActivity() == null || connect.getActivity().isFinishing()) {
                            return;
                        }
                        // The state is reset before switching, so coming back to this fragment
                        // shows the button again.
                        connect.status = UIStatus.Init;
                        ((AppWifi) connect.getActivity()).switchPrimaryFragment(3);
                    }

                    @Override
                    public void onFailure() {
                        if (connect.getActivity() == null || connect.getActivity().isFinishing()) {
                            return;
                        }

                        // A reported failure is checked against the live connection. If the device
                        // ended up on the network anyway, it is handled like onSuccess.
                        if (!WifiConnector.isConnectedTo(connect.getWifiManager(), "@PlazaNet")) {
                            connect.status = UIStatus.ConnectFail;
                            connect.showStatus(connect.status);
                        } else {
                            connect.status = UIStatus.Init;
                            ((AppWifi) connect.getActivity()).switchPrimaryFragment(3);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }, true);
                break;
        }
    }

    
    @Override
	public void onClick(View v) {
		try {
			// Trace enter and exit wrap the advised call. If the advice throws, onClickEventExit
			// is skipped and the throwable is rethrown unchanged.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			// The state array order (this, view, join point) must match what
			// AppWifiConnectClickClosure.run casts.
			EventDispatcher.getInstance().aroundClick(new AppWifiConnectClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

    // Rethrows any throwable from the click advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates as is.
        // The RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}

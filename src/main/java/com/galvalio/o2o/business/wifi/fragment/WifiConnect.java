/*
 * Fallback connect screen. It shows a button that opens the system Wi-Fi settings and an HTML hint
 * naming a host to open in the browser when the login page is slow to appear. Clicks pass through
 * the trace engine and the dispatcher's around-click advice to onSettingsClick through
 * WifiConnectClickClosure.
 */
package com.galvalio.o2o.business.wifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class WifiConnect extends BaseAppWifiFragment implements View.OnClickListener {

    enum UIStatus {
        Init, Connecting, ConnectFail
    }

    /**
     * Declared above the static block, so its null initializer runs first and initStaticParts then
     * fills it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("WifiConnect.java", WifiConnect.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.wifi.fragment.WifiConnect", "android.view.View", "v", "", "void"), 53);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        View view = inflater.inflate(R.layout.fragment_connect, null);
        Button btnSettings = (Button) view.findViewById(R.id.connect_set);
        btnSettings.setOnClickListener(this);
        TextView tvWeb = (TextView)view.findViewById(R.id.tv_web_set);
        // Html.fromHtml applies the inline font color to the host name in the message.
        tvWeb.setText(Html.fromHtml("因为部分手机版本导致的登录页弹出延迟，请在手机浏览器中输入" +
                "<font color='#2abfff'>www.portal.example</font>进行网络登录页的触发。"));
        return view;
    }

    /**
     * Runs for any view passed in, since the id is not checked. Only connect_set is given this
     * listener.
     */
    static final void onSettingsClick(WifiConnect connect, View v, JoinPoint jp) {
        // Started from the fragment, so the fragment must be attached to an activity at this
        // point.
        connect.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    
    @Override
	public void onClick(View v) {
		try {
			// Same trace-and-advice wrapper as the other fragments. A throw skips onClickEventExit
			// and is rethrown unchanged.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new WifiConnectClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

    // Rethrows any throwable from the click advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable escape undeclared. The return type exists only for
        // throw rethrow(...).
        throw (T) thrown;
    }
}

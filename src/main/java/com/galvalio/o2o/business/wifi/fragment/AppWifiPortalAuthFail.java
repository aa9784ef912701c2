/*
 * Failure screen with a retry button. A click passes through the trace engine and the dispatcher's
 * around-click advice into onRetryClick, which switches the host activity to fragment 6.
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
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class AppWifiPortalAuthFail extends BaseAppWifiFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_portal_auth_fail, null);
        ((TextView) view.findViewById(R.id.app_wifi_connect_title)).setText(getString(R.string.app_wifi_connect_title, "@MallLink"));
        // Only this button is wired, and its id matches the case in onRetryClick.
        Button button = (Button)view.findViewById(R.id.btn_connect);
        button.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Static click body run by AppWifiPortalAuthFailClickClosure. Views with any id other than
     * btn_connect do nothing.
     */
    static final void onRetryClick(AppWifiPortalAuthFail fragment, View v, JoinPoint jp) {
        switch (v.getId()) {
            case R.id.btn_connect:
                ((AppWifi) fragment.getActivity()).switchPrimaryFragment(6);
                break;
        }
    }

    
    @Override
	public void onClick(View v) {
		try {
			// Trace enter and exit wrap the advised call. A throw skips the exit and is rethrown
			// unchanged.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new AppWifiPortalAuthFailClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

    // Rethrows any throwable from the click advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked ones included, escape with no throws clause.
        // The RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Declared above the static block, so its null initializer runs first and initStaticParts then
     * sets it. Moving the block above this field would leave it null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    /**
     * Builds the onClick join-point description once per class load.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("AppWifiPortalAuthFail.java", AppWifiPortalAuthFail.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.wifi.fragment.AppWifiPortalAuthFail", "android.view.View", "v", "", "void"), 43);
    }
}

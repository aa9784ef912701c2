/*
 * Sets the fragment's card as the default card through the common bus card service. The popup
 * offers this only for cards that BusCardValidator.isMideTypeFour accepts. Clicks pass through the
 * same trace enter/exit and EventDispatcher closure wrapper as the other detail listeners.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$9
        implements View.OnClickListener {


    /**
     * 设置默认卡
     */
    static final void handleClick(BusCardDetailFragment$9 listener, View v, JoinPoint clickPoint) {
        // NFC is checked at click time, not when the menu is built. With NFC off, only the
        // fragment's NFC dialog appears and no request is made.
        if (!NfcUtils.isEnabled(listener.fragment.getContext())) {
            listener.fragment.showNfcHint();
        } else {
            // The mide type id comes from cardData, and the device id is the field read from the
            // fragment arguments; the literal "002" is passed through unchanged.
            ServiceProvider.getCommonService().getBusCardService().setDefaultCard(listener.fragment.getContext(), listener.fragment.cardData.getMideTypeId(), "002", listener.fragment.deviceId);
        }
    }
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$9(BusCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    final BusCardDetailFragment fragment;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$9.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$8", "android.view.View", "v", "", "void"), 494);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetailNinthClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}

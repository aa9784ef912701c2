/*
 * Launches BusCardSupplyFragment inside FFSimpleFragmentUI when its popup entry is clicked. The
 * fragment adds this entry only for cards that BusCardValidator.isTransportAid accepts and
 * isMideTypeFour does not. Clicks pass through the same trace-and-dispatch wrapper as the other
 * detail listeners, and handleClick holds the launch.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$10
        implements View.OnClickListener {


    static final void handleClick(BusCardDetailFragment$10 listener, View v, JoinPoint clickPoint) {
        // The card-number argument is whatever cardNoText shows at click time. It therefore
        // includes the label prefix added by showCardNo and, for the one AID that showMaskedCardNo
        // matches, the appended "xxxx".
        FFSimpleFragmentUI.launch(listener.fragment.getContext(), BusCardSupplyFragment.class,
                BusCardSupplyFragment.createArguments(listener.fragment.cardData, listener.fragment.deviceId, listener.fragment.device, listener.fragment.cardNoText.getText().toString()));
    }
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$10(BusCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    final BusCardDetailFragment fragment;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$10.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$9", "android.view.View", "v", "", "void"), 509);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetail10thClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    /**
     * T is erased, so this cast is unchecked and the original Throwable, checked or not,
     * propagates unchanged; the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}

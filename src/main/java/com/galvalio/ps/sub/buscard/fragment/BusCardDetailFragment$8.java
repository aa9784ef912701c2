/*
 * Shows the detail screen's overflow popup when the title-bar image is tapped. The fragment
 * creates one instance per onCreateMenu call and passes in the same ImageView that it sets as the
 * title bar's right view. The click runs inside the shared trace-and-dispatch wrapper, and
 * handleClick builds and shows the menu.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.framework.view.arrowlist.ArrowListPopupMenu;
import com.galvalio.ps.framework.view.arrowlist.TextListMenu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$8
        implements View.OnClickListener {


    static final void handleClick(BusCardDetailFragment$8 listener, View v, JoinPoint clickPoint) {
        // The menu is rebuilt on every click, so its entries follow the card data the fragment
        // holds at that moment, including the optional default-card or supplementary-recharge
        // item.
        ArrowListPopupMenu menu = new TextListMenu(listener.anchorView);
        menu.setItems(listener.fragment.buildMenuItems());
        menu.showAtOffset(-30, -24);
    }
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$8(BusCardDetailFragment fragment, ImageView anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    final BusCardDetailFragment fragment;
    /**
     * This field is kept apart from the clicked view so that the popup is anchored to the
     * title-bar image created by the fragment.
     */
    final ImageView anchorView;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$8.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$7", "android.view.View", "v", "", "void"), 477);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetailEighthClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}

/*
 * Click listener for the pay button on the charge pile detail screen. onClick reports entry and
 * exit to NBSEventTraceEngine and builds an AspectJ join point from the static part prepared at
 * class load. It then hands the listener, the view and the join point to
 * EventDispatcher.aroundClick inside a PileDetailClickClosure. onPayClicked holds the click's
 * visible work: it builds a two-button confirmation dialog, gives it a
 * ParkingChargePileDetailFragment$2$1 as listener, and shows it through the fragment's activity.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.dialog.ParkTwoBtnDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingChargePileDetailFragment$2 implements View.OnClickListener {

    /**
     * Set once by the static initializer, so it is non-null before any onClick builds a join point
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    /**
     * Creates the join points.
     */
    private static void createJoinPoints() {
        Factory factory = new Factory("ParkingChargePileDetailFragment.java", ParkingChargePileDetailFragment$2.class);
        // The signature strings describe a public onClick(View v) returning void. The trailing
        // number is passed through unchanged.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.parking.fragment.ParkingChargePileDetailFragment$2", "android.view.View", "v", "", "void"), 142);
    }


    final ParkingChargePileDetailFragment fragment;

    ParkingChargePileDetailFragment$2(ParkingChargePileDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the same three values, in the same order, that onClick packs into its args array; the
     * view and join point are not read here. The fragment must be attached, because getActivity()
     * is dereferenced to find the fragment manager.
     */
    static final void onPayClicked(final ParkingChargePileDetailFragment$2 target, View view, JoinPoint joinPoint) {
        final ParkTwoBtnDialog dialog = new ParkTwoBtnDialog();
        // The dialog instance is handed to its own listener so that the cancel button can dismiss
        // it.
        dialog.setSecondDescription(ResourceUtils.getString(R.string.parking_charge_pay_confirm_prompt2))
                .setDescription(ResourceUtils.getString(R.string.parking_charge_pay_confirm_prompt1))
                .setLeftText(ResourceUtils.getString(R.string.parking_charge_pay_cancel_dialog))
                .setRightText(ResourceUtils.getString(R.string.parking_charge_pay_confirm))
                .setListener(new ParkingChargePileDetailFragment$2$1(target, dialog));
        dialog.showD(target.fragment.getActivity().getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            eventDispatcher.aroundClick(new PileDetailClickClosure(args).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this outer throw is never reached and only ends
            // the catch branch.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


}

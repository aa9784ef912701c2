package com.galvalio.brand.brand.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the BrandMemberRightsFragment phone number; opens the dialer. The click body,
 * handleClick, runs through EventDispatcher.aroundClick and BrandMemberRightsFragment2Closure.
 */
@NBSInstrumented
public class BrandMemberRightsFragment2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final String phone;

    static {
        initJoinPoint();
    }

    public BrandMemberRightsFragment2(String phone) {
        this.phone = phone;
    }

    static final void handleClick(BrandMemberRightsFragment2 listener, View view, JoinPoint thisJoinPoint) {
        // ACTION_DIAL fills in the number without placing the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listener.phone));
        view.getContext().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            Object[] args = {this, view, thisJoinPoint};
            EventDispatcher.getInstance().aroundClick(new BrandMemberRightsFragment2Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BrandMemberRightsFragment.java", BrandMemberRightsFragment2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.fragment.BrandMemberRightsFragment2", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * Throws any Throwable again as it is, through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.galvalio.o2o.business.home2.view.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The back button of TitleView: closes the page the title bar belongs to.
 */
class TitleView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TitleView titleView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleView.java", TitleView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.view.detail.TitleView$1", "android.view.View", "v", "", "void"), 0);
    }

    TitleView$1(TitleView titleView) {
        this.titleView = titleView;
    }

    static final void aroundBody(TitleView$1 listener, View view, JoinPoint joinPoint) {
        Context context = listener.titleView.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        Object[] args = {this, view, joinPoint};
        EventDispatcher.getInstance().aroundClick(new TitleViewClosure(args).linkClosureAndJoinPoint(69648));
    }
}

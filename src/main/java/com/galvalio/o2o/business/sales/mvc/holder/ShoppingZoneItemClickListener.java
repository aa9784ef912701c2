/*
 * Handles a click on a shopping zone row by returning the chosen zone to the calling activity.
 * onClick wraps the work in trace entry and exit calls and builds an AspectJ join point from the
 * static part made once at class load. It then passes a ShoppingZoneClickClosure to the
 * EventDispatcher aspect's aroundClick, and the closure's run calls sendResultAndFinish. The row's
 * model comes from the view tag that ShoppingZoneItemController.bind sets, so one listener
 * instance can serve every row.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.business.sales.fragment.BeaconShakeFragment;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商圈选择item的点击事件
 *
 */
@NBSInstrumented
class ShoppingZoneItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ShoppingZoneItemController controller;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("SelectPlazaListItemController.java",
                ShoppingZoneItemClickListener.class);
        onClickStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.sales.mvc.controll.SelectPlazaListItemController$1",
                        "android.view.View", "v", "", "void"), 164);
    }

    ShoppingZoneItemClickListener(ShoppingZoneItemController controller) {
        this.controller = controller;
    }

    static final void sendResultAndFinish(ShoppingZoneItemClickListener listener, View v, JoinPoint joinPoint) {
        // A view whose tag is null or of another type is ignored, and the click then does nothing.
        if (v.getTag() instanceof ShoppingZoneListItemModel) {
            ShoppingZoneListItemModel model = (ShoppingZoneListItemModel) v.getTag();   
            //打开摇啊摇界面
            Bundle fragmentArguments = BeaconShakeFragment.newArguments(model.getPlazaId(), model.getName(), model.getBeaconDeployer());
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ShakeActivity.class);
            intent.putExtras(fragmentArguments);
            // The intent carries the fragment arguments and names ShakeActivity, but it is only
            // set as the host activity's result with code 888. Finishing right after returns it to
            // the activity that started this one for a result.
            ActivityUtils.findActivity(v).setResult(888, intent);
            ActivityUtils.findActivity(v).finish();            
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ShoppingZoneClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 将受检异常原样抛出，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Binds a function entry and handles its clicks. bind sets the title, icon and corner badge,
 * stores the model in the view tag, and makes this binder the click listener. onClick routes the
 * click through the event dispatcher's aroundClick with a FunctionClickClosure, whose run calls
 * onItemClicked. onItemClicked reads the model back from the tag; for corner type "1" it counts
 * clicks per nav id in AppPrefs and hides the badge once the count reaches the target, then it
 * navigates through PayRouter. bind reads the same stored count, so a badge that was hidden stays
 * hidden on later binds.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.main.model.FfpayFunctionModel;
import com.galvalio.pay.sub.main.util.PayRouter;
import com.galvalio.pay.sub.main.widget.FFpayHeadItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class FunctionBinder extends BaseBinder<FFpayHeadItemView, FfpayFunctionModel> implements View.OnClickListener{
    

    @Override
    public void bind(FFpayHeadItemView itemView, FfpayFunctionModel model) {
        if (model == null){
            return;
        }
        itemView.getHeadItemTitle().setText(model.getName());
        // The icon address is the model's icon value appended to a fixed image host prefix.
        itemView.getHeadItemIcon().displayImage(
                "https://img1.images.example/" + model.getIcon(), 0);
        GalvalioImageView corner = itemView.getHeadItemCorner();
        try {
            if (TextUtils.isEmpty(model.getCornerImage())) {
                corner.setVisibility(View.GONE);
            } else {
                int type = Integer.parseInt(model.getCornerType());
                // Types other than 0 and 1 fall through the switch, so the corner keeps the
                // visibility it had.
                switch (type) {
                    case 0:
                        corner.loadImage(model.getCornerImage(), 0);
                        corner.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // the corner stays until the item has been clicked often enough
                        int targetHotStatus = Integer.parseInt(model.getCornerClick());
                        int currentHotStatus = AppPrefs.getNavClickCount(Integer.parseInt(model.getNavId()));
                        // Example: with a target of 3, two stored clicks show the badge and three
                        // hide it.
                        if (currentHotStatus < targetHotStatus) {
                            corner.loadImage(model.getCornerImage());
                            corner.setVisibility(View.VISIBLE);
                        } else {
                            corner.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            // malformed corner data leaves the corner unchanged
        }
        // onItemClicked finds the model only through this tag; without it the click returns early.
        itemView.setTag(model);
        itemView.setOnClickListener(this);
    }
    
    private static final JoinPoint.StaticPart clickJoinPoint;
    static {
        Factory jpf = new Factory("FfpayFunctionController.java", FunctionBinder.class);
        clickJoinPoint = jpf.makeSJP(JoinPoint.METHOD_EXECUTION,
                jpf.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.mvc.controller.FfpayFunctionController", "android.view.View", "v", "", "void"), 60);
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jpForClick = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = jpForClick;
            // Index order must match what FunctionClickClosure reads: binder, view, join point.
            dispatcher.aroundClick(new FunctionClickClosure(state).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onItemClicked(FunctionBinder binder, View v, JoinPoint thisJoinPoint) {
        try {
            FfpayFunctionModel model = (FfpayFunctionModel)v.getTag();
            if (null == model) {
                return;
            }

            // Both numbers are parsed before the corner type is checked, so a non-numeric nav id
            // or click target also skips navigation, even for corner types that count nothing.
            int navId = Integer.parseInt(model.getNavId());
            int targetHotStatus = Integer.parseInt(model.getCornerClick());
            String cornerType = model.getCornerType();
            if ("1".equals(cornerType)) {
                int currentHotStatus = AppPrefs.getNavClickCount(navId);
                // Example with a target of 3: a stored 2 becomes 3, the badge hides and 3 is
                // saved; a stored 3 becomes 4, the badge hides and nothing is saved, so the stored
                // count stops at the target.
                currentHotStatus++;
                if (currentHotStatus >= targetHotStatus) {
                    FFpayHeadItemView itemView = (FFpayHeadItemView)v;
                    itemView.getHeadItemCorner().setVisibility(View.GONE);
                }
                if (currentHotStatus <= targetHotStatus) {
                    AppPrefs.setNavClickCount(navId, currentHotStatus);
                }
            }
            // Navigation runs for every corner type once the parsing above has succeeded.
            PayRouter.navigate(v.getContext(), model.getUrl(), model.getTargetId(), model.getName());
        } catch (Exception ex) {
            // malformed ids or counts skip the click handling
        }
    }
}

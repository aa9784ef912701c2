/*
 * Binds a service model to a grid cell and sends taps on that cell to the service's page. bind
 * fills the icon, name and slogan, decides whether the corner badge shows, and stores the model as
 * the view's tag with this controller as its click listener. onClick wraps each tap in a
 * LifeServiceClickClosure and passes it to EventDispatcher.aroundClick. The closure's run calls
 * handleServiceClick with the same view, which reads the tag back, updates the per-service click
 * count kept in AppPrefs and opens the target through PayRouter.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.main.model.FfpayServiceModel;
import com.galvalio.pay.sub.main.util.PayRouter;
import com.galvalio.pay.sub.main.widget.FFGridItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
public class LifeServiceController extends BaseBinder<FFGridItemView,FfpayServiceModel> implements View.OnClickListener{
    @Override
    public void bind(FFGridItemView view, final FfpayServiceModel model) {
        // A null model leaves the cell untouched, including any tag or listener from an earlier
        // bind.
        if (model == null){
            return;
        }
        GalvalioImageView icon = view.getIvService();
        TextView name = view.getTvName();
        TextView description = view.getTvIntro();
        GalvalioImageView cornerIcon = view.getIvServiceCorner();

        icon.loadImage(model.getIcon(), 0);
        name.setText(model.getName());
        description.setText(model.getSlogan());
        try{
            // With no corner image there is no badge, whatever the corner type.
            if (TextUtils.isEmpty(model.getCornerImage())){
                cornerIcon.setVisibility(View.GONE);
            }else {
                // Corner type 1 is a badge that goes away after enough taps, and 0 is always
                // shown. Any other number leaves the badge's visibility as it was. A non-numeric
                // type, click limit or navId throws into the empty catch, which also leaves it as
                // it was.
                switch (Integer.parseInt(model.getCornerType())){
                    case 1:
                        int clickCount = Integer.parseInt(model.getCornerClick());
                        int navIdCount = AppPrefs.getServiceClickCount(Integer.parseInt(model.getNavId()));
                        // The badge shows only while the stored tap count is below the limit. With
                        // cornerClick "3", a stored count of 2 shows it and 3 hides it, which is
                        // the same point at which handleServiceClick hides it.
                        if (clickCount > navIdCount){
                            cornerIcon.loadImage(model.getCornerImage());
                            cornerIcon.setVisibility(View.VISIBLE);
                        }else {
                            cornerIcon.setVisibility(View.GONE);
                        }
                        break;
                    case 0:
                        cornerIcon.loadImage(model.getCornerImage(), 0);
                        cornerIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }catch (Exception e){

        }
        // The tag carries the model to handleServiceClick. These two calls sit after the try, so
        // they run even when badge parsing fails.
        view.setTag(model);
        view.setOnClickListener(this);
    }
	
    /**
     * Describes onClick as a method-execution join point. It is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LifeServiceController.java",
                LifeServiceController.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.pay.sub.main.mvc.controller.LifeServiceController", "android.view.View", "v", "", "void"), 61);
    }

    /**
     * Each tap builds a fresh JoinPoint and a closure holding this controller, the view and the
     * join point, then links them and hands them to the dispatcher's around-click handling,
     * between the trace engine's enter and exit calls. Any Throwable, checked or not, leaves
     * unchanged through sneakyThrow, and in that case onClickEventExit is skipped.
     */
    @Override
	public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LifeServiceClickClosure lifeServiceClickClosure = new LifeServiceClickClosure(new Object[]{this, v, joinPoint});
            EventDispatcher.getInstance().aroundClick(lifeServiceClickClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
	}

    // Rethrows a checked Throwable from the woven advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Called from LifeServiceClickClosure.run; controller and joinPoint are not used here.
     */
    static final void handleServiceClick(LifeServiceController controller ,View v, JoinPoint joinPoint){
        try {
            FfpayServiceModel model = (FfpayServiceModel)v.getTag();
            if (model == null){
                return;
            }

            // Both values are parsed before the type check. A non-numeric navId or cornerClick
            // therefore makes the empty catch swallow the tap and skip routing, even for type 0
            // badges.
            int navId = Integer.parseInt(model.getNavId());
            int maxClickCount = Integer.parseInt(model.getCornerClick());
            //判断当前角标是否需要累计点击次数
            if ("1".equals(model.getCornerType())){
                int cureClickCount = AppPrefs.getServiceClickCount(navId);
                cureClickCount++;
                // With limit 3 and a stored count of 2, this tap makes 3, so the badge hides on
                // this tap.
                if (cureClickCount >= maxClickCount){
                    ((FFGridItemView)v).getIvServiceCorner().setVisibility(View.GONE);
                }

                // The count is stored only up to the limit. In the example above, 3 is saved; a
                // later tap computes 4, which is not saved, so the count stays at 3 instead of
                // growing.
                if (cureClickCount <= maxClickCount){
                    AppPrefs.setServiceClickCount(navId,cureClickCount);
                }

            }

            //点击跳转到各个服务页面
            PayRouter.open(v.getContext(), model.getUrl(),model.getTargetId(),model.getName());
        }catch(Exception e){

        }
    }
}

/*
 * Wraps the flash-buy recommendation section. After inflation it looks up the goods container and
 * makes the title row clickable. A title click goes through the event dispatcher's around-click
 * advice, which runs onTitleClick to open the flash-sale area page and record a statistic. It also
 * holds a flag shared across the process: item views set it when a remind tap first needs a login,
 * and other code can read it back.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandFlashSalePrefectureActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BrandFlashBuyRecommendGoodsContainer extends LinearLayout implements View.OnClickListener {

    private ViewGroup flashBuyContainer;
    /**
     * Static, so one value is shared by every instance. The item view sets it to true when a
     * remind tap meets a logged-out user.
     */
    private static boolean needResetNotification;//是否需要重新赋值给status

    static{
        needResetNotification = false;
    }

    public BrandFlashBuyRecommendGoodsContainer(Context context) {
        super(context);
    }

    public BrandFlashBuyRecommendGoodsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashBuyRecommendGoodsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only once inflation has finished, so lookups by id have to wait until
        // here. An instance built in code with a constructor never reaches this, so its title gets
        // no listener.
        initViews();
    }

    private void initViews() {
        flashBuyContainer = (ViewGroup) findViewById(R.id.brand_flashbuy_container);
        ((RelativeLayout) findViewById(R.id.rl_title)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Pairs the static click point with this view and the clicked view, so the advice can
            // see the intercepted call.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the event aspect runs onTitleClick through the closure
            dispatcher.aroundClick(new BrandFlashBuyContainerClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes any throwable on unchanged, checked ones included, so the trace exit above is
            // skipped when the click fails.
            throw rethrow(throwable);
        }
    }
    
    /**
     * Declared before the static block below, so this null initializer runs first and the value
     * the block sets is not overwritten.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        initAspectPointcuts();
    }
    private static void initAspectPointcuts() {
        Factory factory = new Factory("BrandFlashBuyRecommendGoodsContainer.java", BrandFlashBuyRecommendGoodsContainer.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandFlashBuyRecommendGoodsContainer", "android.view.View", "v", "", "void"),142);
    }
    
    /**
     * Reached only through the dispatcher. It ignores every view except the title row, then
     * launches the area page from v and logs the tap.
     */
    static final void onTitleClick(BrandFlashBuyRecommendGoodsContainer container, View v, JoinPoint joinPoint) {
        if(v.getId() == R.id.rl_title) {
            BrandFlashSalePrefectureActivity.launch(v);
            BrandStatHelper.trackBrandRecomPromoMore();
        }
    }
    
    public static void setNeedResetNotification(boolean needResetNotification) {
        BrandFlashBuyRecommendGoodsContainer.needResetNotification = needResetNotification;
    }
    
    public static boolean getNeedNotificationStatus() {
        return BrandFlashBuyRecommendGoodsContainer.needResetNotification;
    }

    /**
     * The generic cast lets a checked throwable leave without a throws clause. The
     * RuntimeException return type only exists so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

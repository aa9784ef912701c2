/*
 * Provides a "more" entry whose click records statistics and then opens the baihuo screen for the
 * current plaza. When the class loads, the static initializer builds one shared join-point
 * description. Each click pairs that description with the clicked view to form a JoinPoint for the
 * stat tracker, and only then runs the app's own click handling.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.util.BaihuoClickEvents;
import com.galvalio.o2o.business.baihuo.util.BaihuoLauncher;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoreItemView extends FrameLayout {

    /**
     * Shared by every instance, and filled once by the static initializer before any click can
     * happen.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    // Describes the click listener's onClick execution for the stat aspect
    private static void initStaticParts() {
        Factory factory = new Factory("MoreItemView.java", MoreItemView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.view.MoreItemView$1", "android.view.View",
                "v", "", "void"), 41);
    }

    public MoreItemView(Context context) {
        super(context);
    }
    
    public MoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Takes only a Context, not a parent ViewGroup as the sibling views do, and casts the inflated
     * root to this class.
     */
    public static MoreItemView inflate(Context context) {
        return (MoreItemView) ViewInflater.inflate(context, R.layout.baihuo_widget_more_item_view);

    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is attached here and not in the constructors, so only instances inflated
        // from XML respond to taps.
        setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View pV) {
                NBSEventTrace.onClickEvent(pV);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, pV);
                StatTracker.getInstance().trackClick(joinPoint);
                BaihuoClickEvents.onMoreItemClick();
                // The plaza ID is read at click time, so a plaza change made after inflation still
                // takes effect.
                BaihuoLauncher.launch(pV.getContext(), PlazaManager.getInstance().getCurrentPlazaId());
            }
        });
    }
}

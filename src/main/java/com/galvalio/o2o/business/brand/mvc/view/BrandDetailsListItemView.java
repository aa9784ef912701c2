/*
 * Shows one row of the merchant details list. Its inner BrandDetailsMoreAndMoreView is clickable
 * and is separated by a divider. When inflation finishes, onFinishInflate finds the inner view and
 * the divider and installs a click handler on the inner view. On each click the handler reports
 * the event to NBSEventTrace, builds a JoinPoint from a static descriptor made once when the class
 * loads, passes it to StatTracker, and then calls the OnModelClickListener if one is set.
 * getHorizontalLine builds a separate 1 dp divider for callers that lay rows out manually.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMoreAndMoreView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商户详情列表Item
 * 
 */
public class BrandDetailsListItemView extends LinearLayout implements ViewProvider {

    /**
     * 点击回调的 join point 信息，用于点击统计
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Fills onClickStaticPart once, when the class is loaded, so that every click reuses the
        // same descriptor.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandDetailsListItemView.java", BrandDetailsListItemView.class);
        // Describes the anonymous listener's onClick(View v) method as a method-execution join
        // point. StatTracker receives this description together with the runtime objects.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.brand.mvc.view.BrandDetailsListItemView$1",
                "android.view.View", "v", "", "void"), 58);
    }

    private BrandDetailsMoreAndMoreView modelAndMoreView;
    private View dividerLine;

    public BrandDetailsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays null until setOnClickListener is called. The click handler checks for null, so clicks
     * without a listener only perform the tracking.
     */
    private OnModelClickListener clickListener;
    
    /**
     * 
     * @param listener
     */
    public void setOnClickListener(OnModelClickListener listener){
        // Overloads View.setOnClickListener with a different parameter type, so it does not make
        // the row itself clickable. The stored listener only fires through the handler placed on
        // modelAndMoreView.
        this.clickListener = listener;
    }

    public static BrandDetailsListItemView inflate(Context context) {
        return (BrandDetailsListItemView) ViewInflater.inflate(context, R.layout.brand_details_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        modelAndMoreView = (BrandDetailsMoreAndMoreView) findViewById(R.id.bimmv_model_and_more);
        dividerLine = findViewById(R.id.divider_line);
        
        // Installed once per inflation. A click on the row outside modelAndMoreView does not reach
        // this handler.
        modelAndMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Builds the runtime join point from the static part, using the listener as both
                // this and target and the clicked view as the argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                StatTracker.aspectOf().trackClick(joinPoint);
                // Tracking happens before this check, so clicks are counted whether or not a
                // listener has been set.
                if (clickListener != null){
                    clickListener.onClick2();
                }
                
            }
        });
    }
    
  

    public BrandDetailsMoreAndMoreView getModelAndMoreView() {
        return modelAndMoreView;
    }
    
    /**
     * 获得  列表 view 之间的横线
     * @return
     */
    public View getHorizontalLine(){
        // Creates a new View on each call and never adds it to this layout; the caller must add it
        // where it is needed.
        View view = new View(getContext());
        // Full width and one density-independent pixel high, converted to pixels by Utils.dip2px
        // for the current screen density.
        LayoutParams layoutParams =new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(getContext(),1));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getContext().getResources().getColor(R.color.divider_color));
        return view;
    }

    public View getDividerLine() {
        return dividerLine;
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * A callback with no arguments, so the receiver has to know which row it belongs to by other
     * means.
     */
    public interface OnModelClickListener{
        void onClick2();
    }
}

/*
 * A filter panel with two grids of toggle buttons plus reset and confirm buttons. populateFilters
 * fills the coupon-service grid with one BrandFilterSelectViewButton per model row, and each
 * button keeps its own selected state. Reset clears every button in both grids. Confirm collects
 * the selected coupon-service buttons into a list of one-entry maps from type to id and hands that
 * list to the registered OnFilterConfirmListener. Both click listeners pass through a trace engine
 * and the event dispatcher with AspectJ join points, and their static handleClick methods hold the
 * reset and confirm logic.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandStoresListHeaderFilterModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandFilterSelectView extends RelativeLayout
{

    private GridLayout couponServiceContainer;
    private GridLayout priceContainer;
    private Button resetButton;
    private Button confirmButton;
    private OnFilterConfirmListener filterConfirmListener;
    /**
     * Set only by the two-argument constructor, which is the one layout inflation calls;
     * populateFilters needs it to inflate buttons.
     */
    private Context context;
    private BrandFilterSelectViewButton pendingButton = null;

    /**
     * Receives one map per selected button, each holding the button's type as key and its filter
     * id as value; the list is empty when nothing is selected.
     */
    public interface OnFilterConfirmListener
    {
        public void onConfirm(List<Map<String, String>> result);
    }

    public void setOnFilterConfirmButtonClickListner(OnFilterConfirmListener listener)
    {
        filterConfirmListener = listener;
    }

    public BrandFilterSelectView(Context context)
    {
        super(context);
    }

    public BrandFilterSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public BrandFilterSelectView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * The cast requires the root of brand_filter_select_view to be this class.
     */
    public static BrandFilterSelectView inflate(ViewGroup parent)
    {
        return (BrandFilterSelectView) ViewInflater.inflate(parent, R.layout.brand_filter_select_view);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }

    private void initViews()
    {
        couponServiceContainer = (GridLayout) this.findViewById(R.id.coupon_service_container);
        priceContainer = (GridLayout) this.findViewById(R.id.price_container);
        resetButton = (Button) this.findViewById(R.id.reset);
        resetButton.setOnClickListener(new OnResetButtonClickListener());
        confirmButton = (Button) this.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new OnConfirmButtonClickListener());
    }

    /**
     * Appends one button per row, in list order, to the coupon-service grid only; a second call
     * adds more buttons rather than replacing them. setId here is the button's String overload, so
     * it stores the filter id and leaves the view id alone. Only the id and the text are set here.
     */
    public void populateFilters(List<BrandStoresListHeaderFilterModel> rows)
    {
        BrandFilterSelectViewButton button;
        BrandStoresListHeaderFilterModel row;

        for (int i = 0; i < rows.size(); i++)
        {
            row = rows.get(i);
            button = BrandFilterSelectViewButton.inflate(context);
            button.setId(row.getId());
            button.setText(row.getName());
            couponServiceContainer.addView(button);
        }
    }

    /**
     * 取消GridLayout中的除做出操作外的其他被选中的按钮

     */
    private void deselectOthers(GridLayout container, BrandFilterSelectViewButton selected)
    {
        BrandFilterSelectViewButton child;

        for (int i = 0; i < container.getChildCount(); i++)
        {
            // Every child must be a BrandFilterSelectViewButton or the cast throws. Passing null
            // as the selected button deselects all children, because equals(null) is false for
            // each of them.
            child = (BrandFilterSelectViewButton) container.getChildAt(i);
            if (!child.equals(selected))
            {
                child.deselect();
            }
        }
    }

    /**
     * Walks only the coupon-service grid, so price-grid selections never reach the result. For
     * buttons A, B and C with only B selected, the result is one map with B's type as key and B's
     * id as value.
     */
    private List<Map<String, String>> getSelecteParamsMap()
    {
        List<Map<String, String>> paramsList = new ArrayList<Map<String, String>>();
        BrandFilterSelectViewButton button;
        Map<String, String> keyValue;
        
        for (int i = 0; i < couponServiceContainer.getChildCount(); i++)
        {
            button = (BrandFilterSelectViewButton) couponServiceContainer.getChildAt(i);
            keyValue = new HashMap<String, String>();
            if (button.isSelected())
            {
                keyValue.put(button.getType(), button.getFilterId());
                paramsList.add(keyValue);
            }
        }
        
        return paramsList;
    }
    
    /**
     * onClick reports entry and exit to the trace engine and hands itself, the view and a join
     * point to the dispatcher's aroundClick inside a closure.
     */
    @NBSInstrumented
    class OnResetButtonClickListener implements OnClickListener
    {
        /**
         * Built once when the class loads and reused for every click's join point.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static
        {
            initStaticPart();
        }

        @Override
        public void onClick(View view)
        {
            try
            {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                Object[] args = { this, view, joinPoint };
                dispatcher.aroundClick(new BrandFilterSelectViewGroupClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            }
            catch (Throwable throwable)
            {
                // rethrow always throws, so this throw is never reached. It only lets onClick end
                // without a return value or a throws clause.
                throw rethrow(throwable);
            }
        }

        // Rethrows the throwable unchanged without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Records onClick's name, declaring type, parameter and return type as AspectJ signature
         * metadata.
         */
        private static void initStaticPart()
        {
            Factory factory = new Factory("BrandFilterSelectView.java", OnResetButtonClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandFilterSelectView$OnResetButtonClickListener", "android.view.View", "view", "", "void"), 141);
        }

        /**
         * Lets the static handleClick reach the enclosing panel's private grids and methods.
         */
        private BrandFilterSelectView outer()
        {
            return BrandFilterSelectView.this;
        }

        static final void handleClick(OnResetButtonClickListener listener, View view, JoinPoint joinPoint)
        {
            // Null as the kept button means every button in both grids is cleared.
            listener.outer().deselectOthers(listener.outer().couponServiceContainer, null);
            listener.outer().deselectOthers(listener.outer().priceContainer, null);
        }
    }

    /**
     * Same tracing and dispatch wiring as the reset listener; only the closure type differs.
     */
    @NBSInstrumented
    class OnConfirmButtonClickListener implements OnClickListener
    {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static
        {
            initStaticPart();
        }

        @Override
        public void onClick(View view)
        {
            try
            {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                Object[] args = { this, view, joinPoint };
                dispatcher.aroundClick(new BrandFilterSelectViewItemClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            }
            catch (Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        // Rethrows the throwable unchanged without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private static void initStaticPart()
        {
            Factory factory = new Factory("BrandFilterSelectView.java", OnConfirmButtonClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandFilterSelectView$OnConfirmButtonClickListener", "android.view.View", "view", "", "void"), 150);
        }

        private BrandFilterSelectView outer()
        {
            return BrandFilterSelectView.this;
        }

        static final void handleClick(OnConfirmButtonClickListener listener, View view, JoinPoint joinPoint)
        {
            // A listener must have been registered through setOnFilterConfirmButtonClickListner
            // before the first confirm tap, because this dereferences it without a check.
            listener.outer().filterConfirmListener.onConfirm(listener.outer().getSelecteParamsMap());
        }
    }
}

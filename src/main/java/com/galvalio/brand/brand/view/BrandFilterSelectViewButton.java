/*
 * A single toggle entry for the filter panel: a LinearLayout wrapping an inflated Button whose
 * selected flag is the entry's state. It carries a filter id and a type, which the panel reads
 * when building its confirm result. isSelected reports the inner button's flag instead of the
 * layout's own. A tap on the inner button flips that flag and then notifies the optional
 * OnFilterButtonClickListener. The tap first passes through the trace engine and the event
 * dispatcher with an AspectJ join point.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BrandFilterSelectViewButton extends LinearLayout implements View.OnClickListener
{
    /**
     * Created once when the class loads, by the static block below, and reused for each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private Button button;
    private OnFilterButtonClickListener clickListener;
    private String filterId;
    private String type;

    static
    {
        initStaticPart();
    }
    
    public interface OnFilterButtonClickListener
    {
        public void onButtonClicked(BrandFilterSelectViewButton button);
    }
    
    public void setOnFilterButtonClickListener(OnFilterButtonClickListener listener)
    {
        clickListener = listener;
    }
        
    public BrandFilterSelectViewButton(Context context)
    {
        super(context);
    }

    public BrandFilterSelectViewButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BrandFilterSelectViewButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * The cast requires the root of brand_filter_select_view_button to be this class.
     */
    public static BrandFilterSelectViewButton inflate(Context context)
    {
        return (BrandFilterSelectViewButton) ViewInflater.inflate(context, R.layout.brand_filter_select_view_button);
    }

    /**
     * Overrides View.isSelected so the panel sees the inner button's state; calling it before
     * inflation finishes would hit a null button.
     */
    @Override
    public boolean isSelected()
    {
        return button.isSelected();
    }

    public String getType()
    {
        return type;
    }

    public String getFilterId()
    {
        return filterId;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }

    private void initViews()
    {
        button = (Button) this.findViewById(R.id.button);
        button.setOnClickListener(this);
    }
    
    public void select()
    {
        button.setSelected(true);
    }

    public void deselect()
    {
        button.setSelected(false);
    }
    
    /**
     * Overloads View.setId(int) with a String. It stores only the filter id and leaves the view's
     * own id unchanged.
     */
    public void setId(String id)
    {
        filterId = id;
    }
    
    public void setText(String text)
    {
        button.setText(text);
    }
    
    public void setType(String type)
    {
        this.type = type;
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
            dispatcher.aroundClick(new BrandFilterSelectViewButtonClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            // rethrow always throws, so this throw is never reached; it lets checked throwables
            // leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Flips the state, so a selected button becomes unselected and the reverse. The listener fires
     * after the change and therefore sees the new state.
     */
    static final void handleClick(BrandFilterSelectViewButton filterButton, View view, JoinPoint joinPoint)
    {
        if (filterButton.button.isSelected())
        {
            filterButton.deselect();
        }
        else
        {
            filterButton.select();
        }
        
        // The listener is optional; with none set, a tap only toggles the button.
        if (filterButton.clickListener != null)
        {
            filterButton.clickListener.onButtonClicked(filterButton);
        }
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("BrandFilterSelectViewButton.java", BrandFilterSelectViewButton.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandFilterSelectViewButton", "android.view.View", "view", "", "void"), 101);
    }
}

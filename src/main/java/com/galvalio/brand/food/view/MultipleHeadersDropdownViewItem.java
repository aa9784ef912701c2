/*
 * Dropdown header item that toggles between a selected and a deselected look on each click. It is
 * meant to be inflated from its layout, where onFinishInflate finds the text, arrow and divider
 * that select and deselect restyle. onClick opens a trace, builds a join point and hands a
 * MultipleHeadersDropdownViewItemClickClosure to EventDispatcher.aroundClick. That closure calls
 * handleClick, which flips the state and then notifies the listener.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 可选择顶部下来菜单列表项
 */
@NBSInstrumented
public class MultipleHeadersDropdownViewItem extends LinearLayout implements View.OnClickListener {

    /**
     * The listener is called after the item has already toggled, so it can read getSelectedStatus
     * for the new state.
     */
    public interface OnItemClickListener {
        void onItemClick(View item);
    }

    private TextView headerItemText;
    private ImageView headerItemImage;
    private View bottomDividerLine;

    /**
     * Holds the toggle state; the views only mirror it through select and deselect.
     */
    private boolean selected = false;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public MultipleHeadersDropdownViewItem(Context context) {
        super(context);
    }

    public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultipleHeadersDropdownViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast requires the root of food_multi_headers_dropdown_view_item to be this class; any
     * other root throws ClassCastException.
     */
    public static MultipleHeadersDropdownViewItem inflate(ViewGroup parent) {
        return (MultipleHeadersDropdownViewItem) ViewInflater.inflate(parent, R.layout.food_multi_headers_dropdown_view_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Makes the item its own click listener and caches the child views. Until this runs, select,
     * deselect and setHeaderItemText have no views to work on.
     */
    private void bindViews() {
        setOnClickListener(this);
        headerItemText = (TextView) findViewById(R.id.multi_headers_dropdown_view_header_item_text);
        headerItemImage = (ImageView) findViewById(R.id.multi_headers_dropdown_view_header_item_image);
        bottomDividerLine = findViewById(R.id.item_bottom_divider_line);
    }

    public TextView getHeaderItemText() {
        return headerItemText;
    }

    public void setHeaderItemText(String text) {
        this.headerItemText.setText(text);
    }

    public ImageView getHeaderItemImage() {
        return headerItemImage;
    }

    public void select() {
        selected = true;
        this.headerItemImage.setImageResource(R.drawable.icon_goods_header_arrow_up);
        this.headerItemText.setTextColor(getResources().getColor(R.color.food_selected_text_color));
        this.bottomDividerLine.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the divider's space, so the item is the same height in both
     * states.
     */
    public void deselect() {
        selected = false;
        this.headerItemImage.setImageResource(R.drawable.arrow_down);
        this.headerItemText.setTextColor(getResources().getColor(R.color.food_main_title_text_color));
        this.bottomDividerLine.setVisibility(View.INVISIBLE);
    }

    public boolean getSelectedStatus() {
        return selected;
    }

    /**
     * Set once by the static initializer and shared by every instance to build the join point for
     * each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        final Factory joinPointFactory = new Factory(
                "MultipleHeadersDropdownViewItem.java", MultipleHeadersDropdownViewItem.class);
        clickJoinPoint = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.view.MultipleHeadersDropdownViewItem",
                        "android.view.View", "view", "", "void"), 111);
    }

    /**
     * Each click gets a fresh join point and closure. The state array must stay ordered item,
     * view, join point, because the closure casts by position. Whether handleClick runs is up to
     * aroundClick.
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new com.galvalio.brand.food.view.MultipleHeadersDropdownViewItemClickClosure(state)
                    .linkClosureAndJoinPoint(69648));
            // This line is reached only on a normal return. If the advice throws, the trace exit
            // is skipped and the throwable is rethrown unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the around advice throws without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Example: with selected false, a click calls select, which shows the up arrow, the selected
     * text colour and the divider. The next click calls deselect and restores the down arrow.
     */
    final static void handleClick(MultipleHeadersDropdownViewItem item, View view, JoinPoint joinPoint) {
        if (item.selected) {
            item.deselect();
        } else {
            item.select();
        }

        // The listener is optional; with none set, the item still toggles.
        if (item.onItemClickListener != null) {
            item.onItemClickListener.onItemClick(view);
        }
    }

    static {
        // Runs before any instance exists, so clickJoinPoint is already set by the first onClick.
        initJoinPoints();
    }
}

package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.base.utils.ViewInflater;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Header item of the brand store list dropdown: a text with an arrow. A click toggles the
 * selection and then tells the listener, through EventDispatcher.aroundClick and
 * BrandDropdownViewItemClosure.
 */
@NBSInstrumented
public class BrandMultipleHeadersDropdownViewItem extends LinearLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View item);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("BrandMultipleHeadersDropdownViewItem.java", BrandMultipleHeadersDropdownViewItem.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.view.BrandMultipleHeadersDropdownViewItem", "android.view.View", "view", "", "void"), 111);
    }

    private TextView headerItemText;
    private ImageView headerItemImage;
    private View bottomDividerLine;
    private boolean selected = false;
    private OnItemClickListener onItemClickListener;

    public BrandMultipleHeadersDropdownViewItem(Context context) {
        super(context);
    }

    public BrandMultipleHeadersDropdownViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMultipleHeadersDropdownViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the item layout must be this class, otherwise the cast throws.
     */
    public static BrandMultipleHeadersDropdownViewItem inflate(ViewGroup parent) {
        return (BrandMultipleHeadersDropdownViewItem) ViewInflater.inflate(parent, R.layout.brand_multi_headers_dropdown_view_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
        headerItemText = (TextView) findViewById(R.id.multi_headers_dropdown_view_header_item_text);
        headerItemImage = (ImageView) findViewById(R.id.multi_headers_dropdown_view_header_item_image);
        bottomDividerLine = findViewById(R.id.item_bottom_divider_line);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public TextView getHeaderItemText() {
        return headerItemText;
    }

    public void setHeaderItemText(String text) {
        headerItemText.setText(text);
    }

    public void select() {
        selected = true;
        headerItemImage.setImageResource(R.drawable.icon_goods_header_arrow_up);
        headerItemText.setTextColor(getResources().getColor(R.color.food_selected_text_color));
        bottomDividerLine.setVisibility(View.VISIBLE);
    }

    public void deselect() {
        selected = false;
        headerItemImage.setImageResource(R.drawable.arrow_down);
        headerItemText.setTextColor(getResources().getColor(R.color.food_main_title_text_color));
        // INVISIBLE keeps the item height the same when selection toggles.
        bottomDividerLine.setVisibility(View.INVISIBLE);
    }

    public boolean getSelectedStatus() {
        return selected;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        EventDispatcher.getInstance().aroundClick(
                new BrandDropdownViewItemClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    static final void onClickAdvice(BrandMultipleHeadersDropdownViewItem item, View view, JoinPoint joinPoint) {
        // Toggle before notifying so the listener sees the new state.
        if (item.selected) {
            item.deselect();
        } else {
            item.select();
        }
        if (item.onItemClickListener != null) {
            item.onItemClickListener.onItemClick(view);
        }
    }
}

/*
 * A read-only display row with a label, a value and an optional arrow, all found in the inflated
 * layout, filled by setData and read back through getContent or the getters. The children are
 * looked up only in onFinishInflate, so instances must come from XML inflation for the fields to
 * be non-null.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 通用Item显示项，左侧是个TextView，右侧是个TextView，可显示箭头指示
 *
 */
public class CommonTextItemView extends RelativeLayout {
    
    private TextView labelView;
    private TextView valueView;
    private ImageView indicatorView;
    
    public CommonTextItemView(Context context) {
        super(context);
    }
    
    public CommonTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonTextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static CommonTextItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class.
        return (CommonTextItemView) ViewInflater.inflate(parent, R.layout.layout_brand_common_text_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
        labelView = (TextView) findViewById(R.id.item_label);
        valueView = (TextView) findViewById(R.id.item_value);
        indicatorView = (ImageView) findViewById(R.id.item_arrow);
    }
    

    public void setData(String label, String hint, String contentText, boolean showIndicator) {
        labelView.setText(label);
        // Non-empty content becomes the value text; otherwise only the hint is set, and earlier
        // value text is not cleared.
        if (PriceFormatUtils.isNotEmpty(contentText)) {
            valueView.setText(contentText);
        } else {
            valueView.setHint(hint);
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while it is hidden.
        indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
    }
    
    public ImageView getIndicator() {
        return indicatorView;
    }
    
    public TextView getLabel() {
        return labelView;
    }
    
    public TextView getValue() {
        return valueView;
    }
    
    public String getContent() {
        // Returns the value's text, never its hint.
        return valueView.getText().toString();
    }
    
    
    public TextView getContentView() {
        return valueView;
    }
    
}

/*
 * A labelled input row: a label TextView and a ClearEditText taken from the inflated layout,
 * filled by setData and read back through getContent or the getters. The child fields are assigned
 * only in onFinishInflate, so the view must come from XML inflation; built with a constructor in
 * code, they stay null.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 通用Item输入项，左侧是个TextView，右侧是个EditText
 *
 */
public class CommonEditItemView extends RelativeLayout {

    private TextView labelView;
    private ClearEditText valueView;
    
    public CommonEditItemView(Context context) {
        super(context);
    }
    
    public CommonEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonEditItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static CommonEditItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class.
        return (CommonEditItemView) ViewInflater.inflate(parent, R.layout.layout_brand_common_edit_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
        labelView = (TextView) findViewById(R.id.item_label);
        valueView = (ClearEditText) findViewById(R.id.item_value);
    }
    
    public void setData(String label, String hint, String contentText) {
        labelView.setText(label);
        // Non-empty content becomes the text; otherwise only the hint is set, and any text already
        // in the field is left as it is.
        if (PriceFormatUtils.isNotEmpty(contentText)) {
            valueView.setText(contentText);
        } else {
            valueView.setHint(hint);
        }
    }
    
    public TextView getLabel() {
        return labelView;
    }
    
    public ClearEditText getValue() {
        return valueView;
    }
    
    public String getContent() {
        return valueView.getText().toString();
    }
    
    
    public EditText getContentView() {
        return valueView;
    }
    
}

/*
 * Row view for a labelled detail entry. Once its layout is inflated it looks up a name label and a
 * value label, hands them out through getters for callers to fill, and returns itself as the view
 * for ViewProvider.
 */
package com.galvalio.o2o.business.illegalpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 违章详情条目视图
 */
public class IllegalDetailsItemView extends RelativeLayout implements ViewProvider {
    // 项目名称
    private TextView itemName;
    // 项目value
    private TextView itemValue;

    public IllegalDetailsItemView(Context context) {
        super(context);
    }

    public IllegalDetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child labels exist only after inflation, so the lookups run here; before
        // onFinishInflate both getters return null.
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        itemName = (TextView) findViewById(R.id.item_name);
        itemValue = (TextView) findViewById(R.id.item_value);
    }

    public TextView getItemName() {
        return itemName;
    }

    public TextView getItemValue() {
        return itemValue;
    }

}

/*
 * A single option cell for a filter grid, inflated from com_expand_filter_son_item. It exposes its
 * name TextView and returns itself as the ViewProvider view.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Function: 筛选菜单sonItem view
 */
public class PopFilterSonItemView extends LinearLayout implements ViewProvider {
    private TextView tvName;

    public PopFilterSonItemView(Context context) {
        super(context);
    }

    public PopFilterSonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopFilterSonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PopFilterSonItemView create(ViewGroup root) {
        // The cast requires the layout's root to be a PopFilterSonItemView.
        return (PopFilterSonItemView) ViewInflater.inflate(root, R.layout.com_expand_filter_son_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public TextView getTvName() {
        return tvName;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Sets both selected and pressed so that state-list backgrounds or text colors keyed on either
     * state show the choice. tvName must already be set by onFinishInflate.
     */
    public void setIsSelect(boolean isSelect) {
        tvName.setSelected(isSelect);
        tvName.setPressed(isSelect);
    }
}

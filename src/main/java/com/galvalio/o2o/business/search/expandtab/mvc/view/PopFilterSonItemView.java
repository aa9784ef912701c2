/*
 * A single option cell inside a filter. create inflates the layout, onFinishInflate caches the
 * name label, and setIsSelect marks the cell as chosen or not.
 */
package com.galvalio.o2o.business.search.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ViewInflater;

public class PopFilterSonItemView extends LinearLayout implements ViewWrapper {
    private TextView tvName;


    public PopFilterSonItemView(Context context) {
        super(context);
    }

    public PopFilterSonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopFilterSonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static PopFilterSonItemView create(ViewGroup parent) {
        return (PopFilterSonItemView) ViewInflater.newInstance(parent, R.layout.expand_filter_son_item);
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
     * Both the selected and pressed states are set, so state lists keyed on either one change the
     * label's look. tvName must already be set by inflation.
     */
    public void setIsSelect(boolean isSelect) {
        tvName.setSelected(isSelect);
        tvName.setPressed(isSelect);
    }
}

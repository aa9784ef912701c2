/*
 * A first-level menu row with a name label and a count label. create inflates the layout through
 * ViewUtils and casts it. onFinishInflate caches both labels, and callers fill them through the
 * getters.
 */
package com.galvalio.o2o.business.search.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;

/**
 * Description:一级菜单View
 *
 */
public class PopParentView extends LinearLayout implements ViewWrapper {

    private TextView tvName;
    private TextView tvCount;

    public PopParentView(Context context) {
        super(context);
    }

    public PopParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopParentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static PopParentView create(ViewGroup parent) {
        // The cast requires the layout's root element to be a PopParentView.
        return (PopParentView) ViewUtils.newInstance(parent, R.layout.expand_tab_popview_item1_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvName = (TextView) findViewById(R.id.tv_name);
        // If the layout has no tv_count child, getTvCount returns null.
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    @Override
    public View getView() {
        return this;
    }
}

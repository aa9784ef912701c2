/*
 * A top-level row in the filter popup, inflated from com_expand_tab_popview_item1_layout. After
 * inflation it exposes its name and count TextViews for PopParentController to fill, and it
 * returns itself as the ViewProvider view.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

/**
 * 筛选菜单主标题
 */
public class PopParentView extends LinearLayout implements ViewProvider {
    private TextView tvName;
    private TextView tvCount;

    public PopParentView(Context context) {
        super(context);
    }

    public PopParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PopParentView create(ViewGroup root) {
        return (PopParentView) ViewUtils.newInstance(root, R.layout.com_expand_tab_popview_item1_layout);
    }

    /**
     * Both fields stay null until this runs, so a view built by a constructor without inflating
     * the layout returns null from its getters.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvName = (TextView) findViewById(R.id.tv_name);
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

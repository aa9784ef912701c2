/*
 * A filter group view holding a title, an expand/collapse label and a grid of options, inflated
 * from com_expand_tab_filter_common_layout. onFinishInflate caches the children, and
 * PopFilterController and the click listeners reach them through getters. setTvAllExpand switches
 * the label between two looks, each made of an arrow icon, a color and a string, and uses
 * applyArrowDrawable for the icon.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * Function: 筛选菜单item view
 */
public class PopFilterItemView extends LinearLayout implements ViewProvider {
    private LinearLayout layoutType;
    private TextView tvName;
    private TextView tvAll;
    private GridView gridView;

    public PopFilterItemView(Context context) {
        super(context);
    }

    public PopFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PopFilterItemView create(ViewGroup root) {
        return (PopFilterItemView) ViewInflater.inflate(root, R.layout.com_expand_tab_filter_common_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutType = (LinearLayout) findViewById(R.id.layout_filter);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAll = (TextView) findViewById(R.id.tv_all);
        gridView = (GridView) findViewById(R.id.gridView_layout);
        // A transparent selector (color 0) removes the grid's default pressed and selected
        // highlight.
        gridView.setSelector(new ColorDrawable(0));
    }

    public LinearLayout getLayoutType() {
        return layoutType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public GridView getGridView() {
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * True gives the ic_forward_top arrow, color_blue_light and the "all" string; false gives
     * ic_forward_bottom, c4 and the "pack_up" string. The color and text calls use tvAll directly,
     * so onFinishInflate must already have run.
     */
    public void setTvAllExpand(boolean isExpand) {
        if (isExpand) {
            applyArrowDrawable(tvAll, R.drawable.ic_forward_top);
            tvAll.setTextColor(getResources().getColor(R.color.color_blue_light));
            tvAll.setText(ResourceUtils.getString(R.string.all));
        } else {
            applyArrowDrawable(tvAll, R.drawable.ic_forward_bottom);
            tvAll.setTextColor(getResources().getColor(R.color.c4));
            tvAll.setText(ResourceUtils.getString(R.string.pack_up));
        }
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables needs them. The
     * drawable goes on the right side, and a null TextView is skipped.
     */
    public void applyArrowDrawable(TextView tv, int id) {
        if (tv != null) {
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }
}

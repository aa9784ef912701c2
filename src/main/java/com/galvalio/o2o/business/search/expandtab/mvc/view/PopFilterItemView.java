/*
 * A filter group section: a header layout, a name label, an "all" toggle label and a grid of
 * options. create inflates the layout. onFinishInflate looks up the four children, and callers
 * fill them through the getters. setTvAllExpand switches the toggle between its expanded and
 * collapsed look, changing both icon and text colour.
 */
package com.galvalio.o2o.business.search.expandtab.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ViewInflater;

public class PopFilterItemView extends LinearLayout implements ViewWrapper {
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

    public PopFilterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static PopFilterItemView create(ViewGroup parent) {
        return (PopFilterItemView) ViewInflater.newInstance(parent, R.layout.expand_tab_filter_common_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutType = (LinearLayout) findViewById(R.id.layout_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAll = (TextView) findViewById(R.id.tv_all);
        gridView = (GridView) findViewById(R.id.gridView_layout);
        // A transparent selector hides the grid's default highlight when a cell is touched or
        // selected.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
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
     * true gives the up arrow and the fc_2abfff colour, and false gives the down arrow and c4. The
     * colour call runs on tvAll directly, so the view must already be inflated.
     */
    public void setTvAllExpand(boolean expand) {
        if (expand) {
            setCompoundDrawableRes(tvAll, R.drawable.ic_forward_top);
            tvAll.setTextColor(getResources().getColor(R.color.fc_2abfff));
        } else {
            setCompoundDrawableRes(tvAll, R.drawable.ic_forward_bottom);
            tvAll.setTextColor(getResources().getColor(R.color.c4));
        }

    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, so they are set here
     * to its minimum size. Only the right slot gets the drawable, and the other three are cleared.
     * A null textView does nothing.
     */
    public void setCompoundDrawableRes(TextView textView, int drawable) {
        if (textView != null) {
            Drawable right = getResources().getDrawable(drawable);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textView.setCompoundDrawables(null, null, right, null);
        }
    }

}

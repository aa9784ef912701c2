/*
 * A row view for a child option in the filter popup. It is inflated from
 * com_expand_tab_popview_item2_layout and finds its name TextView after inflation. It returns
 * itself as the ViewProvider view and can add or clear a check icon at the right end of a
 * TextView.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

/**
 * 筛选菜单子标题
 */
public class PopChildView extends RelativeLayout implements ViewProvider {
    private TextView tvName;

    public PopChildView(Context context) {
        super(context);
    }

    public PopChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be a PopChildView; tvName is set only once
     * onFinishInflate runs.
     */
    public static PopChildView create(ViewGroup root) {
        return (PopChildView) ViewUtils.newInstance(root, R.layout.com_expand_tab_popview_item2_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvName = (TextView) findViewById(R.id.expand_tv_child_name);
    }

    public TextView getTvName() {
        return tvName;
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Works on the TextView passed in, which need not be tvName. True draws icon_yes; false passes
     * null, which removes any right-hand drawable.
     */
    public void applyCheckIcon(boolean selected, TextView conditionTv) {
        Drawable drawable = null;
        if (selected) {
            drawable = getResources().getDrawable(R.drawable.icon_yes);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        conditionTv.setCompoundDrawables(null, null, drawable, null);
    }
}

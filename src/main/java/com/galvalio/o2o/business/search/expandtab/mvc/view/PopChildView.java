/*
 * A row view for a second-level menu. create inflates a layout through ViewUtils and casts the
 * result, so that layout's root must be this class. onFinishInflate then caches the name label,
 * and setCheckedIcon shows or clears a check mark on the right of a given label.
 */
package com.galvalio.o2o.business.search.expandtab.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;

/**
 * Description:二级菜单的View
 *
 */
public class PopChildView extends RelativeLayout implements ViewWrapper {

    private TextView tvName;

    public PopChildView(Context context) {
        super(context);
    }

    public PopChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public static PopChildView create(ViewGroup parent) {
        // The cast throws ClassCastException if the layout's root element is not a PopChildView.
        return (PopChildView) ViewUtils.newInstance(parent, R.layout.expand_tab_popview_item2_layout);
    }
     @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // tvName stays null when the view is built with a constructor instead of being inflated
        // from a layout.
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
     * Works on whatever TextView is passed, not only tvName. With false, right stays null and any
     * right drawable is removed. Left, top and bottom drawables are always cleared.
     */
    public void setCheckedIcon(boolean isChecked, TextView textView) {
        Drawable right = null;
        if (isChecked) {
            right = getResources().getDrawable(R.drawable.icon_yes);
            // 这一步必须要做,否则不会显示.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, right, null);
    }
}

/*
 * A single sort option row holding one text label: create inflates the goods_sort_item layout,
 * onFinishInflate binds the label, and the setters change its text and selected state.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class GoodsSortItemView extends LinearLayout implements ViewProvider {
    
    private TextView nameView;

    public GoodsSortItemView(Context context) {
        super(context);
    }

    public GoodsSortItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSortItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the inflated root, so the layout's root element must be this class or the cast throws.
     */
    public static GoodsSortItemView create(ViewGroup parent) {
        return (GoodsSortItemView) ViewInflater.inflate(parent, R.layout.goods_sort_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * Takes a string resource id and resolves it through ResourceUtils, while the String overload
     * below sets the text directly; both need inflation done first, since nameView is null before
     * onFinishInflate.
     */
    public void setName(int sortRes) {
        nameView.setText(ResourceUtils.getString(sortRes));
    }

    public void setName(String sortRes) {
        nameView.setText(sortRes);
    }

    /**
     * Only the label's selected state changes, not this row's, so any selector on the label
     * decides how a chosen option looks.
     */
    public void setSeclected(boolean seclected) {
        nameView.setSelected(seclected);
    }

    @Override
    public View getView() {
        return this;
    }
}

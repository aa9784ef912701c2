/*
 * A vertical or horizontal LinearLayout holding a title label and a ListView of categories. Both
 * are found after inflation, and only the list is handed out, so callers can attach an adapter and
 * listeners to it.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * Layout holding a title and the categories list
 */
public class GoodsCategoriesLayout extends LinearLayout implements ViewProvider {

    public GoodsCategoriesLayout(Context context) {
        super(context);
    }

    public GoodsCategoriesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both fields stay null until onFinishInflate runs on a layout that contains these ids.
     */
    private TextView titleText;
    private ListView categoriesList;

    /**
     * Returns null if called before inflation has finished.
     */
    public ListView getCategoriesList() {
        return categoriesList;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.goods_categories_layout_title);
        categoriesList = (ListView) findViewById(R.id.goods_categories_layout_list);
    }

    @Override
    public View getView() {
        return this;
    }

}

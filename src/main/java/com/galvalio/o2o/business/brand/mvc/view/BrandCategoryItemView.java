/*
 * Wraps one row of a category list whose only exposed child is a name TextView, found after XML
 * inflation through inflate(parent). Callers set the text through getTextView. If the view is
 * built in code instead, onFinishInflate never runs and the getter returns null.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 定制品品类列表Itemview
 */
public class BrandCategoryItemView extends LinearLayout implements ViewProvider {

    private TextView textView;

    public BrandCategoryItemView(Context context) {
        super(context);
    }

    public BrandCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    public static BrandCategoryItemView inflate(ViewGroup parent) {
        // The layout's root must be this class, or the cast throws ClassCastException.
        return (BrandCategoryItemView) ViewInflater.inflate(parent, R.layout.brand_category_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.brand_category_name);
    }

    /**
     * 获取名字
     */
    public TextView getTextView() {
        return textView;
    }

}

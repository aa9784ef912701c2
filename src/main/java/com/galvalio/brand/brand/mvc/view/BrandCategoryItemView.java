/*
 * List cell for one brand category name: once inflation finishes it finds the name TextView and
 * exposes it through getTextView so a binder can set the text.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandCategoryItemView extends LinearLayout implements ViewProvider {


    private TextView textView;

    public BrandCategoryItemView(Context context) {
        super(context);
    }


    public BrandCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static BrandCategoryItemView inflate(ViewGroup parent) {
        return (BrandCategoryItemView) ViewInflater.inflate(parent, R.layout.brand_category_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Before inflation completes, or when the view is built from a constructor without the
        // layout, getTextView returns null.
        initViews();
    }

    private void initViews() {
        textView = (TextView) findViewById(R.id.brand_category_name);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return this;
    }
}

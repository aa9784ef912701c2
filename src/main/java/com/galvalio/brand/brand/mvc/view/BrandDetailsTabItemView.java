/*
 * Tab entry view that, once inflated from XML, looks up a name text and an item count text by id.
 * Besides the constructors, its only public method is getView, which returns the view itself.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsTabItemView extends RelativeLayout implements ViewProvider {

    private TextView tabName;//tab名称
    private TextView itemCount;//品牌详情页面的商品数目

    public BrandDetailsTabItemView(Context context) {
        super(context);
    }

    public BrandDetailsTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up after the superclass call, once inflation of this subtree has
        // finished.
        super.onFinishInflate();
        tabName = (TextView) this.findViewById(R.id.name);
        itemCount = (TextView) this.findViewById(R.id.item_count);
    }

    @Override
    public View getView() {
        return this;
    }
}

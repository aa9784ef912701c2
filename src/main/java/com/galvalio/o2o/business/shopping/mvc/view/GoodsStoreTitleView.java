/*
 * A section heading for store lists: create inflates layout_goods_store_title, onFinishInflate
 * binds its one TextView, and getTitle returns it so callers can set the text.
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
import com.mirero.base.utils.ViewInflater;

public class GoodsStoreTitleView extends LinearLayout implements ViewProvider {

    private TextView titleView;

    public GoodsStoreTitleView(Context context) {
        super(context);
    }

    public GoodsStoreTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast means the layout's root element must be this class.
     */
    public static GoodsStoreTitleView create(ViewGroup parent) {
        return (GoodsStoreTitleView) ViewInflater.inflate(parent, R.layout.layout_goods_store_title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.store_title);
    }
    
    public TextView getTitle() {
        return titleView;
    }

    @Override
    public View getView() {
        return this;
    }
}

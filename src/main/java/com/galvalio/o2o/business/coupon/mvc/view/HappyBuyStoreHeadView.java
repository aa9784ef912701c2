/*
 * A header row that binds its store-total text view once inflation finishes and shows a formatted
 * string resource with a count of 0 there. Callers change the count through the text view that
 * getTvStoreTotal returns.
 */
package com.galvalio.o2o.business.coupon.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class HappyBuyStoreHeadView extends RelativeLayout implements ViewProvider {

    private TextView tvStoreTotal;

    public HappyBuyStoreHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HappyBuyStoreHeadView inflate(Context context) {
        // The cast requires the layout's root element to be this class, or a ClassCastException
        // follows.
        return (HappyBuyStoreHeadView) ViewInflater.inflate(context, R.layout.happy_buy_store_head_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvStoreTotal = (TextView) findViewById(R.id.tv_store_total);
        // The zero count stays visible until a caller replaces the text through getTvStoreTotal.
        tvStoreTotal.setText(ResourceUtils.getString(R.string.happy_buy_store_num, 0));
    }

    public TextView getTvStoreTotal() {
        return tvStoreTotal;
    }
}

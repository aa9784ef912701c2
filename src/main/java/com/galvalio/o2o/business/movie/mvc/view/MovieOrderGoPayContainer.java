/*
 * Payment bar view that binds two text views once inflation finishes: the amount to pay and a
 * confirm text. Callers fill them through the getters, and the view returns itself as the provided
 * view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderGoPayContainer extends RelativeLayout implements ViewProvider {
    private TextView realPayPrice;
    private TextView confirmInRealPay;

    public MovieOrderGoPayContainer(Context context) {
        super(context);
    }

    public MovieOrderGoPayContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderGoPayContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both lookups happen only here, so the getters return null on an instance that was not
     * inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        realPayPrice = (TextView) findViewById(R.id.tv_movie_real_pay_price);
        confirmInRealPay = (TextView) findViewById(R.id.tv_movie_confirm_in_real_pay);
    }

    public TextView getRealPayPrice() {
        return realPayPrice;
    }

    public TextView getConfirmInRealPay() {
        return confirmInRealPay;
    }
    @Override
    public View getView() {
        return this;
    }
}

/*
 * Holds the pay bar, with two texts for the real pay price and a confirm action, found by id in
 * onFinishInflate and returned unchanged by the getters.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderGoPayContainer extends RelativeLayout implements ViewProvider {

    private TextView realPayPrice;
    private TextView confirmInRealPay;

    /**
     * Created from code instead of XML, onFinishInflate is skipped and both getters return null.
     */
    public MovieOrderGoPayContainer(Context context) {
        super(context);
    }

    public MovieOrderGoPayContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderGoPayContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        realPayPrice = (TextView) findViewById(R.id.tv_movie_real_pay_price);
        confirmInRealPay = (TextView) findViewById(R.id.tv_movie_confirm_in_real_pay);
    }

    public TextView getRealPayPrice() {
        return realPayPrice;
    }

    /**
     * The confirm text only comes back as a TextView; any click handling is attached by the
     * caller.
     */
    public TextView getConfirmInRealPay() {return confirmInRealPay;
    }
    @Override
    public View getView() {
        return this;
    }
}

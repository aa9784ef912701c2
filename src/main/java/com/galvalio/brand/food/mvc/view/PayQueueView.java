/*
 * A RelativeLayout item, inflated from food_pay_view, that holds a round async logo, name and
 * address texts and a location icon for a caller to fill. Build it with inflate(parent). The
 * children are found only in onFinishInflate, so an instance made through a constructor without
 * XML returns null from every getter.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PayQueueView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView logoView;
    private TextView nameView;
    private TextView addressView;
    private ImageView locationLogo;

    public PayQueueView(Context context) {
        super(context);
    }

    public PayQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root element of food_pay_view to be PayQueueView.
     */
    public static PayQueueView inflate(ViewGroup parent) {
        return (PayQueueView) ViewInflater.inflate(parent, R.layout.food_pay_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each cast must match the element type in the layout, or inflation fails with
        // ClassCastException. Ids that are absent leave their fields null.
        logoView = (CircleAsyncImageView) findViewById(R.id.logo);
        nameView = (TextView) findViewById(R.id.name);
        addressView = (TextView) findViewById(R.id.address);
        locationLogo = (ImageView) findViewById(R.id.location_logo);
    }


    public CircleAsyncImageView getLogoView() {
        return logoView;
    }

    public TextView getNameView() {
        return nameView;
    }

    /**
     * The getter is spelled getAdressView, and callers must use it as written.
     */
    public TextView getAdressView() {
        return addressView;
    }

    public ImageView getLocationLogo(){
        return locationLogo;
    }

    @Override
    public View getView() {
        return this;
    }
}

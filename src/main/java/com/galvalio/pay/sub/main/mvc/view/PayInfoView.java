/*
 * Payment-result block filled by PayInfoBinder. It exposes a heading, a channel row (container,
 * type text and amount text), a gift row (container, name and amount text) and a placeholder
 * between the rows. It has no inflate helper and comes from XML, where onFinishInflate caches
 * every child by id once.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

public class PayInfoView extends LinearLayout implements ViewProvider{
    private TextView payInfoName;
    private TextView payType;
    private TextView payTypeValue;
    private ViewGroup redEnvelopContainer;
    /**
     * The binder sets this container's visibility and then reads it back, together with
     * redEnvelopContainer's, to decide whether the placeholder and the whole block show.
     */
    private ViewGroup cachContainer;
    private TextView redEnvelopName;
    private TextView payTypeRedEnvelop;
    private View placeHolder;

    public PayInfoView(Context context) {
        super(context);
    }

    public PayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        payInfoName = (TextView) findViewById(R.id.pay_info_name);
        payType = (TextView) findViewById(R.id.pay_type);
        payTypeValue = (TextView) findViewById(R.id.pay_type_value);
        redEnvelopContainer = (ViewGroup) findViewById(R.id.pay_type_redenvlop_container);
        payTypeRedEnvelop = (TextView) findViewById(R.id.pay_type_redenvelop);
        cachContainer = (ViewGroup) findViewById(R.id.pay_type_cach_container);
        redEnvelopName = (TextView) findViewById(R.id.red_envelop_name);
        // A plain View, since the binder only toggles its visibility.
        placeHolder = findViewById(R.id.payinfo_placeholder);
    }

    public TextView getPayType() {
        return payType;
    }

    public TextView getPayTypeValue() {
        return payTypeValue;
    }

    public TextView getPayTypeRedEnvelop() {
        return payTypeRedEnvelop;
    }

    public ViewGroup getRedEnvelopContainer() {
        return redEnvelopContainer;
    }

    public TextView getPayInfoName() {
        return payInfoName;
    }

    public ViewGroup getCachContainer() {
        return cachContainer;
    }

    public TextView getRedEnvelopName() {
        return redEnvelopName;
    }

    public View getPlaceHolder() {
        return placeHolder;
    }

    @Override
    public View getView() {
        return this;
    }
}

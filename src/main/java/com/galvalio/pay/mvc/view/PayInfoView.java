/*
 * Container for a payment summary section that looks up its labels, the red-envelope and cash
 * sub-containers and a placeholder, then hands them out through getters. It has no inflate helper
 * and no behaviour of its own. Its fields are set only in onFinishInflate, which LayoutInflater
 * calls, so if the view is built in code with any constructor, every getter returns null.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.BaseView;

public class PayInfoView extends LinearLayout implements BaseView {
    private TextView payInfoName;
    private TextView payType;
    private TextView payTypeValue;
    /**
     * Typed as ViewGroup, so the layout may use any container class under this id.
     */
    private ViewGroup redEnvelopContainer;
    private TextView payTypeRedEnvelop;
    private ViewGroup cachContainer;
    private TextView redEnvelopName;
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
        // Binding runs after the XML children have been added; the constructors run too early for
        // findViewById.
        bindViews();
    }

    private void bindViews() {
        payInfoName = (TextView)findViewById(R.id.pay_info_name);
        payType = (TextView)findViewById(R.id.pay_type);
        payTypeValue = (TextView)findViewById(R.id.pay_type_value);
        redEnvelopContainer = (ViewGroup)findViewById(R.id.pay_type_redenvlop_container);
        payTypeRedEnvelop = (TextView)findViewById(R.id.pay_type_redenvelop);
        cachContainer = (ViewGroup)findViewById(R.id.pay_type_cach_container);
        // Uses the same id, red_envelop_name, as the red-envelope item row. findViewById searches
        // only this view's subtree, so the two do not clash.
        redEnvelopName = (TextView)findViewById(R.id.red_envelop_name);
        // Bound as a plain View, so any widget type under payinfo_placeholder works.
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

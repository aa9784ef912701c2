/*
 * Item view for a consumption record, inflated from its layout resource, that exposes its logo,
 * name, date and amount children to the binder. The child lookups happen in onFinishInflate, so on
 * an instance built with a constructor and never inflated, the getters return null.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ZhongyinTongConsumptionListItemView extends RelativeLayout implements ViewProvider {

    public ZhongyinTongConsumptionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhongyinTongConsumptionListItemView(Context context) {
        super(context);
    }

    public static ZhongyinTongConsumptionListItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class; otherwise a
        // ClassCastException is thrown.
        return (ZhongyinTongConsumptionListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_pay_sub_zyt_consumption_item);
    }

    @Override
    public View getView() {
        // Satisfies ViewProvider by returning itself, so the adapter uses this view directly as
        // the row.
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs after all children have been added, which is the earliest point at
        // which findViewById can find them.
        bindViews();
    }

    private void bindViews() {
        mConsumptionLogo = (ImageView) findViewById(R.id.consumption_logo);
        mConsumptionName = (TextView) findViewById(R.id.consumption_name);
        mConsumptionDate = (TextView) findViewById(R.id.consumption_date);
        mConsumptionAmount = (TextView) findViewById(R.id.consumption_amount);
    }

    public ImageView getmConsumptionLogo() {
        return mConsumptionLogo;
    }

    public TextView getmConsumptionName() {
        return mConsumptionName;
    }

    public TextView getmConsumptionDate() {
        return mConsumptionDate;
    }

    public TextView getmConsumptionAmount() {
        return mConsumptionAmount;
    }

    private ImageView mConsumptionLogo;
    private TextView mConsumptionName;
    private TextView mConsumptionDate;
    private TextView mConsumptionAmount;
}

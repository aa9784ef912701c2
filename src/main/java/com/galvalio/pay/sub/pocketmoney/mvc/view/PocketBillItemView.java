/*
 * List row for one bill, with name, number and time text views. inflate builds it from its layout,
 * and the three views are found after inflation and handed out through getters.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PocketBillItemView extends RelativeLayout implements ViewProvider {
    private TextView billNameView, billNumView, billTimeView;

    public PocketBillItemView(Context context) {
        super(context);
    }

    public PocketBillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketBillItemView inflate(ViewGroup parent) {
        // Uses ViewInflater rather than ViewUtils, but the cast still requires the created view to
        // be this class.
        return (PocketBillItemView) ViewInflater.inflate(parent, R.layout.layout_bill_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters return null until this has run.
        bindViews();
    }

    private void bindViews() {
        billNameView = (TextView) findViewById(R.id.bill_title);
        billNumView = (TextView) findViewById(R.id.bill_num);
        billTimeView = (TextView) findViewById(R.id.bill_time);
    }

    public TextView getBillName() {
        return billNameView;
    }

    public TextView getBillNum() {
        return billNumView;
    }

    public TextView getBillTime() {
        return billTimeView;
    }
}

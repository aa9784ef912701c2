/*
 * Row view for one pocket bill entry with three text fields: title, number and time. inflate
 * creates it under a parent. onFinishInflate binds the fields, and callers fill them through the
 * getters, which return null before that.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class PocketBillItemView extends RelativeLayout implements BaseView {
    private TextView billName;
    private TextView billNum;
    private TextView billTime;

    public PocketBillItemView(Context context) {
        super(context);
    }

    public PocketBillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketBillItemView inflate(ViewGroup parent){
        // The cast requires layout_bill_item's root element to be this class.
        return (PocketBillItemView) ViewInflater.inflate(parent, R.layout.layout_bill_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are available only after inflation completes, hence binding here.
        this.bindViews();
    }

    private void bindViews() {
        // The field name and the id differ: billName reads bill_title.
        billName = (TextView)findViewById(R.id.bill_title);
        billNum = (TextView)findViewById(R.id.bill_num);
        billTime = (TextView)findViewById(R.id.bill_time);
    }

    public TextView getBillName() {
        return billName;
    }

    public TextView getBillNum() {
        return billNum;
    }

    public TextView getBillTime() {
        return billTime;
    }
}

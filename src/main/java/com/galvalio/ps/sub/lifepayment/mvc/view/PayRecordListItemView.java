/*
 * Shows one payment record row: an amount, an order status, an order code, an account name and a
 * bill key, each set into a text view found after inflation. The three optional fields hide
 * themselves when given empty text, and the status text takes a color chosen from its code.
 * Callers normally get an instance from inflate, which inflates the record layout against the
 * given parent.
 */
package com.galvalio.ps.sub.lifepayment.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 缴费记录ListItemView
 */
public class PayRecordListItemView extends LinearLayout implements ViewProvider {
    private TextView priceText;
    private TextView orderStatusText;
    private TextView dateAndNumText;
    private TextView familyNameText;
    private TextView billKeyText;
    private View lineView;

    public PayRecordListItemView(Context context) {
        super(context);
    }

    public PayRecordListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds only if the root element of life_payment_record_list_item_view is this class.
     */
    public static PayRecordListItemView inflate(ViewGroup container) {
        return (PayRecordListItemView) ViewInflater.inflateForParent(container, R.layout.life_payment_record_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        priceText = (TextView)findViewById(R.id.tv_price);
        orderStatusText = (TextView)findViewById(R.id.tv_order_status);
        dateAndNumText = (TextView)findViewById(R.id.tv_date_and_num);
        familyNameText = (TextView)findViewById(R.id.tv_family_name);
        billKeyText = (TextView)findViewById(R.id.tv_billkey);
        lineView = findViewById(R.id.view_line);
    }

    @Override
    public View getView() {
        return this;
    }

    public View getLine() {
        return lineView;
    }

    public void setPrice(String amount) {
        priceText.setText(amount);
    }

    public void setOrderStatus(String orderStatusName, String orderStatusCode) {
        orderStatusText.setText(orderStatusName);
        // 设置文本颜色
        if (TextUtils.equals(orderStatusCode, "8001") || TextUtils.equals(orderStatusCode, "1002") || TextUtils.equals(orderStatusCode, "2003")) {
            orderStatusText.setTextColor(Color.parseColor("#00c9b8"));
        } else if (TextUtils.equals(orderStatusCode, "8002") || TextUtils.equals(orderStatusCode, "2004") || TextUtils.equals(orderStatusCode, "1004")) {
            orderStatusText.setTextColor(Color.parseColor("#fd6154"));
        } else {
            orderStatusText.setTextColor(Color.parseColor("#2bb5ff"));
        }
    }

    /**
     * Null or empty text hides the field with GONE so the row closes up the space; a later
     * non-empty value makes it visible again, which matters when a row is reused for another
     * record. setFamilyName and setBillKey follow the same pattern.
     */
    public void setDateAndNum(String orderCode) {
        if (!TextUtils.isEmpty(orderCode)) {
            dateAndNumText.setText(orderCode);
            dateAndNumText.setVisibility(VISIBLE);
        } else {
            dateAndNumText.setVisibility(GONE);
        }
    }

    public void setFamilyName(String accountName) {
        if (!TextUtils.isEmpty(accountName)) {
            familyNameText.setText(accountName);
            familyNameText.setVisibility(VISIBLE);
        } else {
            familyNameText.setVisibility(GONE);
        }
    }

    public void setBillKey(String billKey) {
        if (!TextUtils.isEmpty(billKey)) {
            billKeyText.setText(billKey);
            billKeyText.setVisibility(VISIBLE);
        } else {
            billKeyText.setVisibility(GONE);
        }
    }

}

/*
 * Row showing a contact's name and phone number. inflate builds it from its layout,
 * onFinishInflate binds the two text views, and callers set their text through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 文件描述: 支付订单界面中的联系人的item布局
 */
public class ContactItemView extends LinearLayout implements ViewProvider {

    private TextView contactName;
    private TextView contactPhone;

    public ContactItemView(Context context) {
        super(context);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor passes defStyleAttr on to LinearLayout.
     */
    public ContactItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ContactItemView inflate(ViewGroup parent){

        // The cast requires the layout's root element to be this class, or ClassCastException is
        // thrown.
        ContactItemView contactItemView = (ContactItemView) ViewInflater.inflate(parent,R.layout.layout_contact_item_view);

        return contactItemView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs only on XML inflation, so a view made through a constructor alone returns null from
        // both getters.
        bindViews();
    }

    private void bindViews() {

        contactName = (TextView) findViewById(R.id.contact_name);
        contactPhone = (TextView) findViewById(R.id.contact_phone);
    }

    public TextView getContactName() {
        return contactName;
    }

    public TextView getContactPhone() {
        return contactPhone;
    }

    @Override
    public View getView() {
        return this;
    }
}

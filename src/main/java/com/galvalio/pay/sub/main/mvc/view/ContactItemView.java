/*
 * Contact row holding a name TextView and a phone TextView. It is created through inflate from
 * layout_contact_item_view. The two child fields are looked up once in onFinishInflate, so they
 * stay null for an instance built in code without that layout.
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
import com.mirero.base.utils.ViewInflater;

public class ContactItemView extends LinearLayout implements ViewProvider {

    private TextView contactName;
    private TextView contactPhone;

    public ContactItemView(Context context) {
        super(context);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static ContactItemView inflate(ViewGroup parent){
        return (ContactItemView) ViewInflater.inflate(parent, R.layout.layout_contact_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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

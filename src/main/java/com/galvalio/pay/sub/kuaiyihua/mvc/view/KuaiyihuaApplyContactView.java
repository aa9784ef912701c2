/*
 * Contact section of the application form: a RelativeLayout that finds the add-contact container
 * and the name and mobile inputs once inflation finishes and hands them out through getters. It
 * holds no data and sets no listeners itself, so callers read the inputs and attach click handling
 * to the add-contact container. The getters return null for an instance that was not inflated from
 * a layout.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 快易花申请页面联系人编辑界面
 */

public class KuaiyihuaApplyContactView extends RelativeLayout implements ViewProvider {

    private LinearLayout addContact;
    private EditText nameInput;
    private EditText mobileInput;

    public KuaiyihuaApplyContactView(Context context) {
        super(context);
    }
    public KuaiyihuaApplyContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaApplyContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation completes; until then every getter returns null.
        bindViews();
    }

    private void bindViews()
    {
        addContact = (LinearLayout) findViewById(R.id.add_contact);
        nameInput = (EditText) findViewById(R.id.name_input);
        mobileInput = (EditText) findViewById(R.id.mobile_input);
    }

    public LinearLayout getmAddContact() {
        return addContact;
    }

    public EditText getmNameInput() {
        return nameInput;
    }

    public EditText getmMobileInput() {
        return mobileInput;
    }

    @Override
    public View getView() {
        return this;
    }
}

/*
 * Exposes the contact-person block of the form: an add-contact area and name and phone inputs, all
 * declared as this layout's XML children and bound by id once inflation finishes. It holds no
 * logic of its own. Callers read the inputs and attach listeners through the getters, which return
 * null until onFinishInflate has run.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 类描述：联系人信息
 */
public class KuaiyihuaApplyContactView extends RelativeLayout implements ViewProvider {

    private LinearLayout addContactLayout; //添加联系人
    private EditText nameInput; //联系人名称编辑框
    private EditText mobileInput; //联系人电话号码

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
        bindViews();
    }


    private void bindViews() {
        // The XML must declare add_contact as a LinearLayout and both inputs as EditTexts; any
        // other type fails the cast here.
        addContactLayout = (LinearLayout)findViewById(R.id.add_contact);
        nameInput = (EditText)findViewById(R.id.name_input);
        mobileInput = (EditText)findViewById(R.id.mobile_input);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getmAddContact() {
        return addContactLayout;
    }

    public EditText getmNameInput() {
        return nameInput;
    }

    public EditText getmMobileInput() {
        return mobileInput;
    }
}

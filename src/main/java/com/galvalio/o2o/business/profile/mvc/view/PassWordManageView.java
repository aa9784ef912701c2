package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * Pay password management: the "modify pay password" and "forget pay password" entries.
 */
public class PassWordManageView extends LinearLayout implements ViewProvider {

    private View viewModifyPayPwd;
    private View viewForgetPayPwd;

    public PassWordManageView(Context context) {
        super(context);
    }

    public PassWordManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewModifyPayPwd = findViewById(R.id.change_pay_pwd_view);
        viewForgetPayPwd = findViewById(R.id.find_pay_pwd_view);
    }

    public View getViewModifyPayPwd() {
        return viewModifyPayPwd;
    }

    public View getViewForgetPayPwd() {
        return viewForgetPayPwd;
    }

    @Override
    public View getView() {
        return this;
    }
}

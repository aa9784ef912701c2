package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.LinearLayout;

import com.galvalio.o2o.business.profile.view.PassWordInputView;
import com.mirero.mvc.ViewProvider;

/**
 * Pay password step: enter the new password.
 */
public class PassWordSettingInitView extends LinearLayout implements ViewProvider {

    private PassWordInputView viewPassWordInput;


    public PassWordSettingInitView(Context context) {
        super(context);
        initViews(context);
    }

    public PassWordSettingInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        viewPassWordInput = new PassWordInputView(context);
        addView(viewPassWordInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    public PassWordInputView getViewPassWordInput() {
        return viewPassWordInput;
    }

    /** Empties the entered password for a fresh entry. */
    public void clearInput() {
        viewPassWordInput.clear();
    }


    @Override
    public View getView() {
        return this;
    }
}

/*
 * Passive layout card for registration entry. After inflation it holds a user name input built
 * from a phone number view, a protocol agreement checker, the next button, the error text, a
 * divider and a registered-user link. It exposes them through getters for a controller to wire.
 * Children are bound in onFinishInflate, so getters return null before inflation.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;

/**
 * Marked for the trace engine, whose enter and exit calls bracket onClick.
 */
@NBSInstrumented
public class LoginRegisterCard extends RelativeLayout implements View.OnClickListener, ViewProvider {

    /**
     * The user name input is a phone number view bound to id layout_username, not the
     * layout_input_number id used by the login cards.
     */
    private PhoneNumberView userNameView;
    private ProtocalCheckView protocalChecker;
    private Button btnNext;
    private TextView errorMsg;
    private View numberViewDivider;
    private TextView registeredUser;
    public PhoneNumberView getUserNameView() {
        return userNameView;
    }

    public ProtocalCheckView getProtocalChecker() {
        return protocalChecker;
    }

    public Button getBtnNext() {
        return btnNext;
    }

    public TextView getErrorMsg() {
        return errorMsg;
    }

    public View getNumberViewDivider() {
        return numberViewDivider;
    }

    public TextView getRegisteredUser() {
        return registeredUser;
    }

    public LoginRegisterCard(Context context) {
        super(context);
    }

    public LoginRegisterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginRegisterCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Each lookup searches only this card's subtree. A missing id leaves its field null, and a
        // view of the wrong class fails the cast.
        userNameView = (PhoneNumberView) findViewById(R.id.layout_username);
        protocalChecker = (ProtocalCheckView) findViewById(R.id.layout_protocal_checker);
        btnNext = (Button) findViewById(R.id.btn_next);
        errorMsg = (TextView) findViewById(R.id.tv_error_msg);
        numberViewDivider=findViewById(R.id.view_number_divider);
        registeredUser = (TextView) findViewById(R.id.tv_registered_user);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

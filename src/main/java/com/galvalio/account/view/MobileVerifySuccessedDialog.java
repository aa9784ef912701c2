/*
 * A full-window overlay shown after mobile verification succeeds, with a "login now" action.
 * attachTo inflates it and adds it over a decor view. onFinishInflate binds the user-name text and
 * the button, then wires the clicks. The button notifies the ActionListener, if any, before hiding
 * the overlay; a backdrop tap only hides it. show makes it visible again and takes focus.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ViewInflater;

public class MobileVerifySuccessedDialog extends FrameLayout {

    public static interface ActionListener{
        void onLoginNow();
    }

    private TextView userNameView;
    private TextView loginNowButton;
    private ActionListener dismissListener;

    public MobileVerifySuccessedDialog(Context context) {
        super(context);
    }

    public MobileVerifySuccessedDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MobileVerifySuccessedDialog attachTo(ViewGroup parent){
        // Only a decor view is accepted as parent; anything else throws IllegalArgumentException.
        if (!ViewInflater.isDecorView(parent)){
            throw new IllegalArgumentException("need a decorView for parent");
        }
        // The cast requires the layout root to be this class. MATCH_PARENT then stretches the
        // overlay over the whole window.
        MobileVerifySuccessedDialog dialog = (MobileVerifySuccessedDialog) ViewInflater.inflate(parent, R.layout.layout_verify_success);
        parent.addView(dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setClickListeners();
    }

    private void bindViews(){
        userNameView = (TextView) findViewById(R.id.txt_user_name);
        loginNowButton = (TextView) findViewById(R.id.btn_login_now);
    }

    private void setClickListeners() {
        loginNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener is called before dismiss, while the overlay is still visible. With
                // no listener set, the overlay still hides.
                if (dismissListener != null){
                    dismissListener.onLoginNow();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Taps not consumed by the button land here and hide the overlay without any callback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setMobile(String mobile){
        // Null or empty input, or a view not yet bound, leaves the current text unchanged.
        if (!TextUtils.isEmpty(mobile) && userNameView != null){
            userNameView.setText(mobile);
        }
    }

    public void dismiss(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
        // Focus moves to the overlay so that it, rather than a view behind it, holds focus while
        // shown.
        requestFocus();
    }

    /**
     * There is a single listener slot; a later call replaces the earlier listener.
     */
    public void setOnDialogDismissListener(ActionListener listener){
        this.dismissListener = listener;
    }
}

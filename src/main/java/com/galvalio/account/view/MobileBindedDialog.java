/*
 * A full-window overlay telling the user a mobile number is already bound. It offers two actions:
 * bind another number or log in with that mobile. attachTo inflates the layout and adds it over a
 * decor view, and onFinishInflate binds the tip and both buttons before wiring clicks. Each button
 * first notifies the one ActionListener, if any, and then hides the overlay. A tap that no child
 * consumes only hides it. setBindedTip fills the tip text and colours the number inside it.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class MobileBindedDialog extends FrameLayout {

    public static interface ActionListener{
        void onBindOtherMobile();
        void onMobileLogin();
    }

    private TextView bindedTipView;
    private TextView bindOtherMobileButton;
    private TextView mobileLoginButton;
    private ActionListener dismissListener;

    public MobileBindedDialog(Context context) {
        super(context);
    }

    public MobileBindedDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MobileBindedDialog attachTo(ViewGroup parent){
        // Precondition: the parent must be a decor view. Any other parent throws
        // IllegalArgumentException before anything is inflated.
        if (!ViewInflater.isDecorView(parent)){
            throw new IllegalArgumentException("need a decorView for parent");
        }
        // The cast holds only if the layout's root element is this class.
        MobileBindedDialog dialog = (MobileBindedDialog) ViewInflater.inflate(parent, R.layout.layout_mobile_binded);
        // MATCH_PARENT in both directions makes the overlay cover the whole window, so stray taps
        // reach the root click listener.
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
        bindedTipView = (TextView) findViewById(R.id.txt_binded_tip);
        bindOtherMobileButton = (TextView) findViewById(R.id.btn_bind_other_mobile);
        mobileLoginButton = (TextView) findViewById(R.id.btn_mobile_login);
    }

    private void setClickListeners() {
        bindOtherMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener runs while the overlay is still visible. Dismissal happens whether
                // or not a listener is set.
                if (dismissListener != null){
                    dismissListener.onBindOtherMobile();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mobileLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dismissListener != null){
                    dismissListener.onMobileLogin();
                }
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // A tap on the backdrop only hides the overlay and does not call the listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setBindedTip(String mobile){
        // A null or empty number, or a tip view not yet bound, makes this a no-op.
        if (!TextUtils.isEmpty(mobile) && bindedTipView != null){
            String tip = ResourceUtils.formatString(R.string.format_mobile_binded, new Object[]{mobile});
            SpannableString span = new SpannableString(tip);
            // The highlight starts right after the text of the phone string, so the formatted tip
            // must begin with that text. It covers the number plus one more character: a
            // 3-character prefix and an 11-digit number colour [3, 15). The tip must be at least
            // that long for setSpan to accept the range.
            int pos = ResourceUtils.getString(R.string.phone).length();
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)), pos, pos + mobile.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bindedTipView.setText(span);
        }
    }

    /**
     * This only hides the view. It stays attached to the parent and can be shown again through
     * setVisibility.
     */
    public void dismiss(){
        setVisibility(GONE);
    }

    /**
     * There is one listener slot; each call replaces the previous listener, and null stops the
     * callbacks.
     */
    public void setOnDialogDismissListener(ActionListener listener){
        this.dismissListener = listener;
    }
}

/*
 * Shows a two-button dialog without a title: a body text and two clickable hints, and each hint
 * passes its click and the dialog itself to its own optional listener. Callers configure it
 * through chained setters that only store values. init reads those values once when the layout is
 * inflated, so text set afterwards does not reach the views. The body shows either a highlighted
 * hotline message or plain content text, and the plain text wins when both are given. Neither
 * button closes the dialog itself; each listener receives the dialog so it can dismiss it.
 */
package com.galvalio.pay.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.util.InputValidator;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongNoTitle2BtnDialog extends AbsDialogFragment {

    /**
     * One callback type serves both buttons, so a listener shared by both tells them apart by the
     * view it receives.
     */
    public interface ButtonClickListener {

        public void onButtonClick(View view, ZhongyinTongNoTitle2BtnDialog dialog);
    }

    private TextView contentView;

    private TextView hintAfterView;

    private TextView hintNfcView;

    /**
     * Only checked for emptiness: its own text is never displayed, it just switches on the hotline
     * message built in init.
     */
    private String phoneMessage;

    private String contentText;

    private String afterText;

    private String nfcText;

    private ButtonClickListener afterListener;

    private ButtonClickListener nfcListener;

    @Override
    protected int getLayout() {
        return R.layout.zyt_no_title_2_btn_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View androidView) {
        contentView = (TextView) androidView.findViewById(R.id.zyt_dialog_content);

        hintNfcView = (TextView) androidView.findViewById(R.id.zyt_dialog_btn_hint_open_nfc);
        hintAfterView = (TextView) androidView.findViewById(R.id.zyt_dialog_btn_hint_after);

        hintAfterView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The listener is read at click time; with none set, the click does nothing beyond
                // the trace call.
                if (ZhongyinTongNoTitle2BtnDialog.this.afterListener != null) {
                    ZhongyinTongNoTitle2BtnDialog.this.afterListener.onButtonClick(v, ZhongyinTongNoTitle2BtnDialog.this);
                }
            }
        });
        hintNfcView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (ZhongyinTongNoTitle2BtnDialog.this.nfcListener != null) {
                    ZhongyinTongNoTitle2BtnDialog.this.nfcListener.onButtonClick(v, ZhongyinTongNoTitle2BtnDialog.this);
                }
            }
        });
        // The message and number come from string resources, not from phoneMessage, and the number
        // is formatted before it is appended.
        if (!TextUtils.isEmpty(phoneMessage)) {
            // 为客服电话设置不同颜色
            String phoneText = getString(R.string.zyt_take_phone_call_msg);
            String phoneNum = InputValidator.formatPhoneNumber(getString(R.string.zyt_client_hotline_num));
            String msg = phoneText + "\n" + phoneNum;
            // Turns literal backslash-n pairs, as a string resource may contain them, into real
            // line breaks before spans are measured.
            msg = msg.replace("\\n", "\n");
            Spannable sp = new SpannableString(msg);
            // The colour span covers only the trailing number: with a 12-character formatted
            // number, start is msg.length() - 12 and end is msg.length().
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zyt_main_agreement_text)), msg.length() - phoneNum.length(),
                    msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(sp);
        }
        // Runs after the hotline branch, so non-empty content text replaces the highlighted
        // message.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        if (!TextUtils.isEmpty(afterText)) {
            hintAfterView.setText(afterText);
        }
        if (!TextUtils.isEmpty(nfcText)) {
            hintNfcView.setText(nfcText);
        }
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * Each setter returns this for chaining and only stores the value, so it must be called before
     * the dialog is shown for the text to appear.
     */
    public ZhongyinTongNoTitle2BtnDialog setPhoneMessage(String phoneMessage) {
        this.phoneMessage = phoneMessage;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setAfterText(String afterText) {
        this.afterText = afterText;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setNfcText(String nfcText) {
        this.nfcText = nfcText;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setAfterListener(ButtonClickListener afterListener) {
        this.afterListener = afterListener;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setNfcListener(ButtonClickListener nfcListener) {
        this.nfcListener = nfcListener;
        return this;
    }

}

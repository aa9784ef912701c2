/*
 * A modal dialog with a message, an after button, an open NFC button and a number text; init wires
 * each click to a handler built with this dialog. Callers configure it by chaining setters that
 * store one ClickListener per control. The alias setters let different pages use their own names
 * for the same three slots.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;

/**
 * @describe 带按钮的弹窗，其中一个按钮用于打开NFC
 */
public class ZhongyinTongContent2BtnDialog extends AbsDialogFragment {

    private TextView contentText;
    private TextView afterButton;
    private TextView openNfcButton;
    private TextView cloudPayNumText;

    /**
     * Shown in init only when non-empty; when it is null or empty, the layout's own text stays.
     */
    private String content;

    @Override
    protected int getLayout() {
        return R.layout.zyt_no_title_2_btn_content_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View root) {
        contentText = (TextView) root.findViewById(R.id.zyt_dialog_content);
        if(!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
        openNfcButton = (TextView) root.findViewById(R.id.zyt_dialog_btn_hint_open_nfc);
        afterButton = (TextView) root.findViewById(R.id.zyt_dialog_btn_hint_after);

        // Each handler is given this dialog. The listener fields below are package-private, so
        // code in this package can reach them.
        afterButton.setOnClickListener(new ZhongyinTongContent2BtnDialog$1(this));

        openNfcButton.setOnClickListener(new ZhongyinTongContent2BtnDialog$2(this));

        cloudPayNumText =(TextView)root.findViewById(R.id.open_cloud_pay_num_textview);
        cloudPayNumText.setOnClickListener(new ZhongyinTongContent2BtnDialog$3(this));

    }

    @Override
    protected String getDialogTag() {
        // The class name is the tag, so every instance shares one tag.
        return this.getClass().getName();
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
     * One listener per control, and any of them may be left null. Each setter returns this for
     * chaining. Because the alias setters write these same fields, the last call for a slot wins:
     * setDismissListener followed by setCancelListener leaves only the cancel listener on the
     * after button.
     */
    ClickListener afterListener;
    ClickListener openNfcListener;
    ClickListener cloudPayListener;

    public ZhongyinTongContent2BtnDialog setCloudPayListener(ClickListener clickListener){
        this.cloudPayListener = clickListener;
        return this;
    }

    public ZhongyinTongContent2BtnDialog setAfterListener(ClickListener clickListener) {
        this.afterListener = clickListener;
        return this;
    }

    public ZhongyinTongContent2BtnDialog setOpenNfcListener(ClickListener clickListener) {
        this.openNfcListener = clickListener;
        return this;
    }

    /**
     * Receives both the clicked view and the dialog, so one listener can serve whichever dialog
     * fired it.
     */
    public interface ClickListener {
        void onClick(View view, ZhongyinTongContent2BtnDialog dialog);
    }

    /**
     * The same callback under the name the hotline page uses.
     */
    public interface ButtonClickListener extends ClickListener {
    }

    // The hotline page's names: dismiss is the after button, finish the confirm button and
    // hotline the number text.
    public ZhongyinTongContent2BtnDialog setDismissListener(ClickListener clickListener) {
        return setAfterListener(clickListener);
    }

    public ZhongyinTongContent2BtnDialog setFinishListener(ClickListener clickListener) {
        return setOpenNfcListener(clickListener);
    }

    public ZhongyinTongContent2BtnDialog setHotlineListener(ClickListener clickListener) {
        return setCloudPayListener(clickListener);
    }

    // The open cloud pay page's names: cancel is the after button, confirm the open button and
    // call the number text.
    public ZhongyinTongContent2BtnDialog setCancelListener(ClickListener clickListener) {
        return setAfterListener(clickListener);
    }

    public ZhongyinTongContent2BtnDialog setConfirmListener(ClickListener clickListener) {
        return setOpenNfcListener(clickListener);
    }

    public ZhongyinTongContent2BtnDialog setCallListener(ClickListener clickListener) {
        return setCloudPayListener(clickListener);
    }

}

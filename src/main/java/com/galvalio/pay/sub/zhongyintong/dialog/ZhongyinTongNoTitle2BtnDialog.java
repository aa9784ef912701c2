/*
 * Two-button dialog fragment without a title: a content text plus an after button and an open-NFC
 * button. Chained setters, some under cancel/confirm aliases, store texts, colors, alignment and
 * the two ButtonClickListeners. init later reads these once to fill the views, so they must be set
 * before the view is built. The after button is wired to ZhongyinTongNoTitle2BtnDialog$1 and the
 * open button to $2, which forward clicks to firstListener and secondListener. Empty strings and
 * zero colors leave the layout's defaults in place.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.pay.R;

/**
 * @ClassName: ZhongyinTongNoTitle2BtnDialog
 * @Description: (无标题，两个按钮的弹窗)
 */
public class ZhongyinTongNoTitle2BtnDialog extends AbsDialogFragment {

    private String contentText;
    private String afterText;
    private String openNfcText;
    /**
     * Content is centered by default; false switches it to left-aligned, vertically centered text.
     */
    private boolean centered = true;
    /**
     * Only whether this is empty matters: a non-empty value turns on the hotline message built
     * from resources, and its own text is never shown.
     */
    private String callHint;
    /**
     * Applied only when nonzero, as with afterColor and contentColor.
     */
    private int openNfcColor;
    private int afterColor;
    /**
     * 0 keeps the layout's content color, like the button colors.
     */
    private int contentColor;

    private TextView btnOpenNfc;
    private TextView btnAfter;

    private TextView contentView;

    public ZhongyinTongNoTitle2BtnDialog setOpenNfcColor(int openNfcColor) {
        this.openNfcColor = openNfcColor;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setAfterColor(int afterColor) {
        this.afterColor = afterColor;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setCentered(boolean flag) {
        this.centered = flag;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setCallHint(String callHint) {
        this.callHint = callHint;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setContentText(String text) {
        this.contentText = text;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setAfterText(String text) {
        this.afterText = text;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setOpenNfcText(String text) {
        this.openNfcText = text;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setFirstListener(ButtonClickListener listener) {
        this.firstListener = listener;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setSecondListener(ButtonClickListener listener) {
        this.secondListener = listener;
        return this;
    }

    // The open cloud pay page's names: cancel is the after button (first), confirm the open
    // button (second).
    public ZhongyinTongNoTitle2BtnDialog setContent(String text) {
        // Alias beside setContentText; both set the same field, so the later call wins.
        return setContentText(text);
    }

    public ZhongyinTongNoTitle2BtnDialog setContentTextColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public ZhongyinTongNoTitle2BtnDialog setCancelText(String text) {
        return setAfterText(text);
    }

    public ZhongyinTongNoTitle2BtnDialog setConfirmText(String text) {
        return setOpenNfcText(text);
    }

    public ZhongyinTongNoTitle2BtnDialog setCancelListener(ButtonClickListener listener) {
        return setFirstListener(listener);
    }

    public ZhongyinTongNoTitle2BtnDialog setConfirmListener(ButtonClickListener listener) {
        return setSecondListener(listener);
    }

    @Override
    protected int getLayout() {
        return R.layout.zyt_no_title_2_btn_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        contentView = (TextView) view.findViewById(R.id.zyt_dialog_content);
        btnOpenNfc = (TextView) view.findViewById(R.id.zyt_dialog_btn_hint_open_nfc);
        btnAfter = (TextView) view.findViewById(R.id.zyt_dialog_btn_hint_after);

        btnAfter.setOnClickListener(new ZhongyinTongNoTitle2BtnDialog$1(this));
        btnOpenNfc.setOnClickListener(new ZhongyinTongNoTitle2BtnDialog$2(this));
        // The hotline message is set first, so a non-empty contentText applied next replaces it.
        if (!TextUtils.isEmpty(callHint)) {
            // 热线号码部分单独着色
            String text1 = getString(R.string.zyt_take_phone_call_msg);
            String text2 = StringUtil.getNumsFromStr(getString(R.string.zyt_client_hotline_num));
            String spanString = text1 + "\n" + text2;
            // Turns literal backslash-n pairs from the resource strings into real line breaks. It
            // runs before the span range is measured, so the range matches the final text.
            spanString = spanString.replace("\\n", "\n");
            SpannableString spannableString = new SpannableString(spanString);
            // The span is counted back from the end so it covers text2. With a 12-character text1
            // and an 8-character text2 the string is 21 long and the span runs 13 to 21. If text1
            // held one backslash-n pair, the replace shortens it to 20 and the span runs 12 to 20,
            // still the last 8 characters, as long as text2 itself holds none.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zyt_main_agreement_text)),
                    spanString.length() - text2.length(),
                    spanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(afterText)) {
            btnAfter.setText(afterText);
        }

        if (!TextUtils.isEmpty(openNfcText)) {
            btnOpenNfc.setText(openNfcText);
        }

        if (openNfcColor != 0) {
            btnOpenNfc.setTextColor(openNfcColor);
        }

        if (afterColor != 0) {
            btnAfter.setTextColor(afterColor);
        }

        if (contentColor != 0) {
            contentView.setTextColor(contentColor);
        }

        if (centered) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    public interface ButtonClickListener {
        void onClick(View view, ZhongyinTongNoTitle2BtnDialog dialog);
    }

    /**
     * Package-visible so ZhongyinTongNoTitle2BtnDialog$1 and $2 can read them at click time.
     * Either may be null, which makes its button do nothing.
     */
    ButtonClickListener firstListener;

    ButtonClickListener secondListener;

    @Override
    protected String getDialogTag() {
        // Every instance uses the class name as its tag.
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }
}

/*
 * Dialog fragment showing a title, a content text, a hint button and a close image. Callers
 * configure it through chained setters before it is shown. init then looks up the views and
 * applies each string only when it is non-empty, so otherwise the layout's own text stays. It
 * attaches ZhongyinTongDialog$1 to the close image and ZhongyinTongDialog$2 to the hint button.
 * Closing dismisses the dialog, while the hint button only forwards to the ConfirmClickListener,
 * which receives the dialog so it can act on it.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;

public class ZhongyinTongDialog extends AbsDialogFragment{

    /**
     * These strings are read only in init, so changing title, content or hint after the views are
     * built doesn't update them.
     */
    private String title;

    private String content;

    private String hint;

    private TextView titleView;

    private TextView contentView;

    private ImageView closeButton;

    private Button hintButton;

    @Override
    protected int getLayout() {
        return R.layout.zyt_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        titleView = (TextView) view.findViewById(R.id.zyt_dialog_title);
        contentView = (TextView) view.findViewById(R.id.zyt_dialog_content);
        hintButton = (Button) view.findViewById(R.id.zyt_dialog_btn_hint);
        closeButton = (ImageView) view.findViewById(R.id.zyt_dialog_close_btn);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (!TextUtils.isEmpty(hint)) {
            hintButton.setText(hint);
        }

        closeButton.setOnClickListener(new ZhongyinTongDialog$1(this));

        hintButton.setOnClickListener(new ZhongyinTongDialog$2(this));
    }

    public ZhongyinTongDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ZhongyinTongDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ZhongyinTongDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ZhongyinTongDialog setListener(ConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ConfirmClickListener{
        void onClick(View view, ZhongyinTongDialog dialog);
    }

    /**
     * Package-visible so ZhongyinTongDialog$2 can read it; null leaves the hint button without
     * effect.
     */
    ConfirmClickListener listener;

    @Override
    protected String getDialogTag() {
        // Every instance shares the class name as its tag.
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

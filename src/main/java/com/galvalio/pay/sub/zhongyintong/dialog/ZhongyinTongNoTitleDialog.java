/*
 * Untitled dialog fragment whose one control wired by this class is the sure layout. init attaches
 * ZhongyinTongNoTitleDialog$1 to it, which forwards clicks to the SureClickListener set through
 * setListener.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;

/**
 * @ClassName: ZhongyinTongNoTitleDialog
 * @Description: (无标题的弹窗)
 */
public class ZhongyinTongNoTitleDialog extends AbsDialogFragment{

    private LinearLayout sureLayout;

    @Override
    protected int getLayout() {
        return R.layout.zyt_no_title_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        sureLayout = (LinearLayout) view.findViewById(R.id.zyt_dialog_sure);
        sureLayout.setOnClickListener(new ZhongyinTongNoTitleDialog$1(this));
    }

    public ZhongyinTongNoTitleDialog setListener(SureClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SureClickListener{
        void onClick(View view, ZhongyinTongNoTitleDialog dialog);
    }

    /**
     * Package-visible so ZhongyinTongNoTitleDialog$1 can read it. It is read on each click, so it
     * may be set before or after init.
     */
    SureClickListener listener;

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

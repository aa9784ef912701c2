/*
 * Shows a full-screen, undimmed loading overlay while the account-claim request runs. onCreate
 * attaches a GalvalioLoadingView to the window's decor view, clears its key and touch listeners
 * and shows its default state, then init sets the window layout values to no animation, no dim and
 * match-parent size.
 */
package com.galvalio.o2o.common.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2ocommon.R;

/**
 * 账户认领loading
 *
 */
public class AccountClaimDialog extends Dialog {
    private GalvalioLoadingView mLoadingView;

    public AccountClaimDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
    }

    /**
     * Edits the window's current LayoutParams object in place, so it runs from onCreate, after the
     * window exists.
     */
    private void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = 0;
        lp.dimAmount = 0.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view is the window's root, so the loading view sits over all of the dialog's
        // content.
        mLoadingView = GalvalioLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
        mLoadingView.setOnKeyListener(null);
        mLoadingView.setOnTouchListener(null);
        mLoadingView.showDefault();
        init();
    }

}

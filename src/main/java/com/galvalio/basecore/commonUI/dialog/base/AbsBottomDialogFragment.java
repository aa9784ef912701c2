package com.galvalio.basecore.commonUI.dialog.base;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

/**
 * 从底部弹出的dialog：窗口贴在屏幕底部，宽度铺满屏幕
 */
public abstract class AbsBottomDialogFragment extends AbsDialogFragment {

    @Override
    public void setDefaultProperty() {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

        LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}

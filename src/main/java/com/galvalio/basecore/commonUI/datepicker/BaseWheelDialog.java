package com.galvalio.basecore.commonUI.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen holding wheels. The subclass sets its content view, and when
 * the dialog is first created it finds its views (initViews), fills the wheels (initAdapters)
 * and hooks up its buttons (bindListeners).
 */
public abstract class BaseWheelDialog extends Dialog {

    private float widthScale = 1f;
    private float heightScale = 1f;

    public BaseWheelDialog(Context context) {
        super(context);
    }

    public BaseWheelDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract void initViews();

    protected abstract void initAdapters();

    protected abstract void bindListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdapters();
        bindListeners();
        applySize();
    }

    /**
     * Sizes the window against the screen: a scale of 1 or more means the full width, and for the
     * height the content's own height; a smaller scale means that share of the screen.
     */
    public void setSize(float widthScale, float heightScale) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        applySize();
    }

    private void applySize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = widthScale >= 1f ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (metrics.widthPixels * widthScale);
        params.height = heightScale >= 1f ? WindowManager.LayoutParams.WRAP_CONTENT
                : (int) (metrics.heightPixels * heightScale);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}

package com.mirero.uicomp.widget.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen. The subclass sets its content view, and when the dialog is
 * first created it finds its views (initView), fills them (initData) and hooks up its buttons
 * (setListener).
 */
public abstract class AbsDialog extends Dialog {

    private float widthScale = 1f;
    private float heightScale = 1f;

    public AbsDialog(Context context) {
        super(context);
    }

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setListener();
        applyProperty();
    }

    /**
     * Sizes the window against the screen: a scale of 1 or more means the full width, and for the
     * height the content's own height; a smaller scale means that share of the screen.
     */
    public void setProperty(float widthScale, float heightScale) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        applyProperty();
    }

    private void applyProperty() {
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

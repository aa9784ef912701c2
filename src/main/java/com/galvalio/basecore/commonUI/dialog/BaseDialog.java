/*
 * Base for dialogs that build their own content view and size their window relative to the screen.
 * The constructor reads the default display and calls createContentView, which subclasses
 * implement. Both show and setSize display the dialog and then resize its window.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.basecore.R;

public abstract class BaseDialog extends Dialog {
    private WindowManager windowManager;
    private Display display;
    protected LayoutInflater inflater;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        inflater = LayoutInflater.from(context);
        // createContentView runs inside this constructor, before any subclass field initializers.
        // An override can rely only on inflater and what this class has set, not on the subclass's
        // own fields.
        setContentView(createContentView());
    }

    protected abstract View createContentView();

    @Override
    public void show() {
        // The width ratio is 0.75, so a display 1080 pixels wide gives a window 810 pixels wide.
        setSize(0.0f, 0.75f);
    }

    //按屏幕比例设置宽高，高度比例为0时不设置高度
    public void setSize(float testViewHeight, float testViewWidth) {
        // setSize shows the dialog before it reads the window attributes, so calling it on its own
        // is enough to display the dialog.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = display.getWidth();
        params.width = (int)(width*testViewWidth);
        if(testViewHeight !=0){
            int height = display.getHeight();
            params.height = (int)(height*testViewHeight);
        }
        getWindow().setAttributes(params);
    }
}

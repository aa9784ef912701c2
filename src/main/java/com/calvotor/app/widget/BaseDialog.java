package com.calvotor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Base of the cinema dialogs: a dialog without title and with a transparent window, whose content
 * is the view that the subclass builds in initView(). initView() runs inside this constructor, so
 * subclasses may use the views they found there right after super().
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    protected LayoutInflater mInflater;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(initView());
    }

    /**
     * Inflates the dialog's content and keeps the views the subclass needs.
     */
    protected abstract View initView();

    /**
     * Listeners of the dialog buttons.
     */
    public interface BaseDialogClickListener {

        /**
         * Action button; gets the two inputs of the dialog (empty strings when it has none).
         */
        interface OnActiconListener {
            void onClick(String first, String second);
        }

        /**
         * Ok button of a dialog with a single input; gets that input.
         */
        interface OnOkListener {
            void onClick(String content);
        }

        /**
         * Cancel button.
         */
        interface OnCancelListener {
            void onClick();
        }
    }
}

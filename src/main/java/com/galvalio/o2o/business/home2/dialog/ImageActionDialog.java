/*
 * Bottom-anchored dialog with two choice buttons and a cancel button. Each button gets its own
 * listener object that holds this dialog. The first and second listeners call notifyChoice with 1
 * or 2, which passes the number to the optional OnImageActionListener and then dismisses. Cancel
 * only dismisses. setCancelable(false) stops taps outside from closing it, but the key listener
 * still lets Back close it.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.o2o.R;

public class ImageActionDialog extends BaseDialog {

    private TextView firstButton;
    private TextView secondButton;
    private TextView cancelButton;
    private OnImageActionListener listener;
    private View dividerLine;

    public ImageActionDialog(Context context) {
        super(context);
        // Back is handled here because setCancelable(false) would otherwise ignore it. Only the
        // first press (repeat count 0) dismisses and consumes the key; repeats from a held key
        // return false.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        this.setCancelable(false);
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private so the button listener classes can call it. Photo3BtnOneListener passes 1
     * and Photo3BtnTwoListener passes 2. It dismisses even when no listener is set.
     */
    void notifyChoice(int which) {
        if (listener != null) {
            listener.onChoice(which);
        }
        dismiss();
    }

    @Override
    public View createContentView() {
        // inflate布局
        View resultView = inflater.inflate(R.layout.home2_photo_3btn_dialog, null);

        firstButton = (TextView) resultView.findViewById(R.id.tv_one);
        firstButton.setOnClickListener(new Photo3BtnOneListener(this));
        secondButton = (TextView) resultView.findViewById(R.id.tv_two);
        secondButton.setOnClickListener(new Photo3BtnTwoListener(this));
        dividerLine = resultView.findViewById(R.id.view_line);
        cancelButton = (TextView) resultView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new Photo3BtnCancelListener(this));

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
        }
        return resultView;
    }

    public interface OnImageActionListener {
        void onChoice(int which);
    }
}

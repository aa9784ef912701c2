package com.galvalio.o2o.business.illegalpay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.galvalio.o2o.R;

/**
 * Prompt dialog showing a sample picture (where to find a number on a licence and the like) with
 * a close icon. Callers set the picture and the close action after show.
 */
public class TipDialog extends Dialog {

    private final ImageView imageView;
    private final View closeView;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.illegal_query_prompt_dialog);
        imageView = (ImageView) findViewById(R.id.img_prompt_img);
        closeView = findViewById(R.id.img_prompt_close);
        setCanceledOnTouchOutside(true);
    }

    public ImageView getImageView() {
        return imageView;
    }

    // The close icon is the dialog's only button; callers name it close or confirm.
    public View getCloseView() {
        return closeView;
    }

    public View getCloseButton() {
        return closeView;
    }

    public View getConfirmButton() {
        return closeView;
    }
}

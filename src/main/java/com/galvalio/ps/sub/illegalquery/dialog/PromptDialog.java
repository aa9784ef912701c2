/*
 * Full-screen prompt dialog showing an image and a close icon. The constructor sizes the window to
 * the screen, sets the layout, then looks up the two image views. Callers get those views through
 * the getters to fill and wire them up.
 */
package com.galvalio.ps.sub.illegalquery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.ps.R;
import com.mirero.base.utils.ScreenUtils;

public class PromptDialog extends Dialog {

    Context context;
    private ImageView imageView;
    private ImageView closeView;

    public PromptDialog(Context context) {
        this(context, R.style.IllegalPromptDialogHasNotTitle);
    }

    public PromptDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // setupWindow must run before initViews, because it sets the content view that
        // findViewById searches.
        setupWindow(context);
        initViews();
    }

    private void setupWindow(Context context) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height come from ScreenUtils for the given context, so the window spans the
        // whole screen.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);
        lp.dimAmount = 0.5f; // 灰度

        this.setCanceledOnTouchOutside(true); // 外部点击消失
        this.setContentView(R.layout.illegal_query_prompt_dialog);
    }

    private void initViews() {
        imageView = (ImageView) this.findViewById(R.id.img_prompt_img);
        closeView = (ImageView) this.findViewById(R.id.img_prompt_close);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getCloseView() {
        return closeView;
    }
}

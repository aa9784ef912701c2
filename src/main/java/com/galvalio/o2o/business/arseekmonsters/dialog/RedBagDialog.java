/*
 * Shows a full-screen red envelope prompt whose whole content area is one click target that
 * forwards to an OnRedBagClickListener. The envelope image comes from the network resource manager
 * and the caption from ArTextResources; both are set while the views are bound in the constructor.
 * A click does not close the dialog, so whatever happens next is up to the listener.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.StrokeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 领取红包Dialog
 */
public class RedBagDialog extends Dialog {

    private View mainView;
    private ImageView redBagView;

    private StrokeTextView messageView;

    public void setListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to react to a tap anywhere on the main view.
     */
    public interface OnRedBagClickListener {
        void onRedBagClick();
    }

    /**
     * Read at click time, so setListener may be called before or after show. While it is null, a
     * click does nothing.
     */
    private OnRedBagClickListener listener;

    public RedBagDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public RedBagDialog(Context context, int theme) {
        super(context, theme);

        // There is no separate listener step here; bindViews attaches the click handler itself,
        // after setupWindow has set the layout.
        setupWindow(context);
        bindViews();
    }

    private void setupWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = ScreenUtils.getScreenWidth(context);
        wmlp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wmlp);
        wmlp.dimAmount = 0.5f;  // 背景蒙层透明度
        setCanceledOnTouchOutside(false);   //点击 dialog 以外区域，不消失 dialog
        setContentView(R.layout.arsm_redbag_dialog);
    }

    private void bindViews() {
        mainView = findViewById(R.id.main_redbag_view);
        redBagView = (ImageView) findViewById(R.id.redbag_view);
        // Takes redBagBig.png from the egg resource category held by NetResDrawableManager.
        redBagView.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_EGG, "redBagBig.png"));
        // Sizes the image from the screen width, using the given pair of factors.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), redBagView, 0.60625, 0.9407216494845361);
        // The click target is the whole main view rather than only the image, so a tap anywhere on
        // the content reaches the listener.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onRedBagClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        messageView = (StrokeTextView) findViewById(R.id.tv_message);
        messageView.setText(ArTextResources.getInstance().getOpenRedBagText());
        messageView.setStrokeWidth(2);
        messageView.setStrokeColor(R.color.arsm_color63);
    }
}

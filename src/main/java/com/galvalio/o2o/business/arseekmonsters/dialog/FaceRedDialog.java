/*
 * Builds a full-screen dialog showing a background, an arrow and a start button. Each one is sized
 * against the screen width and filled with an image looked up by file name in the face-red
 * category of the network resource manager. The constructor sets up the window and content before
 * looking up views, because initView finds them by id in that content. The start button is handed
 * out through getStartFaceView, and the caller attaches its own click handling to it.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

public class FaceRedDialog extends Dialog{
    private ImageView bgImage;
    private ImageView arrowImage;
    private ImageView startFaceImage;
    
    public FaceRedDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }
    
    /**
     * Order matters here: initWindow calls setContentView, and the findViewById calls in initView
     * return null until that has run.
     */
    public FaceRedDialog(Context context, int theme) {
        super(context, theme);
        initWindow(context);
        // The back key closes the dialog, but touches outside it do not, because initWindow turns
        // those off.
        setCancelable(true);
        initView();
        initListener();
    }
    
    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wl);
        wl.dimAmount = 0.5f;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_smile_face_red_dialog);
    }
    
    private void initView() {
        bgImage = (ImageView) this.findViewById(R.id.img_bg);
        // Each view is sized before its drawable is set. The factors are plain arithmetic: 148.0 /
        // 720.0 evaluates to about 0.2056, and 118.0 / 750 to about 0.1573.
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), bgImage, 0.7146666666666667, 1.3171641791044777);
        Drawable bgImageDrawable = NetResDrawableManager.getInstance()
                .getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "face_bg.png");
        // A null drawable leaves the view with the image its layout defines, instead of clearing
        // it. The same applies to the other two images.
        if (null != bgImageDrawable) {
            bgImage.setImageDrawable(bgImageDrawable);
        }
        
        startFaceImage = (ImageView) this.findViewById(R.id.img_start_face_detect);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), startFaceImage, 0.48, 148.0 / 720.0);
        Drawable btnStartDrawable = NetResDrawableManager.getInstance()
                .getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "face_btn.png");
        if (null != btnStartDrawable) {
            startFaceImage.setImageDrawable(btnStartDrawable);
        }
        
        arrowImage = (ImageView) this.findViewById(R.id.img_arrow);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), arrowImage, 118.0 / 750, 0.9152542372881356);
        Drawable arrowDrawable = NetResDrawableManager.getInstance()
                .getDrawableInCategory(NetResCategory.TYPE_RES_FACE_RED, "face_arrow.png");
        if (null != arrowDrawable) {
            arrowImage.setImageDrawable(arrowDrawable);
        }
    }
    
    private void initListener() {
    }
    
    
    /**
     * Returns the view found in initView, so the caller can register its start action. The dialog
     * sets no listener on it itself.
     */
    public View getStartFaceView() {
        return startFaceImage;
    }
}

/*
 * Sets up a floating-ball window: the constructor decodes a default image, reads the screen
 * metrics and the fractional start position, prepares translucent window params anchored at the
 * top left, and inflates the child view with a click listener. Clicks reach the public
 * OnFloatingClickListener through FloatingImageView$1, which reads the package-private
 * clickListener field.
 */
package com.galvalio.o2o.ffcommon.view.floatingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 悬浮球组件
 *
 */
@NBSInstrumented
public class FloatingImageView{
	
    private Bitmap bitmap;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    
    private float initFractionX;
    private float initFractionY;
    
	private FloatingChildView childView;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Package-private so FloatingImageView$1 can read it; while it is null, clicks do nothing.
     */
    OnFloatingClickListener clickListener;
    private int fixedX = 0;
    private int fixedY = 0;
    
    public FloatingImageView(Context context) {
        this.context = context;
        // getFraction with base 1 returns the plain fraction, to be scaled by the screen width or
        // height.
        this.initFractionX = this.context.getResources().getFraction(R.fraction.floating_view_init_x, 1, 1);
        this.initFractionY = this.context.getResources().getFraction(R.fraction.floating_view_init_y, 1, 1);
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.default_photo_small);
        this.screenWidth = Utils.getScreenWidth(this.context);
		this.screenHeight = Utils.getScreenHeight(this.context);
		this.statusBarHeight = Utils.getStatusBarHeight(this.context);
		
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,PixelFormat.TRANSLUCENT);
        layoutParams.flags = 196616;
        layoutParams.windowAnimations = R.style.Animation_FloatingView;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // LEFT|TOP gravity makes x and y offsets from the top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        childView = FloatingChildView.inflate(this.context);
        childView.setOnClickListener(new FloatingImageView$1(this));

    }
    
    /**
     * Implemented by callers to receive clicks on the floating view's child.
     */
    public interface OnFloatingClickListener {
        void onClick(View view);
    }
}

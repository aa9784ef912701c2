/*
 * An ImageView that shows an icon from a URL or a fallback resource and plays a loaded animation
 * once the image is in place. setAnimationXml loads the animation. loadImage, which loadRunnable
 * calls, sets either the resource or the bitmap from the image loader and then calls
 * playAnimation. playAnimation acts only while animationPending is true and then clears it, so
 * each pending request plays at most once. Setting any visibility other than VISIBLE cancels both
 * the pending play and any posted load.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mirero.image.ImageCallback;
import com.mirero.image.ImageLoaderRegistry;

/**
 * 动效显示控件
 */
public class HomeIconAnimationView extends ImageView {

    private Context context;
    private Animation animation = null;

    private int animationCount = 0;
    private Handler handler = new Handler();

    private String imageUrl = null;
    private int fallbackResId = 0;
    private boolean animationPending = false;

    private Runnable loadRunnable = new Runnable() {

        @Override
        public void run() {
            loadImage();
        }
    };

    public HomeIconAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public HomeIconAnimationView(Context context) {
        super(context);
        setContext(context);
    }

    public HomeIconAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Zero or negative ids are ignored, and any animation loaded earlier is kept.
     */
    public void setAnimationXml(int resId) {
        if(resId > 0) {
            animation = AnimationUtils.loadAnimation(context, resId);
        }
    }

    private void playAnimation() {
        if(animation != null && animationPending) {
            // This goes through the overridden setVisibility; VISIBLE does not touch
            // animationPending, which is cleared just after the animation starts.
            setVisibility(View.VISIBLE);
            startAnimation(animation);

            animationPending = false;
        }
    }

    private void loadImage() {
        // Example: with an empty URL and fallbackResId 0, no image is set and no animation plays.
        if(TextUtils.isEmpty(imageUrl)) {
            if(fallbackResId > 0) {
                setImageResource(fallbackResId);
                playAnimation();
            }
        } else {
            ImageLoaderRegistry.getInstance().getConfigProvider().loadBitmap(imageUrl, new ImageCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, boolean synchronously) {
                    // A recycled bitmap cannot be drawn, so it is handled the same way as a
                    // missing one.
                    if(bitmap != null && !bitmap.isRecycled()) {
                        setImageBitmap(bitmap);

                        playAnimation();
                    } else {
                        //图片回调的bitmap对象已经被删除,重新加载本地图片
                        if(!synchronously && fallbackResId > 0) {
                            setImageResource(fallbackResId);
                            playAnimation();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding removes loadRunnable from the handler and drops the pending animation, so showing
        // the view later does not replay it.
        if(visibility != VISIBLE) {
            animationPending = false;
            handler.removeCallbacks(loadRunnable);
        }
    }
}

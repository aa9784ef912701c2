/*
 * Plays an egg-smashing animation with sound and reports its end through
 * OnEggAnimationFinishListener. After inflation, the view finds its two ARImageView children,
 * gives them one-shot AnimationDrawables and loads the egg sounds. startAnimation starts the egg
 * animation and plays a sound; 650 ms later it sends message 2 to EggHandler, which calls the
 * listener. Detaching from the window releases the sound player and recycles the frame bitmaps, so
 * the animations cannot be replayed afterwards.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.arseekmonsters.sound.EggSoundPlayer;
import com.mirero.galvalio.arseekmonsters.R;

import java.lang.ref.WeakReference;

/**
 * 砸蛋动画View
 */
public class EggView extends RelativeLayout{

	
	private Context context;
	private ARImageView eggImage;
    private AnimationDrawable spitAnimation;
	private AnimationDrawable eggAnimation;
	

	private EggSoundPlayer eggHelper;
	private OnEggAnimationFinishListener finishListener;
    private boolean running = false;
    /**
     * The handler is created with the view, so it is bound to the looper of the thread that
     * constructs the view.
     */
    private EggHandler handler = new EggHandler(this);
    private ARImageView spitImage;

	public EggView(Context context) {
		super(context);
		this.context=context;
	}

	public EggView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public void setOnEggAnimationFinish(OnEggAnimationFinishListener finishListener){
		this.finishListener=finishListener;
	}
	public OnEggAnimationFinishListener getmOnEggAnimationFinish(){
		return this.finishListener;
	}

	@TargetApi(16)
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

        eggImage = (ARImageView) findViewById(R.id.arsm_egg);
        spitImage = (ARImageView) findViewById(R.id.spit);
        
		// The drawables must exist before they are set on the images and before startAnimation
		// runs.
		createDrawables();
		
        spitImage.setImageDrawable(spitAnimation);
        eggImage.setImageDrawable(eggAnimation);

		//添加音效
		eggHelper = new EggSoundPlayer();
		eggHelper.init();
		eggHelper.loadEggSounds(context);
	}
	
	
	/**
	 * Needs onFinishInflate to have run first; otherwise eggAnimation and eggHelper are still
	 * null.
	 */
	public void startAnimation(){

        eggAnimation.start();
        eggHelper.playEgg(2);
        // The finish callback is timed by this fixed 650 ms delay, not by the end of the animation
        // frames.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        },650);
	}
	
	
	private void createDrawables(){
        spitAnimation = new AnimationDrawable();
        spitAnimation.setOneShot(true);

        eggAnimation = new AnimationDrawable();
        eggAnimation.setOneShot(true);

    }

    private static class EggHandler extends Handler {

        /**
         * The view is held weakly, so a pending delayed message does not keep a detached view
         * alive; if the view was collected, the message is dropped.
         */
        private WeakReference<EggView> viewWeakReference;

        EggHandler(EggView view) {
            viewWeakReference = new WeakReference<EggView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            EggView eggView = viewWeakReference.get();
            if(eggView == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 restarts the whole sequence, which schedules another message 2.
                case 1:
                    eggView.startAnimation();
                    break;
                case 2:
                    if (eggView.getmOnEggAnimationFinish() != null) {
                        eggView.getmOnEggAnimationFinish().onFinish();
                    }
                    break;
            }
        }
    }
	

	
	/**
	 * 砸蛋动画结束后的回调接口
	 */
	public interface OnEggAnimationFinishListener{
		void onFinish();
	}

    @Override
    protected void onDetachedFromWindow() {

        if (eggHelper != null) {
            eggHelper.release();
        }

        releaseDrawable(spitAnimation);
        releaseDrawable(eggAnimation);

        if (null != eggImage) {
            eggImage.setBackground(null);
        }

        if (null != spitImage) {
            spitImage.setBackground(null);
        }
        super.onDetachedFromWindow();
    }

    private void releaseDrawable(AnimationDrawable aD) {
        if (aD != null) {
            aD.stop();

            // Each BitmapDrawable frame has its bitmap recycled, and every frame's callback is
            // cleared, so no frame keeps a link back to the ImageView.
            int count = aD.getNumberOfFrames();
            for (int i = 0; i < count; i++) {
                Drawable d = aD.getFrame(i);
                if (d instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                    bitmap.recycle();
                }
                d.setCallback(null);
            }
            aD.setCallback(null);
        }
    }
}

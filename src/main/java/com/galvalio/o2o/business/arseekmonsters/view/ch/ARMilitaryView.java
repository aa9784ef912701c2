/*
 * Shows a monster entry. setMilitaryName turns the given number into a resource key and loads that
 * monster's frame paths and still image from NetResDrawableManager. It then plays an appear
 * animation on the still image along with the monster's sound. When the appear animation ends, the
 * still image is hidden and the frame animation takes its place. A weakly referenced handler
 * dispatches message 1 to onAppearDone, and release, which also runs on detach, frees the sound
 * player and detaches the child views.
 */
package com.galvalio.o2o.business.arseekmonsters.view.ch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARImageView;
import com.mirero.galvalio.arseekmonsters.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ARMilitaryView extends BaseARAnimationView {

    private ARImageView militaryImg;
    private GalvalioFrameAnimationView frameAnim;
    private RelativeLayout container;
    private String militaryName = "";
    private boolean superEgg = false;
    /**
     * The handler holds the view through a WeakReference, so a queued message does not keep a
     * detached view from being collected.
     */
    private MilitaryHandler handler = new MilitaryHandler(this);
    SoundEffectPlayer effectHelper = new SoundEffectPlayer();
    private Context viewContext;

    public ARMilitaryView(Context context) {
        super(context);
        viewContext = context;
    }

    public ARMilitaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
    }

    /**
     * Must be set before setMilitaryName, which reads it once to choose the light background.
     */
    public void setSuperEgg(boolean superEgg) {
        this.superEgg = superEgg;
    }

   // 播放出场音效
    private void playEffect() {
        effectHelper.loadAndPlay(militaryName,-1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_frameAnimationView);
        militaryImg = (ARImageView) findViewById(R.id.ar_military_show_img);
        frameAnim.setVisibility(GONE);

        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), militaryImg, 1, 1);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), frameAnim, 1, 1);

    }

    //设置军团形象
    public void setMilitaryName(int name) {
        // The number becomes a string key shared by the still image, the frame paths and the
        // sound; for example, 12 becomes "12".
        militaryName = name+"";

        //设置军团动画帧图片
        loadFrames();

        // Only the frame animation gets the light background, so the background appears when the
        // frames replace the still image.
        if(superEgg) {
            frameAnim.setBackgroundResource(R.drawable.arsm_monster_light_bg);
        }
        militaryImg.setImageDrawable(NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_MONSTER, militaryName));

        //播放出场动画
        startAppearAnim();
        playEffect();
    }

    //开始执行出场动画
    public void startAppearAnim() {
        Animation anim = AnimationUtils.loadAnimation(viewContext, R.anim.arsm_ch_military_appear);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                militaryImg.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end of the animation the still image gives way to the frame sequence that
                // loadFrames loaded earlier.
                militaryImg.setVisibility(GONE);
                frameAnim.setVisibility(VISIBLE);
                frameAnim.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        militaryImg.startAnimation(anim);
    }

    public void onAppearDone() {

    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public void release() {
        if (effectHelper != null) {
            effectHelper.release();
        }

        if (container != null) {
            container.removeView(frameAnim);
        }
        this.removeView(container);

        if(militaryImg != null) {
            militaryImg.setBackground(null);
        }
    }

    // 加载军团动画帧
    private void loadFrames() {
        // The paths are keyed by militaryName, so it must already hold the new value when this
        // runs.
        ArrayList<String> darkMonsterImgs = NetResDrawableManager.getInstance().getMonsterAnimationPaths(NetResCategory.TYPE_RES_MONSTER, militaryName);
        frameAnim.setPaths(darkMonsterImgs);
    }

    private static class MilitaryHandler extends Handler {

        private WeakReference<ARMilitaryView> viewRef;

        MilitaryHandler(ARMilitaryView view) {
            viewRef = new WeakReference<ARMilitaryView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null reference means the view has been collected, and the message is dropped.
            ARMilitaryView logic = viewRef.get();
            if (logic != null) {
                switch (msg.what) {
                    case 1:
                        logic.onAppearDone();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}

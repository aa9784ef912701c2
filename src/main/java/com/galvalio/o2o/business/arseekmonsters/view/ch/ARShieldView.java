/*
 * Shield animation for the normal egg, with an optional opening spit effect. After inflation it
 * loads the shield and crash frame sequences and shows the first shield frame as a still image. In
 * the mode checked below, it also loads a spit sequence: the ready callback fades the shield in
 * and plays the spit, and the end callback removes the spit view. In other modes the shield is
 * shown at once. startShield runs the shield frames, playCrash swaps to the crash frames with a
 * sound and reports completion, and release frees everything and nulls the views.
 */
package com.galvalio.o2o.business.arseekmonsters.view.ch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.ArrayList;

public class ARShieldView extends BaseARAnimationView {

    private GalvalioFrameAnimationView shieldAnim;
    private GalvalioFrameAnimationView crashAnim;

    private GalvalioFrameAnimationView spitAnim;
    private SoundEffectPlayer effectHelper;

    private AnimationCompleteListener completeListener;

    public void setOnAnimationCompleteListener(AnimationCompleteListener listener) {
        completeListener = listener;
    }

    public ARShieldView(Context context) {
        super(context);
        this.context = context;
    }

    public ARShieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shieldAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_shield_img);
        crashAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_crash_img);

        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), shieldAnim, 1, 1);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), crashAnim, 1, 1);

        effectHelper = new SoundEffectPlayer();

        ArrayList<String> shieldImg = NetResDrawableManager.getInstance().getAnimationPaths(NetResCategory.TYPE_RES_NORMAL_EGG);
        // The first frame is set as a still image so the shield shows something before start is
        // called.
        shieldAnim.setImageDrawable(NetResDrawableManager.getInstance().getFirstDrawable(shieldImg));
        shieldAnim.setPaths(shieldImg);


        ArrayList<String> crashImg = NetResDrawableManager.getInstance().getCrashAnimationPaths(NetResCategory.TYPE_RES_NORMAL_EGG);
        crashAnim.setPaths(crashImg);
        crashAnim.setStatusListener(new GalvalioFrameAnimationView.StatusListener() {
            @Override
            public void onFramesReady() {

            }

            @Override
            public void onFramesEnded() {
                // Fires only after the crash frames end, and playCrash is what starts them.
                if(completeListener!=null) {
                    completeListener.onComplete();
                }
            }
        });


        //吐真言动画，102: AR挑战模式
        if(ArModeConfig.getInstance().getMode() == 102) {
            spitAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_spit_img);
            ViewSizeUtils.setViewSizeByScreenWidth(getContext(), spitAnim, 1, 1);

            ArrayList<String> spitPaths = NetResDrawableManager.getInstance().getAnimationPaths(NetResCategory.TYPE_RES_FACE_RED);
            spitAnim.setPaths(spitPaths);
            spitAnim.setStatusListener(new GalvalioFrameAnimationView.StatusListener() {
                @Override
                public void onFramesReady() {
                    // Spit and shield start together only once the spit frames are loaded, so the
                    // shield does not appear ahead of the effect.
                    playSpit();
                }

                @Override
                public void onFramesEnded() {
                    removeSpit();
                }
            });
        } else {
            // Without the spit effect, the shield becomes visible right away instead of through
            // playSpit's animation.
            shieldAnim.setVisibility(VISIBLE);
        }
    }

    private void playSpit() {
        // spitAnim is null outside the mode checked in onFinishInflate, and both views are null
        // after release, so in those cases this returns without effect.
        if(spitAnim == null || shieldAnim == null) {
            return;
        }
        //防御蛋显示
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.arsm_egg_appear);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set when the animation starts, so the egg-appear animation governs
                // how the shield comes into view.
                shieldAnim.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        shieldAnim.startAnimation(anim);
        spitAnim.start();
    }

    private void removeSpit() {
        if(spitAnim != null) {
            // The image is cleared before the view is removed; the field is kept so release can
            // still handle it.
            spitAnim.setImageDrawable(null);
            removeView(spitAnim);
        }
    }

    public void startShield() {
        if(shieldAnim!=null) {
            shieldAnim.start();
        }
    }

    public void playCrash() {
        // Returns silently after release, because release nulls both views.
        if(shieldAnim == null || crashAnim == null) {
            return;
        }

        shieldAnim.setVisibility(GONE);
        crashAnim.setVisibility(VISIBLE);
        String shiledCrashEffect = NetResDrawableManager.getInstance().getCrashMusicPath(NetResCategory.TYPE_RES_NORMAL_EGG);
        // The sound comes from the normal-egg category, matching the crash frames.
        effectHelper.loadAndPlayDirect(shiledCrashEffect, 0);
        crashAnim.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public void release() {
        if (shieldAnim != null) {
            shieldAnim.setImageDrawable(null);
            removeView(shieldAnim);
        }

        if (crashAnim != null) {
            crashAnim.setImageDrawable(null);
            removeView(crashAnim);
        }

        if(spitAnim != null) {
            spitAnim.setImageDrawable(null);
            removeView(spitAnim);
        }

        if (effectHelper != null) {
            effectHelper.stopPlaying();
            effectHelper.release();
        }

        // Nulling the views turns later startShield, playCrash and playSpit calls into no-ops
        // through their null checks.
        shieldAnim = null;
        crashAnim = null;
        spitAnim = null;
    }

    public interface AnimationCompleteListener {
        void onComplete();
    }


}

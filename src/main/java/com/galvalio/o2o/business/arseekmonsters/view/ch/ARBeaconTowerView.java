/*
 * Plays a tower animation in two stages. After inflation it loads the tower frame sequence and the
 * crash frame sequence for the super-egg resource category into two frame-animation children.
 * playTower starts the tower frames, and playCrash swaps to the crash frames with a sound effect,
 * notifying the completion listener when the crash frames end. release clears the images, removes
 * both children and frees the sound player; it also runs on detach.
 */
package com.galvalio.o2o.business.arseekmonsters.view.ch;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.sound.SoundEffectPlayer;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.ArrayList;

public class ARBeaconTowerView extends BaseARAnimationView {

    private GalvalioFrameAnimationView towerAnim;
    private GalvalioFrameAnimationView crashAnim;
    private SoundEffectPlayer effectHelper;
    private OnAnimationCompleteListener completeListener;

    public ARBeaconTowerView(Context context) {
        super(context);
        viewContext = context;
    }

    public ARBeaconTowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
    }

    public void setOnAnimationCompleteListener(OnAnimationCompleteListener listener) {
        completeListener = listener;
    }
    private String pathPrefix = "ar_beacon_tower_";

    public void setOpen(boolean open) {
        this.open = open;
    }
    private boolean open = false;
    private Context viewContext;

    /**
     * The children, the sound player and the frame paths exist only after this runs, so playTower
     * and playCrash need the view to be inflated from a layout that contains these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        towerAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_beacon_tower_img);
        crashAnim = (GalvalioFrameAnimationView) findViewById(R.id.ar_beacon_crash_img);

        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), towerAnim, 1, 1);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), crashAnim, 1, 1);
        effectHelper = new SoundEffectPlayer();

        //打开的塔预览图
        ArrayList<String> paths = NetResDrawableManager.getInstance().getAnimationPaths(NetResCategory.TYPE_RES_Super_EGG);
        towerAnim.setPaths(paths);

        //塔崩裂
        ArrayList<String> paths2 = NetResDrawableManager.getInstance().getCrashAnimationPaths(NetResCategory.TYPE_RES_Super_EGG);
        crashAnim.setPaths(paths2);
        crashAnim.setStatusListener(new GalvalioFrameAnimationView.StatusListener() {
            @Override
            public void onFramesReady() {
            }

            @Override
            public void onFramesEnded() {

                // The listener is read only when the frames end, so it can be set at any time
                // before the crash finishes.
                if(completeListener!=null) {
                    completeListener.onComplete();
                }
            }
        });
    }


    public void playTower() {
            towerAnim.start();
    }

    public void playCrash() {
        // The tower is hidden first so that only the crash frames are visible while they play.
        towerAnim.setVisibility(GONE);
        crashAnim.setVisibility(VISIBLE);
        String towerCrashAudio = NetResDrawableManager.getInstance().getCrashMusicPath(NetResCategory.TYPE_RES_Super_EGG);
        // The crash sound path comes from the same super-egg category as the frames, so the sound
        // and the animation stay matched.
        effectHelper.loadAndPlayDirect(towerCrashAudio, 0);
        crashAnim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    /**
     * The null checks let release run even if inflation never found the children; the sound is
     * stopped before its player is released.
     */
    public void release() {
        if (towerAnim != null) {
            towerAnim.setImageDrawable(null);
            removeView(towerAnim);
        }

        if (crashAnim != null) {
            crashAnim.setImageDrawable(null);
            removeView(crashAnim);
        }

        if (effectHelper != null) {
            effectHelper.stopPlaying();
            effectHelper.release();
        }
    }

    public interface OnAnimationCompleteListener {
        void onComplete();
    }
}

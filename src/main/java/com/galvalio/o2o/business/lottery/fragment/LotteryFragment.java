/*
 * Runs a three-reel slot lottery screen. onStartLoading fetches the user's points and chances and
 * decides whether a draw is allowed. startDraw spins the reels and sends a draw request, and three
 * seconds after the reply the reels are told where to land. When the slot reports that it has
 * stopped, onDrawFinished plays a result sound, updates the title edge, points and tips, and opens
 * LotteryTransparentActivity with the prize type. The fields prizeFlag, points, count, tipsMessage
 * and drawResult carry the draw reply from the network callback to the stop callback, and one
 * MediaPlayer is reused for every sound until onDetach releases it.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.activity.LotteryTransparentActivity;
import com.galvalio.o2o.business.lottery.model.LotteryDrawResultModel;
import com.galvalio.o2o.business.lottery.model.LotteryPointInfoModel;
import com.galvalio.o2o.business.lottery.mvc.presenter.LotterySlotPresenter;
import com.galvalio.o2o.business.lottery.mvc.presenter.LotteryTitlePresenter;
import com.galvalio.o2o.business.lottery.mvc.view.LotterySlotContainer;
import com.galvalio.o2o.business.lottery.mvc.view.LotteryTitleView;
import com.galvalio.o2o.business.lottery.request.LotteryDrawRequest;
import com.galvalio.o2o.business.lottery.request.LotteryPointInfoRequest;
import com.galvalio.o2o.business.lottery.view.SlotView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.config.PreferenceStore;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.IOException;

public class LotteryFragment extends AsyncLoadFragment {
    
    private LotterySlotContainer slotContainer;
    LotterySlotPresenter slotController;
    private LotteryTitleView titleView;
    private LotteryTitlePresenter titleController;
    private TextView pointText;
    private ImageButton goButton;
    private ImageView introButton;
    private ImageView prizeButton;
    private ImageView soundButton;
    private MediaPlayer mediaPlayer;
    /**
     * Spinning starts false. It is true from startDraw until the slot's stop callback and decides
     * whether onResume and toggleSound restart audio.
     */
    private boolean spinning = !true;
    private boolean soundOn;
    /**
     * hasChance gates onGoClicked. It is set from the point info and set again after each finished
     * draw.
     */
    private boolean hasChance = !true;
    /**
     * A value of -1 means no prize type is known. Other values come from TipsType2.typeFromCode on
     * a draw reply, or are set to 5 by onStartLoading and to 3 when a stop arrives without a type.
     * onDrawFinished sets it back to -1 at its end.
     */
    private int prizeFlag = -1;
    private TextView tipsText;
    private String tipsMessage;
    
    private String points;
    private String count;
    /**
     * Set only by showDrawResult, when the reply is null, unsuccessful or lacks a three-entry
     * combination, so that onDrawFinished can show its message.
     */
    private LotteryDrawResultModel drawResult;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        slotContainer = (LotterySlotContainer)mContentView.findViewById(R.id.lottery_slot_container);
        slotController = new LotterySlotPresenter();
        // Each presenter is bound to its view right after the lookup, before bindListeners sets
        // the stop callback on the slot presenter.
        slotController.bind(slotContainer, null);
        
        titleView = (LotteryTitleView)mContentView.findViewById(R.id.lottery_title);
        titleController = new LotteryTitlePresenter();
        titleController.bind(titleView, null);
        
        pointText = (TextView)mContentView.findViewById(R.id.lottery_point_txt);
        tipsText = (TextView)mContentView.findViewById(R.id.lottery_tips_for_free_txt_bg);
        goButton = (ImageButton)mContentView.findViewById(R.id.lottery_go_btn);
        introButton = (ImageView)mContentView.findViewById(R.id.lottery_intro_btn);
        prizeButton = (ImageView)mContentView.findViewById(R.id.lottery_prize_btn);
        
        soundButton = (ImageView)mContentView.findViewById(R.id.lottery_sound);

        // initSound must run after soundButton is looked up, because it sets that button's image.
        bindListeners();
        initSound();
    }

    private void initSound() {
        // MediaPlayer.create returns an already prepared player, or null on failure, which is why
        // every later use checks for null.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.lottery_running);
        // Sound defaults to on when the key was never stored. toggleSound writes the same key.
        soundOn = PreferenceStore.getInstance().getBoolean("lottery_sound", true);
        if(soundOn) {
            soundButton.setImageResource(R.drawable.lottery_sound_play);
        } else {
            soundButton.setImageResource(R.drawable.lottery_sound_stop);
        }

    }

    private void bindListeners() {
        goButton.setOnClickListener(new LotteryFragment$1(this));
        
        introButton.setOnClickListener(new LotteryFragment$2(this));

        prizeButton.setOnClickListener(new LotteryFragment$3(this));
        
        // In this class only this listener calls onDrawFinished, so both the real stop and the
        // random fallback stop go through it.
        slotController.setStopCallback(new SlotView.StopListener() {
            @Override
            public void onStop() {
               onDrawFinished();
            }
        });
        
        soundButton.setOnClickListener(new LotteryFragment$5(this));
    }

    private void onDrawFinished() {
        spinning = !true;
        // An unknown type plays the fail sound. A known type plays the sound that TipsType2 maps
        // it to.
        if(prizeFlag!= -1) {
            playRawResource(LotteryTipsFragment.TipsType2.rawFor(prizeFlag), false);
        } else {
            playRawResource(R.raw.lottery_fail, false);
        }
        
        if(prizeFlag != -1) {
            if(LotteryTipsFragment.TipsType2.isWin(prizeFlag)) {
                titleController.setEdgeOn();
            } else {
                titleController.setEdgeOff();
            }
            // Passing -1 as the count makes hasPrize ignore chances, so after a draw a chance
            // remains only while points parse above zero or the type is 0.
            hasChance = hasPrize(points, -1, prizeFlag);
        } else {
            titleController.setEdgeOff();
            prizeFlag = 3;
        }
        //wrong result from drawing
        if(drawResult != null && !ResponseUtils.isSuccess(drawResult.getStatus())) {
            ToastUtils2.showToast(drawResult.getMessage());
            // Cleared so the next stop does not repeat this toast, and a refused draw leaves the
            // lottery open.
            drawResult = null;
            prizeFlag = -1;
        } else {
            // isAdded stops the result screen from being started by a fragment that is no longer
            // attached.
            if(isAdded()) {
                LotteryTransparentActivity.startForResultWithCount(LotteryFragment.this, 3, prizeFlag, count, 0);
            }
        }
        
        goButton.setImageResource(R.drawable.lottery_go_btn);
        // Clearing the tag is what lets onGoClicked start another draw.
        goButton.setTag(null);
        if(!TextUtils.isEmpty(tipsMessage)){
            tipsText.setText(tipsMessage);
        }
        pointText.setText(String.valueOf(points));
        tipsMessage = null;
        
        // Types 5 and 4 close the hosting activity after the result screen has been started. An
        // unchanged 5 from onStartLoading counts here too.
        if ((5 == prizeFlag || 4 == prizeFlag) && getActivity() != null) {
            getActivity().finish();
        }
        prizeFlag = -1;
    }

    /**
     * The preference is saved first, so initSound reads the new choice next time. Turning sound on
     * restarts audio only mid-spin, and turning it off pauses without resetting the player.
     */
    void toggleSound() {
        soundOn = !soundOn;
        PreferenceStore.getInstance().putBoolean("lottery_sound", soundOn);
        if(soundOn) {
            if(spinning) {
                resumeSound();
            }
            soundButton.setImageResource(R.drawable.lottery_sound_play);
        } else {
            if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            soundButton.setImageResource(R.drawable.lottery_sound_stop);
        }
    }

    void onGoClicked() {
        // The goButton tag is non-null while a draw is running, so taps during a spin take the
        // else branch and never start a second draw.
        if(hasChance && goButton.getTag() == null){
            startDraw();
        } else {
            LotteryTransparentActivity.startForResult(LotteryFragment.this, 3, 5, 0);
        }
    }

    private void startDraw() {
        slotController.startSpinning();
        titleController.startBlink();
        // The tag is set before the request is sent, which blocks re-entry while the reels spin
        // alongside the request.
        goButton.setTag(this);
        playRawResource(R.raw.lottery_running, true);
        spinning = true;
        goButton.setImageResource(R.drawable.lottery_go_down);
        new LotteryDrawRequest().withDataCallback(new DataCallback<LotteryDrawResultModel>() {
            @Override
            public void onDataCallback(final LotteryDrawResultModel result) {
                if(result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    if(result.getData() != null && result.getData().getComb() != null && result.getData().getComb().size() == 3) {
                        // The 3000 ms delay keeps the reels spinning at least three seconds. The
                        // reply fields are copied inside the runnable, so they are in place before
                        // spinTo can lead to a stop.
                        goButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The three combination entries give, in order, the landing
                                // position of each reel.
                                slotController.spinTo(result.getData().getComb().get(0), result.getData().getComb().get(1), result.getData().getComb().get(2));
                                prizeFlag = LotteryTipsFragment.TipsType2.typeFromCode(result.getData().getFlag());
                                tipsMessage = result.getData().getText();
                                
                                points = result.getData().getPoints();
                                count = result.getData().getCount();
                            }
                        }, 3000L);
                    } else {
                        showDrawResult(result);
                    }
                    
                } else {
                    showDrawResult(result);
                }
            }
        }).build().execute();
    }
    
    /**
     * Even when a draw fails, the reels still land so that the stop callback fires. The reels land
     * on three consecutive positions that wrap at 6. For example, Math.random() at 0.5 gives
     * floor(3.5) = 3, landing on 3, 4, 5.
     */
    private void showDrawResult(final LotteryDrawResultModel result) {
        drawResult = result;
        goButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                int ret = (int)Math.floor(Math.random()*7);
                slotController.spinTo(ret, (ret + 1)%6, (ret + 2 )%6);
            }
        }, 3000L);
    }

    /**
     * While spinning, the spin loop is reloaded from the start. Otherwise a paused player is
     * resumed where it stopped.
     */
    private void resumeSound() {
        if(spinning) {
            playRawResource(R.raw.lottery_running, true);
        } else if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reloads the single player with the given raw resource. Nothing happens when sound is off,
     * the player was released, or the fragment is detached.
     */
    private void playRawResource(int raw, boolean loop) {

        if(mediaPlayer != null && soundOn && getActivity() != null) {
            AssetFileDescriptor afd = getActivity().getResources().openRawResourceFd(raw);
            try {
                // reset returns the player to the idle state, which setDataSource requires.
                // prepare is synchronous, so start can follow at once.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                mediaPlayer.setLooping(loop);
                mediaPlayer.prepare();
                mediaPlayer.start();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery_main;
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();

        new LotteryPointInfoRequest().setDataCallback(new DataCallback<LotteryPointInfoModel>() {

            @Override
            public void onDataCallback(LotteryPointInfoModel pointInfo) {
                handlePointInfo(pointInfo);
            }

            public void handlePointInfo(LotteryPointInfoModel pointInfo) {
                // The loading view is dismissed for every reply, successful or not.
                dismissLoadingView();
                if(pointInfo != null && ResponseUtils.isSuccess(pointInfo.getStatus())) {
                    pointText.setText(String.valueOf(pointInfo.getData().getPoints()));
                    points = pointInfo.getData().getPoints();
                    // This 5 remains until a successful draw reply overwrites it.
                    prizeFlag = 5;
                    
                    tipsText.setText(pointInfo.getData().getText());
                    // A flag of -1 makes hasPrize skip the flag test, so a chance exists when
                    // points parse above zero or chances is positive.
                    hasChance = hasPrize(points, pointInfo.getData().getChances(), -1);
                }
            }
        }
        ).build().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Only a spin that was running when the fragment paused gets its loop resumed.
        if(mediaPlayer != null && soundOn && spinning) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player pauses only when the whole app is in the background, so another activity of
        // the app covering this one leaves the sound playing.
        if(mediaPlayer != null && !SystemUtil.isAppForeground()) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(mediaPlayer != null ) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Nulling the field turns every later sound path into a no-op.
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingView();
                // On RESULT_OK the loading view is shown, and the host activity closes after 300
                // ms if the fragment is still attached.
                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Any one condition is enough. Points are parsed as a double with 0 as the default and then
     * truncated, so "0.9" gives 0 (no chance) and "1.5" gives 1. Passing a count of -1 skips the
     * count test, and passing a flag of -1 skips the flag test.
     */
    private boolean hasPrize(String points, int count, int flag) {
        boolean hasPoints = Double.valueOf(CoordinateUtils.parseDouble(points, 0d)).intValue() > 0;
        boolean hasCount = count > 0;
        boolean hasFlag = (flag == -1? false : flag == 0);
        return hasPoints || hasCount || hasFlag;
    }

}

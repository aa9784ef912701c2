/*
 * Walks a user through a one-time sequence of overlay guides for switching between the AR and map
 * views, and records in default SharedPreferences which guide steps are done so they survive
 * restarts. The owning screen feeds it sensor readings through onAzimuthChanged and onPitchChanged
 * and mode switches through onUIModeChanged, and asks shouldChangeUIMode before switching.
 * chooseGuide picks the next unfinished step from the four flags and the current mode and inflates
 * its overlay onto the window's decor view. A button press, a mode change, turning the device or a
 * 3-second timer marks a step done, and skipping sets every flag at once.
 */
package com.mirero.app.wanhui.augmented_reality;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.AugmentedReality.UIMode;

public class GuideHelper {

    /**
     * Delay in milliseconds after the turn-around overlay appears before the timer marks that step
     * done on its own, if turning has not already done so.
     */
    private static final long AR_TURN_AROUND_DISMISS_INTERVAL = 3000;

    /**
     * Preference keys; each holds 1 once its step is done and 0 otherwise, read in the constructor
     * and written on every change.
     */
    private static final String STUDY_GUIDE_STEP_BEGIN = "study_guide_begin";

    private static final String STUDY_GUIDE_STEP_AR_TO_MAP = "study_guide_ar_to_map";

    private static final String STUDY_GUIDE_STEP_MAP_TO_AR = "study_guide_map_to_ar";

    private static final String STUDY_GUIDE_STEP_AR_TRUN_AROUND = "study_guide_ar_turn_around";

    private final SharedPreferences mSp;

    private final Activity mActivity;

    private final LayoutInflater mInflater;

    private View.OnTouchListener mTouchListener;

    private View mShowCaseView;

    private Animation mShowAnimation;
    private Animation mHideAnimation;

    private boolean isBeginGuideFinished;
    private boolean isAR2MapGuideFinished;
    private boolean isMap2ARGuideFinished;
    private boolean isARTurnAroundGuideFinished;

    /**
     * Current screen mode as last reported by onUIModeChanged; it is UnsetMode until then or after
     * resetUIMode.
     */
    private UIMode mUIMode = UIMode.UnsetMode;

    private final PoiManager mPoiManager;

    private Handler mHandler;
    
    /**
     * Latest azimuth and pitch in whole degrees, truncated from the sensor floats; the azimuth
     * picks the viewing section when the turn-around guide starts.
     */
    private int mAzimuth = 0;
    
    /**
     * Subtracted from 90 to get the highest pitch at which turning still completes the turn-around
     * guide.
     */
    private final int mMoeSwitchPitch;
    private int mPitch = 0;

    /**
     * Viewing section the device faced when the turn-around overlay appeared; turning more than
     * two sections away from it completes that step.
     */
    private int mStartTurnAroundViewingSectionIndex = 0;
    
    /**
     * True only between showing the turn-around overlay and finishing that step, so sensor updates
     * and the timer act only while that guide is running.
     */
    private boolean isTurnAroundGuideStarted = false;

    public GuideHelper(Activity activity, PoiManager poiManager, int moeSwitchPitch) {
        mActivity = activity;
        mHandler = new Handler(mActivity.getMainLooper());
        mPoiManager = poiManager;
        mSp = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        mInflater = LayoutInflater.from(mActivity);
        mMoeSwitchPitch = moeSwitchPitch;
        mShowCaseView = null;
        mHideAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        mShowAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        // A missing key defaults to 0, so a fresh install starts with every step unfinished.
        isBeginGuideFinished = (mSp.getInt(STUDY_GUIDE_STEP_BEGIN, 0) == 1);
        isAR2MapGuideFinished = (mSp.getInt(STUDY_GUIDE_STEP_AR_TO_MAP, 0) == 1);
        isMap2ARGuideFinished = (mSp.getInt(STUDY_GUIDE_STEP_MAP_TO_AR, 0) == 1);
        isARTurnAroundGuideFinished = (mSp.getInt(STUDY_GUIDE_STEP_AR_TRUN_AROUND, 0) == 1);
        // The AR-to-map step may only count once the turn-around step is done, so an AR-to-map
        // flag set without it is cleared here and in storage.
        if (!isARTurnAroundGuideFinished) {
            isAR2MapGuideFinished = false;
            SharedPreferences.Editor editor = mSp.edit();
            editor.putInt(STUDY_GUIDE_STEP_AR_TO_MAP, 0);
            editor.commit();
        }
    }

    /**
     * Returning to UnsetMode lets the next shouldChangeUIMode call pass whatever the target mode
     * is.
     */
    public void resetUIMode() {
        mUIMode = UIMode.UnsetMode;
    }

    public boolean isGuideMode() {
        return !isAllGuideFinished();
    }
    
    /**
     * Compares the current viewing section with the one recorded when the turn-around guide
     * started. Example: with a switch pitch of 30 the pitch limit is 60; starting in section 1 and
     * now facing section 4 gives a difference of 3, which exceeds 2, so the step finishes if the
     * pitch is 60 or less. A section of -1 is ignored.
     */
    public void onAzimuthChanged(float azimuth) {
        mAzimuth = (int)azimuth;
        int fixbackPitch = 90 - mMoeSwitchPitch;
        int curSection = mPoiManager.getViewingSection(mAzimuth);
        if (isTurnAroundGuideStarted && mUIMode == UIMode.ARMode && curSection != -1) {
            int diff = Math.abs(curSection - mStartTurnAroundViewingSectionIndex);
            if (diff > 2) {
                if (!isARTurnAroundGuideFinished()) {
                    if (mPitch <= fixbackPitch) {
                        finishARTurnAroundGuide();
                    }
                }
            }
        }
    }
    
    /**
     * Clears the started flag first so later sensor updates and the pending timer do not finish
     * the step a second time.
     */
    private void finishARTurnAroundGuide() {
        isTurnAroundGuideStarted = false;
        setARTurnAroundGuideFinished();
        nextGuide();
    }
    
    public void onPitchChanged(float pitch) {
        mPitch = (int)pitch;
    }

    /**
     * Entering AR from the map completes the map-to-AR step; going from AR to the map completes
     * the AR-to-map step only once the turn-around step is done, which keeps the step order
     * intact.
     */
    public void onUIModeChanged(UIMode newMode, UIMode oldMode) {
        mUIMode = newMode;
        if (oldMode == UIMode.MapMode && newMode == UIMode.ARMode) {
            if (!isMap2ARGuideFinished()) {
                setMap2ARGuideFinished();
            }
        } else if (oldMode == UIMode.ARMode && newMode == UIMode.MapMode) {
            if (isARTurnAroundGuideFinished() && !isAR2MapGuideFinished()) {
                setAR2MapGuideFinished();
            }
        }
        nextGuide();
    }

    /**
     * Gates mode switches while guides remain: AR to map needs both the begin and turn-around
     * steps, map to AR needs only the begin step, any switch from UnsetMode is allowed, and any
     * other pair is refused. Example: with begin done but turn-around not, asking for map while in
     * AR returns false.
     */
    public boolean shouldChangeUIMode(UIMode toMode) {
        if (isAllGuideFinished()) {
            return true;
        }
        
        if (mUIMode == UIMode.ARMode && toMode == UIMode.MapMode) {
            if (!isBeginGuideFinished()) {
                return false;
            } else {
                if (!isARTurnAroundGuideFinished()) {
                    return false;
                }
                return true;
            }
        } else if (mUIMode == UIMode.MapMode && toMode == UIMode.ARMode) {
            if (!isBeginGuideFinished()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (mUIMode == UIMode.UnsetMode) {
                return true;
            }
            return false;
        }
    }

    /**
     * Adds the current overlay to the given layout and fades it in; with no overlay inflated it
     * does nothing.
     */
    private void addShowCase(ViewGroup contentLayout) {
		if (mShowCaseView != null) {
			contentLayout.addView(mShowCaseView);
			// The listener returns true, so touches reaching the overlay itself are consumed there
			// rather than passing to the views beneath it; one listener is created lazily and
			// reused for every overlay.
			if (mTouchListener == null) {
				mTouchListener = new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				};
			}
			mShowCaseView.setOnTouchListener(mTouchListener);
			mShowCaseView.clearAnimation();
			mShowCaseView.startAnimation(mShowAnimation);
		}
	}

    /**
     * Fades the overlay out and, when the fade ends, removes it from the decor view and picks the
     * next guide; with no overlay it picks the next guide at once.
     */
    private void hideShowCase() {
        if (mShowCaseView != null) {
            mShowCaseView.clearAnimation();
            mHideAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Skipped while the activity is finishing, so no view removal or new overlay
                    // happens during teardown.
                    if (!mActivity.isFinishing()) {
                        if (mHideAnimation != null) {
                            // Detaches this listener from the shared hide animation once it has
                            // run.
                            mHideAnimation.setAnimationListener(null);
                        }
                        ViewGroup contentLayout = (ViewGroup)mActivity.getWindow().getDecorView();
                        contentLayout.removeView(mShowCaseView);
                        chooseGuide();
                    }
                }
            });
            mShowCaseView.startAnimation(mHideAnimation);
        } else {
            chooseGuide();
        }
    }

    public void nextGuide() {
    }
    
    /**
     * Chooses at most one overlay: the begin guide while that step is open, otherwise the
     * map-to-AR guide in map mode, or in AR mode the turn-around guide before the AR-to-map guide.
     * Nothing shows in UnsetMode or once all steps are done.
     */
    private void chooseGuide() {
        if (!isAllGuideFinished()) {
            // Overlays are attached to the window's decor view and sized to fill it.
            ViewGroup content = (ViewGroup)mActivity.getWindow().getDecorView();
            ViewGroup.LayoutParams paras = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (!isBeginGuideFinished()) {
                showIntroduceGuide(content, paras);
            } else if (mUIMode == UIMode.MapMode) {
                if (!isMap2ARGuideFinished()) {
                    showMap2ARGuide(content, paras);
                }
            } else if (mUIMode == UIMode.ARMode) {
                if (!isARTurnAroundGuideFinished()) {
                    showARTurnAroundGuide(content, paras);
                } else {
                    if (!isAR2MapGuideFinished()) {
                        showAR2MapGuide(content, paras);
                    }
                }
            }
        }
    }

    /**
     * The close button skips every guide, while the introduce button completes only the begin
     * step.
     */
    private void showIntroduceGuide(ViewGroup contentLayout, ViewGroup.LayoutParams paras) {
        mShowCaseView = mInflater.inflate(R.layout.showcase_ar_begin_guide, null);
        mShowCaseView.setLayoutParams(paras);
        mShowCaseView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shipAllGuide();
            }
        });
        mShowCaseView.findViewById(R.id.ib_introduce).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        beginGuideFinished();
                        nextGuide();
                    }
                });
		// Reports an analytics event each time the begin overlay is built.
		MobclickAgent.onEvent(mActivity, "PLAZA_GUIDE");
        addShowCase(contentLayout);
    }

    private void showMap2ARGuide(ViewGroup contentLayout, ViewGroup.LayoutParams paras) {
        mShowCaseView = mInflater.inflate(R.layout.showcase_map_to_ar_guide, null);
        mShowCaseView.setLayoutParams(paras);
        mShowCaseView.findViewById(R.id.ib_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMap2ARGuideFinished();
                nextGuide();
            }
        });
        addShowCase(contentLayout);
    }

    private void showAR2MapGuide(ViewGroup contentLayout, ViewGroup.LayoutParams paras) {
        mShowCaseView = mInflater.inflate(R.layout.showcase_ar_to_map_guide, null);
        mShowCaseView.setLayoutParams(paras);
        mShowCaseView.findViewById(R.id.ib_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setAR2MapGuideFinished();
                nextGuide();
            }
        });
        addShowCase(contentLayout);
    }

    /**
     * Records the starting section and arms the dismiss timer; no click handler is attached to
     * this overlay, so turning the device or the timer finishes it.
     */
    private void showARTurnAroundGuide(ViewGroup contentLayout, ViewGroup.LayoutParams paras) {
        isTurnAroundGuideStarted = true;
        mStartTurnAroundViewingSectionIndex = mPoiManager.getViewingSection(mAzimuth);
        mShowCaseView = mInflater.inflate(R.layout.showcase_ar_turn_around_guide, null);
        mShowCaseView.setLayoutParams(paras);
        addShowCase(contentLayout);
		mHandler.postDelayed(mARTurnAroundDismissRunnable, AR_TURN_AROUND_DISMISS_INTERVAL);
    }

    /**
     * Runs on the main thread after the delay and finishes the turn-around step only if it is
     * still running, the screen is still in AR mode, and the step is not yet done.
     */
    private Runnable mARTurnAroundDismissRunnable = new Runnable() {

        @Override
        public void run() {
            if (isTurnAroundGuideStarted && mUIMode == UIMode.ARMode && !isARTurnAroundGuideFinished()) {
                finishARTurnAroundGuide();
            }
        }
        
    };

    /**
     * True only when all four step flags are set; guide mode lasts until then.
     */
    private boolean isAllGuideFinished() {
        return (isBeginGuideFinished && isAR2MapGuideFinished && isMap2ARGuideFinished && isARTurnAroundGuideFinished);
    }

    private boolean isBeginGuideFinished() {
        return isBeginGuideFinished;
    }

    /**
     * Each setter updates the in-memory flag and commits the matching key synchronously, so the
     * value is written before the call returns.
     */
    private void beginGuideFinished() {
        isBeginGuideFinished = true;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_BEGIN, 1);
        editor.commit();
    }

    private boolean isAR2MapGuideFinished() {
        return isAR2MapGuideFinished;
    }

    private void setAR2MapGuideFinished() {
        isAR2MapGuideFinished = true;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_AR_TO_MAP, 1);
        editor.commit();
    }

    private boolean isMap2ARGuideFinished() {
        return isMap2ARGuideFinished;
    }

    private void setMap2ARGuideFinished() {
        isMap2ARGuideFinished = true;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_MAP_TO_AR, 1);
        editor.commit();
    }

    private boolean isARTurnAroundGuideFinished() {
        return isARTurnAroundGuideFinished;
    }

    private void setARTurnAroundGuideFinished() {
        isARTurnAroundGuideFinished = true;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_AR_TRUN_AROUND, 1);
        editor.commit();
    }

    /**
     * Clears all four flags in memory and storage and cancels a pending dismiss timer; the current
     * overlay and the started flag are left as they are.
     */
    public void resetGuideHistory() {
        isBeginGuideFinished = false;
        isAR2MapGuideFinished = false;
        isMap2ARGuideFinished = false;
        isARTurnAroundGuideFinished = false;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_BEGIN, 0);
        editor.putInt(STUDY_GUIDE_STEP_AR_TO_MAP, 0);
        editor.putInt(STUDY_GUIDE_STEP_AR_TRUN_AROUND, 0);
        editor.putInt(STUDY_GUIDE_STEP_MAP_TO_AR, 0);
        editor.commit();
        mHandler.removeCallbacks(mARTurnAroundDismissRunnable);
    }

    /**
     * Marks every step done and persists it, then fades out the current overlay; the chooseGuide
     * call that follows finds nothing left to show. A pending dismiss timer is cancelled too.
     */
    public void shipAllGuide() {
        isBeginGuideFinished = true;
        isAR2MapGuideFinished = true;
        isMap2ARGuideFinished = true;
        isARTurnAroundGuideFinished = true;
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(STUDY_GUIDE_STEP_BEGIN, 1);
        editor.putInt(STUDY_GUIDE_STEP_AR_TO_MAP, 1);
        editor.putInt(STUDY_GUIDE_STEP_AR_TRUN_AROUND, 1);
        editor.putInt(STUDY_GUIDE_STEP_MAP_TO_AR, 1);
        editor.commit();
        hideShowCase();

        mHandler.removeCallbacks(mARTurnAroundDismissRunnable);
    }
}

/*
 * Shows a lottery reminder that counts down in whole seconds as MM:SS and then fades in a frame
 * animation once time runs out. startCountdown picks the path from the given milliseconds: a
 * negative value hides the view, zero or an already ended lottery shows the animation at once, and
 * a positive value starts a one-second tick loop that calls updateCountdown after each step. The
 * static ended flag is shared by every instance, and countdownFinished is the switch that hide and
 * setTipsVisibility use to stop the tick loop. The type setters, called before the countdown ends,
 * decide whether the drawable plays and which show event is tracked.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ToastUtils2;

/**
 * 抽奖提醒
 */
public class LotteryTipsView extends RelativeLayout implements ViewProvider {
    /**
     * Static, so once any instance's countdown reaches zero, later startCountdown calls on every
     * instance skip straight to the animation until hide clears it. While it is true,
     * setTipsVisibility does nothing.
     */
    public static boolean ended = false;
    /**
     * Set only by hide; from then on showCountdown keeps this view gone.
     */
    private boolean hidden = false;
    private long countdown;
    private LotteryUserType userType = LotteryUserType.viewer;
    /**
     * While false, each pending tick keeps lowering the time and posting itself again; setting it
     * true makes the next tick end the loop without an update.
     */
    private boolean countdownFinished = false;
    /**
     * Milliseconds left, lowered by 1000 on each tick and formatted by updateCountdown.
     */
    private long remainingMillis = 0;
    private ImageView translationImage;
    private ImageView animationView;
    private AnimationDrawable animationDrawable;
    private TextView tipsText;
    private String anchorId = "";
    private LotteryType lotteryType = LotteryType.animation;

    public LotteryTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fvchat_lottery_view, this);
    }

    public LotteryTipsView(Context context) {
        this(context, null);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * find views
     *
     */
    public void bindViews() {
        translationImage = (ImageView) this.findViewById(R.id.lottery_tips_translation);
        tipsText = (TextView) this.findViewById(R.id.lottery_tips_txt);
        animationView = (ImageView) this.findViewById(R.id.lottery_tips_animation);
        // The cast requires the animation image in the layout to carry an AnimationDrawable. The
        // countdown methods use these four fields directly, so they must be bound before
        // startCountdown.
        animationDrawable = (AnimationDrawable) animationView.getDrawable();
    }

    /**
     * 隐藏抽奖
     */
    public void hide() {
        // Clears the shared ended flag so a later countdown on any instance runs normally, and
        // sets countdownFinished so a pending tick stops instead of redrawing.
        ended = false;
        hidden = true;
        countdownFinished = true;
        setVisibility(View.GONE);
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        setEnabled(false);
    }

    /**
     * start countdown
     *
     * @param countdown
     */
    public void startCountdown(long countdown) {
        this.countdown = countdown;
        // A negative value hides and disables the view without touching the tick loop.
        if (this.countdown < 0) {
            setVisibility(View.GONE);
            setEnabled(false);
        } else if (this.countdown == 0 || ended) {
            // Zero or an ended lottery enables the view, hides the timer parts and fades the
            // animation in; unlike the ticking path, this branch tracks no show event.
            setEnabled(true);
            remainingMillis = 0;
            translationImage.setVisibility(View.GONE);
            tipsText.setVisibility(GONE);
            animationView.setVisibility(VISIBLE);
            animationView.animate().alpha(1f).setDuration(120).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The drawable starts after the fade, and only for the animation type; for
                    // stopanimation it is left as it is.
                    ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            animationView.invalidate();
                            if (lotteryType == LotteryType.animation) {
                                animationDrawable.start();
                            }
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();

        } else {
            // Nothing new is shown until the first tick a second later. Example: 3000 becomes 2000
            // and shows 00:02, then 1000 shows 00:01, then zero starts the animation.
            remainingMillis = this.countdown;
            countdownFinished = false;
            setEnabled(false);
            scheduleTick();
        }
    }

    /**
     * 设置显示状态
     *
     * @param visibility
     */
    public void setTipsVisibility(int visibility) {
        // Once the lottery has ended, visibility stays with the countdown path; otherwise the tick
        // loop is stopped before the visibility changes.
        if (ended) {
            return;
        }
        countdownFinished = true;
        setVisibility(visibility);
    }

    /**
     * Each run comes one second after the previous one. The loop goes on only while
     * countdownFinished is false and ends after the tick that reaches zero.
     */
    private void scheduleTick() {
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!countdownFinished) {
                    // A remaining time of 1000 or less drops to zero, so 1500 goes to 500 (shown
                    // as 00:00) and the next tick finishes.
                    if (remainingMillis > 1000) {
                        remainingMillis -= 1000;
                    } else {
                        countdownFinished = true;
                        remainingMillis = 0;
                    }
                    updateCountdown();
                    scheduleTick();
                }
            }
        }, 1000);
    }

    private void updateCountdown() {
        // Zero marks the lottery as ended for all instances, enables the view, and cross-fades the
        // timer image out and the animation in.
        if (remainingMillis == 0) {
            ended = true;
            setEnabled(true);
            tipsText.setVisibility(View.GONE);
            animationView.setVisibility(VISIBLE);
            translationImage.animate().alpha(0f).setDuration(120).start();
            animationView.animate().alpha(1f).setDuration(120).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    ToastUtils2.post(new Runnable() {
                        @Override
                        public void run() {
                            translationImage.setVisibility(View.GONE);

                            animationView.invalidate();
                            if (lotteryType == LotteryType.animation) {
                                animationDrawable.start();
                            } else {
                                animationDrawable.stop();
                            }
                        }
                    });

                    // The show event is tracked once per fade end, keyed by anchorId, and chosen
                    // by the user type set earlier.
                    if (userType == LotteryUserType.anchor) {
                        ChatStatTracker.trackAnchorLotteryShow(anchorId);
                    } else if (userType == LotteryUserType.viewer) {
                        ChatStatTracker.trackViewerLotteryShow(anchorId);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();


        } else {
            // The digits come from integer division: 125000 ms is 125 s, which gives minute digits
            // 0 and 2 and second digits 0 and 5, so 02:05. From 100 minutes up, the tens part
            // grows to more than one digit.
            String mMinute1 = "" + remainingMillis / 1000 / 60 / 10;//分的十位数
            String mMinute2 = "" + remainingMillis / 1000 / 60 % 10;//分的个位数
            String mSecond1 = "" + remainingMillis / 1000 % 60 / 10;//秒的十位数
            String mSecond2 = "" + remainingMillis / 1000 % 60 % 10;//秒的个位数

            String txt = mMinute1 + mMinute2 + ":" + mSecond1 + mSecond2;
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(txt);
        }
    }


    public void setLotteryType(LotteryType lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLotteryUserType(LotteryUserType lotteryUserType) {
        this.userType = lotteryUserType;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public enum LotteryUserType {
        anchor, viewer
    }


    public enum LotteryType {
        animation, stopanimation
    }

    public void showCountdown(long countdownTime) {
        // Visibility is set before startCountdown so that a negative value can still hide the view
        // again.
        if (!hidden) {
            setVisibility(View.VISIBLE);
            startCountdown(countdownTime);
        } else {
            setVisibility(GONE);
        }
    }
}

/*
 * Shows one randomly chosen frame drawable at a time and switches to a fresh random pick every
 * intervalMillis. The constructors that take attributes call readAttributes, which collects up to
 * four frame drawables and the repeat interval, then builds frameTask. onFinishInflate hands
 * frameTask to ToastUtils2.postRunnable. Each run of the task calls showRandomFrame, which stops
 * the previous animation, sets the new drawable and starts it, and then schedules the task again.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AIImageView extends ImageView {

    private List<Drawable> frames;
    private AnimationDrawable frameAnimation;
    private Runnable frameTask;
    /**
     * Defaults to 5000 ms; a repeat_time attribute replaces it, and readAttributes passes this
     * value back in as the default when the attribute is absent.
     */
    private int intervalMillis = 5 * 1000;

    public AIImageView(Context context) {
        super(context);
        frames = new ArrayList<>();
    }

    public AIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frames = new ArrayList<>();
        readAttributes(context, attrs);
    }

    public AIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        frames = new ArrayList<>();
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AIImageView);
            Drawable frame1 = array.getDrawable(R.styleable.AIImageView_frame_src1);
            Drawable frame2 = array.getDrawable(R.styleable.AIImageView_frame_src2);
            Drawable frame3 = array.getDrawable(R.styleable.AIImageView_frame_src3);
            Drawable frame4 = array.getDrawable(R.styleable.AIImageView_frame_src4);
            // Unset attributes come back null and are skipped, so frames holds zero to four
            // entries in attribute order with no gaps.
            if (frame1 != null) {
                frames.add(frame1);
            }
            if (frame2 != null) {
                frames.add(frame2);
            }
            if (frame3 != null) {
                frames.add(frame3);
            }
            if (frame4 != null) {
                frames.add(frame4);
            }
            intervalMillis = array.getInteger(R.styleable.AIImageView_repeat_time, intervalMillis);
            array.recycle();
        }
        // The task posts itself again after every run through ToastUtils2.postRunnableDelayed, so
        // one post from onFinishInflate keeps it repeating at intervalMillis.
        frameTask = new Runnable() {
            @Override
            public void run() {
                showRandomFrame();
                ToastUtils2.postRunnableDelayed(this, intervalMillis);
            }
        };

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ToastUtils2.postRunnable(frameTask);
    }

    private void showRandomFrame() {
        // The running animation is stopped before the drawable is replaced, so the outgoing frame
        // is not left animating.
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        Drawable drawable = getRandomDrawable();
        if (drawable != null) {
            setImageDrawable(drawable);
            // The cast expects every frame attribute to hold an AnimationDrawable; any other
            // drawable type would throw ClassCastException here.
            frameAnimation = (AnimationDrawable) getDrawable();
            frameAnimation.start();
        }
    }

    private Drawable getRandomDrawable() {
        // With no frames this returns null, and showRandomFrame then leaves the current image
        // unchanged.
        if (frames.size() == 0) {
            return null;
        }
        Random random = new Random();
        // nextInt(size) returns 0 to size-1. With 3 frames it returns 0, 1 or 2, and the same
        // frame can be picked twice in a row.
        int position = random.nextInt(frames.size());
        return frames.get(position);
    }


}

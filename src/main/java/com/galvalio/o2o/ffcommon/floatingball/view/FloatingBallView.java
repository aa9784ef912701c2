package com.galvalio.o2o.ffcommon.floatingball.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.stat.StatEventLogger;

/**
 * The floating ball: a small image laid over the activity's content, at a position given in
 * percent of the content size (x from the right edge, y from the top). Showing it with ball data
 * loads the data's image; a tap reports the stat event (if one is set) and calls the click
 * listener.
 */
public class FloatingBallView extends GalvalioImageView {

    private static final int BALL_SIZE_DP = 60;

    private final Activity activity;
    private int xPercent;
    private int yPercent;
    private String eventId;
    private int defaultIcon;
    private View.OnClickListener ballClickListener;
    private WindowManager windowManager;

    public FloatingBallView(Activity activity) {
        this((Context) activity);
    }

    /**
     * A ball on an application context has no activity content to lie over: it goes into a
     * window of its own (an overlay window).
     */
    public FloatingBallView(Context context) {
        super(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(eventId)) {
                    StatEventLogger.logEvent(v.getContext(), eventId);
                }
                if (ballClickListener != null) {
                    ballClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ballClickListener = listener;
    }

    public void setOnBallClickListener(View.OnClickListener listener) {
        ballClickListener = listener;
    }

    public void setBallClickListener(View.OnClickListener listener) {
        ballClickListener = listener;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setStatEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setStatId(String eventId) {
        this.eventId = eventId;
    }

    public void setPosition(int xPercent, int yPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        if (getParent() != null) {
            applyPosition();
        }
    }

    public void setPositionPercent(int xPercent, int yPercent) {
        setPosition(xPercent, yPercent);
    }

    /**
     * Shows the drawable resId and puts the ball on screen.
     */
    public void setIcon(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        }
        attach();
        setVisibility(View.VISIBLE);
    }

    /**
     * Drawable shown while the ball's image loads or when it has none.
     */
    public void setDefaultIcon(int resId) {
        defaultIcon = resId;
    }

    /**
     * Shows the ball with the data's image; with no data the ball stays hidden.
     */
    public void show(FloatingBallHelper.BallData data) {
        if (data == null) {
            hide();
            return;
        }
        loadImage(data.imageUrl, defaultIcon);
        attach();
        setVisibility(View.VISIBLE);
    }

    public void bindData(FloatingBallHelper.BallData data) {
        show(data);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Takes the ball off the screen.
     */
    public void dismiss() {
        if (windowManager != null) {
            windowManager.removeView(this);
            windowManager = null;
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private void attach() {
        if (getParent() != null) {
            return;
        }
        if (activity == null) {
            attachToWindow();
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BALL_SIZE_DP,
                getResources().getDisplayMetrics());
        content.addView(this, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        applyPosition();
    }

    private void attachToWindow() {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BALL_SIZE_DP,
                getResources().getDisplayMetrics());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = getResources().getDisplayMetrics().widthPixels * xPercent / 100;
        params.y = getResources().getDisplayMetrics().heightPixels * yPercent / 100;
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(this, params);
    }

    private void applyPosition() {
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent == null || !(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = parent.getHeight() > 0 ? parent.getHeight() : getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.rightMargin = width * xPercent / 100;
        params.topMargin = height * yPercent / 100;
        setLayoutParams(params);
    }
}

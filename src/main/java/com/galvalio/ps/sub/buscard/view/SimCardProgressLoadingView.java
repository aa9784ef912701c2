/*
 * Placed over a decor view, this overlay shows a percentage on a circular progress bar, shows an
 * action text, and blocks touches meant for content underneath. Child views are bound in
 * onFinishInflate, so it must be built from its layout before setProgress or setLoadingText is
 * called. The back key is swallowed when the overlay is not cancelable. Otherwise, while the
 * overlay is visible, the back key hides it and notifies the cancel listener.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.main.view.CircleProgressView;
import com.galvalio.ps.sub.main.widget.SpanBuilder;
import com.mirero.base.utils.ViewInflater;

/**
 * Full-screen overlay showing a circular loading progress.
 */
public class SimCardProgressLoadingView extends FrameLayout {
    private RelativeLayout loadingLayout;
    private CircleProgressView progressBar;
    private TextView progressText, actionText;
    /**
     * shown changes only through show and hide, and it alone backs isShown.
     */
    private boolean cancelable = true, shown = false;
    private int progress;
    private CancelListener cancelListener;

    public SimCardProgressLoadingView(Context context) {
        super(context);
    }

    public SimCardProgressLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public static SimCardProgressLoadingView attachTo(ViewGroup viewGroup) {
        // Any parent that is not a decor view is rejected with IllegalArgumentException.
        if (!ViewInflater.isDecorView(viewGroup)) {
            throw new IllegalArgumentException("need a decorView for parent");
        }

        SimCardProgressLoadingView view = (SimCardProgressLoadingView) ViewInflater.inflate(viewGroup, R.layout.sim_card_progress_loading_view);
        viewGroup.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Equal values skip the refresh. Because progress starts at 0, setProgress(0) does
        // nothing, and initProgress has already drawn 0.
        if (this.progress != progress) {
            this.progress = progress;
            refreshProgress();
        }
    }

    private void refreshProgress() {
        progressText.setText(getSpannyProgressText());
        progressBar.setProgress(progress);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        initProgress();
        setupListeners();
    }

    private void bindViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        progressBar = ((CircleProgressView) findViewById(R.id.circle_progress_bar));
        progressText = ((TextView) findViewById(R.id.loading_progress_tv));
        actionText = ((TextView) findViewById(R.id.action_tv));
    }

    private void initProgress() {
        progressText.setText(getSpannyProgressText());
        progressBar.setProgress(progress);
    }

    private void setupListeners() {
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key listener only receives keys while this view has focus, which show
                // requests. When the overlay is cancelable but not visible, the back key falls
                // through to false and goes on to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!cancelable) {
                        return true;
                    } else if (getVisibility() == View.VISIBLE) {
                        hide();
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        loadingLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // The inner layout consumes every touch, so touches on it reach neither this
                // view's listener nor anything beneath.
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events are always consumed. Up is consumed only when the overlay
                // is cancelable and visible, and cancel events return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (cancelable) {
                        if (getVisibility() == View.VISIBLE) {
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        shown = true;
        setVisibility(View.VISIBLE);
        invalidate();
        // Focus is needed for the key listener above to receive the back key.
        requestFocus();
    }

    public void hide() {
        shown = false;
        invalidate();
        setVisibility(View.GONE);
    }

    /**
     * Unlike View.isShown, this ignores the visibility of ancestors and reports only the shown
     * flag.
     */
    @Override
    public boolean isShown() {
        return this.shown;
    }

    public SpanBuilder getSpannyProgressText() {
        // The number is built with a 1.5 relative size span, and a percent sign is then appended,
        // so progress 42 reads 42%.
        SpanBuilder spanBuilder = new SpanBuilder(String.valueOf(progress), new RelativeSizeSpan(1.5f));
        spanBuilder.append("%");
        return spanBuilder;
    }

    public void setLoadingText(String loadingText) {
        actionText.setText(loadingText);
    }

    public interface CancelListener {
        void onCancel();
    }
}

/*
 * A full-window loading overlay that blocks input to the window beneath it. attachTo checks that
 * the container is a decor view, inflates the overlay and adds it at full size. onFinishInflate
 * then binds the text and box views, loads the default message and installs the key and touch
 * handlers. show and hide switch visibility and the shown flag together, and isShown reports that
 * flag. Back presses and taps outside the box call hide only while the overlay is cancelable.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class GalvalioLoadingView extends FrameLayout {
    
    private TextView loadingText;
    private LinearLayout loadingLayout;

    /**
     * Holds the text last passed to setLoadingText; show reads it to decide whether the text view
     * is shown at all.
     */
    private String loadingMessage;
    
    /**
     * Both flags start true. A tap outside the box hides the overlay only when both are true,
     * while the back key checks only this one.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    
    /**
     * Changed only by show and hide, and returned by isShown.
     */
    private boolean shown = false;

    public GalvalioLoadingView(Context context) {
        super(context);
    }

    public GalvalioLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public GalvalioLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Throws IllegalArgumentException for any container that is not a decor view. Returns null if
     * both inflation attempts fail, so callers must check the result.
     */
    public static GalvalioLoadingView attachTo(ViewGroup container) {
        if(!ViewInflater.isDecorView(container)) {
            throw new IllegalArgumentException("need a decorView for parent");
        }
        GalvalioLoadingView view = null;
        try {
            view = (GalvalioLoadingView) ViewInflater.inflateForParent(container, R.layout.galvalio_loading_view);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError it runs gc and retries with the default layout. Any other
            // failure is printed and leaves view null.
            try {
                System.gc();
                view = (GalvalioLoadingView) ViewInflater.inflateForParent(container, R.layout.galvalio_loading_default_view);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        
        if(view != null) {
            // MATCH_PARENT makes the overlay cover the whole window, so touches cannot reach the
            // views under it.
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        
        return view;
    }

    public static GalvalioLoadingView create(ViewGroup container) {
        return attachTo(container);
    }

    /**
     * bindViews has to run before setupListeners, which sets a listener on loadingLayout. Any
     * method that touches loadingText assumes the view was inflated from a layout with these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        initDefaultText();
        setupListeners();
    }
    
    private void bindViews() {
        loadingText = (TextView)findViewById(R.id.loading_text);
        loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
    }
    
    private void initDefaultText() {
        loadingMessage = getContext().getString(R.string.base_default_loading);
    }
    
    private void setupListeners() {
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean retVal = false;
                
                // When not cancelable, back is consumed and does nothing. When cancelable and
                // visible, back hides the overlay and is consumed. Otherwise it passes on, for
                // example for the up event after a down event has already hidden the overlay.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    if(!cancelable) {
                        retVal = true;
                    } else if(getVisibility() == View.VISIBLE){
                        hide();
                        retVal = true;
                    }
                }
                return retVal;
            }
        });
        
        // The box consumes its own touches, so only touches outside it reach the overlay's
        // listener below.
        loadingLayout.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        
        this.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean retVal = false;
                
                // Down and move are consumed so that the matching up arrives here. Other actions,
                // such as cancel, return false.
                if(MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
                    retVal = true;
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (cancelable && canceledOnTouchOutside && getVisibility() == View.VISIBLE) {
                        hide();
                    }
                    retVal = true;
                }
                
                return retVal;
            }
        });
    }
    
    public void setCancelable(boolean flag) {
        cancelable = flag;
    }
    
    public void setCanceledOnTouchOutside(boolean flag) {
        canceledOnTouchOutside = flag;
    }
    
    public void setLoadingText(String text) {
        this.loadingMessage = text;
        loadingText.setText(loadingMessage);
    }
    
    public void setLoadingTextMaxLines(int maxLines) {
        loadingText.setMaxLines(maxLines);
        loadingText.setSingleLine(false);
    }
    
    public void showDefault() {
        String text = ResourceUtils.getString(R.string.base_default_loading);
        show(text);
    }
    
    /**
     * Passing null or "" hides the text view, leaving only the rest of the box visible.
     */
    public void show(String text) {
        setLoadingText(text);

        if(TextUtils.isEmpty(loadingMessage)) {
            loadingText.setVisibility(GONE);
        } else {
            loadingText.setVisibility(VISIBLE);
        }
        
        shown = true;
        setVisibility(VISIBLE);
        // Focus lets the key listener receive back presses, and bringToFront puts the overlay
        // above siblings added after it.
        requestFocus();
        bringToFront();
    }
    
    public void showLoading() {
        showDefault();
    }

    /** Shows the overlay with the default loading text. */
    public void show() {
        showDefault();
    }

    public void hideLoading() {
        hide();
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
    }
    
    /**
     * Unlike View.isShown, this ignores the visibility of ancestors and whether the view is
     * attached, and returns only the flag.
     */
    @Override
    public boolean isShown() {
        return this.shown;
    }
}

/*
 * Infers when the keyboard opens and closes from changes in the height of the window's visible
 * area. The constructor registers this object as a global layout listener on the activity's decor
 * view. On each layout pass, the visible height is compared with the last accepted height, and a
 * jump of more than 200 pixels is reported to the listener given through setKeyboardListener.
 * detach removes the registration.
 */
package com.galvalio.o2o.business.home2.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * desc   : 监听键盘的打开和关闭
 */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Visible height when the last change was reported; 0 means there is no baseline yet, so the
     * first layout only records it.
     */
    private int previousHeight;
    private int heightDiff;

    private View decorView;
    private KeyboardStateListener listener;

    public KeyboardVisibilityObserver(Activity activity){
        attachToActivity(activity);
    }

    private void attachToActivity(Activity activity){
        if (activity != null){
            decorView = activity.getWindow().getDecorView();
            if (decorView != null){
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }
    }

    public void setKeyboardListener(KeyboardStateListener keyboardStateListener){
        listener = keyboardStateListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // decorView is always set here, because this listener is only registered after decorView
        // was found non-null.
        decorView.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.height();
        System.out.println(currentHeight+"");
        if (previousHeight == 0){
            previousHeight = currentHeight;
        }else {
            heightDiff = previousHeight - currentHeight;
            if (heightDiff != 0){
                // A shrink of more than 200 reports the keyboard as shown; for example, 1800 to
                // 1000 gives 800. Smaller changes leave the baseline as it is.
                if (heightDiff > 200){
                    if (listener != null){
                        listener.onKeyboardStateChanged(true, heightDiff);
                    }
                    previousHeight = currentHeight;
                }else if (heightDiff < -200){
                    if (listener != null){
                        listener.onKeyboardStateChanged(false, -heightDiff);
                    }
                    previousHeight = currentHeight;
                }
            }
        }
    }

    public void detach(){
        // removeOnGlobalLayoutListener exists only from API 16, so below that the call is skipped.
        if (decorView != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface KeyboardStateListener{
        void onKeyboardStateChanged(boolean visibility, int height);
    }
}

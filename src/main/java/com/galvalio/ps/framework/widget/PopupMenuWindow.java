/*
 * Shows a caller-supplied content view in a PopupWindow that drops down below an anchor view. The
 * constructor builds the window once, with a touch interceptor that closes it on outside touches.
 * show runs prepareWindow, which throws IllegalStateException unless setContentView was called
 * first, and otherwise reapplies background, width mode, focus and a key listener on every show.
 * Subclasses can hook onBeforeShow and onAfterShow. The backPressed flag lives across shows and is
 * read and written only by the key listener.
 */
package com.galvalio.ps.framework.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galvalio.ps.R;

public class PopupMenuWindow {

    /**
     * Created once in the constructor and reused for every show and dismiss.
     */
    private final PopupWindow popupWindow;

    private final WindowManager windowManager;

    protected View anchorView;

    private View contentView;

    private Drawable background = null;

    public static enum WindowWidthType {
        MATCH_PARENT,
        WRAP_CONTENT;
    }

    private WindowWidthType widthType = WindowWidthType.WRAP_CONTENT;

    /**
     * Passed to setOutsideTouchable on each prepareWindow; nothing in this class changes it from
     * true.
     */
    private boolean outsideTouchable = true;

    /**
     * Toggled by the content view's key listener: one MENU or BACK key event sets it, and the next
     * one dismisses the window and clears it.
     */
    private boolean backPressed;

    public PopupMenuWindow(View anchor) {
        this.anchorView = anchor;
        this.popupWindow = new PopupWindow(anchor.getContext());
        // Consumes ACTION_OUTSIDE touches by dismissing; every other touch returns false so the
        // popup handles it normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        windowManager = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }


    protected void onBeforeShow() {
    }

    protected void onAfterShow() {

    }


    private void prepareWindow() {
        // onBeforeShow runs before the null check, so a subclass can supply the content view
        // there.
        onBeforeShow();
        if (null == contentView) {
            throw new IllegalStateException("SetContentView was not called with a view to display.");
        }

        // onAfterShow is called here, before the background, size and focus settings below and
        // before showAsDropDown.
        onAfterShow();

        // With no background set, an empty BitmapDrawable is used.
        if (background == null) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }

        // Width follows widthType; height is always wrap-content.
        if (widthType == WindowWidthType.WRAP_CONTENT) {
            popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        } else if (widthType == WindowWidthType.MATCH_PARENT) {
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        }

        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Focusable lets the popup deliver key events to its content, which the key listener below
        // depends on.
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setContentView(contentView);

        // The content view is made focusable, including in touch mode, so its OnKeyListener
        // receives MENU and BACK.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
                    // The event action is not checked, so a single press's down event sets the
                    // flag and its up event dismisses.
                    if (backPressed) {
                        popupWindow.dismiss();
                        backPressed = false;
                    } else {
                        backPressed = true;
                    }
                    handled = true;
                }

                return handled;
            }
        });
    }

    /**
     * Stores the view for prepareWindow's check and sets it on the window at once; prepareWindow
     * sets it again on each show.
     */
    public void setContentView(View root) {
        this.contentView = root;
        popupWindow.setContentView(root);
    }

    /**
     * x and y are offsets from the anchor passed to showAsDropDown; the drop-down animation is set
     * after preparing and before showing.
     */
    public void show(int x, int y) {
        prepareWindow();
        popupWindow.setAnimationStyle(R.style.Animation_PopDownMenu);
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}

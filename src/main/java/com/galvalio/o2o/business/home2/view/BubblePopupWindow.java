/*
 * Shows a transparent bubble popup, either around a view the caller passes in or around an
 * inflated layout whose text view setContent fills. The setters return the popup so they can be
 * chained before showAtGravity or showAtOffset. The screen position comes from the anchor's
 * on-screen location and the bubble's measured size. dismissAfter sets a one-shot timer that
 * closes the popup on the main thread.
 */
package com.galvalio.o2o.business.home2.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BubblePopupWindow extends PopupWindow {

    private Context context;
    private TextView contentText;

    /**
     * Uses the supplied view as content, so contentText stays null and setContent does nothing on
     * a popup built this way.
     */
    public BubblePopupWindow(Context context, View view) {
        this.context = context;

        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Starts non-focusable and not outside-touchable, so by default the bubble takes no focus
        // and a touch outside it does not dismiss it.
        setFocusable(false);
        setOutsideTouchable(false);
        // With clipping off, the window may extend past the screen edges, for example when a LEFT
        // placement works out to a negative x.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        this.setAnimationStyle(R.style.home2_popw_in_anim_style);
    }

    public BubblePopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.home2_layout_bubble_view, null);
        contentText = (TextView) (view.findViewById(R.id.tv_content));
        this.context = context;

        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        this.setAnimationStyle(R.style.home2_popw_in_anim_style);
    }

    public BubblePopupWindow setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
        return this;
    }

    /**
     * The flag works in reverse: true makes the popup non-focusable and ignores outside touches,
     * while false makes it focusable so a touch outside can dismiss it.
     */
    public BubblePopupWindow setInteractive(boolean is) {
        setFocusable(!is);
        setOutsideTouchable(!is);
        return this;
    }

    public BubblePopupWindow dismissAfter(long duration, TimeUnit timeUnit) {
        // Fires once after the delay and dismisses only if the popup is still showing. The
        // subscription is not kept, so each call schedules its own separate dismissal.
        io.reactivex.Observable.timer(duration, timeUnit).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            public void onTimeout(Long v) throws Exception {
                if(BubblePopupWindow.this.isShowing()){
                    BubblePopupWindow.this.dismiss();
                }
            }

            // The raw Consumer receives the timer's Long value, which onTimeout does not use.
            @Override
            public void accept(Object value) throws Exception {
                onTimeout((Long)value);
            }
        });
        return this;
    }

    public void showAtGravity(View anchor, int gravity, int offsetX, int offsetY) {
        // Works as a toggle: a call made while the popup is showing dismisses it instead of moving
        // it.
        if (!isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Any gravity other than these four cases shows nothing.
            switch (gravity) {
                case Gravity.LEFT: {
                    // Example: anchor at x=300, content width 120, offsetX 10 gives
                    // 300-10-120=170, so the bubble ends just left of the anchor. y is lifted by
                    // half the anchor's height plus offsetY.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - offsetX - this.getContentWidth(), location[1] - anchor.getHeight() / 2 - offsetY);
                }
                    break;
                case Gravity.BOTTOM: {
                    // BOTTOM ignores both offsets and uses the default drop-down position under
                    // the anchor.
                    showAsDropDown(anchor);
                }
                    break;
                case Gravity.TOP: {
                    // Puts the bubble's bottom edge offsetY above the anchor's top, because y is
                    // the top minus the content height minus offsetY.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - offsetX, location[1] - this.getContentHeight() - offsetY);
                }
                    break;
                case Gravity.RIGHT: {
                    // Starts the bubble at the anchor's right edge, shifted left by offsetX.
                    showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - offsetX + anchor.getWidth(), location[1] - anchor.getHeight() / 2 - offsetY);
                }
                    break;
            }
        } else {
            dismiss();
        }
    }

    /**
     * Passes both offsets through ScreenUtils.dipToPx with the given context, not the stored one,
     * before positioning.
     */
    public void showAtOffset(Context context, View anchor, int gravity, float offsetX, float offsetY) {
        showAtGravity(anchor, gravity, ScreenUtils.dipToPx(offsetX, context), ScreenUtils.dipToPx(offsetY, context));
    }

    public int getContentHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the content's unconstrained
        // preferred size. The content is measured again on every call.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredWidth();
    }
}

/*
 * A TextView that opens and closes a DropDownPopup when tapped, swapping its right-hand compound
 * drawable between a down arrow (closed) and an up arrow (open). The click listener is installed
 * once inflation finishes. Each tap is first reported through NBSEventTrace and StatTracker, using
 * a join point built from the static part prepared when the class loads, and only then toggles the
 * popup.
 */
package com.galvalio.o2o.business.flashbuy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.DropDownPopup;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 下拉列表
 *
 */
public class PopupSelectionConditionView extends TextView {

    // 点击事件的统计埋点切点
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private DropDownPopup dropDown;
    private OnPopupItemSelectedListener itemSelectedListener;

    static {
        // Runs once when the class loads, so clickJoinPoint exists before any click can build a
        // join point from it.
        initTracking();
    }

    private static void initTracking() {
        Factory factory = new Factory("PopupSelectionConditionView.java", PopupSelectionConditionView.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.views.PopupSelectionConditionView$1",
                        "android.view.View", "v", "", "void"), 44);
    }

    public PopupSelectionConditionView(Context context) {
        super(context);
    }

    public PopupSelectionConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupSelectionConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only views inflated from XML reach onFinishInflate, so only those views get the toggle
        // listener.
        bindClickListener();


    }

    private void bindClickListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // Tracking comes before the null check, so a tap is reported even when no popup is
                // attached.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                StatTracker.aspectOf().trackClick(joinPoint);
                if (dropDown != null) {
                    // The popup's own showing state picks the branch. An open popup is dismissed
                    // and the arrow points down; a closed one is shown anchored to the tapped view
                    // and the arrow points up.
                    if (dropDown.isShowing()) {
                        PopupSelectionConditionView.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                        dropDown.dismiss();
                    } else {
                        dropDown.show(view);
                        PopupSelectionConditionView.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                    }
                }
            }
        });
    }

    public void setOnPopupItemSelectedListener(OnPopupItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface OnPopupItemSelectedListener {
    }
}

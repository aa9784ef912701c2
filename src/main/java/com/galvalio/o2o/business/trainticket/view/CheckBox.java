/*
 * An ImageView that works as a two-state check box. Each tap flips the checked flag, swaps between
 * the two images given to setImageResources and notifies the OnCheckedChangeListener. Taps made
 * before setImageResources is called are tracked but change nothing.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 以图片显示选中状态的复选框
 * 
 */
public class CheckBox extends ImageView implements View.OnClickListener {
    boolean checked;
    /**
     * Index 0 holds the unchecked image and index 1 the checked one; the array is null until
     * setImageResources is called.
     */
    int[] imageResIds;

    OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(CheckBox view, boolean checked);
    }

    public CheckBox(Context context) {
        super(context);
        initClickListener();
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClickListener();
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initClickListener();
    }

    void initClickListener() {
        setOnClickListener(this);
    }

    /**
     * Replaces the images without redrawing, so the shown image changes only on the next tap or
     * setChecked call.
     */
    public void setImageResources(int unCheckedResId, int checkedResId) {
        imageResIds = new int[2];
        imageResIds[0] = unCheckedResId;
        imageResIds[1] = checkedResId;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }

    /**
     * Builds, once when the class loads, the static description of onClick that each tap passes to
     * StatTracker.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CheckBox.java", CheckBox.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trainticket.view.CheckBox", "android.view.View", "v", "", "void"), 50);
    }

    @Override
    public void onClick(View v) {
        // Each tap is reported to NBSEventTrace and StatTracker before the state changes.
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        if (imageResIds != null) {
            if (checked) {
                checked = false;
                setImageResource(imageResIds[0]);
            } else {
                checked = true;
                setImageResource(imageResIds[1]);
            }
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    /**
     * Unlike onClick, this has no null guard, so setImageResources must have been called first.
     * The listener fires even when the value did not change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            setImageResource(imageResIds[1]);
        } else {
            setImageResource(imageResIds[0]);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, this.checked);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

}

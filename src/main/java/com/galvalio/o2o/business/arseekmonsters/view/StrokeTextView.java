/*
 * Outlined text view. A second TextView with a stroke-style paint mirrors this view's text, layout
 * params, measurement and bounds, and it is drawn beneath the normal fill on each draw, so the
 * text shows an outline in the stroke view's color.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

/**
 * 描边textview
 */
public class StrokeTextView extends TextView {
    /**
     * Never added to a view hierarchy; the overrides below measure, lay out and draw it by hand.
     */
    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        applyStroke();//设置描边
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeView = new TextView(context, attrs);
        applyStroke();//设置描边
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        applyStroke();//设置描边
    }

    public void setStrokeWidth(int width) {
        // Width is given in dp and converted with ScreenUtils.dip2px, unlike the fixed 2.0f pixel
        // width that applyStroke sets.
        float strokeWidth = ScreenUtils.dip2px(AppContextHolder.getContext(), width);
        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);//设置描边
        strokeView.setGravity(this.getGravity());
    }

    public void applyStroke() {
        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);//设置描边
        strokeView.setGravity(this.getGravity());
    }

    public void setStrokeColor(int colorRes) {
        // colorRes is a color resource id, not a color value; postInvalidate requests a redraw so
        // the new outline color shows.
        strokeView.setTextColor(this.getResources().getColor(colorRes));
        postInvalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence strokeText = strokeView.getText();
        // Copies the text across only when it differs, so the outline keeps up with setText calls.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first and the filled text on top, so the fill covers the inner part
        // of the stroke.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }
}

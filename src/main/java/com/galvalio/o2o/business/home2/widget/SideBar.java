/*
 * A vertical index strip that draws each string of indexes centred in an equal-height row and maps
 * touch positions back to rows. onSizeChanged derives the row height and top offset that both
 * onDraw and onTouchEvent rely on. When a dimension is AT_MOST, onMeasure sizes the view from the
 * widest and tallest index string. Pressing or dragging onto a new row switches to the pressed
 * background and reports the row's string with its position in letters; lifting or cancelling
 * restores the normal background and notifies the listener.
 */
package com.galvalio.o2o.business.home2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.utils.TextMeasureUtils;

import java.util.List;

/**
 * 字母导航栏
 */

public class SideBar extends View {
    /**
     * onTouchEvent iterates this without a null check whenever a listener is set, so it must be
     * non-null in that case.
     */
    private List<String> letters;
    private int textColor = Color.BLACK;
    private int textSize;
    private int normalColor = Color.TRANSPARENT;
    /**
     * Semi-transparent grey shown while a finger is down; the bgPressed and bgNormal attributes
     * can override both colours.
     */
    private int pressedColor = Color.parseColor("#88999999");

    /**
     * Sets the order for both drawing and hit-testing: an up arrow first, A to Z, then #.
     */
    public String[] indexes = {"\u2191", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private int maxTextWidth;
    private int maxTextHeight;
    private int viewWidth;
    private float topOffset;
    private float rowHeight;
    /**
     * -1 means no row is held. Comparing against it makes a drag report each row once, not on
     * every move event.
     */
    private int selectedIndex = -1;
    private TextPaint paint;

    private OnLetterChangeListener listener;

    public interface OnLetterChangeListener{
        void onLetterSelected(String letter, int position);
        void onTouchReleased();
    }

    /**
     * rowHeight and topOffset are recalculated only in onSizeChanged, so a new array of another
     * length uses the old row height until the next size change.
     */
    public void setIndexsArray(String[] indexsArray){
        this.indexes = indexsArray;
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 14sp in pixels is set before attributes are read, so textSizeNormal can
        // override it.
        textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,
                getResources().getDisplayMetrics());
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.SideBar,0,0);
        // Loops only over the attributes actually present, so any attribute left unset keeps its
        // default.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.SideBar_textSizeNormal) textSize = ta.getDimensionPixelSize(attr, textSize);
            else if (attr == R.styleable.SideBar_textColorNormal) textColor = ta.getColor(attr, textColor);
            else if (attr == R.styleable.SideBar_bgPressed) pressedColor = ta.getColor(attr,pressedColor);
            else if (attr == R.styleable.SideBar_bgNormal) normalColor = ta.getColor(attr,normalColor);
        }
        // The TypedArray must be recycled once read.
        ta.recycle();

        // Built after the attributes are read so it uses any overridden size and colour.
        paint = new TextPaint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        setBackgroundColor(normalColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Example: h=560 with 28 indexes gives rowHeight 20. Because rowHeight is h divided by the
        // count, topOffset comes out as zero apart from float rounding.
        rowHeight = h *1.0f / (indexes.length);
        topOffset = (h - (rowHeight * indexes.length))/2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under EXACTLY or UNSPECIFIED the spec sizes are used unchanged.
        if (mHeightMode == MeasureSpec.AT_MOST || mWidthMode == MeasureSpec.AT_MOST){
            getMaxTextSize();
            // Each row gets the tallest text height plus 15px; for example, tallest 20 with 28
            // indexes gives 980.
            if (mHeightMode == MeasureSpec.AT_MOST) height = (maxTextHeight + 15)* indexes.length;
            // The widest string plus 10px.
            if (mWidthMode == MeasureSpec.AT_MOST) width = maxTextWidth + 10;
        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < indexes.length; i++){
            String text = indexes[i];
            float xPos = (viewWidth - TextMeasureUtils.getTextWidth(paint,text))/2;
            // The baseline sits at the row top plus half of the row height plus the reported text
            // height. Example: row 2, rowHeight 20, text height 10 and topOffset 0 give 40 + 15 =
            // 55.
            float yPos = topOffset + rowHeight * i + (rowHeight + TextMeasureUtils.getTextHeight(paint, text))/2f;
            canvas.drawText(text,xPos,yPos,paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y=55 with topOffset 0 and rowHeight 20 gives row 2. Truncation toward
                // zero maps a touch slightly above the top to row 0. Indexes beyond the last row
                // fail the range check and are ignored.
                int curIndex = (int) ((event.getY() - topOffset) / rowHeight);
                if (curIndex != selectedIndex
                        && curIndex >= 0 && curIndex < indexes.length){
                    selectedIndex = curIndex;
                    setBackgroundColor(pressedColor);

                    if (listener != null){
                        // Linear search for the row's string: the first match reports its
                        // position, and if nothing matches, -1 is reported once at the last
                        // element. An empty letters list reports nothing.
                        for (int i = 0; i < letters.size(); i++){
                            if (indexes[curIndex].equals(letters.get(i))){
                                listener.onLetterSelected(indexes[curIndex], i);
                                break;
                            } else if (i==letters.size() - 1){
                                listener.onLetterSelected(indexes[curIndex], -1);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so the next press reports a row even if it is the same one as before.
                selectedIndex = -1;
                setBackgroundColor(normalColor);
                if (listener != null){
                    listener.onTouchReleased();
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving move and up events after a down.
        return true;
    }

    /**
     * Only raises the stored maxima and never resets them, so they can keep values measured from
     * an earlier index array.
     */
    private void getMaxTextSize(){
        for (String index : indexes){
            maxTextWidth = (int) Math.max(maxTextWidth, paint.measureText(index));
            maxTextHeight = Math.max(maxTextHeight, TextMeasureUtils.getTextHeight(paint, index));
        }
    }
}

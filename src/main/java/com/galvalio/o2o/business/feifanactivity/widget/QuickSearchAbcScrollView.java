/*
 * A vertical index strip that draws a list of labels (A–Z unless setAbcList replaces them) from
 * top to bottom in equal slots and reports which label the finger is over. dispatchTouchEvent
 * turns each touch y into a slot index, stores it in selectedIndex and calls the listener when the
 * index changes. onDraw reads selectedIndex and touching to highlight that label and tint the
 * background. Lifting the finger clears both and calls onTouchingEnded.
 */
package com.galvalio.o2o.business.feifanactivity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.feifanactivity.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首字母快搜
 * Quick alphabet search view
 */
public class QuickSearchAbcScrollView extends View {
    /**
     * Default labels, copied into items by every constructor through initItems.
     */
    private static final String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G",
        "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z" };
    
    /**
     * Labels that are drawn and hit-tested; setAbcList never leaves it empty, since null or empty
     * input is ignored.
     */
    private List<String> items = new ArrayList<String>();
    
    /**
     * Index into items of the highlighted label, or -1 for none; set on down and move, cleared on
     * up.
     */
    private int selectedIndex = -1;
    
    private Paint paint;
    
    /**
     * True from ACTION_DOWN until ACTION_UP; onDraw paints the background color only while it
     * holds.
     */
    private boolean touching = false;
    
    // Listener for letter changes
    private OnTouchingLetterChangedListener listener = null;

    public QuickSearchAbcScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initItems();
    }

    public QuickSearchAbcScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    public QuickSearchAbcScrollView(Context context) {
        super(context);
        initItems();
    }
    
    private void initItems() {
        items.clear();
        for (int m = 0; m < letters.length; m++) {
            items.add(letters[m]);
        }

        // One Paint shared by all labels; onDraw resets it after each label it draws.
        paint = new Paint();
    }
    
    /**
     * Set the abc items to show; null or empty lists are ignored
     */
    public void setAbcList(List<String> items) {
        if (items == null || items.size() < 1) {
            return;
        }

        this.items.clear();
        // The elements are copied, so later changes to the caller's list are not seen until it is
        // passed in again.
        this.items.addAll(items);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.size() < 1) {
            return;
        }
        
        if (touching) {
            // Set the background color when touching
            canvas.drawColor(getResources().getColor(R.color.brand_index_bg));
        }
        // Get height and width
        int height = getHeight();
        int width = getWidth();
        // Integer division, so 530 px over 26 labels gives 20 px slots and leaves the last 10 px
        // below the final label.
        int singleHeight = height / items.size();
        
        // Draw characters one by one, each on the bottom line of its slot
        float y = 0;

        for (int i = 0; i < items.size(); i++) {
            paint.setColor(getResources().getColor(R.color.brand_index_tv_hover));
            paint.setTextSize(DensityUtils.dip2px(getContext(), 12));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.shopping_c11));
                paint.setFakeBoldText(true);
            }
            
            // Centers the text: half the view width minus half the measured text width.
            float xPos = width / 2
                    - paint.measureText(items.get(i)) / 2;
            
            // Adds one slot per label, so label i sits on baseline (i + 1) * singleHeight, e.g.
            // 20, 40, 60 for 20 px slots, and each text bottom lines up with its slot bottom.
            y = singleHeight + (i == 0 ? 0 : y);
            canvas.drawText(items.get(i), xPos, y, paint);
            // Clears the highlight color and fake bold of the selected label so they don't carry
            // into the next one, which is why color, size and anti-alias are set again at the top
            // of each pass.
            paint.reset();
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        // Taken before the switch so the listener fires only when the finger crosses into a
        // different slot.
        final int oldSelectedIndex = selectedIndex;
        // Maps y to a slot in proportion to the height: with height 520 and 26 labels, y = 45
        // gives 2.25, floored to 2, label "C". A finger dragged above or below the view gives an
        // index outside 0..size-1, which the range checks below drop.
        final int index = (int) Math.floor((double) y / getHeight() * items.size());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;

                // Selection and redraw change only while a listener is set; without one, down just
                // sets touching.
                if (oldSelectedIndex != index && listener != null) {
                    if (index >= 0 && index < items.size()) {
                        listener.onTouchingLetterChanged(items.get(index));
                        selectedIndex = index;
                        invalidate();
                    }
                    
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != index && listener != null) {
                    if (index >= 0 && index < items.size()) {
                        listener.onTouchingLetterChanged(items.get(index));
                        selectedIndex = index;
                        invalidate();
                    }
                    
                }
                break;
            // Clears selection and background and reports the end of the gesture wherever the
            // finger lifted.
            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;

                if (listener != null) {
                    listener.onTouchingEnded();
                }

                invalidate();
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture;
        // onTouchEvent is not called from here.
        return true;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
    
    /**
     * Letter change listener
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the label now under the finger, once for each change of slot during down or
         * move.
         */
        void onTouchingLetterChanged(String s);
        
        void onTouchingEnded();
    }
}

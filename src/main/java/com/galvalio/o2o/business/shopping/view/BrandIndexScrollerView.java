/*
 * Draws a vertical strip of section labels, "#" then A to Z by default, one under another and
 * centered, and lets a press pick one. onDraw and onTouchEvent split the height into the same
 * equal bands, each capped at sectionHeight, so a touch maps back to the label drawn there. A
 * press on a new band stores its index, passes the label to the OnIndexTouchListener and repaints
 * it in selectedColor.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2o.R;

public class BrandIndexScrollerView extends View {

    private Paint paint = new Paint();
    /**
     * onDraw and onTouchEvent divide the height by its length, so it must not be empty.
     */
    private String[] sections;
    private RectF rect = new RectF();

    private int textColor;
    private int selectedColor;
    private int unselectedColor;
    private float textSize;

    private boolean touching = false;
    /**
     * Index of the label drawn in selectedColor; -1 matches no label.
     */
    private int currentIndex = -1;

    /**
     * Upper bound on each band: three text heights, measured once in the constructor.
     */
    private final int sectionHeight;

    private float density;

    private OnIndexTouchListener touchListener;

    public void setOnIndexScrollerTouchChangeListenner (
            OnIndexTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public String[] getSection() {
        return sections;
    }

    public void setSections(String[] sections) {
        this.sections = sections;
    }

    /**
     *  设置选中的section的position值
     * @param currentSection
     */
    public void setCurrentSection(int currentSection) {
        // Only stores the index; the highlight shows on the next onDraw pass.
        this.currentIndex = currentSection;
    }

    public static interface OnIndexTouchListener {
        void onSectionSelected(boolean touching,String section);
    }

    public BrandIndexScrollerView (Context context) {
        this(context, null);
    }

    public BrandIndexScrollerView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandIndexScrollerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.density = context.getResources().getDisplayMetrics().density;
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Attributes are read by position in the IndexScroller styleable array, each with a
        // fallback for when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexScroller, defStyle, 0);
        textColor = a.getColor(1, 0xff000000);
        selectedColor = a.getColor(2, 0xff00ff00);
        unselectedColor = a.getColor(4, 0xff888888);
        textSize = a.getDimension(3, 15 * scale);
        CharSequence _sections[] = a.getTextArray(0);
        if (_sections != null) {
            sections = new String[_sections.length];
            for (int i = 0, count = _sections.length; i < count; i++) {
                sections[i] = _sections[i].toString();
            }
        } else {
            sections = new String[]{"#","A", "B", "C", "D", "E","F","G", "H", "I", "J","K","L","M", "N", "O", "P","Q", "R", "S", "T", "U","V","W", "X", "Y", "Z"};
        }
        paint.setColor(textColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // Taken after setTextSize so the ascent and descent match the configured size.
        sectionHeight = (int) ((paint.descent() - paint.ascent()) * 3);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // For example, 540 px and 27 labels give 20 px bands, while 2000 px would give 74 and is
        // capped.
        int sectionHeightWithPadding = viewHeight / sections.length;
        if (sectionHeightWithPadding > sectionHeight) {
            sectionHeightWithPadding = sectionHeight;
        }
        final int middle = viewWidth / 2;

        for (int i = 0, count = sections.length; i < count; i++) {
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == currentIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
            }
            float xpos = middle - (paint.measureText(sections[i]) / 2);
            // Centers text in its band: with 20 px bands and 18 px text the top gap is 1, plus 20
            // * i, minus the negative ascent to reach the baseline.
            float ypos = ((sectionHeightWithPadding - (paint.descent() - paint.ascent())) / 2) + (sectionHeightWithPadding * i) - (paint.ascent());
            canvas.drawText(sections[i], xpos, ypos, paint);
            // Clears fake bold and the selected color before the next label.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        boolean toBeChangedState = false;

        final float y = event.getY();
        int sectionHeightWithPadding = getHeight() / sections.length;
        if (sectionHeightWithPadding > sectionHeight) {
            sectionHeightWithPadding = sectionHeight;
        }
        // With 20 px bands and 27 labels, y = 105 gives 105 / 540 * 27 = 5.25, cut to 5; touches
        // below the last band give an index the bounds check rejects.
        final int index = (int) (y / (sectionHeightWithPadding * sections.length) * sections.length);

        final int lastIndex = currentIndex;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Selection changes only on a press, and only for a new, in-range band while a
                // listener is set.
                toBeChangedState = (lastIndex != index && touchListener != null && index >= 0 && index < sections.length) ? true : false;
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
        }
        if (toBeChangedState) {
            currentIndex = index;
            touchListener.onSectionSelected(touching,sections[index]);
            invalidate();
        }
        return true;
    }



}

/*
 * Draws a vertical bar of index labels and reports which label the finger is over. The constructor
 * reads colors, text size and labels from XML attributes and fixes a cap on each label's height
 * from the text metrics. onDraw and onTouchEvent both derive the same slot height from the view
 * height and that cap, so a touch at a given y maps to the label drawn there. While the bar is
 * touched it gets a translucent rounded background and the selected label takes the hover color,
 * and the listener is told the label and whether the finger is still down.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2ocommon.R;

public class IndexScroller extends View {

    /**
     * Labels are drawn top to bottom, and setSections replaces them wholesale.
     */
    private String[] sections;
    private RectF sectionRect;
    private Paint textPaint;
    private int textColor;
    private int textColorHover;
    private int backgroundColor;
    private float textSize;
    /**
     * onTouchEvent sets touching and selectedIndex and onDraw reads them; -1 means no label is
     * highlighted.
     */
    private boolean touching;
    private int selectedIndex;
    private float density;
    private OnIndexScrollerTouchChangeListener touchListener;
    /**
     * Upper bound for one label's slot, equal to three times the text line height. It is fixed at
     * construction and kept across setSections calls.
     */
    private final int sectionHeight;

    public IndexScroller(Context context) {
        this(context, null);
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new Paint();
        sectionRect = new RectF();
        touching = false;
        selectedIndex = -1;

        density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndexScroller, defStyle, 0);
        textColor = array.getColor(R.styleable.IndexScroller_barTextColor, Color.BLACK);
        textColorHover = array.getColor(R.styleable.IndexScroller_barTextColorHover, Color.GREEN);
        backgroundColor = array.getColor(R.styleable.IndexScroller_barBackgroundColor, Color.GRAY);
        // The default size is 15 scaled pixels, so it follows the user's font scale.
        textSize = array.getDimension(R.styleable.IndexScroller_barTextSize, scaledDensity * 15);

        final CharSequence[] textArray = array.getTextArray(R.styleable.IndexScroller_entries);

        if (textArray != null) {
            final int size = textArray.length;
            sections = new String[size];
            for (int i = 0; i < size; i++) {
                sections[i] = textArray[i].toString();
            }
        } else {
            // Used when no entries attribute is given, which yields 28 labels.
            sections = new String[] { "#", "*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                    "S", "T", "U", "V", "W", "X", "Y", "Z" };
        }

        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // Computed after the paint gets its final size and bold typeface so the cap matches the
        // drawn text; for example, a 20 px line height gives a 60 px cap.
        sectionHeight = (int) (3.0F * (textPaint.descent() - textPaint.ascent()));

        // The TypedArray is recycled only after every attribute has been read.
        array.recycle();
    }

    public String[] getSection() {
        return sections;
    }

    public void setSections(String[] section) {
        this.sections = section;
        invalidate();
    }

    public void setOnIndexScrollerTouchChangeListenner(OnIndexScrollerTouchChangeListener l) {
        touchListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int maxWidth = getWidth();
        int maxHeight = getHeight();

        // Each slot gets an equal share of the height, capped at sectionHeight, and the division
        // is skipped when there are no labels. For example, 560 px and 28 labels give 20 px each;
        // 4 labels would get 140 px, cut to a 60 px cap, so they stack at the top.
        int sectionH = sections.length != 0 ? maxHeight / sections.length : maxHeight;
        sectionH = sectionH > sectionHeight ? sectionHeight : sectionH;

        if (touching) {
            sectionRect.set(0, 0, maxWidth, maxHeight);

            // draw background
            textPaint.setAntiAlias(true);
            textPaint.setColor(backgroundColor);
            // Alpha 128 makes the background half transparent, and the corner radius is 14 dp
            // converted to pixels with density.
            textPaint.setAlpha(128);
            canvas.drawRoundRect(sectionRect, 14.0F * density, 14.0F * density, textPaint);
        }

        for (int i = 0; i < sections.length; i++) {
            // draw normal index text
            textPaint.setColor(textColor);
            // The paint is set up again on each pass because reset() at the end of the previous
            // pass clears the color, size, typeface and fake bold.
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            if (i == selectedIndex) {
                // draw selected index text
                textPaint.setColor(textColorHover);
                textPaint.setFakeBoldText(true);
            }

            // Centres the text's descent-minus-ascent box in slot i, then subtracts the negative
            // ascent to reach the baseline. For example, a 20 px slot, a 16 px box and an ascent
            // of -12 give 2 + 20i + 12 = 14 + 20i.
            float textY = (sectionH - (textPaint.descent() - textPaint.ascent())) / 2 + i * sectionH - textPaint.ascent();
            float textX = maxWidth / 2 - textPaint.measureText(sections[i]) / 2;

            canvas.drawText(sections[i], textX, textY, textPaint);

            // Resetting here stops the hover color and fake bold from leaking into the next label.
            textPaint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        float y = event.getY();
        int maxHeight = getHeight();

        int sectionH = sections.length != 0 ? maxHeight / sections.length : maxHeight;
        sectionH = sectionH > sectionHeight ? sectionHeight : sectionH;

        // The result works out to y divided by the slot height, truncated toward zero by the int
        // cast. For example, y 45 with 20 px slots gives 2.25, so label 2; y -5 gives -0.25, cast
        // to 0, so a slight overshoot above the bar still counts as the first label.
        float index = y / (sectionH * sections.length);
        int section = (int) (index * sections.length);

        int prevSelected = selectedIndex;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The selection and the listener change only when the finger enters a different
                // label that is in range and a listener is set; otherwise selectedIndex keeps its
                // value.
                if (prevSelected != section) {
                    if (touchListener != null && section >= 0 && section < sections.length) {
                        selectedIndex = section;
                        touchListener.onSectionTouched(touching, sections[section]);
                        invalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (prevSelected != section) {
                    if (touchListener != null && section >= 0 && section < sections.length) {
                        selectedIndex = section;
                        touchListener.onSectionTouched(touching, sections[section]);
                        invalidate();
                    }
                }
                break;
            // On lift the highlight is cleared and, when a listener and labels exist, one label is
            // always reported. Positions out of range are clamped, so dragging past either end
            // reports the first or last label.
            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;
                if (touchListener != null && sections.length != 0) {
                    if (section <= 0) {
                        touchListener.onSectionTouched(touching, sections[0]);
                    } else if (section > 0 && section < sections.length) {
                        touchListener.onSectionTouched(touching, sections[section]);
                    } else if (section >= sections.length) {
                        touchListener.onSectionTouched(touching, sections[sections.length - 1]);
                    }

                }
                invalidate();
                break;

            default:
                break;
        }

        // Returning true keeps the rest of the gesture coming after ACTION_DOWN.
        return true;
    }

    /**
     * flag is true while the finger is down or moving, and false for the final report on lift.
     */
    public interface OnIndexScrollerTouchChangeListener {
        public void onSectionTouched(boolean flag, String section);
    }

}

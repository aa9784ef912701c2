/*
 * Checkable button that draws one icon beside its text on the left, top, right or bottom, with a
 * chosen gap between them. setCompoundDrawables keeps a single drawable and its side instead of
 * passing them to the text view, and setCompoundDrawablesSize can fix the icon's size. onDraw
 * places the icon, then translates the canvas so the centered text drawn by super.onDraw ends up
 * beside it. Clicks flip the checked flag, which adds state_checked to the drawable state that
 * drawableStateChanged pushes into the icon. The flag is also reported to accessibility and saved
 * through SavedState.
 */
package com.mirero.uicomp.widget.iconview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mirero.uicomp.R;

/**
 *<p>
 * IconCompoundButton is a checkable button that can show a drawable on the left, top, right or bottom of its text<p>
 * and can decide the padding between the compound drawable and the text.<p>
 */
@SuppressLint("NewApi")
public class IconCompoundButton extends Button implements Checkable {
    /**
     * Checked flag; changed only through setChecked, which refreshes drawable state and notifies
     * the listener only when the value actually changes.
     */
    private boolean mChecked;

    /**
     * Gap in pixels between icon and text, used by every placement branch of onDraw.
     */
    private int mDrawablePadding;

    /**
     * Width in pixels of the current text, measured with the paint as it was when setText ran;
     * onDraw uses it to place left and right icons, and it is not measured again until the text is
     * set again.
     */
    private float textLength;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    private Rect rect;

    /**
     * The one icon this view draws itself; when several sides are given, the last non-null one in
     * the order left, top, right, bottom is kept.
     */
    private Drawable mDrawable;

    /**
     * Which side mDrawable sits on, one of the DRAWBLE_GRAVITY constants, or 0 when there is no
     * drawable.
     */
    private int gravity;

    /**
     * Icon size in pixels: the intrinsic size from setCompoundDrawables, or the fixed size from
     * setCompoundDrawablesSize; top and bottom icons always use it as is.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    /**
     * When true, left and right icons are sized from the text size and the width/height ratio;
     * cleared once setCompoundDrawablesSize gets a nonzero size, and set again only when all four
     * drawables are cleared.
     */
    private boolean isNeedScale=true;

    /**
     * 0 centers icon, gap and text as one group and shifts the text; 1 keeps the text centered and
     * puts the icon beside it. The constructor reads it from XML without the check that
     * setDrawableMode applies.
     */
    private int mDrawableMode;

    private static final int DRAWBLE_GRAVITY_LEFT = 1;
    private static final int DRAWBLE_GRAVITY_TOP = 2;
    private static final int DRAWBLE_GRAVITY_RIGHT = 3;
    private static final int DRAWBLE_GRAVITY_BOTTOM = 4;

    /**
     * The interface to implement for receiving state changes for checkable
     * widgets.
     *
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked The new checked state of buttonView.
         */
        void onCheckedChanged(IconCompoundButton buttonView, boolean isChecked);
    }

    public IconCompoundButton(Context context) {
        this(context, null);
    }

    public IconCompoundButton(Context context, AttributeSet attrs) {
        // init buttton style
        this(context, attrs, android.R.style.Widget_Button);
    }

    public IconCompoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.IconCompoundWidget, defStyle, 0);

        // attribute indices within R.styleable.IconCompoundWidget
        Drawable dl = a.getDrawable(3);
        Drawable dt = a.getDrawable(5);
        Drawable dr = a.getDrawable(4);
        Drawable db = a.getDrawable(6);
        setCompoundDrawables(dl, dt, dr, db);

        // When the attribute is absent, the gap comes from a dimension resource.
        int pad = a.getDimensionPixelSize(2,
                        getResources().getDimensionPixelSize(
                                        R.dimen.iconcompoundText_widget_default_drawable_padding));
        mDrawableMode = a.getInteger(7, 0);
        setCompoundDrawablePadding(pad);

        // A zero width or height leaves the intrinsic size and scaling in place, because
        // setCompoundDrawablesSize ignores it; this call must come after setCompoundDrawables,
        // which would otherwise overwrite the size.
        int Compoundwidth = a.getDimensionPixelSize(0, 0);
        int Compoundheight = a.getDimensionPixelSize(1, 0);
        setCompoundDrawablesSize(Compoundwidth, Compoundheight);


        // The text must be centered, because onDraw shifts it away from that centered position by
        // half of icon plus gap.
        setGravity(Gravity.CENTER);

        setClickable(true);
        // Reused by every onDraw call so drawing allocates nothing.
        rect = new Rect();

        a.recycle();
    }

    /**
     * Overridden without calling super; only onDraw uses the stored value.
     */
    @Override
    public void setCompoundDrawablePadding(int pad) {
        mDrawablePadding = pad;
        invalidate();
    }
    
    /**
     * Only modes 0 and 1 are accepted; anything else throws IllegalStateException. No redraw is
     * requested here.
     */
    public void setDrawableMode(int mode) {
        if (mode == 0 || mode == 1) {
            mDrawableMode = mode;
        } else {
            throw new IllegalStateException("the mode " + mode +" is not supported");
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick lets click listeners read the new checked state.
        toggle();
        return super.performClick();
    }

    @ViewDebug.ExportedProperty
    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // No-op when the value is unchanged, so listeners get no duplicate callbacks; the listener
        // runs after the drawable state is refreshed.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        // null text counts as zero width.
        textLength = text == null ? 0 : getPaint().measureText(text.toString());
    }

    /**
     * Overridden without calling super, so the text view itself draws no compound drawables; this
     * view keeps one drawable and draws it in onDraw.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        boolean drawables = left != null || top != null || right != null || bottom != null;
        if (!drawables) {
            // Clear the drawable
            mDrawable = null;
            gravity = 0;
            mDrawableWidth=0;
            mDrawableHeight=0;

            isNeedScale=true;
        } else {

            // Checked in this order so a later non-null side replaces an earlier one: passing both
            // left and right keeps only the right drawable.
            if (left != null) {
                mDrawable = left;
                gravity = DRAWBLE_GRAVITY_LEFT;
            }

            if (top != null) {
                mDrawable = top;
                gravity = DRAWBLE_GRAVITY_TOP;
            }

            if (right != null) {
                mDrawable = right;
                gravity = DRAWBLE_GRAVITY_RIGHT;
            }

            if (bottom != null) {
                mDrawable = bottom;
                gravity = DRAWBLE_GRAVITY_BOTTOM;
            }
            
            // This replaces any size set by setCompoundDrawablesSize while leaving isNeedScale
            // false, so a fixed size must be set again after a new drawable.
            mDrawableWidth = mDrawable.getIntrinsicWidth();
            mDrawableHeight = mDrawable.getIntrinsicHeight();

        }

        // Registers this view as the drawable's callback so the drawable's invalidations redraw
        // this view, which verifyDrawable accepts; the view's minimum height follows the intrinsic
        // icon height.
        if (mDrawable != null) {
            if (mDrawable != null) {
                mDrawable.setCallback(null);
                unscheduleDrawable(mDrawable);
            }

            mDrawable.setCallback(this);

            mDrawable.setState(getDrawableState());
            mDrawable.setVisible(getVisibility() == VISIBLE, false);
            mDrawable.setState(null);
            setMinHeight(mDrawable.getIntrinsicHeight());
        }


        // Rebuilds the drawable state, which reaches the new drawable through
        // drawableStateChanged.
        refreshDrawableState();
    }

    public void setCompoundDrawablesSize(int width,int height) {
        // Both dimensions must be nonzero; otherwise nothing changes.
        if (width != 0 && height != 0) {
            mDrawableWidth = width;
            mDrawableHeight = height;
            // there are size, in this case we shouldn't scale the drawable proportionately
            isNeedScale=false;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reporting the CompoundButton class name lets accessibility services present this view as
        // a checkable toggle.
        event.setClassName(CompoundButton.class.getName());
        event.setChecked(mChecked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CompoundButton.class.getName());
        info.setCheckable(true);
        info.setChecked(mChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            // Text size stands in for the text height in the top and bottom branches, and sets the
            // scaled icon height in the left and right branches.
            float size = getTextSize();
            if (gravity == DRAWBLE_GRAVITY_LEFT) {
                float ivW,ivH;
                if (isNeedScale) {
                    // Float division: intrinsic 48x24 gives scale 2 and 24x48 gives 0.5. With
                    // scale 2 and a 14px text size, ivH is 28
                    // and ivW is 56.
                    float scale=(float)mDrawableWidth/mDrawableHeight;
                    // calc the height by text size
                    ivH=(size)*scale;

                    ivW=ivH*scale;
                } else {
                    ivH=mDrawableHeight;
                    ivW=mDrawableWidth;
                }


                // Vertically centered, offset by one pixel.
                rect.top = (int)((getMeasuredHeight()-ivH)/2+1);
                rect.bottom = (int)(rect.top+ivH);


                if (mDrawableMode == 0) {
                    // Mode 0 centers icon, gap and text as one block. Example: width 200, icon 20,
                    // text 100, gap 10 gives left 35 and right 55, so the text should start at 65.
                    rect.left=(int)((getMeasuredWidth()-ivW-textLength-mDrawablePadding))/2;
                } else if (mDrawableMode == 1) {
                    // Mode 1 keeps the text centered: width 200, text 100, icon 20, gap 10 puts
                    // the icon at 20 to 40, ending 10 pixels before the text at 50.
                    rect.left=(int)((getMeasuredWidth()-textLength)/2-ivW-mDrawablePadding);
                }
                rect.right = (int)(rect.left+ivW);

                mDrawable.setBounds(rect);
                mDrawable.draw(canvas);

                // if we should update the canvas
                if (mDrawableMode == 0) {
                    // The text view still centers the text, at 50 to 150 in the example, so
                    // shifting by half of icon plus gap, 15, moves it to 65 to 165. The shift must
                    // happen before super.onDraw.
                    canvas.translate((mDrawablePadding+ivW)/2, 0);
                }
            } else if (gravity == DRAWBLE_GRAVITY_RIGHT) {
                float ivW,ivH;
                if (isNeedScale) {
                    float scale=(float)mDrawableWidth/mDrawableHeight;
                    // calc the height by text size
                    ivH=(size)*scale;

                    ivW=ivH*scale;
                } else {
                    ivH=mDrawableHeight;
                    ivW=mDrawableWidth;
                }

                rect.top = (int)((getMeasuredHeight()-ivH)/2+1);
                rect.bottom = (int)(rect.top+ivH);
                int translateX=(int)((mDrawablePadding+ivW)/2);
                if (mDrawableMode == 0) {
                    // Mirror of the left case: width 200, text 100, gap 10, icon 20 gives left 35
                    // + 110 = 145, and the shift of -15 moves the text to 35 to 135, leaving the
                    // 10 pixel gap.
                    rect.left= (int)((getMeasuredWidth()-textLength-mDrawablePadding-ivW)/2+textLength+mDrawablePadding);
                } else if (mDrawableMode == 1) {
                    rect.left=(int)((getMeasuredWidth()-textLength)/2+textLength+mDrawablePadding);
                }
                rect.right = (int)(rect.left+ivW);
                mDrawable.setBounds(rect);
                mDrawable.draw(canvas);

                // if we should update the canvas
                if (mDrawableMode == 0) {
                    canvas.translate(-translateX, 0);
                }
            } else if (gravity == DRAWBLE_GRAVITY_TOP) {
                // Top and bottom icons use mDrawableWidth and mDrawableHeight directly;
                // isNeedScale plays no part.
                rect.left = (getMeasuredWidth()-mDrawableWidth)/2+1;
                rect.right = rect.left + mDrawableWidth;
                if (mDrawableMode == 0) {
                    // Mode 0 centers icon, gap and text height vertically: height 100, text size
                    // 14, icon 24, gap 8 gives top 27 and bottom 51.
                    rect.top = (int)((getMeasuredHeight()-size-mDrawableHeight-mDrawablePadding)/2);
                } else if (mDrawableMode == 1) {
                    rect.top = (int)((getMeasuredHeight()-size)/2-mDrawableHeight-mDrawablePadding);
                }
                rect.bottom = rect.top + mDrawableHeight;
                mDrawable.setBounds(rect);

                mDrawable.draw(canvas);

                // if we should update the canvas
                if (mDrawableMode == 0) {
                    // Half of icon plus gap, 16 in the example, moves the centered text down to
                    // start at 59, after the gap. Integer division drops an odd half.
                    int translateY=((mDrawableHeight+mDrawablePadding)/2);
                    canvas.translate(0, translateY);
                }

            } else if (gravity == DRAWBLE_GRAVITY_BOTTOM) {
                int translateY=((mDrawablePadding+mDrawableHeight)/2);
                rect.left = (getMeasuredWidth()-mDrawableWidth)/2+1;
                rect.right = rect.left + mDrawableWidth;
                if (mDrawableMode == 0) {
                    // Same block as the top case with the order reversed: height 100, text 14, gap
                    // 8, icon 24 gives top 27 + 22 = 49, and the shift of -16 lifts the text to
                    // start at 27.
                    rect.top = (int)((getMeasuredHeight()-size-mDrawableHeight-mDrawablePadding)/2+size+mDrawablePadding);
                } else if (mDrawableMode == 1) {
                    rect.top = (int)((getMeasuredHeight()-size)/2+size+mDrawablePadding);
                }
                rect.bottom = rect.top + mDrawableHeight;
                mDrawable.setBounds(rect);
                mDrawable.draw(canvas);

                // if we should update the canvas
                if (mDrawableMode == 0) {
                    canvas.translate(0, -translateY);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Pushes the merged state, including state_checked, into the icon so a state-list drawable
        // can show the checked look.
        if (mDrawable != null) {
            int[] myDrawableState = getDrawableState();
            mDrawable.setState(myDrawableState);
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations and animations from mDrawable would be ignored by the view.
        return super.verifyDrawable(who) || who == mDrawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mDrawable != null)
            mDrawable.jumpToCurrentState();

    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        setFreezesText(true);
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.checked = isChecked();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState built by onSaveInstanceState; any other Parcelable
        // throws ClassCastException. Restoring through setChecked notifies the listener when the
        // flag changes.
        SavedState ss = (SavedState)state;

        super.onRestoreInstanceState(ss.getSuperState());
        setChecked(ss.checked);
        requestLayout();
    }

    /**
     * <p>
     * Saved state for {@link IconCompoundButton}
     * </p>
     */
    static class SavedState extends View.BaseSavedState {
        /**
         * Written after the superclass state, so the Parcel constructor must read it in the same
         * order.
         */
        boolean checked;

        /**
         * <p>
         * Constructor called from {@link IconCompoundButton #onSaveInstanceState ()}
         * </p>
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * <p>
         * Constructor called from {@link #CREATOR}
         * </p>
         */
        private SavedState(Parcel in) {
            super(in);
            // Read as a boxed Boolean to match writeValue in writeToParcel.
            checked = (Boolean)in.readValue(null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(checked);
        }

        @Override
        public String toString() {
            return "CompoundButton.SavedState{"
                + Integer.toHexString(System.identityHashCode(this)) + " checked=" + checked + "}";
        }

        /**
         * Parcelable requires this so the framework can rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}

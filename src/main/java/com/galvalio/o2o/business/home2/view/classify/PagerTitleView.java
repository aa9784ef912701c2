/*
 * Serves as a tab title for a MagicIndicator CommonNavigator: it switches text color and
 * background drawable when the navigator reports a tab as selected or deselected. Both colors must
 * be set through the setters beforehand; they default to 0, which as a color is fully transparent.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class PagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    protected int selectedColor;
    protected int normalColor;

    /**
     * Only this constructor applies the centering, padding and single-line ellipsized style; the
     * XML constructors skip init.
     */
    public PagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    public PagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        // Vertical padding is the pixel value for 8 dp and horizontal padding is twice that; for
        // example, a 20 px result gives 40 px left and right.
        int padding = ScreenUtils.dpToPx(8.0F, context);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setBackgroundResource(R.drawable.classify_tab_selected);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setBackgroundResource(R.drawable.classify_tab_unselect);
    }

    /**
     * Empty, so the color jumps at selection instead of blending while the pager scrolls.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    /**
     * All four content edges report 0 rather than measured text bounds.
     */
    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}

/*
 * A support GridLayout that rewrites every child's width and side margins after each measure pass,
 * so that the columns split the content width evenly. After the children are drawn, it paints a
 * vertical divider at the right edge of each cell that is not in the last column. Divider width
 * and color are read once, at construction, from the AverageGridLayout styleable. A divider width
 * of zero turns the drawing off. The left padding also serves as the gap between columns.
 */
package com.galvalio.o2o.business.classic.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

/**
 * 自动均分的 GridView
 *
 */
public class AverageGridLayout extends GridLayout {

    private int dividerWidth;
    private int dividerColor;

    public AverageGridLayout(Context context) {
        this(context, null);
    }

    public AverageGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AverageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        
        /// 从布局属性里面获取 分隔线 宽度
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AverageGridLayout, defStyleAttr, 0);
        
        // These read the styleable's first entry as a pixel size and its second as a color, each
        // defaulting to 0.
        this.dividerWidth = a.getDimensionPixelSize(0, 0);
        this.dividerColor = a.getColor(1, 0);
        
        // The TypedArray is recycled only after both values are copied into fields.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This runs after super, so getMeasuredWidth is valid; setLayoutParams requests another
        // layout, so the new widths apply on a later pass.
        distributeColumnWidths();
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);

        final int count = getChildCount();
        if (count > 0 && dividerWidth > 0) {
            
            int columnCount = getColumnCount();
            
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerWidth);
            
            for (int i = 0; i < count; i++) {
            
                View child = getChildAt(i);

                // This skips the last cell of each row; with 3 columns, indices 2, 5 and 8 get no
                // line. Each line stops 15dp above the child's bottom.
                if (i % columnCount != columnCount - 1) {
                    canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom() - ScreenUtils.dpToPx(getContext(), 15.0F), paint);
                }
            }
        }
    }

    /**
     * <p>平均铺满 GridView <p/>
     */
    private void distributeColumnWidths() {
        
        if (getChildCount() > 0) {
        
            int gridRowNum = getChildCount();
            // Subtracts one paddingLeft gap per column after the first. Example: width 1000,
            // padding 20 on each side, 4 columns: 1000-20-20-60 = 900, so each column
            // gets 225.
            float itemWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (getColumnCount() - 1) * getPaddingLeft();

            int columnCount = getColumnCount();
            // The cast applies before the division, so the result truncates: 903 over 4 columns
            // gives 225, and the 3 leftover pixels go unused.
            int width = (int) itemWidth / columnCount;
            // Giving each inner side half the left padding makes two neighbouring cells leave one
            // full paddingLeft gap, which matches the gap subtracted above.
            int padding = getPaddingLeft() / 2;
            for (int i = 0; i < gridRowNum; i++) {
            
                View view = getChildAt(i);
                LayoutParams param = (LayoutParams) view.getLayoutParams();
                param.width = width;
                
                // The first column gets only a right margin and the last column only a left one.
                // With a single column every index lands here.
                if (i % columnCount == 0) {
                    param.setMargins(0, 0, padding, 0);
                } else if (i % columnCount == columnCount - 1) {
                    param.setMargins(padding, 0, 0, 0);
                } else {
                    param.setMargins(padding, 0, padding, 0);
                }
                view.setLayoutParams(param);
            }
        }
    }
}

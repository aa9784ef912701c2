/*
 * Vertical index strip that draws its entries from top to bottom and reports which entry the
 * finger is over. dispatchTouchEvent maps the touch y to an index, updates selectedIndex and
 * touching, calls the OnTouchingLetterChangedListener and invalidates. onDraw then paints the
 * background while touching and shows selectedIndex in bold with its own colour. The strip starts
 * with two labels, and setText can replace them.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2o.R;

public class HotCityIndexScroller extends View {

    private String[] indexTexts = new String[] { "历史", "热门" };

    /**
     * -1 means nothing is selected; finger up resets it to -1, so pressing the same entry again
     * still fires onLetterSelected.
     */
    int selectedIndex = -1;

    Paint paint = new Paint();

    boolean touching = false;

    private float textX;
    
    private float textY;

    private OnTouchingLetterChangedListener touchListener;

    public HotCityIndexScroller(Context context) {
        super(context);
        init();
    }

    public HotCityIndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotCityIndexScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setText(String[] texts) {
        // Null or empty arrays are ignored, which keeps length above zero for the divisions in
        // onDraw and dispatchTouchEvent.
        if (texts != null && texts.length > 0)
            this.indexTexts = texts;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterSelected(String s);
        void onTouchingEnded();
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            // 触摸时绘制背景色
            canvas.drawColor(getResources().getColor(R.color.brand_index_bg));//滑动所在地颜色
        }
        int height = getHeight();
        int width = getWidth();
        int length = indexTexts.length;
        // Example: a height of 200 with two entries gives 99, so the baselines land at 99 and 198,
        // each at the bottom of its slot.
        int singleHeight = height / length - 1; // 每个索引项的高度
        for (int i = 0; i < length; i++) {
            paint.setColor(getResources().getColor(R.color.brand_index_tv_hover));
            paint.setTextSize(dpToPx(getContext(), 12));// 尺寸单位
            paint.setAntiAlias(true); // 消除锯齿
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.shopping_c11)); //选中的文字，字体颜色
                paint.setFakeBoldText(true); // 粗体字
            }
            textX = width / 2 - paint.measureText(indexTexts[i]) / 2; // 减去文字宽度的一半，使文字水平居中
            // textY is a field kept across iterations, so it restarts at 0 for the first entry of
            // each draw.
            if (i == 0) {
                textY = 0;
            }
            textY += singleHeight;
            canvas.drawText(indexTexts[i], textX, textY, paint);
            // The reset is needed because the selected entry turns on fake bold and a different
            // colour; without it the entries after it would keep both.
            paint.reset();// 重置画笔
        }
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Scales by scaledDensity, so the text size follows the user's font setting; for example,
        // 12 at a scale of 2.0 gives 24.5, truncated to 24.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY(); // 第四步：获取点击处的Y轴坐标
        int oldSelectedIndex = selectedIndex;
        OnTouchingLetterChangedListener localTouchListener = touchListener;
        // Example: with a height of 200 and two entries, y 150 gives 0.75 * 2 = 1.5, truncated to
        // 1, the second entry; y at or past 200 gives 2 and fails the range check, while a small
        // negative y truncates to 0.
        int c = (int) (y / getHeight() * indexTexts.length); // 第六步，公司相除，计算出位于数组中的下标
        switch (action) {
        case MotionEvent.ACTION_DOWN: // 第二步：如果刚摸到该View，那么这个View就即将要取得焦点了。而如果取得焦点，就意味着需要进行绘制。
            touching = true;
            // The selection changes only while a listener is set; without one, selectedIndex stays
            // -1 and no entry is highlighted.
            if (oldSelectedIndex != c && localTouchListener != null) {
                if (c >= 0 && c < indexTexts.length) {
                    localTouchListener.onLetterSelected(indexTexts[c]); // 第七步，调用监听器的方法，回传digit
                    selectedIndex = c;
                    invalidate(); // 第八步：首先不断设置index值；
                                  // 第九步：invalidate(),这一步是最重要的，实际上是告诉系统，对指定区域进行重新绘制（这里是重绘当前View，即本View）
                }
            }
            break;
        case MotionEvent.ACTION_MOVE: // 第三步：此时有了第一步的文字绘制的好错，那么这里就是实现文字的滑动切换功能。需要计算出用户手指触摸点Y轴坐标对应的位置是索引数组的哪个字涌入
            if (oldSelectedIndex != c && localTouchListener != null) {
                if (c >= 0 && c < indexTexts.length) {
                    localTouchListener.onLetterSelected(indexTexts[c]); // 第七步，调用监听器的方法，回传digit
                    selectedIndex = c;
                    invalidate(); // 第八步：首先不断设置index值；
                                  // 第九步：invalidate(),这一步是最重要的，实际上是告诉系统，对指定区域进行重新绘制（这里是重绘当前View，即本View）
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            touching = false;
            selectedIndex = -1;
            if (localTouchListener != null) {
                localTouchListener.onTouchingEnded();
            }
            invalidate();
            break;
        default:
            break;
        }
        // Returning true without calling super consumes every event, so normal dispatch never
        // reaches onTouchEvent on this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener ontouchlister) {
        touchListener = ontouchlister;
    }
}

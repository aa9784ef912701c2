/*
 * Draws wrapped lines centred vertically and scrolls them upward to make way for the next text.
 * setScrollText shows the first text at once; later texts queue in pendingLines, which onDraw
 * draws starting just below the bottom edge. scrollRunnable raises scrollOffset on each pass
 * through the message queue until the current block has left the top, then makes the pending lines
 * current and resets the offset. onDraw keeps invalidating itself while not stopped, and that is
 * what redraws the motion.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  textview中文字垂直向上滚动播放效果
 */
public class VerticalScrollTextView extends TextView implements ViewProvider {

    private Paint.FontMetrics fontMetrics;
    private float viewWidth;
    private float viewHeight;
    /**
     * Pixels added to scrollOffset per run of scrollRunnable, not per frame or per second.
     */
    private float scrollVelocity = 2f;
    private float lineHeight;
    private List<String> lines;
    private List<String> pendingLines;
    private float lineSpacing = 10;
    private int lineCount;
    private float scrollOffset = 0f;
    // 是否停止滚动
    private boolean stopped = false;

    public VerticalScrollTextView(Context context) {
        super(context);
        this.init();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        this.init();
    }

    private void init() {
        fontMetrics = getPaint().getFontMetrics();
        lines = new ArrayList<String>();
        pendingLines = new ArrayList<String>();
        lineHeight = (fontMetrics.bottom - fontMetrics.top);
        stopped = false;
    }

    public void setVerticalSpace(float space) {
        this.lineSpacing = space;
    }

    public void setVelocity(float velocity) {
        this.scrollVelocity = velocity;
    }

    public void setIsStop(boolean isStop) {
        this.stopped = isStop;
    }

    /**
     * Lines are replaced directly only when nothing is shown; otherwise the new text queues behind
     * the current one and a scroll starts. Wrapping uses viewWidth, so text should be set after
     * measurement.
     */
    public void  setScrollText(String str) {
        if (CollectionUtils.isEmpty(lines)) {
            lines.addAll(wrapText(str));
            lineCount = lines.size();
            scrollOffset = 0f;
            postInvalidate();
        } else {
            pendingLines.addAll(wrapText(str));
            startScroll();
        }
    }

    /**
     * Wraps greedily by measured character width into at most two lines. If the text overflows a
     * second time, the last three characters of the second line become "..." (when that line is
     * longer than three). With viewWidth 100 and characters 30 wide, "ABCDEFGH" gives "ABC" and
     * then "DEF", where G overflows and wrapping stops.
     */
    private List<String> wrapText(String str) {
        List<String> textLines = new ArrayList<String>();
        StringBuilder strBuilder = new StringBuilder();
        float measuredWidth = 0;
        for (int i=0; i<str.length(); i++) {
            float charWidth = getPaint().measureText(str.substring(i, i+1));
            if (measuredWidth + charWidth < viewWidth) {
                strBuilder.append(str.charAt(i));
                measuredWidth += charWidth;

                if (i == str.length() -1) {
                    textLines.add(strBuilder.toString());
                }

            } else {
                if (textLines.size() == 1) {
                    if (strBuilder.length() > "...".length()) {
                        strBuilder.delete(
                                strBuilder.length()-"...".length(),
                                strBuilder.length());
                        strBuilder.append("...");
                    }
                    textLines.add(strBuilder.toString().substring(0, strBuilder.toString().length()));
                    break;
                }

                textLines.add(strBuilder.toString().substring(0, strBuilder.toString().length()));
                strBuilder.delete(0, strBuilder.length());
                // Steps back so the character that did not fit starts the next line.
                i--;
                measuredWidth = 0;
            }
        }
        return textLines;
    }

    /**
     * viewHeight is the height spec's size whatever its mode, which can differ from the final
     * measured height. A width mode other than EXACTLY throws IllegalStateException.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        if (wMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
        }
    }

    private Runnable scrollRunnable = new Runnable() {
        public void run() {
            scrollOffset += scrollVelocity;
            // The threshold is the bottom of the centred block, so it fires once the current lines
            // are fully above the top edge. With viewHeight 100, two lines of height 20 and
            // spacing 10, it is 50 + 20 + 5 = 75. The pending block, drawn from viewHeight, then
            // has its top at 25, the centred top when the line counts match.
            if (scrollOffset > viewHeight/2 + lineCount * lineHeight/2 + (lineCount - 1) * lineSpacing/2) {
                lines.clear();
                lines.addAll(pendingLines);
                lineCount = lines.size();
                pendingLines.clear();
                scrollOffset = 0f;
            } else {
                VerticalScrollTextView.this.post(scrollRunnable);
            }
        }
    };

    private void startScroll() {
        post(scrollRunnable);
    }

    public void onDraw(Canvas canvas) {
        if (CollectionUtils.isEmpty(lines)) {
            return;
        }

        for (int i=0; i<lineCount; i++) {
            canvas.drawText(lines.get(i),
                    0,
                    (viewHeight-lineCount*lineHeight-(lineCount-1)*lineSpacing)/2 - fontMetrics.top + i*(lineHeight+lineSpacing)
                            - scrollOffset,
                    getPaint());
        }
        if (!CollectionUtils.isEmpty(pendingLines)) {
            for (int i=0; i<pendingLines.size(); i++) {
                canvas.drawText(pendingLines.get(i),
                        0,
                        viewHeight - fontMetrics.top + i*(lineHeight+lineSpacing)
                                - scrollOffset,
                        getPaint());
            }
        }

        // stopped only ends this redraw loop; scrollRunnable keeps advancing the offset.
        if (!this.stopped){
            invalidate();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}

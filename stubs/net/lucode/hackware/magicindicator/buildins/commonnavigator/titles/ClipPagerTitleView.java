// Stand-in for the MagicIndicator library (not served by any registry): a title whose text is drawn in the
// text colour, with the part covered by the selection drawn in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    private int clipColor;
    // Fraction of the text drawn in the clip colour, measured from the left or the right edge.
    private float clipPercent;
    private boolean clipFromRight;

    public ClipPagerTitleView(Context context) {
        super(context);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = paint.measureText(text);
        float x = (getWidth() - textWidth) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float y = (getHeight() - metrics.descent - metrics.ascent) / 2f;

        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);

        if (clipPercent > 0) {
            float clipWidth = textWidth * clipPercent;
            canvas.save();
            if (clipFromRight) {
                canvas.clipRect(x + textWidth - clipWidth, 0, x + textWidth, getHeight());
            } else {
                canvas.clipRect(x, 0, x + clipWidth, getHeight());
            }
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        }
    }

    private void setClip(float percent, boolean fromRight) {
        clipPercent = Math.max(0f, Math.min(1f, percent));
        clipFromRight = fromRight;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(1f, false);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The selection moves away: the clipped part shrinks towards the side it leaves through.
        setClip(1f - leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The selection moves in: the clipped part grows from the side it enters from.
        setClip(enterPercent, !leftToRight);
    }

    @Override
    public int getContentLeft() {
        return getLeft() + (getWidth() - (int) paint.measureText(text)) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (getHeight() / 2f - (metrics.descent - metrics.ascent) / 2f);
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + (int) paint.measureText(text);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (getHeight() / 2f + (metrics.descent - metrics.ascent) / 2f);
    }
}

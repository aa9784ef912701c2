// Stand-in for the LikeButton library (not served by any registry): a heart that a tap toggles
// between liked (filled red) and not liked (grey outline), drawn in code.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    return;
                }
                liked = !liked;
                invalidate();
                if (onLikeListener != null) {
                    if (liked) {
                        onLikeListener.liked(LikeButton.this);
                    } else {
                        onLikeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height) * 0.9f;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float top = getPaddingTop() + (height - size) / 2f + size * 0.15f;
        float half = size / 2f;
        heart.reset();
        heart.moveTo(cx, top + size * 0.85f);
        heart.cubicTo(cx - half * 1.4f, top + size * 0.35f, cx - half * 0.6f, top - size * 0.25f, cx, top + size * 0.15f);
        heart.cubicTo(cx + half * 0.6f, top - size * 0.25f, cx + half * 1.4f, top + size * 0.35f, cx, top + size * 0.85f);
        heart.close();
        if (liked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffff4a4a);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size * 0.08f);
            paint.setColor(0xff999999);
        }
        canvas.drawPath(heart, paint);
    }
}

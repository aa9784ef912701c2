/*
 * Draws a speech-bubble shape: a rounded rectangle with a triangular arrow on one side, filled
 * with a solid colour or a bitmap shader. The Builder collects the size, corner, arrow and fill
 * settings and refuses to build without a rectangle; the private constructor copies them into
 * fields. Each draw rebuilds the path from scratch by dispatching on the arrow side to one of four
 * path builders. All four work in the builder's rectangle rather than in the bounds set through
 * setBounds.
 */
package com.galvalio.ps.framework.view.bubble;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class BubbleDrawable extends Drawable {
    public static class Builder {
        /**
         * Public and mutable: changing these affects every Builder created afterwards, and also
         * the fallbacks BubbleLinearLayout uses for missing attributes. Values are in pixels.
         */
        public static float defaultArrowWidth = 25;
        public static float defaultArrowHeight = 25;
        public static float defaultAngle = 20;
        public static float defaultArrowPosition = 50;
        public static int defaultBubbleColor = Color.RED;

        private RectF rect;
        private float arrowWidth = defaultArrowWidth;
        /**
         * Unlike a value passed to setAngle, this default is not doubled, so an untouched Builder
         * draws corners from 20 px squares, that is a 10 px radius.
         */
        private float angle = defaultAngle;
        private float arrowHeight = defaultArrowHeight;
        private float arrowPosition = defaultArrowPosition;
        private boolean arrowPositionReverse;
        private int bubbleColor = defaultBubbleColor;
        private BubbleType bubbleType = BubbleType.COLOR;
        private Bitmap bitmap;
        private ArrowLocation arrowLocation = ArrowLocation.LEFT;

        public Builder setRect(RectF rect) {
            this.rect = rect;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setAngle(float angle) {
            // angle is used as the side of each corner arc's bounding square, a diameter, so the
            // argument acts as the corner radius: setAngle(10) stores 20 and yields 10 px rounded
            // corners.
            this.angle = angle * 2;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }


        public Builder setArrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setArrowPositionReverse(boolean reverse) {
            this.arrowPositionReverse = reverse;
            return this;
        }


        public Builder setBubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            // Switches the fill back to COLOR, so a setBubbleType(BITMAP) made before this call is
            // overridden; set the type last.
            setBubbleType(BubbleType.COLOR);
            return this;
        }

        public Builder setArrowLocation(ArrowLocation arrowLocation){
            this.arrowLocation = arrowLocation;
            return this;
        }


        public Builder setBubbleType(BubbleType bubbleType) {
            this.bubbleType = bubbleType;
            return this;
        }

        public BubbleDrawable build() {
             if (rect == null) {
                throw new IllegalArgumentException("BubbleDrawable Rect can not be null");
            }
            return new BubbleDrawable(this);
        }
    }

    public enum BubbleType {
        COLOR, BITMAP
    }

    /** 箭头位置  **/
    public enum  ArrowLocation{
        LEFT(0),RIGHT(1),TOP(2),BOTTOM(3);
        private int mValue;

        ArrowLocation(int value){
            mValue = value;
        }

        /**
         * Linear scan matching the XML integer: 3 gives BOTTOM, and any unmatched value such as 7
         * falls back to LEFT.
         */
        public static ArrowLocation mapIntToValue(int value){
            for (ArrowLocation location : values()){
                if (value == location.getIntValue()){
                    return location;
                }
            }
            return getDefault();
        }

        public static ArrowLocation getDefault(){
            return LEFT;
        }

        public int getIntValue(){
            return mValue;
        }
    }

    /**
     * The builder's RectF held by reference; all paths and the intrinsic size come from it.
     */
    private RectF bounds;
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created on the first BITMAP draw and then reused.
     */
    private BitmapShader shader;
    private float arrowWidth;
    private float arrowHeight;
    private float angle;
    private float arrowPosition;
    private boolean arrowPositionReverse;
    private int bubbleColor;
    private BubbleType bubbleType;
    private Bitmap bitmap;
    private ArrowLocation arrowLocation;

    private BubbleDrawable(Builder builder) {
        super();
        this.bounds = builder.rect;
        this.angle = builder.angle;
        this.arrowHeight = builder.arrowHeight;
        this.arrowWidth = builder.arrowWidth;
        this.arrowPosition = builder.arrowPosition;
        arrowPositionReverse = builder.arrowPositionReverse;
        this.bubbleColor = builder.bubbleColor;
        this.bitmap = builder.bitmap;
        this.arrowLocation = builder.arrowLocation;
        this.bubbleType = builder.bubbleType;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only the framework default runs, so setBounds neither moves nor resizes the shape; only
        // the builder's rectangle does.
        super.onBoundsChange(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBubble(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    private void addArrowPath(ArrowLocation location, Path path) {
        switch (location) {
            case LEFT:
                buildLeftPath(bounds,path);
                break;
            case RIGHT:
                buildRightPath(bounds,path);
                break;
            case TOP:
                buildTopPath(bounds,path);
                break;
            case BOTTOM:
                buildBottomPath(bounds,path);
                break;
            default:
                break;
        }
    }

    private void drawBubble(Canvas canvas) {
        switch (bubbleType) {
            case COLOR:
                paint.setColor(bubbleColor);
                break;
            case BITMAP:
                // Nothing is drawn in BITMAP mode without a bitmap.
                if (bitmap == null) {
                    return;
                }
                if (shader == null) {
                    shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                }
                paint.setShader(shader);
                // The matrix is recomputed on every draw because it derives from the current
                // rectangle and bitmap size.
                updateShaderMatrix();
                break;
        }

        // The path object is reused across draws, so it must be cleared before the new outline is
        // added.
        path.reset();
        addArrowPath(arrowLocation,path);
        canvas.drawPath(path, paint);
    }


    /** 箭头形状为三角形。**/
    private void buildLeftPath(RectF rectF, Path path) {
        // For LEFT, a strip arrowWidth wide along the left edge holds the arrow and the body
        // starts after it. The arrow's base runs vertically from arrowPosition to arrowPosition +
        // arrowHeight, and its tip sits on the left edge halfway between.
        float arrowPosition;
        if (arrowPositionReverse) {
            // Reverse measures from the bottom: height 200, arrowPosition 50 and arrowHeight 25
            // give 200 - 50 - 25 = 125, so the arrow spans 125 to 150 and ends 50 px above the
            // bottom, mirroring the forward case.
            arrowPosition = rectF.bottom - rectF.top - this.arrowPosition - arrowHeight;
        } else {
            arrowPosition = this.arrowPosition;
        }
        // The outline runs clockwise from the top edge just past the top-left corner, and each
        // arcTo sweeps 90 degrees through a corner.
        path.moveTo(rectF.left + arrowWidth + angle, rectF.top);
        path.lineTo(rectF.width() - angle, rectF.top);
        path.arcTo(new RectF(rectF.right - angle, rectF.top, rectF.right, angle + rectF.top), 270, 90);
        path.lineTo(rectF.right, rectF.bottom - angle);
        path.arcTo(new RectF(rectF.right - angle, rectF.bottom - angle, rectF.right, rectF.bottom), 0, 90);
        path.lineTo(rectF.left + arrowWidth + angle, rectF.bottom);
        path.arcTo(new RectF(rectF.left + arrowWidth, rectF.bottom - angle, angle + arrowWidth + rectF.left, rectF.bottom),
                90, 90);
        path.lineTo(rectF.left + arrowWidth, arrowPosition + arrowHeight);
        path.lineTo(rectF.left, arrowPosition + arrowHeight / 2);
        path.lineTo(rectF.left + arrowWidth, arrowPosition);
        path.lineTo(rectF.left + arrowWidth, rectF.top + angle);
        path.arcTo(new RectF(rectF.left + arrowWidth, rectF.top, angle + rectF.left + arrowWidth, rectF.top + angle), 180,
                90);
        path.close();
    }

    private void buildTopPath(RectF rectF, Path path) {
        float arrowPosition;
        if (arrowPositionReverse) {
            // For TOP, arrowWidth runs along the top edge, arrowHeight is how far the tip rises,
            // and the body starts arrowHeight below rectF.top. Reverse measures from the right:
            // width 300, arrowPosition 50 and arrowWidth 25 give 225.
            arrowPosition = rectF.right - rectF.left - this.arrowPosition - arrowWidth;
        } else {
            arrowPosition = this.arrowPosition;
        }
        // Starting at the smaller of arrowPosition and angle keeps the start point from passing
        // the arrow base when the arrow sits nearer the corner than the corner size: angle 20 with
        // arrowPosition 10 starts at left + 10.
        path.moveTo(rectF.left + Math.min(arrowPosition, angle), rectF.top + arrowHeight);    //开始位置从左上角偏右一点的位置开始
        path.lineTo(rectF.left + arrowPosition, rectF.top + arrowHeight);
        path.lineTo(rectF.left + arrowWidth / 2f + arrowPosition, rectF.top);
        path.lineTo(rectF.left + arrowWidth + arrowPosition, rectF.top + arrowHeight);
        path.lineTo(rectF.right - angle, rectF.top + arrowHeight);
        path.arcTo(new RectF(rectF.right - angle, rectF.top + arrowHeight, rectF.right, angle + rectF.top + arrowHeight),
                270, 90);
        path.lineTo(rectF.right, rectF.bottom - angle);               //90    右下角90°圆角
        path.arcTo(new RectF(rectF.right - angle, rectF.bottom - angle, rectF.right, rectF.bottom), 0, 90);
        path.lineTo(rectF.left + angle, rectF.bottom);             //180   左下角的圆角
        path.arcTo(new RectF(rectF.left, rectF.bottom - angle, rectF.left + angle, rectF.bottom), 90, 90);
        path.lineTo(rectF.left, rectF.top + arrowHeight + angle);     //270   左上角90°圆角
        path.arcTo(new RectF(rectF.left, rectF.top + arrowHeight, rectF.left + angle, rectF.top + arrowHeight + angle),
                180, 90);
        path.close();
    }


    private void buildRightPath(RectF rectF, Path path) {
        float arrowPosition;
        // For RIGHT, the body ends arrowWidth short of rectF.right, which leaves that strip for
        // the arrow; position and reverse work as in the LEFT builder.
        if (arrowPositionReverse) {
            arrowPosition = rectF.bottom - rectF.top - this.arrowPosition - arrowHeight;
        } else {
            arrowPosition = this.arrowPosition;
        }
        path.moveTo(rectF.left + angle, rectF.top);
        path.lineTo(rectF.width() - angle - arrowWidth, rectF.top);
        path.arcTo(new RectF(rectF.right - angle - arrowWidth, rectF.top, rectF.right - arrowWidth, rectF.top + angle),
                270, 90);
        // Down the body's right side into the arrow: base start, tip on rectF.right halfway along
        // the base, base end.
        path.lineTo(rectF.right - arrowWidth, arrowPosition);
        path.lineTo(rectF.right, arrowPosition + arrowHeight / 2);
        path.lineTo(rectF.right - arrowWidth, arrowPosition + arrowHeight);
        path.lineTo(rectF.right - arrowWidth, rectF.bottom - angle);
        path.arcTo(new RectF(rectF.right - angle - arrowWidth, rectF.bottom - angle, rectF.right - arrowWidth,
                rectF.bottom), 0, 90);
        path.lineTo(rectF.left + arrowWidth, rectF.bottom);
        path.arcTo(new RectF(rectF.left, rectF.bottom - angle, rectF.left + angle, rectF.bottom), 90, 90);
        path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + angle, rectF.top + angle), 180, 90);
        path.close();

    }

    private void buildBottomPath(RectF rectF, Path path) {
        float arrowPosition;
        // For BOTTOM, the body ends arrowHeight above rectF.bottom and the tip touches
        // rectF.bottom; position and reverse work as in the TOP builder.
        if (arrowPositionReverse) {
            arrowPosition = rectF.right - rectF.left - this.arrowPosition - arrowWidth;
        } else {
            arrowPosition = this.arrowPosition;
        }
        path.moveTo(rectF.left + angle, rectF.top);                        //0     上方的左边距离
        path.lineTo(rectF.width() - angle, rectF.top);                     //270   上方的右边顶部
        path.arcTo(new RectF(rectF.right - angle, rectF.top, rectF.right, angle + rectF.top), 270, 90);
        path.lineTo(rectF.right, rectF.bottom - arrowHeight - angle);
        path.arcTo(new RectF(rectF.right - angle, rectF.bottom - angle - arrowHeight, rectF.right,
                rectF.bottom - arrowHeight), 0, 90);
        // Walking right to left along the body's bottom edge: far end of the base, tip, near end,
        // then the same min(angle, arrowPosition) clamp as the TOP builder before the bottom-left
        // corner.
        path.lineTo(rectF.left + arrowWidth + arrowPosition, rectF.bottom - arrowHeight);         //180
        path.lineTo(rectF.left + arrowPosition + arrowWidth / 2, rectF.bottom);
        path.lineTo(rectF.left + arrowPosition, rectF.bottom - arrowHeight);
        path.lineTo(rectF.left + Math.min(angle, arrowPosition), rectF.bottom - arrowHeight);
        path.arcTo(new RectF(rectF.left, rectF.bottom - angle - arrowHeight, rectF.left + angle, rectF.bottom - arrowHeight),
                90, 90);
        path.lineTo(rectF.left, rectF.top + angle);
        path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + angle, rectF.top + angle), 180, 90);
        path.close();
    }

    private void updateShaderMatrix() {
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.set(null);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // A uniform scale makes the whole bitmap fit inside the rectangle: 200×100 bounds and a
        // 400×100 bitmap give min(0.5, 1.0) = 0.5, so the bitmap is drawn at 200×50. CLAMP then
        // repeats edge pixels over the uncovered part.
        float scale = Math.min((float) getIntrinsicWidth() / (float) bitmapWidth, (float) getIntrinsicHeight()
                / (float) bitmapHeight);
        shaderMatrix.postScale(scale, scale);
        shaderMatrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(shaderMatrix);
    }


    @Override
    public int getIntrinsicWidth() {
        // Truncated to int, so a rectangle 100.7 px wide reports 100.
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }
}

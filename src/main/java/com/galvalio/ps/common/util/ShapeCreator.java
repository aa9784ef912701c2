/*
 * Collects shape settings in dp through chained setters and turns them into a GradientDrawable in
 * build(), which converts each dp value to pixels using the application context's display density.
 * Fields left unset stay zero and the shape defaults to a rectangle. The two static helpers are
 * one-line shortcuts for an oval fill and a rounded rectangle.
 */
package com.galvalio.ps.common.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.TypedValue;

import com.mirero.base.config.AppContextHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShapeCreator {

    /**
     * The annotation lists no allowed values, so it marks shape parameters without constraining
     * them; source retention means it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {
    }

    private int color;
    private float width;
    private float height;
    private float cornerRadius;
    private int strokeColor;
    private float strokeWidth;
    private int shape = GradientDrawable.RECTANGLE;

    public ShapeCreator setShape(@Shape int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeCreator setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    /**
     * Radius is in dp and is converted only in build().
     */
    public ShapeCreator setCornerRadius(float dimenDp) {
        this.cornerRadius = dimenDp;
        return this;
    }

    public ShapeCreator setSize(float widthDp, float heightDp) {
        this.width = widthDp;
        this.height = heightDp;
        return this;
    }

    /**
     * Despite its name, this yields an oval filled with the color, with no corner radius or size
     * set.
     */
    public static Drawable solidDrawable(@ColorInt int color) {
        return new ShapeCreator().setShape(GradientDrawable.OVAL).setColor(color).build();
    }

    public static Drawable roundedDrawable(@ColorInt int color, float cornerRadius) {
        return new ShapeCreator().setColor(color).setCornerRadius(cornerRadius).build();
    }

    public GradientDrawable build() {
        // density is pixels per dp, e.g. 3.0 on a 3x screen, so setSize(24, 12) becomes 72x36 px
        // and a 4 dp radius becomes 12 px.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                AppContextHolder.getContext().getResources().getDisplayMetrics());
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.setColor(color);
        // The int casts truncate, so 3 dp at density 1.5 gives 4 px, not 5.
        shapeDrawable.setSize((int) (this.width * density), (int) (this.height * density));
        shapeDrawable.setCornerRadius(this.cornerRadius * density);
        shapeDrawable.setStroke((int)(this.strokeWidth * density), this.strokeColor);
        return shapeDrawable;
    }

    /** Same drawable as build(). */
    public GradientDrawable create() {
        return build();
    }
}

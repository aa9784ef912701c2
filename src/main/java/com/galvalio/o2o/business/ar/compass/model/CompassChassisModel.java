/*
 * Holds the drawing state of the compass chassis: device orientation angles, scale, skew and
 * translation values, plus a Matrix. Every member is a plain getter or setter. Nothing here
 * combines the values into the matrix, so the code that renders the ring must apply them itself.
 */
package com.galvalio.o2o.business.ar.compass.model;

import android.graphics.Matrix;

import java.io.Serializable;

/**
 * 放罗盘的外框，圆环
 * ClassName: CompassChassisModel </br>
 * Description: 罗盘底盘Model </br>
 */
public class CompassChassisModel implements Serializable {
    /**
     * Starts as a new Matrix, which is the identity. getMatrix returns this same instance, so
     * changes made through it alter the model, while setMatrix replaces the reference.
     */
    private Matrix mMatrix = new Matrix();
    private float mAzimuth;
    private float mPitch;
    private float mRoll;
    /**
     * The scale fields stay at 0, not 1, until a setter runs.
     */
    private float mScaleX;
    private float mScaleY;
    private float mScaleZ;
    private float mSkewX;
    private float mSkewY;
    /**
     * Translations are whole ints, unlike the float angle, scale and skew values.
     */
    private int mTranslateX;
    private int mTranslateY;
    private int mTranslateZ;

    public float getAzimuth() {
        return mAzimuth;
    }

    public void setAzimuth(float azimuth) {
        mAzimuth = azimuth;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setMatrix(Matrix matrix) {
        mMatrix = matrix;
    }

    public float getPitch() {
        return mPitch;
    }

    public void setPitch(float pitch) {
        mPitch = pitch;
    }

    public float getRoll() {
        return mRoll;
    }

    public void setRoll(float roll) {
        mRoll = roll;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setScaleX(float scaleX) {
        mScaleX = scaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScaleY(float scaleY) {
        mScaleY = scaleY;
    }

    public float getScaleZ() {
        return mScaleZ;
    }

    public void setScaleZ(float scaleZ) {
        mScaleZ = scaleZ;
    }

    public float getSkewX() {
        return mSkewX;
    }

    public void setSkewX(float skewX) {
        mSkewX = skewX;
    }

    public float getSkewY() {
        return mSkewY;
    }

    public void setSkewY(float skewY) {
        mSkewY = skewY;
    }

    public int getTranslateX() {
        return mTranslateX;
    }

    public void setTranslateX(int translateX) {
        mTranslateX = translateX;
    }

    public int getTranslateY() {
        return mTranslateY;
    }

    public void setTranslateY(int translateY) {
        mTranslateY = translateY;
    }

    public int getTranslateZ() {
        return mTranslateZ;
    }

    public void setTranslateZ(int translateZ) {
        mTranslateZ = translateZ;
    }

}

/*
 * Holds the drawing state of the compass needle: orientation angles with a separate azimuth
 * offset, scale, skew, translation and a Matrix. Its fields match CompassChassisModel's plus
 * mAzimuthOffset. Both classes only store values through getters and setters and leave applying
 * them to the matrix to their caller.
 */
package com.galvalio.o2o.business.ar.compass.model;

import android.graphics.Matrix;

import java.io.Serializable;

/**
 * 罗盘中的指南针
 * ClassName: CompassIndicatorModel </br>
 * Description: 罗盘指南针Model </br>
 */
public class CompassIndicatorModel implements Serializable {
    /**
     * Starts as a new Matrix, which is the identity. getMatrix returns this same instance, so
     * edits made through it change the model, while setMatrix replaces the reference.
     */
    private Matrix mMatrix = new Matrix();
    private float mAzimuth;
    /**
     * This offset is kept apart from mAzimuth, and no method here adds the two, so the caller
     * decides how to combine them.
     */
    private float mAzimuthOffset;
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
     * Translations are ints, while the angles, scales and skews are floats.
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

    public float getAzimuthOffset() {
        return mAzimuthOffset;
    }

    public void setAzimuthOffset(float azimuthOffset) {
        mAzimuthOffset = azimuthOffset;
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

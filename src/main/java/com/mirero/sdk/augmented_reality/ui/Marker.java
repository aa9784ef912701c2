package com.mirero.sdk.augmented_reality.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;

import com.mirero.sdk.augmented_reality.common.Matrix;
import com.mirero.sdk.augmented_reality.data.ARData;
import com.mirero.sdk.augmented_reality.data.PhysicalLocation;

/**
 * A named place shown as a label over the camera image. update() places it on the canvas with a
 * pinhole projection (horizontal field of view FIELD_OF_VIEW degrees) of its position relative to
 * the user; it is on the radar when within the radius and allowed by the visibility constraint,
 * and in view when in front of the camera and on the canvas. Ordered by distance, then name.
 */
public class Marker implements Comparable<Marker> {

    public static final float FIELD_OF_VIEW = 60f;
    private static final float TEXT_SIZE = 32f;
    private static final float PADDING = 12f;

    protected final String mName;
    /** Kind of place, matched by MarkerVisibleConstraint.setVisibleType. */
    protected final String mType;
    /** The place has no known altitude: it is drawn at eye level and not altitude-filtered. */
    protected final boolean noAltitude;
    protected final PhysicalLocation mPhysicalLocation;

    private final float[] mWorld = new float[3];
    private final float[] mCamera = new float[3];
    private final RectF mBounds = new RectF();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mDistance;
    private float mScreenX;
    private float mScreenY;
    private float mScale = 1f;
    private int mRotation;
    private boolean mOnRadar;
    private boolean mInView;

    public Marker(String name, String type, double latitude, double longitude, double altitude,
            boolean noAltitude) {
        mName = name;
        mType = type;
        this.noAltitude = noAltitude;
        mPhysicalLocation = new PhysicalLocation(latitude, longitude, altitude);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBackgroundPaint.setColor(0xAA000000);
    }

    public String getName() {
        return mName;
    }

    public PhysicalLocation getPhysicalLocation() {
        return mPhysicalLocation;
    }

    /** Meters from the user at the last update. */
    public double getDistance() {
        return mDistance;
    }

    public boolean isOnRadar() {
        return mOnRadar;
    }

    public boolean isInView() {
        return mInView;
    }

    /** Display rotation (Surface.ROTATION_0..270); the label is drawn upright for it. */
    public void setRotation(int rotation) {
        mRotation = rotation;
    }

    public void setScale(float scale) {
        mScale = Math.max(0.1f, scale);
    }

    /** Recomputes distance, radar and view state and the screen place, shifted by addX/addY. */
    public synchronized void update(Canvas canvas, ARData data, float addX, float addY) {
        Location here = data.getCurrentLocation();
        float[] results = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                mPhysicalLocation.getLatitude(), mPhysicalLocation.getLongitude(), results);
        mDistance = results[0];

        MarkerVisibleConstraint constraint = data.getMarkerVisibleConstraint();
        mOnRadar = mDistance <= data.getRadius() && (constraint == null || constraint.isVisible(this));

        PhysicalLocation.toVector(here, mPhysicalLocation, mWorld);
        if (noAltitude) {
            mWorld[1] = 0f;
        }
        Matrix rotation = data.getRotationMatrix();
        rotation.transform(mWorld[0], mWorld[1], mWorld[2], mCamera);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float depth = -mCamera[2];
        if (depth <= 0f) {
            mInView = false;
            return;
        }
        float focal = (float) ((width / 2f) / Math.tan(Math.toRadians(FIELD_OF_VIEW / 2f)));
        mScreenX = width / 2f + focal * mCamera[0] / depth + addX;
        mScreenY = height / 2f - focal * mCamera[1] / depth + addY;
        computeBounds();
        mInView = RectF.intersects(mBounds, new RectF(0, 0, width, height));
    }

    private void computeBounds() {
        mTextPaint.setTextSize(TEXT_SIZE * mScale);
        float textWidth = mTextPaint.measureText(label());
        float halfWidth = textWidth / 2f + PADDING * mScale;
        float halfHeight = (TEXT_SIZE / 2f + PADDING) * mScale;
        mBounds.set(mScreenX - halfWidth, mScreenY - halfHeight, mScreenX + halfWidth, mScreenY + halfHeight);
    }

    private String label() {
        return mDistance >= 1000 ? String.format("%s %.1fkm", mName, mDistance / 1000)
                : String.format("%s %dm", mName, (int) mDistance);
    }

    public synchronized void draw(Canvas canvas) {
        if (!mOnRadar || !mInView) {
            return;
        }
        computeBounds();
        canvas.save();
        canvas.rotate(-mRotation * 90f, mScreenX, mScreenY);
        canvas.drawRoundRect(mBounds, PADDING * mScale, PADDING * mScale, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(label(), mScreenX, mScreenY - (fm.ascent + fm.descent) / 2f, mTextPaint);
        canvas.restore();
    }

    /** True when the two labels overlap on screen. */
    public synchronized boolean isMarkerOnMarker(Marker other) {
        return RectF.intersects(mBounds, other.mBounds);
    }

    /** True when the visible label contains the touch point. */
    public synchronized boolean handleClick(float x, float y) {
        return mOnRadar && mInView && mBounds.contains(x, y);
    }

    @Override
    public int compareTo(Marker another) {
        int byDistance = Double.compare(mDistance, another.mDistance);
        if (byDistance != 0) {
            return byDistance;
        }
        return mName == null ? (another.mName == null ? 0 : -1)
                : (another.mName == null ? 1 : mName.compareTo(another.mName));
    }
}

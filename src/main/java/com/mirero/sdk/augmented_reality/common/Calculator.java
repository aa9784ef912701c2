package com.mirero.sdk.augmented_reality.common;

/**
 * Azimuth, pitch and roll (degrees) of the camera from the world-to-camera matrix of the
 * orientation detector; world vectors are (east, up, -north) and the camera looks along its -z.
 * The last computed values are kept for the getters.
 */
public class Calculator {

    private static volatile float sAzimuth;
    private static volatile float sPitch;
    private static volatile float sRoll;

    /**
     * rotation: the display rotation (Surface.ROTATION_0..270), subtracted from the roll.
     */
    public static synchronized void calcPitchBearing(int rotation, Matrix worldToCamera) {
        // rows of a world-to-camera rotation are the camera axes in world coordinates
        float fx = -worldToCamera.c1;
        float fy = -worldToCamera.c2;
        float fz = -worldToCamera.c3;
        float north = -fz;
        double azimuth = Math.toDegrees(Math.atan2(fx, north));
        if (azimuth < 0) {
            azimuth += 360;
        }
        double length = Math.sqrt(fx * fx + fy * fy + fz * fz);
        double pitch = length == 0 ? 0 : Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, fy / length))));
        double roll = Math.toDegrees(Math.atan2(worldToCamera.a2, worldToCamera.b2)) - rotation * 90;
        sAzimuth = (float) azimuth;
        sPitch = (float) pitch;
        sRoll = (float) roll;
    }

    public static float getAzimuth() {
        return sAzimuth;
    }

    public static float getPitch() {
        return sPitch;
    }

    public static float getRoll() {
        return sRoll;
    }
}

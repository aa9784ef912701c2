/*
 * Moves and orients a jPCT camera over a map around a look-at point on the horizontal plane
 * through a static target. Direct calls (zoom, pan, pitch, yaw, zoomCamera) change the camera at
 * once and then clamp it with catchCameraInZone. Animated variants compute a destination and hand
 * it to a RenderThreadAnimation, whose listener writes positions or yaw deltas back each frame. At
 * most one animation is held; the field is cleared from the listener's stop and release callbacks.
 * Most operations do nothing until a target is set, and a CameraListener is told about mode,
 * direction and inversion changes.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;

/**
 * Controls the map camera: modes, moving, zooming, rotating around the look-at point
 * and animated camera moves.
 */
class CameraController {

    /**
     * Static, so shared by every instance. While null, pitch, yaw, zoomCamera and zone clamping do
     * nothing, and both height limits are 0.
     */
    private static SimpleVector target;

    /**
     * Camera position copied by updateTargetPosition; getHeightAboveTarget reads this copy, not
     * the live camera.
     */
    private static SimpleVector cachedCameraPosition = new SimpleVector();

    /**
     * Set when a downward pitch reaches about straight down; turnDirectionTo then measures against
     * the up vector, and further downward pitches are refused.
     */
    private boolean inverted;

    /**
     * Non-null while an animation exists; only the listener's onStop and onRelease clear it.
     */
    private RenderThreadAnimation animation;

    /**
     * 3 is plan mode (the one toggleMode(true) selects and zoom and pan force), 4 is rotate and 5
     * is tilt.
     */
    private int mode = 3;

    private boolean modeLocked = false;

    /**
     * Last value delivered by a rotation animation, so onUpdate can yaw by the difference between
     * frames.
     */
    public float animationValue = 0f;

    private Camera camera;

    /**
     * Default x-y bounds of plus or minus 500 for the look-at point until setupCameraZone replaces
     * them.
     */
    private float zoneMinX = -500f;

    private float zoneMaxX = 500f;

    private float zoneMinY = -500f;

    private float zoneMaxY = 500f;

    private CameraListener listener;

    CameraController(Camera camera, CameraListener listener) {
        this.camera = camera;
        this.listener = listener;
    }

    /**
     * When not locked, a plan request sets 3 and returns silently if already 3; otherwise the mode
     * cycles 3 to 4 to 5 to 4, so this path never returns to plan mode. The listener then gets the
     * new mode.
     */
    void toggleMode(boolean toPlanMode) {
        if (!modeLocked) {
            if (toPlanMode) {
                if (mode == 3) {
                    return;
                } else {
                    mode = 3;
                }
            } else {
                if (mode == 3) {
                    mode = 4;
                } else if (mode == 4) {
                    mode = 5;
                } else if (mode == 5) {
                    mode = 4;
                }
            }

            if (listener != null) {
                listener.onModeChanged(mode);
            }
        }
    }

    /**
     * Rejects anything but 3, 4 or 5 with an error log; while locked, a valid mode is ignored
     * without notification.
     */
    void setMode(int mode) {
        if (mode != 3 && mode != 4 && mode != 5) {
            MapLog.logError("CameraController.setMode wrong mode=" + mode);
        } else {
            if (!modeLocked) {
                this.mode = mode;

                if (listener != null) {
                    listener.onModeChanged(this.mode);
                }
            }
        }
    }

    void setModeLocked(boolean locked) {
        this.modeLocked = locked;
    }

    boolean isRotateMode() {
        return mode == 4;
    }

    boolean isTiltMode() {
        return mode == 5;
    }

    boolean hasTarget() {
        return target != null;
    }

    /**
     * The up vector is the view direction crossed with -X. For a camera straight above the center,
     * n=(0,0,-1) gives up (0,1,0), so +Y points up on screen.
     */
    void setupOriginalCamera(SimpleVector center, SimpleVector cameraPos) {
        MapLog.logDebug("setupOriginalCamera center= " + center + " cpos=" + cameraPos);
        if (center != null && cameraPos != null) {
            camera.setPosition(cameraPos);
            // point camera to the center
            SimpleVector n = center.calcSub(cameraPos).normalize();
            camera.setOrientation(n, n.calcCross(new SimpleVector(-1, 0, 0)));

            if (listener != null) {
                listener.onDirectionChanged(n);
            }
        }
    }

    void turnDirectionAnimated(SimpleVector targetDirection) {
        turnDirectionTo(targetDirection, true);
    }

    /**
     * Flattens the camera direction (or its up vector when inverted) to the x-y plane, takes the
     * unsigned angle to targetDirection and uses the sign of the cross product's z to pick the
     * turn direction. Non-animated turns are skipped while an animation runs.
     */
    void turnDirectionTo(SimpleVector targetDirection, boolean animated) {
        MapLog.logDebug("CameraController.turnDirectionTo " + targetDirection);
        SimpleVector camDirection = camera.getDirection();
        if (inverted) {
            camDirection = camera.getUpVector();
        }
        camDirection.z = 0;
        float angle = targetDirection.calcAngle(camDirection);
        float cross = targetDirection.calcCross(camDirection).z;
        if (cross > 0) {
            angle = -angle;
        }
        if (animated) {
            animateRotation(angle, 0, null);
        } else {
            if (!isAnimating()) {
                yaw(angle);
            }
        }
    }

    /**
     * Unlike setMode, this ignores the lock and does not notify the listener.
     */
    void reset() {
        target = null;
        inverted = false;
        mode = 3;
    }

    void setTarget(SimpleVector newTarget) {
        this.target = newTarget;
    }

    /**
     * Rotates the camera's offset from point around the camera's side axis (up crossed with dir),
     * then re-aims at point.
     */
    void pitchAroundPoint(SimpleVector point, float pitch) {
        if (point != null) {
            SimpleVector cam = camera.getPosition();
            SimpleVector up = camera.getUpVector();
            SimpleVector dir = camera.getDirection();
            SimpleVector rotAxis = up.calcCross(dir);

            // Negative pitch raises the view's angle to +Z toward pi (looking straight down);
            // positive pitch lowers it, but only while that angle is at least 2.7 rad.
            if (pitch < 0) {
                // check if angle to Z is already too little
                if (inverted) {
                    return;
                } else {
                    float angle = dir.calcAngleFast(Axes.unitZ);
                    // check if inverted camera
                    if (angle - pitch > 3.1414926f) {
                        inverted = true;
                        pitch = -(3.1415925f - angle);
                    }
                    MapLog.logIfLevel(0, "get camera angle to Z " + angle);

                    if (inverted && listener != null) {
                        listener.onInverted();
                    }
                }
            } else {
                // prevent camera from turning upright
                if (dir.calcAngleFast(Axes.unitZ) < 2.7f) {
                    return;
                } else {
                    // Any accepted upward pitch clears inversion and calls onUpright, even if the
                    // camera was not inverted.
                    inverted = false;

                    if (listener != null) {
                        listener.onUpright();
                    }
                }
            }

            SimpleVector diff = cam.calcSub(point);
            diff.rotateAxis(rotAxis, pitch);
            diff.add(point);
            camera.setPosition(diff);

            dir = point.calcSub(diff);
            // Up is rebuilt from the new direction and the unchanged rotation axis, so it stays
            // perpendicular to both.
            up = dir.calcCross(rotAxis);
            camera.setOrientation(dir, up);
        }
    }

    void yawAroundPoint(SimpleVector point, float yaw) {
        if (point != null) {
            SimpleVector position = camera.getPosition();
            SimpleVector diff = position.calcSub(point);
            SimpleVector dir = camera.getDirection();
            // When looking straight down, orbiting would not move the camera and dir crossed with
            // Z would be near zero, so the camera just spins about its own Z axis.
            if (Math.abs(dir.calcAngleFast(Axes.unitZ) - 3.1415925f) < 0.001f) {
                camera.rotateCameraZ(yaw);
            } else {
                diff.rotateZ(yaw);
                diff.add(point);
                camera.setPosition(diff);

                dir = point.calcSub(diff);
                // (dir x Z) x dir is the part of +Z perpendicular to dir, which keeps the horizon
                // level.
                SimpleVector up = dir.calcCross(Axes.unitZ);
                up = up.calcCross(dir);
                camera.setOrientation(dir, up);
            }
        }
    }

    /**
     * Forces plan mode, moves the camera by val scaled with its height above the target, then
     * clamps.
     */
    public void zoom(float val) {
        setMode(3);
        float zoomInFactor = getZoomScale() * val;
        camera.moveCamera(6, zoomInFactor);
        catchCameraInZone();
    }

    public void pan(float val) {
        setMode(3);
        SimpleVector v = camera.getDirection();
        // Uses only the horizontal part of the view direction, so panning keeps the height.
        SimpleVector vdelta = new SimpleVector(v.x, v.y, 0).normalize();
        float zoomInFactor = getZoomScale() * val;
        camera.moveCamera(vdelta, zoomInFactor);
        catchCameraInZone();
    }

    /**
     * Height above target divided by 100, so steps shrink as the camera descends; for example, 150
     * units up gives 1.5. Without a target the scale is 1.
     */
    float getZoomScale() {
        float zoomScale = target == null ? 1.0f : (camera.getPosition().z - target.z) * 2.0f
                / 200.0f;
        return zoomScale;
    }

    /**
     * Only x and y of min and max are used; a null argument leaves the zone unchanged.
     */
    void setupCameraZone(SimpleVector min, SimpleVector max) {
        if (min != null && max != null) {
            this.zoneMinX = min.x;
            this.zoneMinY = min.y;
            this.zoneMaxX = max.x;
            this.zoneMaxY = max.y;
            MapLog.logDebug("setupCameraZone min=" + min + " max=" + max);
        }
    }

    /**
     * Keep the camera's look-at point inside the x-y zone
     * and the camera within the set height limits.
     */
    void catchCameraInZone() {
        SimpleVector camPos = camera.getPosition();
        MapLog.logIfLevel(0, "MapWorld.catchCameraInZone camera at" + camPos);
        // Height is clamped to target.z+20 through target.z+400, but the result is written back
        // only when a look-at point exists, that is, with a target.
        if (camPos.z < getMinHeight()) {
            camPos.z = getMinHeight();
        } else if (camPos.z > getMaxHeight()) {
            camPos.z = getMaxHeight();
        }
        SimpleVector lookAtPoint = getLookAtPoint();
        if (lookAtPoint != null) {
            // Shifts the camera by how far the look-at point lies outside the zone; for example,
            // look-at x of -520 with min -500 moves the camera's x by +20.
            if (lookAtPoint.x < zoneMinX) {
                camPos.x -= lookAtPoint.x - zoneMinX;
            } else if (lookAtPoint.x > zoneMaxX) {
                camPos.x -= lookAtPoint.x - zoneMaxX;
            }

            if (lookAtPoint.y < zoneMinY) {
                camPos.y -= lookAtPoint.y - zoneMinY;
            } else if (lookAtPoint.y > zoneMaxY) {
                camPos.y -= lookAtPoint.y - zoneMaxY;
            }

            camera.setPosition(camPos);
        }
    }

    /**
     * Return minimum allowed height for camera. If camera moves lower than that, it is
     * used to calculate stopping point for camera animation.
     */
    float getMinHeight() {
        return target == null ? 0 : target.z + 20.0f;
    }

    /** Return maximum allowed height for given target */
    float getMaxHeight() {
        return target == null ? 0 : target.z + 400.0f;
    }

    /**
     * Positive factors lower the camera (zoom in) and negative ones raise it. Nothing happens
     * without a target or when the camera is already at the limit in that direction.
     */
    void zoomCamera(float zoomInFactor, boolean animated) {
        if (target == null) {
            return;
        }
        setMode(3);
        SimpleVector camPos = camera.getPosition();
        if ((zoomInFactor > 0 && camPos.z <= getMinHeight())
                || (zoomInFactor < 0 && camPos.z >= getMaxHeight())) {
            // already at min/max zoom level
            return;
        }
        if (!animated) {
            zoomInFactor *= getZoomScale();
            camera.moveCamera(1, zoomInFactor);
            catchCameraInZone();
        } else {
            zoomInFactor *= getZoomScale();
            camera.moveCamera(1, zoomInFactor);
            SimpleVector cameraNewPos = camera.getPosition();

            if (cameraNewPos.z < getMinHeight()) {
                // animation restricted by minimum zoom level
                // ==> perform normal zoom so camera stops at min height
                float ratio = (camPos.z - getMinHeight()) / (camPos.z - cameraNewPos.z);
                SimpleVector dp = cameraNewPos.calcSub(camPos);
                dp.scalarMul(ratio);
                MapLog.logDebug("CamerController.zoomInCamera ratio=" + ratio + " dp=" + dp);
                cameraNewPos = camPos.calcAdd(dp);
            } else if (cameraNewPos.z > getMaxHeight()) {
                // animation restricted by maximum zoom level
                // ==> camera stops at max height
                float ratio = (getMaxHeight() - camPos.z) / (cameraNewPos.z - camPos.z);
                SimpleVector dp = cameraNewPos.calcSub(camPos);
                dp.scalarMul(ratio);
                cameraNewPos = camPos.calcAdd(dp);
            }

            camera.setPosition(camPos);

            moveCameraTo(cameraNewPos);
            animation.kill();
        }
    }

    void moveCameraTo(SimpleVector cameraPos) {
        animateMoveCameraTo(cameraPos, 0, null);
    }

    void animateMoveCameraTo(SimpleVector cameraPos, int duration,
                             Interpolator2 interpolator) {
        // If the existing animation is no longer alive, the request is dropped; a live one is
        // stopped and replaced.
        if (animation != null) {
            if (!animation.isAlive()) {
                MapLog.logDebug("CameraController.animatingMoveCameraTo ignore this animation");
                return;
            }
            animation.stop();
        }
        SimpleVector cpos = camera.getPosition();
        // Turns the caller's vector into the offset from the current position, in place; the
        // animation receives the start and this offset.
        cameraPos.sub(cpos);

        // A duration of 0 means the 600 ms default.
        int dur = duration == 0 ? 600 : duration;

        animation = new RenderThreadAnimation(dur, interpolator, false,
                mAnimationListener, cpos.toArray(), cameraPos.toArray());

        MapLog.logDebug("animatingMoveCameraTo start animation");
        animation.start();
    }

    boolean isAnimating() {
        return animation != null;
    }

    /**
     * Ignored while any animation exists. Animates a value from 0 to angle, which onUpdate applies
     * as incremental yaws.
     */
    void animateRotation(float angle, int duration, Interpolator2 interpolator) {
        if (animation == null) {
            int dur = duration == 0 ? 600 : duration;
            animationValue = 0f;
            animation = new RenderThreadAnimation(dur, interpolator, false,
                    mAnimationListener, new float[]{0}, new float[]{angle});

            MapLog.logDebug("animatingMoveCameraTo start animation");
            animation.start();
        }
    }

    /**
     * Null without a target; otherwise the point MapUtils.projectPointOnPlane finds on the
     * horizontal plane through target from the camera's position and direction.
     */
    SimpleVector getLookAtPoint() {
        return target == null ? null : MapUtils.projectPointOnPlane(Axes.unitZ, target,
                camera.getDirection(), camera.getPosition());
    }

    /**
     * Rotate around current world point.
     */
    void pitch(float pitch) {
        if (target != null) {
            pitchAroundPoint(getLookAtPoint(), pitch);
        }
    }

    /**
     * Rotate around current world point.
     */
    void yaw(float yaw) {
        if (target != null) {
            yawAroundPoint(getLookAtPoint(), yaw);

            if (listener != null) {
                listener.onDirectionChanged(camera.getDirection());
            }
        }
    }

    void moveTowardPointAnimated(SimpleVector point, float distance) {
        moveTowardPoint(point, distance, true);
    }

    /**
     * Places the camera distance units back from point along its current view direction;
     * testAnimating chooses an animated move instead of a jump.
     */
    void moveTowardPoint(SimpleVector point, float distance, boolean testAnimating) {
        SimpleVector diff = camera.getDirection().normalize();
        diff.scalarMul(-distance);
        if (!testAnimating) {
            camera.setPosition(point.calcAdd(diff));
        } else {
            moveCameraTo(point.calcAdd(diff));
            animation.kill();
        }
    }

    void changeHeight(float delta, boolean testAnimating) {
        SimpleVector position = camera.getPosition();
        position.z += delta;
        if (!testAnimating) {
            camera.setPosition(position);
        } else {
            moveCameraTo(position);
            animation.kill();
        }
    }

    /**
     * Runs zoom and pan at once to learn the clamped destination, puts the camera back, and
     * animates there over 600 ms with ease-out. Both calls switch to plan mode.
     */
    void animateOffsetTo(float scaleX, float scaleY) {
        SimpleVector pos = camera.getPosition();
        float zoomVal = 0.2f;
        zoom(scaleX * zoomVal);
        pan(scaleY * zoomVal);
        SimpleVector difPos = camera.getPosition();
        camera.setPosition(pos);
        animateMoveCameraTo(difPos, 600, new QuadraticEaseOut());
    }

    void stopAnimation() {
        MapLog.logDebug("stop Mov Aniation");
        if (animation != null) {
            animation.stop();
        }
    }

    /**
     * Uses the position cached by the last updateTargetPosition, so it lags any camera moves made
     * since.
     */
    static float getHeightAboveTarget() {
        return target == null ? 0 : cachedCameraPosition.z - target.z;
    }

    public void updateTargetPosition(SimpleVector newTarget) {
        if (newTarget != null) {
            target = newTarget;
            camera.getPosition(cachedCameraPosition);
        }
    }

    private AnimationListener mAnimationListener = new AnimationListener() {
        @Override
        public void onUpdate(float[] values) {
            // Three values are an animated position. One value is a rotation angle, applied as a
            // yaw by its change since the last frame; for example, 0.3 then 0.5 yaws 0.3, then
            // 0.2.
            if (values != null) {
                if (values.length == 3) {
                    camera.setPosition(new SimpleVector(values));
                } else if (values.length == 1) {
                    float delta = values[0] - animationValue;
                    animationValue = values[0];
                    yaw(delta);
                }
            }
        }

        @Override
        public void onStop() {
            // Clearing the field makes isAnimating report false and lets animateRotation start
            // again.
            animation = null;
        }

        @Override
        public void onRelease() {
            animation = null;
        }

        @Override
        public void onStart() {
        }
    };
}

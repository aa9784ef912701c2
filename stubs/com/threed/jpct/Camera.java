// Stand-in for the jPCT 3D renderer (not served by any registry): the camera: a position plus
// view direction and up vector.
package com.threed.jpct;

public class Camera {

    private SimpleVector position = new SimpleVector(0f, 0f, 0f);
    private SimpleVector direction = new SimpleVector(0f, 0f, 1f);
    private SimpleVector up = new SimpleVector(0f, -1f, 0f);

    public SimpleVector getPosition() {
        return new SimpleVector(position);
    }

    public void getPosition(SimpleVector target) {
        target.set(position.x, position.y, position.z);
    }

    public void setPosition(SimpleVector position) {
        this.position = new SimpleVector(position);
    }

    public SimpleVector getDirection() {
        return new SimpleVector(direction);
    }

    public SimpleVector getUpVector() {
        return new SimpleVector(up);
    }

    public void setOrientation(SimpleVector direction, SimpleVector up) {
        this.direction = direction.normalize();
        this.up = up.normalize();
    }

    /**
     * Moves the camera by speed units along the given direction.
     */
    public void moveCamera(SimpleVector direction, float speed) {
        SimpleVector delta = direction.normalize();
        delta.scalarMul(speed);
        position.add(delta);
    }

    /**
     * Moves the camera relative to its view: 1 forward, 2 back, 3 down, 4 up, 5 left, 6 right.
     */
    public void moveCamera(int mode, float speed) {
        SimpleVector right = direction.calcCross(up).normalize();
        SimpleVector delta;
        switch (mode) {
            case 1:
                delta = new SimpleVector(direction);
                break;
            case 2:
                delta = new SimpleVector(-direction.x, -direction.y, -direction.z);
                break;
            case 3:
                delta = new SimpleVector(-up.x, -up.y, -up.z);
                break;
            case 4:
                delta = new SimpleVector(up);
                break;
            case 5:
                delta = new SimpleVector(-right.x, -right.y, -right.z);
                break;
            case 6:
                delta = right;
                break;
            default:
                return;
        }
        moveCamera(delta, speed);
    }

    /**
     * Rolls the camera around its view direction by the angle in radians.
     */
    public void rotateCameraZ(float angle) {
        up.rotateAxis(direction, angle);
    }
}

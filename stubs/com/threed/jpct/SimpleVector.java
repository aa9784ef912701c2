// Stand-in for the jPCT 3D renderer (not served by any registry): a 3D vector with the
// usual vector arithmetic.
package com.threed.jpct;

public class SimpleVector {

    public float x;
    public float y;
    public float z;

    public SimpleVector() {
    }

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SimpleVector(double x, double y, double z) {
        this((float) x, (float) y, (float) z);
    }

    public SimpleVector(float[] values) {
        this(values[0], values[1], values[2]);
    }

    public SimpleVector(SimpleVector other) {
        this(other.x, other.y, other.z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void add(SimpleVector other) {
        x += other.x;
        y += other.y;
        z += other.z;
    }

    public void sub(SimpleVector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
    }

    public void scalarMul(float factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public SimpleVector calcAdd(SimpleVector other) {
        return new SimpleVector(x + other.x, y + other.y, z + other.z);
    }

    public SimpleVector calcSub(SimpleVector other) {
        return new SimpleVector(x - other.x, y - other.y, z - other.z);
    }

    public SimpleVector calcCross(SimpleVector other) {
        return new SimpleVector(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    private float dot(SimpleVector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    /**
     * Angle between the two vectors in radians (0 to PI).
     */
    public float calcAngle(SimpleVector other) {
        float lengths = length() * other.length();
        if (lengths == 0) {
            return 0;
        }
        float cos = dot(other) / lengths;
        return (float) Math.acos(Math.max(-1f, Math.min(1f, cos)));
    }

    public float calcAngleFast(SimpleVector other) {
        return calcAngle(other);
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public float distance(SimpleVector other) {
        return calcSub(other).length();
    }

    /**
     * Returns a new vector of length 1 in this direction (a copy when this one has no length).
     */
    public SimpleVector normalize() {
        float length = length();
        if (length == 0) {
            return new SimpleVector(this);
        }
        return new SimpleVector(x / length, y / length, z / length);
    }

    public void rotateZ(float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float nx = x * cos - y * sin;
        float ny = x * sin + y * cos;
        x = nx;
        y = ny;
    }

    /**
     * Rotates this vector around the given axis by the angle in radians (Rodrigues' formula).
     */
    public void rotateAxis(SimpleVector axis, float angle) {
        SimpleVector k = axis.normalize();
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        SimpleVector cross = k.calcCross(this);
        float dot = k.dot(this);
        float nx = x * cos + cross.x * sin + k.x * dot * (1 - cos);
        float ny = y * cos + cross.y * sin + k.y * dot * (1 - cos);
        float nz = z * cos + cross.z * sin + k.z * dot * (1 - cos);
        set(nx, ny, nz);
    }

    public float[] toArray() {
        return new float[] {x, y, z};
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }
}

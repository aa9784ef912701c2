package com.mirero.sdk.augmented_reality.common;

/**
 * 3x3 float matrix, rows (a1 a2 a3), (b1 b2 b3), (c1 c2 c3).
 */
public class Matrix {

    public float a1, a2, a3;
    public float b1, b2, b3;
    public float c1, c2, c3;

    public Matrix() {
        toIdentity();
    }

    public void set(float a1, float a2, float a3, float b1, float b2, float b3, float c1, float c2, float c3) {
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
    }

    public void set(Matrix m) {
        set(m.a1, m.a2, m.a3, m.b1, m.b2, m.b3, m.c1, m.c2, m.c3);
    }

    public void toIdentity() {
        set(1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /** this = this x n. */
    public void prod(Matrix n) {
        set(a1 * n.a1 + a2 * n.b1 + a3 * n.c1, a1 * n.a2 + a2 * n.b2 + a3 * n.c2, a1 * n.a3 + a2 * n.b3 + a3 * n.c3,
                b1 * n.a1 + b2 * n.b1 + b3 * n.c1, b1 * n.a2 + b2 * n.b2 + b3 * n.c2, b1 * n.a3 + b2 * n.b3 + b3 * n.c3,
                c1 * n.a1 + c2 * n.b1 + c3 * n.c1, c1 * n.a2 + c2 * n.b2 + c3 * n.c2, c1 * n.a3 + c2 * n.b3 + c3 * n.c3);
    }

    public float det() {
        return a1 * (b2 * c3 - b3 * c2) - a2 * (b1 * c3 - b3 * c1) + a3 * (b1 * c2 - b2 * c1);
    }

    /** this = inverse of this; a singular matrix is left unchanged. */
    public void invert() {
        float det = det();
        if (det == 0f) {
            return;
        }
        float inv = 1f / det;
        set((b2 * c3 - b3 * c2) * inv, (a3 * c2 - a2 * c3) * inv, (a2 * b3 - a3 * b2) * inv,
                (b3 * c1 - b1 * c3) * inv, (a1 * c3 - a3 * c1) * inv, (a3 * b1 - a1 * b3) * inv,
                (b1 * c2 - b2 * c1) * inv, (a2 * c1 - a1 * c2) * inv, (a1 * b2 - a2 * b1) * inv);
    }

    /** this x (x, y, z) into out (length 3). */
    public void transform(float x, float y, float z, float[] out) {
        out[0] = a1 * x + a2 * y + a3 * z;
        out[1] = b1 * x + b2 * y + b3 * z;
        out[2] = c1 * x + c2 * y + c3 * z;
    }
}

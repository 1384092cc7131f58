/*
 * Mutable 2D float vector used by the touch tracker. set, copyFrom and add change the instance in
 * place and return it for chaining. subtract, normalized and angleBetween return new vectors or
 * values and leave their arguments as they were.
 */
package com.syneno.photocollage3d;

public class Vector2D {
    private float x;
    private float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D vec) {
        this.x = vec.x;
        this.y = vec.y;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float length() {
        return (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
    }

    public Vector2D() {
    }

    public Vector2D copyFrom(Vector2D from) {
        this.x = from.getX();
        this.y = from.getY();
        return this;
    }

    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    public Vector2D add(Vector2D addend) {
        this.x += addend.getX();
        this.y += addend.getY();
        return this;
    }

    public String toString() {
        return String.format("(%.4f, %.4f)", new Object[]{Float.valueOf(this.x), Float.valueOf(this.y)});
    }

    /**
     * Signed angle in radians from a to b, computed as atan2 of b minus atan2 of a without
     * wrapping, so it lies between -2π and 2π. From (1,0) to (0,1) it is π/2; from (0,1) to (1,0)
     * it is -π/2.
     */
    public static float angleBetween(Vector2D a, Vector2D b) {
        Vector2D delta1 = normalized(a);
        Vector2D delta2 = normalized(b);
        double a1 = Math.atan2((double) delta1.y, (double) delta1.x);
        return (float) (Math.atan2((double) delta2.y, (double) delta2.x) - a1);
    }

    public static Vector2D normalized(Vector2D v) {
        float len = v.length();
        // A zero-length vector returns (0,0) instead of dividing by zero.
        if (len == 0.0f) {
            return new Vector2D();
        }
        return new Vector2D(v.x / len, v.y / len);
    }
}

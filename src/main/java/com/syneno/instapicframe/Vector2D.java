package com.syneno.instapicframe;

/**
 * Mutable float vector. add, setXY and copyFrom change this instance and return it for chaining,
 * while subtract and normalize make new ones.
 */
public class Vector2D {
    // cartesian coordinates
    private float x;
    private float y;

    // creates the zero-vector
    public Vector2D() { }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // copy constructor
    public Vector2D(Vector2D other){
        this.x = other.x;
        this.y = other.y;
    }

    // static factory method  for subtracting
    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    // static factory for getting the angle between two vectors
    public static float angleBetween(Vector2D v1, Vector2D v2){
        Vector2D nuv1 = normalize(v1);
        Vector2D nuv2 = normalize(v2);
        // Gives the signed angle from v1 to v2 in radians, not wrapped into -π..π. For example,
        // (1,0) to (0,1) gives π/2. A zero vector counts as angle 0.
        double result = Math.atan2(nuv2.y, nuv2.x) - Math.atan2(nuv1.y, nuv1.x);
        return (float) result;
    }

    // static factory method for producing a normalized vector from the one passed in
    // if the parameter has a 0.0f length, will return the 0 vector
    public static Vector2D normalize(Vector2D v){
        float length = v.length();

        //normalize the vector to a 1/-1 range
        if (length != 0.0f) {
            // For example, (3,4) has length 5 and becomes (0.6,0.8). Only a length of exactly 0 is
            // treated as zero.
            return new Vector2D(v.x / length, v.y / length);
        } else {
            return new Vector2D();
        }
    }

    public float getX() {
        return x;
    }

    // set the current x,y to the given values
    public Vector2D setXY(float x, float y){
        this.x = x;
        this.y = y;
        return this;
    }

    // set this vector to the values of the passed in vector
    public Vector2D copyFrom(Vector2D other){
        x = other.getX();
        y = other.getY();
        return this;
    }

    public float getY() {
        return y;
    }

    // add another vector to this one and return this
    public Vector2D add(Vector2D toAdd){
        x += toAdd.getX();
        y += toAdd.getY();
        return this;
    }

    // returns the length of this vector, e.g., the length from 0,0
    public float length(){
        // For example, (3,4) gives 5.
        return (float)Math.sqrt((x * x) + (y * y));
    }

    // for formatted output
    @Override
    public String toString(){
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("(%.4f, %.4f)", x, y);
    }
}

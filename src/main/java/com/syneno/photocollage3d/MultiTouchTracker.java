/*
 * Tracks touch points in slots indexed by pointer id, keeping each pointer's current and previous
 * position. Callers use it for per-pointer movement and for the vector between two pointers.
 * updatePointers must receive every MotionEvent: up events free the lifted pointer's slot, other
 * events copy positions in, and the getters read the slots. A null slot means the pointer is
 * inactive. The point and vector getters return a zero vector for such a slot, while
 * getPointerDelta throws.
 */
package com.syneno.photocollage3d;

import android.view.MotionEvent;

public class MultiTouchTracker {
    private final Vector2D[] currentPoints;
    private final Vector2D[] previousPoints;
    private final int maxPointers;

    public MultiTouchTracker(int maxPonters) {
        maxPointers = maxPonters;
        currentPoints = new Vector2D[maxPointers];
        previousPoints = new Vector2D[maxPointers];
    }

    private static Vector2D pointerDelta(Vector2D left, Vector2D right) {
        if (left == null || right == null) {
            throw new RuntimeException("can't do this on nulls");
        }
        return Vector2D.subtract(right, left);
    }

    public int countActivePointers() {
        int totalActive = 0;
        for (Vector2D v : currentPoints) {
            if (v != null) {
                totalActive++;
            }
        }
        return totalActive;
    }

    /**
     * Returns right minus left, the vector from pointer left to pointer right. It throws when
     * either slot is empty.
     */
    public Vector2D getPointerDelta(int left, int right) {
        return pointerDelta(currentPoints[left], currentPoints[right]);
    }

    public void updatePointers(MotionEvent event) {
        int activeIndex;
        int action = event.getAction();
        // The shifted action gives the lifted pointer's index, whose pointer id is used as the slot
        // to clear.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                activeIndex = event.getPointerId(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                this.previousPoints[activeIndex] = null;
                this.currentPoints[activeIndex] = null;
                return;
            default:
                // Slots at or above the event's pointer count whose id is not in the event are
                // cleared on every non-up event.
                for (activeIndex = 0; activeIndex < this.maxPointers; activeIndex++) {
                    if (activeIndex < event.getPointerCount()) {
                        Vector2D eventPoint = new Vector2D(event.getX(activeIndex), event.getY(activeIndex));
                        // The pointer id, not the index, selects the slot. Ids must stay below
                        // maxPointers or the array access throws.
                        int pointerIndex = event.getPointerId(activeIndex);
                        if (this.currentPoints[pointerIndex] == null) {
                            this.currentPoints[pointerIndex] = eventPoint;
                        } else {
                            if (this.previousPoints[pointerIndex] != null) {
                                // Current is copied into previous before current moves, so
                                // previous trails by one event.
                                this.previousPoints[pointerIndex].copyFrom(this.currentPoints[pointerIndex]);
                            } else {
                                // On a pointer's first move, previous is seeded with the new event
                                // point rather than the old current one. The first reported vector
                                // is therefore zero.
                                this.previousPoints[pointerIndex] = new Vector2D(eventPoint);
                            }
                            // ignore jumps of 64 pixels or more
                            if (Vector2D.subtract(this.currentPoints[pointerIndex], eventPoint).length() < 64.0f) {
                                this.currentPoints[pointerIndex].copyFrom(eventPoint);
                            }
                        }
                    } else if (event.findPointerIndex(activeIndex) < 0) {
                        this.currentPoints[activeIndex] = null;
                        this.previousPoints[activeIndex] = null;
                    }
                }
                return;
        }
    }

    public boolean isPointerActive(int pointerId) {
        return this.currentPoints[pointerId] != null;
    }

    /**
     * Returns current minus previous, the latest movement. With no previous point it subtracts
     * current from itself, giving zero. An inactive id returns a fresh zero vector.
     */
    public Vector2D getPointerVector(int index) {
        if (isPointerActive(index)) {
            Vector2D delta = null;
            if (this.previousPoints[index] != null) {
                delta = this.previousPoints[index];
            } else if (this.currentPoints[index] != null) {
                delta = this.currentPoints[index];
            }
            return Vector2D.subtract(this.currentPoints[index], delta);
        }
        return new Vector2D();
    }

    /**
     * Vector from left to right as of the previous event. It falls back to the current points when
     * either previous point is missing. For previous points (0,0) and (3,4) it returns (3,4).
     */
    public Vector2D getPreviousDelta(int left, int right) {
        if (this.previousPoints[left] == null || this.previousPoints[right] == null) {
            return pointerDelta(this.currentPoints[left], this.currentPoints[right]);
        }
        return pointerDelta(this.previousPoints[left], this.previousPoints[right]);
    }

    public Vector2D getCurrentPoint(int i) {
        return this.currentPoints[i] != null ? this.currentPoints[i] : new Vector2D();
    }

    public Vector2D getPreviousPoint(int i) {
        return this.previousPoints[i] != null ? this.previousPoints[i] : new Vector2D();
    }
}

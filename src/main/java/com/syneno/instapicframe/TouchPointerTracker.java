package com.syneno.instapicframe;

import android.view.MotionEvent;

//Class that will track touch points and use those to calculate meaningful deltas
//between frames; could also be used to record motion traces if necessary
public class TouchPointerTracker {
    // to keep track of points
    private final Vector2D[] currentPoints;
    /**
     * previousPoints[i] is only meaningful while currentPoints[i] is non-null; every clear below
     * nulls both together.
     */
    private final Vector2D[] previousPoints;
    // user-set limit to the number of pointers we'll keep track of
    private final int pointerLimit;

    /**
     * Pointer ids index both arrays directly, so every id must stay below pointerLimit.
     */
    public TouchPointerTracker(int pointerLimit) {
        this.pointerLimit = pointerLimit;
        currentPoints = new Vector2D[pointerLimit];
        previousPoints = new Vector2D[pointerLimit];
    }

    // runs the null check once, then returns the second point minus the first
    private static Vector2D safeDelta(Vector2D currentPoint, Vector2D previousPoint){
        // Both points must be present; a missing one throws instead of giving a zero delta.
        if(currentPoint == null || previousPoint == null){
            throw new RuntimeException("can't do this on nulls");
        }
        return Vector2D.subtract(previousPoint, currentPoint);
    }

    // count of active pointers
    public int countActivePointers(){
        // Counts the tracked slots below pointerLimit, which can be fewer than the pointers in the
        // event.
        int result = 0;
        for(Vector2D point : currentPoints){
            if(point != null){
                result++;
            }
        }
        return result;
    }

    // Calculate the instantaneous delta for two current points
    // Can be used, e.g., for calculating pinch deltas
    public Vector2D deltaBetween(int pointerNum1, int pointerNum2){
        // The result is point 2 minus point 1. For example, point 1 at (100,50) and point 2 at
        // (160,130) give (60,80), whose length is 100.
        return safeDelta(currentPoints[pointerNum1], currentPoints[pointerNum2]);
    }

    public void handleMotionEvent(MotionEvent event){
        // Remember the reference to event is not kept and it isn't possible to
        // look at more than one event.  Therefore, we must be able to
        // process each event as it arrives.
        switch(event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // remove the button that went up.
                int whichPointer = event.getPointerId(event.getActionIndex());
                currentPoints[whichPointer] = null;
                previousPoints[whichPointer] = null;
                break;


            default: {
                // Not a button-specific action so we capture all of them
                // in a single loop.
                for (int i = 0; i < pointerLimit; i++) {

                    // If the index i is still in range of the
                    // number of pointers on the screen, treat it as an active button
                    if (i < event.getPointerCount()) {
                        // use the unique id for this pointer to
                        // store the most recent touch point for that touch stream
                        int pid = event.getPointerId(i);
                        Vector2D newPoint = new Vector2D(event.getX(i), event.getY(i));

                        //if we haven't collected a current point for this pointer ID, just record it
                        if (currentPoints[pid] == null) {
                            // On the first sighting only the current point is set, so
                            // getPointerDelta gives zero until the next move.
                            currentPoints[pid] = newPoint;
                        }
                        //otherwise, keep track of the previous point for this button
                        //and only take the new point if it is close to the current one
                        else {
                            if (previousPoints[pid] != null) {
                                // previous is overwritten in place before current moves, so it
                                // holds the last accepted point.
                                previousPoints[pid].copyFrom(currentPoints[pid]);
                            } else {
                                // When previous starts as newPoint and the move is accepted,
                                // current equals it too. For example, current (0,0) and new (10,0)
                                // give a first delta of zero.
                                previousPoints[pid] = new Vector2D(newPoint);
                            }

                            //check length of translation while ignoring negative signs
                            if (Vector2D.subtract(currentPoints[pid], newPoint).length() < 64) {
                                currentPoints[pid].copyFrom(newPoint);
                            }


                        }
                    }

                        // We should set any previous touch streams for a pointer
                    // index that has gone out of scope to null
                    else {
                        // Slot i is cleared only when no pointer in the event has id i.
                        if (event.findPointerIndex(i) == -1) {
                            previousPoints[i] = currentPoints[i] = null;
                        }
                    }

                }
            }
            break;
        }

    }

    // utility method for checking if a pointer id corresponding index has an active touch stream in it
    public boolean isPointerDown(int pointerNum){
        // pointerNum must be from 0 to pointerLimit - 1, or the array access throws.
        return currentPoints[pointerNum] != null;
    }

    // get the delta for for the current point of a single pointer,
    // returns the 0 vector if the index has no active touch stream.
    public Vector2D getPointerDelta(int pointNum){
        // The delta is current minus previous. For example, previous (10,10) and current (13,14)
        // give (3,4).
        Vector2D result = new Vector2D();
        if(isPointerDown(pointNum)) {
            // With no previous point the delta is current minus itself, which is zero.
            Vector2D from = previousPoints[pointNum] != null ?
                    previousPoints[pointNum] : currentPoints[pointNum];
            result = Vector2D.subtract(currentPoints[pointNum], from);
        }
        return result;
    }

    // get delta between two pairs of points
    public Vector2D getPairDelta(int pointNum1, int pointNum2){
        //if we have previous points on both indices, use those as current point for respective indices
        if((previousPoints[pointNum1] != null) && (previousPoints[pointNum2] != null)){
            // Uses the previous points only when both exist, otherwise the current points. Either
            // way, missing points throw in safeDelta.
            return safeDelta(previousPoints[pointNum1], previousPoints[pointNum2]);
        } else {
            return safeDelta(currentPoints[pointNum1], currentPoints[pointNum2]);
        }
    }

    // get the current point for a given index
    public Vector2D getCurrentPoint(int pointNum){
        Vector2D result = new Vector2D();
        if(currentPoints[pointNum] != null) {
            // Returns the stored object, so it keeps changing as new events arrive. An unset slot
            // gives a new zero vector.
            result = currentPoints[pointNum];
        }
        return result;
    }

    // get the previous point for a given index
    public Vector2D getPreviousPoint(int pointNum){
        Vector2D result = new Vector2D();
        if(previousPoints[pointNum] != null) {
            // Returns the stored object, which handleMotionEvent overwrites in place. An unset
            // slot gives a new zero vector.
            result = previousPoints[pointNum];
        }
        return result;
    }

}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.syneno.instapicframe;

public final class AttrRes {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvonor.kuaiqian.framework.core.base;

public class FrameworkBase {
}

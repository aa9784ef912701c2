/*
 * Declares a marker annotation with no members that can be placed on fields and read through
 * reflection at runtime.
 */
package com.galvalio.ps.sub.eventrecord.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PsEventMark {
}

/*
 * Marker annotation, kept at runtime and allowed only on types, so it can be detected on a class
 * through reflection.
 */
package com.galvalio.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IgnoreShowEvent {
}

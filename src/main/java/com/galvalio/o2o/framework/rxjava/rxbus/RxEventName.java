/*
 * Runtime method annotation carrying an event name string, which is empty when none is given.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RxEventName {
    String value() default "";
}

package com.galvalio.o2o.framework.rxjava.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replace the url path's names in {@link RxEventName#value()}.
 * like this
 * "/event/register/user/{userId}"
 * params can be
 * <pre>void onEvent(@RxEventPath("userId") String userId);</pre>
 */

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface RxEventPath {
    /**
     * The name of a {name} placeholder in the event path, which the argument replaces.
     */
    String value();

    /**
     * Whether the argument is treated as already encoded.
     */
    boolean encoded() default false;
}

// Stand-in for the uni-app host's @UniJSMethod: marks a module method that scripts may call, written from its callers.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    /** Run on the main thread. */
    boolean uiThread() default true;
}

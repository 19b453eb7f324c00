// Stand-in for the IM SDK's @ProviderTag: names the body type a message provider draws and how its row is laid out, written from its callers.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean showWarning() default true;

    boolean showProgress() default true;

    boolean showSummaryWithName() default true;

    boolean showReadState() default false;
}

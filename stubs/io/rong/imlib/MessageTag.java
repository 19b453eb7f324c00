// Stand-in for the IM SDK's @MessageTag: names a message type on the wire and says whether it is stored/counted, written from its callers.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored (a command). */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}

/*
 * Annotation kept at runtime that carries one string value, empty unless given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedTag {
    String value() default "";
}

// Stand-in for ObjectBox (objectbox-java-api): @Entity marks a stored class. Used only where no
// ObjectBox native library is served (aarch64).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}

/*
 * Runtime-retained annotation with a required method string, a path defaulting to empty and a body
 * flag defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HasBody {

    String path() default "";

    boolean hasBody() default false;

    String method();

}

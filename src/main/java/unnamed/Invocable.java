/*
 * Abstracts something callable through reflection: it exposes its Member, return type and
 * parameter list, and invokes it with an argument array.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Invocable {

  Member getMember();

  Type getReturnType();

  List getParameters();

  Object call(Object[] args)
      throws IllegalAccessException, InstantiationException, InvocationTargetException;
}

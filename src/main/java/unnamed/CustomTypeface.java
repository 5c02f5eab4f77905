/*
 * Final, empty subclass that adds no members to BaseTypefaceHolder and inherits all its behaviour.
 */
package unnamed;

public final class CustomTypeface extends BaseTypefaceHolder {

}

/*
 * Shares one DefaultValue built from DefaultValue.BASE as a static constant.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final DefaultValue DEFAULT = new DefaultValue(DefaultValue.BASE);

}

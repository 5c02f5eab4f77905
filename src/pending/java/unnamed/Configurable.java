/*
 * An interface extending q30 whose only addition is the constant defaults, set to Of0.a.
 */
package unnamed;

public interface Configurable extends q30 {

    Of0 defaults = Of0.a;
}

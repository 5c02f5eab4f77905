/*
 * Interface that declares nothing of its own beyond what it inherits from FieldSet.
 */
package unnamed;

public interface ExtendedInterface extends FieldSet {}

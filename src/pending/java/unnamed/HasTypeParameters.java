package unnamed;

import java.util.ArrayList;

/**
 * Adds one method to DeclarationElement, getTypeParameters, which returns an ArrayList.
 */
public interface HasTypeParameters extends DeclarationElement {
    ArrayList getTypeParameters();
}

/*
 * Single-method interface whose visit call receives another Visitor.
 */
package unnamed;

public interface Visitor {
    public void visit(Visitor visitor);
}

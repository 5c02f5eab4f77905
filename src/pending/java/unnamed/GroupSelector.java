/*
 * Contract exposing a SelectionMode and picking a SelectionResult from two callables, given a
 * ConflictHandler.
 */
package unnamed;

public interface GroupSelector {
    SelectionMode getMode();

    SelectionResult selectMostSpecific(CallableDescriptor first, CallableDescriptor second, ConflictHandler handler);
}

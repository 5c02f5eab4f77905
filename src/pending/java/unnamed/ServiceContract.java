/*
 * Combines ContractBase and ContractExtension into one type without adding members.
 */
package unnamed;

public interface ServiceContract extends ContractBase, ContractExtension {

}

/*
 * Extends that contract with one accessor that returns an ItemRepository.
 */
package unnamed;

public interface RepositoryProvider extends ExtendedContract {
    ItemRepository getPrices();
}

/*
 * Pairs a source and a target class with creation from a DataFetcher.
 */
package unnamed;

public interface TypedFactory {
   Class getSourceClass();

   Class getTargetClass();

   Object create(DataFetcher fetcher);
}

package unnamed;

/**
 * A source whose children are looked up by an int id.
 */
public interface IndexedSource extends Source {

  /**
   * Returns the {@code Source} for the given id.
   */
  Source getChild(int id);
}

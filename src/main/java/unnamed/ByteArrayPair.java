/*
 * Holds two byte arrays in final public fields, storing the given references without copying them.
 */
package unnamed;

public final class ByteArrayPair {
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(final byte[] first, final byte[] second) {
    this.first = first;
    this.second = second;
  }
}

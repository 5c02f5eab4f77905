/*
 * Chainable JSON writer contract: each call returns a writer for further calls.
 */
package unnamed;

import java.io.IOException;

public interface JsonValueWriter {

  JsonValueWriter writeName(String name) throws IOException;

  JsonValueWriter writeBoolean(boolean value) throws IOException;

}

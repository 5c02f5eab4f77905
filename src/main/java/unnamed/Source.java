/*
 * Source of objects: read may throw IOException, while close declares no checked exception.
 */
package unnamed;

import java.io.IOException;

public interface Source {
	void close();

	Object read() throws IOException;
}

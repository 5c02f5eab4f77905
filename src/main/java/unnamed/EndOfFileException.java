package unnamed;

import java.io.IOException;

/**
 * Thrown to indicate that the unexpected end of a file has occurred.
 */
public final class EndOfFileException extends IOException {

	/**
	 * A fixed id, so the serialized form does not depend on a value computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * Constructs an {@code EndOfFileException} with a default message.
     */
    public EndOfFileException() {
    	
        super("Unexpectedly reached end of a file");

    }

}

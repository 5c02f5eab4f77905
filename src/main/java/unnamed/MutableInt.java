package unnamed;

import java.io.Serializable;

/**
 * Holds an int that callers change in place through the public field.
 */
public final class MutableInt
implements Serializable
{
	
    /**
     * The mutable value.
     */
	public int value;

    /**
     * Prints this mutable's value.
     *
     * @return The value stored in this mutable.
     */
    public final String toString()
    {
        return String.valueOf(value);
    }

}

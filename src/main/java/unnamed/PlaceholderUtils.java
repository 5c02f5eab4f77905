/*
 * Holds a public integer flag that is set to zero once, when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderUtils {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}

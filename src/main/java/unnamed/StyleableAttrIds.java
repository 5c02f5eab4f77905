/*
 * Holds one fixed static int array, shared through the attrIds constant.
 */
package unnamed;

public abstract class StyleableAttrIds {
	public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969261, 2130969262, 2130969263, 2130969264,
			2130969265, 2130969436, 2130969840, 2130969942, 2130969957};
}

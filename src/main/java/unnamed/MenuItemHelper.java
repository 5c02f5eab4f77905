/*
 * Static pass-throughs that forward each call unchanged to the matching MenuItem method and return
 * its result. These MenuItem methods exist only from Android API level 26. Nothing here checks the
 * device level, so callers on older devices must guard before calling.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemHelper {
    /**
     * Returns the meta-state modifier mask that goes with the item's alphabetic shortcut, not the
     * shortcut character itself.
     */
    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return item.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem item) {
        return item.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return item.getIconTintMode();
    }

    /**
     * Returns the modifier mask that goes with the numeric shortcut. It is kept separately from
     * the alphabetic mask.
     */
    public static int getNumericModifiers(MenuItem item) {
        return item.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * Setters return what MenuItem returns, which is the item itself, so calls can be chained.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    /**
     * The tint list is applied to the item's icon together with the mode set through
     * setIconTintMode.
     */
    public static MenuItem setIconTintList(MenuItem item, ColorStateList iconTintList) {
        return item.setIconTintList(iconTintList);
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
        return item.setIconTintMode(iconTintMode);
    }

    public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        return item.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * Sets the numeric and alphabetic shortcuts in one call, each with its own modifier mask.
     */
    public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}

/*
 * Translates each SearchHomeUiType ordinal into a fixed case number for switch statements:
 * HORIZONTAL maps to 1, GRID to 2, and every other constant to 0.
 */
package unnamed;

import pribedor.carrot.network.rest.model.search.SearchHomeUiType;

public abstract class SearchHomeUiTypeSwitchMap {

    public static final int[] $SwitchMap$pribedor$carrot$network$rest$model$search$SearchHomeUiType;

    static {
        int[] ordinals = new int[SearchHomeUiType.values().length];
        try {
            ordinals[SearchHomeUiType.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchHomeUiType.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pribedor$carrot$network$rest$model$search$SearchHomeUiType = ordinals;
    }
}

/*
 * Resolves three hidden list-view methods by reflection once, when the class is first loaded. Each
 * one is made accessible and published as a static field, together with a flag that tells whether
 * every lookup succeeded. Callers should test reflectionAvailable before invoking any of the
 * methods.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {

    public static final Method positionSelectorMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final Method setSelectedPositionIntMethod;
    /**
     * True only when all three lookups succeeded.
     */
    public static final boolean reflectionAvailable;

    static {
        boolean reflectionOk = true;
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
        } catch (NoSuchMethodException nsme) {
            reflectionOk = false;
            nsme.printStackTrace();
        }
        // These are assigned after the try so that each final field gets exactly one value on both
        // the success and failure paths.
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionAvailable = reflectionOk;
    }
}

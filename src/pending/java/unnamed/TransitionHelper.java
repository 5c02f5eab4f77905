/*
 * Starts a transition on a view group. A group that is already in pendingScenes or not yet laid
 * out is skipped; otherwise it is recorded there. Any transitions already running on the group,
 * found in a per-thread map, are handed the group through y. A clone of the requested transition,
 * or of the shared default, is then bound to the group through a zQ0 listener registered for
 * attach-state changes and pre-draw.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pribedor.carrot.production.R;

public abstract class TransitionHelper {
    /**
     * Built once and never used directly, only cloned, so per-call state stays off the shared
     * instance.
     */
    public static final ib defaultTransition;
    public static final ArrayList<ViewGroup> pendingScenes;
    public static final ThreadLocal<WeakReference<Q8>> sceneRootCache;

    static {
        ib transitionSet = new ib();
        transitionSet.Q = false;
        transitionSet.L(new xH(2));
        transitionSet.L(new Jk());
        transitionSet.L(new xH(1));
        defaultTransition = transitionSet;
        sceneRootCache = new ThreadLocal<>();
        pendingScenes = new ArrayList<>();
    }

    /**
     * The map is held per thread and only weakly, so once it is collected a fresh empty Q8
     * replaces it and earlier entries are lost.
     */
    public static Q8 getRunningTransitions() {
        ThreadLocal<WeakReference<Q8>> threadLocal = sceneRootCache;
        WeakReference<Q8> weakReference = threadLocal.get();
        if (weakReference != null) {
            Q8 arrayMap = weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        Q8 arrayMap2 = new Q8(0);
        threadLocal.set(new WeakReference<>(arrayMap2));
        return arrayMap2;
    }

    public static void beginTransition(ViewGroup viewGroup, wQ0 transition) {
        ArrayList<ViewGroup> arrayList = pendingScenes;
        // Guards against starting a second transition on a group that already has one pending.
        if (arrayList.contains(viewGroup) || !viewGroup.isLaidOut()) {
            return;
        }
        arrayList.add(viewGroup);
        wQ0 fallback = defaultTransition;
        if (transition == null) {
            transition = fallback;
        }
        // Cloning lets the same transition object be passed for several groups without them
        // sharing state.
        wQ0 clone = transition.clone();
        ArrayList<wQ0> runningTransitions = (ArrayList<wQ0>) getRunningTransitions().get(viewGroup);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (wQ0 running : runningTransitions) {
                running.y(viewGroup);
            }
        }
        clone.j(viewGroup, true);
        if (viewGroup.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        viewGroup.setTag(R.id.transition_current_scene, null);
        zQ0 listener = new zQ0();
        listener.a = clone;
        listener.b = viewGroup;
        viewGroup.addOnAttachStateChangeListener(listener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}

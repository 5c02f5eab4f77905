/*
 * Runnable with two modes: kind 0 calls invalidateMenu on the held object, and any other kind
 * triggers a back press on it while ignoring two known framework failures.
 */
package unnamed;

import androidx.fragment.app.r;

public final class FragmentTask implements Runnable {

    public final int kind;
    public final r fragment;

    public FragmentTask(r fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.invalidateMenu();
                return;
            default:
                r host = this.fragment;

                try {
                    ComponentOwner.access$onBackPressed$s1027565324(host);
                } catch (IllegalStateException e) {
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!Intrinsics.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }

        }
    }
}

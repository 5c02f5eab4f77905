/*
 * View binding that holds a constraint-layout root and one text view; getRoot returns the layout
 * for every kind, so kind changes nothing here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SuggestionKeywordBinding implements ViewBinding {
    public final ConstraintLayout layout;
    /**
     * Exposed for callers to fill; getRoot never returns it.
     */
    public final TextView textView;
    public final int kind;

    public SuggestionKeywordBinding(ConstraintLayout layout, TextView textView, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return layout;
            case 1:
                return layout;
            default:
                return layout;
        }
    }
}

/*
 * Operations for a dropdown list popup: showing state and dismissal, hint, background, horizontal
 * and vertical offsets, size, the list adapter and the selected position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface DropdownPopup {
    CharSequence getHint();
    boolean isShowing();
    void dismiss();
    Drawable getBackground();
    void setHint(CharSequence hint);
    void setBackground(Drawable d);
    void setHorizontalOffset(int x);
    void setVerticalOffset(int y);
    void setSize(int width, int height);
    int getWidth();
    void setAdapter(ListAdapter adapter);
    void setSelection(int position);
    int getSelectedPosition();
}

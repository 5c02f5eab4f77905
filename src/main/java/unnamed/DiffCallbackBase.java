package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Row comparison of a plugin list adapter: subclasses say which rows are the same row and unchanged. */
public abstract class DiffCallbackBase<T> extends DiffUtil.ItemCallback<T> {
}

/*
 * Fades all direct children of a ViewGroup together through one animatable float property, keeping
 * the last set value in a view tag so get can report it.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import pribedor.carrot.production.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public final Float get(ViewGroup object) {
        final Float val = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Before any set the tag is absent, so get reports 1, fully opaque.
        return val == null ? 1f : val;
    }

    @Override
    public final void set(ViewGroup object, Float value) {
        final float alpha = value;
        // Only the children present at this call get the alpha; the group's own alpha is
        // untouched, and children added later keep their own.
        object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        for (int i = 0, count = object.getChildCount(); i < count; ++i)
            object.getChildAt(i).setAlpha(alpha);
    }
}

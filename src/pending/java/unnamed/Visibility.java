/*
 * Visibility in one of two forms. Kind 1 holds a name string and a finished flag, and prints as
 * that name. Kind 0 holds an owner and prints with the default toString. compareVisibility ranks
 * two visibilities through the shared VisibilityRegistry.ORDER map.
 */
package unnamed;

public abstract class Visibility {

    public final int kind;
    public final Object name;
    public boolean finished;

    public Visibility(String str, boolean finished) {
        this.kind = 1;
        this.name = str;
        this.finished = finished;
    }

    /**
     * finished keeps its default false here, and name holds the owner rather than a String.
     */
    public Visibility(VisibilityOwner owner) {
        this.kind = 0;
        this.name = owner;
    }

    /**
     * Throws once finished is true. Callers use it to guard operations that must come before
     * finishing.
     */
    public void checkNotFinished() {
        if (this.finished) {
            throw new IllegalStateException("Already finished");
        }
    }

    /**
     * The same object gives 0. Otherwise it returns this rank minus the other's; for example,
     * ranks 3 and 1 give 2. It returns null when either visibility is absent from the map, or when
     * two distinct visibilities share a rank.
     */
    public Integer compareVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        OrderMap order = VisibilityRegistry.ORDER;
        Integer num = null;
        if (this == visibility) {
            return 0;
        }
        OrderMap orderMap = VisibilityRegistry.ORDER;
        Integer num2 = (Integer) orderMap.get(this);
        Integer num3 = (Integer) orderMap.get(visibility);
        if (!(num2 == null || num3 == null || num2.equals(num3))) {
            num = Integer.valueOf(num2.intValue() - num3.intValue());
        }
        return num;
    }

    public String getName() {
        // The cast suits only kind 1, where name holds a String.
        return (String) this.name;
    }

    /**
     * Returns itself in the base class. Subclasses can return a different visibility.
     */
    public Visibility normalize() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return getName();
            default:
                return super.toString();
        }
    }
}

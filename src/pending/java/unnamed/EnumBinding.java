/*
 * A BaseBinding that also keeps an enum constant as its key.
 */
package unnamed;

public final class EnumBinding extends BaseBinding implements Bindable {
    public final Enum key;

    public EnumBinding(DeprecatedAnnotationData data, Enum item) {
        super(data);
        this.key = item;
    }
}

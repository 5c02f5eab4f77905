/*
 * Value type pairing a name with a descriptor string, both checked non-null when constructed.
 * Equality compares both fields. hashCode is name's hash times 31 plus desc's hash, so equal
 * instances hash alike. getNameAndDescriptor concatenates the two, so "run" and "()V" give
 * "run()V".
 */
package unnamed;

public final class NameAndDescriptor extends MemberSignature {
    public final String name;
    public final String desc;

    public NameAndDescriptor(String name, String desc) {
        super(10);
        Checks.checkParameterNotNull(name, "name");
        Checks.checkParameterNotNull(desc, "desc");
        this.name = name;
        this.desc = desc;
    }

    @Override
    public final String getNameAndDescriptor() {
        return name + desc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndDescriptor)) {
            return false;
        }
        NameAndDescriptor other = (NameAndDescriptor) obj;
        String str = other.name;
        String str2 = this.name;
        if (!Checks.areEqual(str2, str)) {
            return false;
        }
        if (!Checks.areEqual(desc, other.desc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = name.hashCode() * 31;
        return desc.hashCode() + hashCode;
    }
}

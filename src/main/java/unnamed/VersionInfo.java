/*
 * A value type. The constructor rejects a null name or version, which lets equals, hashCode and
 * toString use both fields without null checks.
 */
package unnamed;

/**
 * One named version entry (a library or platform property and its value); the value is empty when
 * it could not be read.
 */
public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VersionInfo) {
            VersionInfo that = (VersionInfo) o;
            return name.equals(that.name) && version.equals(that.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes name's hash with 1000003 by xor and multiply, then xors in version's hash, so
        // entries equal under equals get equal hashes.
        return (name.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "VersionInfo{name=" + name + ", version=" + version + "}";
    }
}

/*
 * Singleton Visibility named "private_to_this" with its public-API flag false. Its label is
 * "private" followed by an inline marker comment.
 */
package unnamed;

public final class PrivateToThisModifier extends Visibility {
    public static final PrivateToThisModifier privateToThis = new PrivateToThisModifier("private_to_this", false);

    @Override
    public final String getLabel() {
        return "private/*private to this*/";
    }

    public PrivateToThisModifier(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}

/*
 * Shared visibility constant named invisible_fake, passing false for the fake flag.
 */
package unnamed;

public final class InvisibleFakeType extends Visibility {
    public static final InvisibleFakeType INSTANCE = new InvisibleFakeType("invisible_fake", false);

    public InvisibleFakeType(String s, boolean fake) {
        super(s, fake);
    }
}

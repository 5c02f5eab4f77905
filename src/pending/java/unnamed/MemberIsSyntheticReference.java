/*
 * A reflective function reference to Member.isSynthetic. invoke null-checks the member and boxes
 * its answer, while getName, getOwner and getSignature describe the reference as the isSynthetic
 * method declared on Member. INSTANCE is the shared object.
 */
package unnamed;

import java.lang.reflect.Member;

public final class MemberIsSyntheticReference extends FunctionReferenceBase implements Function1 {
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        Intrinsics.checkNotNullParameter(member, "p0");
        return Boolean.valueOf(member.isSynthetic());
    }

    public final String getName() {
        return "isSynthetic";
    }

    public final KClassType getOwner() {
        return ReflectionFactory.factory.getOrCreateKotlinClass(Member.class);
    }

    /**
     * JVM descriptor: no parameters and a boolean result.
     */
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    public MemberIsSyntheticReference(int i) {
        super(i);
    }

    public static final MemberIsSyntheticReference INSTANCE = new MemberIsSyntheticReference(1);
}

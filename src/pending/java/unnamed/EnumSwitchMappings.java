/*
 * Builds three static lookup tables, one per enum, that map each constant's ordinal to a small
 * dense case number so that switch statements can branch on these numbers. The tables are filled
 * once in the static initializer, and a slot left unset stays 0, which matches no case.
 */
package unnamed;

public abstract /* synthetic */ class EnumSwitchMappings {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;
    public static final /* synthetic */ int[] $EnumSwitchMapping$1;
    public static final /* synthetic */ int[] $EnumSwitchMapping$2;

    static {
        int[] iArr = new int[TriggerKind.values().length];
        // Each assignment is wrapped separately so that a constant missing from the enum at run
        // time raises NoSuchFieldError only for its own slot, leaving that slot 0 while the rest
        // are still filled.
        try {
            iArr[TriggerKind.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[CountMode.values().length];
        try {
            iArr2[CountMode.COUNT_X.ordinal()] = 1;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr2[CountMode.COUNT_X_IN_Y_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$1 = iArr2;
        // Example: CONTAINS gets case 9 at index CONTAINS.ordinal(), whatever that ordinal is.
        int[] iArr3 = new int[ComparisonOperator.values().length];
        try {
            iArr3[ComparisonOperator.IS_NULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr3[ComparisonOperator.IS_NOT_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr3[ComparisonOperator.EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr3[ComparisonOperator.NOT_EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[ComparisonOperator.GREATER_THAN.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[ComparisonOperator.GREATER_THAN_OR_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr3[ComparisonOperator.LESS_THAN.ordinal()] = 7;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[ComparisonOperator.LESS_THAN_OR_EQUAL.ordinal()] = 8;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr3[ComparisonOperator.CONTAINS.ordinal()] = 9;
        } catch (NoSuchFieldError unused12) {
        }
        $EnumSwitchMapping$2 = iArr3;
    }
}

/*
 * One Function1 class whose behaviour is picked by classId inside invoke. The shared instances 0
 * to 16 supply predicates over descriptors, members and declarations, a night-mode test and an
 * always-true test on Resources, and a group-size count. They also supply identity selectors, a
 * View-to-group wrapper and a builder of target locators. Each case casts its argument to the type
 * it expects, so passing the wrong kind of object throws. Callers must cast the Object result to
 * the type that case returns.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class NullObject extends Lambda implements Function1 {
    public static final NullObject IS_CLASS_DESCRIPTOR = new NullObject(1, 0);
    public static final NullObject IS_HIDDEN_OWNER = new NullObject(1, 1);
    public static final NullObject HAS_MATCHING_OWNER = new NullObject(1, 2);
    public static final NullObject IS_ALLOWED_NAME = new NullObject(1, 3);
    public static final NullObject IS_NIGHT_MODE = new NullObject(1, 4);
    public static final NullObject ALWAYS_TRUE = new NullObject(1, 5);
    public static final NullObject GROUP_SIZE = new NullObject(1, 6);
    public static final NullObject SELECT_CALLABLE = new NullObject(1, 7);
    public static final NullObject SELECT_MEMBER = new NullObject(1, 8);
    public static final NullObject SELECT_VALUE = new NullObject(1, 9);
    public static final NullObject IS_CALLABLE = new NullObject(1, 10);
    public static final NullObject IS_NOT_SYNTHETIC = new NullObject(1, 11);
    public static final NullObject HAS_TYPE_PARAMETERS = new NullObject(1, 12);
    public static final NullObject IS_OWNED_TYPE_PARAMETER = new NullObject(1, 13);
    public static final NullObject IS_CLASSIFIER_OR_TYPE_PARAMETER = new NullObject(1, 14);
    public static final NullObject AS_VIEW_GROUP = new NullObject(1, 15);
    public static final NullObject TARGET_LOCATORS = new NullObject(1, 16);
    /**
     * Values 0 to 17 have their own branch; any other value, negative or above 17, reaches the
     * Spliterator supertype branch.
     */
    public final int classId;

    /**
     * arity goes to Lambda; every shared instance uses 1, matching invoke's single argument.
     */
    public NullObject(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object it) {
        // Stays null and is returned only when case 15 breaks out for a View that is not a
        // ViewGroup.
        Object obj = null;
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter((Declaration) it, "it");
                return Boolean.valueOf(((Declaration) it) instanceof ClassDescriptor);
            case 1:
                Intrinsics.checkNotNullParameter((MutableCollectionView) it, "it");
                // True when the owner found for the member is a hidden member.
                return Boolean.valueOf(CommonUtils.isHiddenMember(DescriptorLookup.findOwner((MutableCollectionView) it)));
            case 2:
                Intrinsics.checkNotNullParameter((MutableCollectionView) it, "it");
                int searchLevel = SearchConstants.level;
                ClassLikeMember member = (ClassLikeMember) it;
                // True only for a valid member for which DescriptorLookup.find, given an
                // AndroidLogger built from 5 and the member, returns non-null; everything else
                // gives false.
                if (DescriptorUtils.isValid(member)) {
                    if (DescriptorLookup.find(member, new AndroidLogger(5, member)) != null) {
                        return true;
                    }
                }
                return false;
            case 3:
                Intrinsics.checkNotNullParameter((MutableCollectionView) it, "it");
                MutableCollectionView mutableCollectionView2 = (MutableCollectionView) it;
                // Needs a valid member whose name is in AllowLists.names, an owner found with
                // Predicates.matchesAll, and a non-null source string for it; when all hold the
                // result is true, and any failure gives false.
                if (DescriptorUtils.isValid(mutableCollectionView2)) {
                    int detailLevel = DetailConstants.level;
                    DeprecatedAnnotationData name = mutableCollectionView2.getName();
                    if (AllowLists.names.contains(name)) {
                        MutableCollectionView mutableCollectionViewFind = DescriptorLookup.find(mutableCollectionView2, Predicates.matchesAll);
                        if (mutableCollectionViewFind != null) {
                            String strFetchSource = SchedulerHub.fetchSource(mutableCollectionViewFind);
                            if (strFetchSource != null) {
                                if (!AllowLists.excludedNames.contains(strFetchSource)) {
                                    AllowListEntry entry = (AllowListEntry) Annotations.findValue(AllowLists.values, strFetchSource);
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            case 4:
                Intrinsics.checkNotNullParameter((Resources) it, "resources");
                // Masks uiMode with 48, the night bits, and compares with 32, night on: uiMode
                // 0x21 gives 0x20 and true, while 0x11 gives 0x10 and false.
                return Boolean.valueOf((((Resources) it).getConfiguration().uiMode & 48) == 32);
            case 5:
                Intrinsics.checkNotNullParameter((Resources) it, "<anonymous parameter 0>");
                // Ignores the Resources and answers true, though it still rejects null.
                return Boolean.TRUE;
            case 6:
                Intrinsics.checkNotNullParameter((OverrideGroup) it, "it");
                // Counts the group's members list, so an empty group yields 0.
                return Integer.valueOf(((OverrideGroup) it).members.size());
            case 7:
                Intrinsics.checkNotNullParameter((CallableDescriptor) it, "$this$selectMostSpecificInEachOverridableGroup");
                // Cases 7 to 9 are identity selectors: each only null-checks its argument and
                // returns it unchanged.
                return it;
            case 8:
                Intrinsics.checkNotNullParameter((ClassLikeMember) it, "$this$selectMostSpecificInEachOverridableGroup");
                return it;
            case 9:
                Intrinsics.checkNotNullParameter((ValueDescriptor) it, "$this$selectMostSpecificInEachOverridableGroup");
                return it;
            case 10:
                Intrinsics.checkNotNullParameter((Descriptor) it, "it");
                // True for callable descriptors, false for any other descriptor.
                return Boolean.valueOf(((Descriptor) it) instanceof CallableDescriptor);
            case 11:
                Intrinsics.checkNotNullParameter((Descriptor) it, "it");
                // Keeps every descriptor except synthetic ones.
                return Boolean.valueOf(!(((Descriptor) it) instanceof SyntheticDescriptor));
            case 12:
                Intrinsics.checkNotNullParameter((Descriptor) it, "it");
                // Input must be a CallableDescriptor; the cast throws ClassCastException for
                // anything else.
                List typeParameters = ((CallableDescriptor) ((Descriptor) it)).getTypeParameters();
                Intrinsics.checkNotNullExpressionValue(typeParameters, "it as CallableDescriptor).typeParameters");
                return CollectionUtils.hasElements((Iterable) typeParameters);
            case 13:
                Intrinsics.checkNotNullParameter((Declaration) it, "it");
                ClassifierDescriptor classifierDescriptorA = ((Declaration) it).getConstructor().getDeclarationDescriptor();
                // True only when the declaration's classifier is a type parameter whose containing
                // declaration is a DescriptorHolder; a null classifier gives false.
                if (classifierDescriptorA == null || !(classifierDescriptorA instanceof TypeParameterDescriptor) || !(((TypeParameterDescriptor) classifierDescriptorA).getContainingDeclaration() instanceof DescriptorHolder)) {
                    return false;
                }
                return true;
            case 14:
                Intrinsics.checkNotNullParameter((Declaration) it, "it");
                ClassifierDescriptor classifierDescriptorA2 = ((Declaration) it).getConstructor().getDeclarationDescriptor();
                // True when the classifier is a DescriptorHolder or a TypeParameterDescriptor,
                // false when it is null or of any other kind.
                if (classifierDescriptorA2 == null || (!(classifierDescriptorA2 instanceof DescriptorHolder) && !(classifierDescriptorA2 instanceof TypeParameterDescriptor))) {
                    return false;
                }
                return true;
            case 15:
                View it2 = (View) it;
                // Only ViewGroups get wrapped, as a GroupWrapper built with 3; other views fall
                // through to return null.
                if ((it2 instanceof ViewGroup ? (ViewGroup) it2 : null) != null) {
                    return new GroupWrapper(3, (ViewGroup) it2);
                }
                break;
            case 16:
                LogSink logger = (LogSink) it;
                Intrinsics.checkNotNullParameter(logger, "logger");
                ArrayList arrayList = new ArrayList();
                // The Compose locator is added only when both named classes are found at runtime,
                // and it goes first so it precedes the default locator.
                if (CoroutineBuilders.isClassPresent("androidx.compose.ui.node.Owner", null) && CoroutineBuilders.isClassPresent("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)) {
                    arrayList.add(new ComposeLoggerTarget(logger));
                }
                // Appended last in every call, so the returned list is never empty.
                arrayList.add(new DefaultTargetLocator());
                return arrayList;
            case 17:
                ListenerCaller.report(it);
                Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
                throw null;
            default:
                Intrinsics.checkNotNullParameter((FunctionBuilder) it, "$this$function");
                // Registers java/util/Spliterator as a supertype of the function being built, with
                // the default marker in both slots.
                String strConcat = "java/util/".concat("Spliterator");
                Marker[] markers = new Marker[2];
                markers[1] = markers[0] = Markers.DEFAULT;
                ((FunctionBuilder) it).addSupertypes(strConcat, markers);
                return Unit.INSTANCE;
        }
        return obj;
    }
}

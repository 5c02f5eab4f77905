/*
 * Implements VoidCallback with one invoke() that picks one of many unrelated computations by the
 * integer type fixed at construction. Each branch casts payload to the class it expects, so a type
 * paired with the wrong payload fails with ClassCastException. The class keeps no state beyond its
 * two final fields. Most branches delegate in one call or hand back a stored factory. Type 6
 * builds a NavHostController for a NavHostFragment, attaches the fragment's lifecycle and
 * view-model store, registers navigators, restores saved navigation state and then sets the graph,
 * in that order; type 4 fetches a back stack entry's SavedStateHandle.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.fragment.search.SearchEmptyResultFragment;
import pribedor.carrot.fragment.search.SearchHomeFragment;
import pribedor.carrot.fragment.search.SearchResultFragment;
import pribedor.carrot.production.R;

public final class DispatchingSupplier implements VoidCallback {

    /**
     * Argument for the selected branch; the class it must have depends on type, and type 14
     * returns it unchanged.
     */
    public final Object payload;
    /**
     * Branch selector: 0 to 15 pick a case, and any other value, negatives included, falls to the
     * default PdfView branch.
     */
    public final int type;

    public DispatchingSupplier(final int type, final Object payload) {
        this.payload = payload;
        this.type = type;
    }

    /**
     * Runs only the branch for type, and each call repeats that branch's work; for example, type 6
     * builds a new NavHostController on every call.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            // Types 0 through 3 each delegate in one call; their payload must be an Object[], a
            // ChatActivity, an Iterable and a VoidCallback respectively.
            case 0:
                return ConditionChecker.checkAll((Object[]) this.payload);
            case 1:
                return ChatActivity.V((ChatActivity) this.payload);
            case 2:
                return ((Iterable) this.payload).iterator();
            case 3:
                return HostMessageTextView.c((VoidCallback) this.payload);
            // Returns the SavedStateHandle held by the entry's SavedStateViewModel; the two checks
            // below allow this only after the entry is attached to the back stack and before it is
            // destroyed.
            case 4:
                BackStackEntryImpl entryImpl = ((BackStackEntry) this.payload).impl;
                // An entry not yet attached throws before any view model or provider is built.
                if (!entryImpl.attached) {
                    throw new IllegalStateException(
                            "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                }
                // A DESTROYED lifecycle throws instead of creating or returning a view model for
                // that entry.
                if (((LifecycleRegistry) entryImpl.lifecycleRegistry).currentState != LifecycleState.DESTROYED) {
                    // The default factory is read through the entry's LazyValue and combined with
                    // the entry to build the provider used for the lookup below.
                    ViewModelProviderFactory factory = (ViewModelProviderFactory) ((LazyValue) entryImpl.defaultFactory).getValue();
                    ViewModelProviderHolder provider = ViewModelFactories.create((BackStackEntry) entryImpl.entry, factory);
                    ClassRef modelClass = ReflectionFactory.instance.getClassRef(SavedStateViewModel.class);
                    RuntimeChecks.checkNotNullParameter(modelClass, "modelClass");
                    // The view model is looked up under the default key prefix plus this qualified
                    // name; a null name, which the error message attributes to local and anonymous
                    // classes, cannot form that key and throws IllegalArgumentException.
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName != null) {
                        return ((SavedStateViewModel) ((ViewModelStoreProvider) provider.providerImpl).getViewModel(modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)).savedStateHandle;
                    } else {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                } else {
                    throw new IllegalStateException(
                            "You cannot access the NavBackStackEntry\'s SavedStateHandle after the NavBackStackEntry is destroyed.");
                }
            // The pattern is null-checked and wrapped in a NavDeepLink with both remaining
            // arguments null.
            case 5:
                String uriPattern = (String) this.payload;
                RuntimeChecks.checkNotNullParameter(uriPattern, "uriPattern");
                return new NavDeepLink(uriPattern, null, null);
            case 6:
                // A fragment whose getContext() is null, as before it is attached, skips all
                // wiring and reaches the IllegalStateException at the end of this case.
                NavHostFragment fragment = (NavHostFragment) this.payload;
                Context hostContext = fragment.getContext();
                if (hostContext != null) {
                    NavHostController controller = new NavHostController(hostContext);
                    NavController navController = controller.navController;
                    // The controller's observer moves from any previous host to this fragment, so
                    // lifecycle events come only from the current host; skipping the same fragment
                    // keeps the observer from being added twice.
                    if (!fragment.equals(navController.hostFragment)) {
                        LifecycleOwner previousOwner = navController.hostFragment;
                        HostLifecycleObserver lifecycleObserver = navController.lifecycleObserver;
                        if (previousOwner != null) {
                            Lifecycle lifecycle = previousOwner.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.removeObserver(lifecycleObserver);
                            }
                        }
                        navController.hostFragment = fragment;
                        fragment.getLifecycle().addObserver(lifecycleObserver);
                    }
                    ViewModelStore viewModelStore = fragment.getViewModelStore();
                    RuntimeChecks.checkNotNullExpressionValue(viewModelStore, "<get-viewModelStore>(...)");
                    // A store is installed only when its key differs from the current one, and
                    // only while graphs is still empty; an equal key leaves the controller
                    // untouched.
                    Object storeKey = RuntimeChecks.keyOf(viewModelStore);
                    if (!RuntimeChecks.areEqual(navController.viewModelStoreKey, storeKey)) {
                        if (!navController.graphs.isEmpty()) {
                            throw new IllegalStateException(
                                    "ViewModelStore should be set before setGraph call");
                        }
                        navController.viewModelStoreKey = RuntimeChecks.keyOf(viewModelStore);
                    }
                    Context navigatorContext = fragment.requireContext();
                    RuntimeChecks.checkNotNullExpressionValue(navigatorContext, "requireContext(...)");
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    RuntimeChecks.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // Two navigators are added, both bound to the fragment's child
                    // FragmentManager.
                    NavFragmentNavigator fragmentNavigator = new NavFragmentNavigator(navigatorContext, childFragmentManager);
                    NavigatorProvider navigatorProvider = navController.navigatorProvider;
                    navigatorProvider.addNavigator(fragmentNavigator);
                    Context containerContext = fragment.requireContext();
                    RuntimeChecks.checkNotNullExpressionValue(containerContext, "requireContext(...)");
                    FragmentManager containerFragmentManager = fragment.getChildFragmentManager();
                    RuntimeChecks.checkNotNullExpressionValue(containerFragmentManager, "getChildFragmentManager(...)");
                    // An id of 0 or -1 (View.NO_ID) falls back to the default container id
                    // resource; for example, id 0 gives R.id.nav_host_fragment_container and id 42
                    // gives 42.
                    int containerId =
                            (fragment.getId() == 0 || fragment.getId() == -1) ? R.id.nav_host_fragment_container
                                    : fragment.getId();
                    navigatorProvider.addNavigator(new BackStackHost(containerContext, containerFragmentManager, containerId));
                    // Restoration runs only when the registry holds state saved under this key;
                    // with nothing saved, the call returns null and the block is skipped.
                    Bundle savedState = fragment.getSavedStateRegistry()
                            .consumeRestoredStateForKey(
                                    "android-support-nav:fragment:navControllerState");
                    if (savedState != null) {
                        // Setting the class loader first lets the parcelables inside be
                        // unmarshalled with the app's classes.
                        savedState.setClassLoader(hostContext.getClassLoader());
                        Bundle graphData = savedState.containsKey(
                                "android-support-nav:controller:navigatorState")
                                ? savedState.getBundle("android-support-nav:controller:navigatorState")
                                : null;
                        // A navigatorState key that is present but holds a null bundle is reported
                        // as missing rather than treated as absent.
                        if (graphData == null) {
                            if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                                RangeChecks.reportMissing(
                                        "android-support-nav:controller:navigatorState");
                                throw null;
                            }
                            graphData = null;
                        }
                        navController.navigatorStateBundle = graphData;
                        // Back stack entries are read as a Parcelable list and copied into a
                        // Bundle array; an absent key leaves null.
                        Bundle[] backStackBundles = savedState.containsKey(
                                "android-support-nav:controller:backStack")
                                ? (Bundle[]) BundleLists.readParcelableList(savedState,
                                        "android-support-nav:controller:backStack").toArray(
                                        new Bundle[0])
                                : null;
                        navController.backStackBundles = backStackBundles;
                        LinkedHashMap entryStates = navController.backStackEntryStates;
                        // Clearing first means the map holds only the per-id states that this
                        // saved state provides.
                        entryStates.clear();
                        // Destination ids and back stack ids are restored only as a pair; when
                        // both keys exist, a null value under either one is reported as missing.
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = savedState.getIntArray(
                                    "android-support-nav:controller:backStackDestIds");
                            if (destIds != null) {
                                List backStackIdList = savedState.getStringArrayList(
                                        "android-support-nav:controller:backStackIds");
                                if (backStackIdList != null) {
                                    int index = 0;
                                    // Each destination id is paired with the string at the same
                                    // position, and an empty string stands for no id; for example,
                                    // destIds [5, 7] with ids ["a", ""] puts 5 -> "a" and 7 ->
                                    // null.
                                    for (int destId : destIds) {
                                        int next = index + 1;
                                        Map backStackIds = navController.backStackIds;
                                        Object backStackId = !RuntimeChecks.areEqual(backStackIdList.get(
                                                index), "") ? backStackIdList.get(index) : null;
                                        backStackIds.put((Integer) destId, (String) backStackId);
                                        index = next;
                                    }
                                } else {
                                    RangeChecks.reportMissing(
                                            "android-support-nav:controller:backStackIds");
                                    throw null;
                                }
                            } else {
                                RangeChecks.reportMissing(
                                        "android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                        }
                        // Each listed id names its own key, backStackStates:<id>; ids whose key is
                        // absent are skipped, and each present one becomes a deque of
                        // NavBackStackEntryState stored in entryStates under that id.
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList stateIds = savedState.getStringArrayList(
                                    "android-support-nav:controller:backStackStates");
                            if (stateIds != null) {
                                Iterator iterator = ((Iterable) stateIds).iterator();
                                while (iterator.hasNext()) {
                                    String stateId = (String) iterator.next();
                                    String stateKey =
                                            "android-support-nav:controller:backStackStates:" + stateId;
                                    RuntimeChecks.checkNotNullParameter(stateKey, "key");
                                    if (savedState.containsKey(stateKey)) {
                                        List stateBundles = BundleLists.readParcelableList(
                                                savedState,
                                                "android-support-nav:controller:backStackStates:" + stateId);
                                        int size = stateBundles.size();
                                        BackStackDeque states = new BackStackDeque(0);
                                        // Pre-size the deque's storage for the restored entries.
                                        Object[] elements;
                                        // Zero entries share the empty element array; a positive
                                        // size allocates exactly that many slots before the
                                        // entries are appended.
                                        if (size == 0) {
                                            elements = BackStackDeque.EMPTY_ELEMENTS;
                                        } else {
                                            if (size <= 0) {
                                                String message = Messages.withNumber(size, "Illegal Capacity: ");
                                                throw new IllegalArgumentException(message);
                                            }
                                            elements = new Object[size];
                                        }
                                        states.elements = elements;
                                        for (Bundle entryBundle : (List<Bundle>) stateBundles) {
                                            states.addLast(new NavBackStackEntryState(entryBundle));
                                        }
                                        entryStates.put(stateId, states);
                                    }
                                }
                            } else {
                                RangeChecks.reportMissing(
                                        "android-support-nav:controller:backStackStates");
                                throw null;
                            }
                        }
                        // Only a stored true yields true. The first read is true only for a stored
                        // true; otherwise the second read gives null for an absent key and false
                        // for a stored false, and both end up as false below.
                        Boolean deepLinkHandled = savedState.getBoolean(
                                "android-support-nav:controller:deepLinkHandled", false) ? Boolean.TRUE
                                : savedState.getBoolean("android-support-nav:controller:deepLinkHandled",
                                        true) ? null : false;
                        controller.deepLinkHandled =
                                deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                    }

                    // The provider is registered under the same key read above, so what it saves
                    // is what a later restore through this path consumes.
                    fragment.getSavedStateRegistry().registerSavedStateProvider(
                            "android-support-nav:fragment:navControllerState",
                            new StateSaver(2, controller));
                    // A graph id restored from the registry takes precedence over the one in the
                    // fragment arguments, as the branch below shows.
                    Bundle controllerState = fragment.getSavedStateRegistry()
                            .consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                    if (controllerState != null) {
                        fragment.graphId = controllerState.getInt(
                                "android-support-nav:fragment:graphId");
                    }

                    fragment.getSavedStateRegistry().registerSavedStateProvider(
                            "android-support-nav:fragment:graphId", new StateSaver(3, fragment));
                    // Graph choice: a nonzero restored graphId wins and gets no start arguments.
                    // Otherwise the arguments' graphId is used with their startDestinationArgs,
                    // and 0 from both sets no graph; for example, restored 0 with argument graphId
                    // 12 loads graph 12.
                    if (fragment.graphId != 0) {
                        navController.setGraph(
                                ((NavGraphProvider) controller.graphProvider.getValue()).getGraph(
                                        fragment.graphId), (Bundle) null);
                    } else {
                        Bundle graphData = fragment.getArguments();
                        int graphId = graphData != null
                                ? graphData.getInt("android-support-nav:fragment:graphId") : 0;
                        Bundle startArgs = graphData != null
                                ? graphData.getBundle("android-support-nav:fragment:startDestinationArgs")
                                : null;
                        if (graphId != 0) {
                            navController.setGraph(
                                    ((NavGraphProvider) controller.graphProvider.getValue()).getGraph(
                                            graphId), startArgs);
                        }
                    }

                    return controller;
                }

                throw new IllegalStateException(
                        "NavController cannot be created before the fragment is attached");
            case 7:
                // From API level 33 the Uri is read through BundleApi33; older levels use the
                // untyped getParcelable with key pdf_uri. Both paths return null when the fragment
                // has no arguments.
                if (Build.VERSION.SDK_INT >= 33) {
                    Bundle arguments = ((PdfPreviewFragment) this.payload).getArguments();
                    return arguments != null ? (Uri) BundleApi33.getParcelable(arguments) : null;
                } else {
                    Bundle arguments = ((PdfPreviewFragment) this.payload).getArguments();
                    return arguments != null ? (Uri) arguments.getParcelable("pdf_uri") : null;
                }
            case 8:
                return Broadcaster.from((DataSource) this.payload);
            case 9:
                // Adds a SavedStateRestorer observer to the owner's lifecycle and returns
                // Unit.INSTANCE as the void result.
                SavedStateOwner owner = (SavedStateOwner) this.payload;
                owner.getLifecycle().addObserver(new SavedStateRestorer(owner));
                return Unit.INSTANCE;
            case 10:
                // Types 10, 11, 13 and 15 return a screen's viewModelFactory field; a null field
                // raises the uninitialized-property exception naming viewModelFactory.
                ViewModelFactory emptyResultFactory = ((SearchEmptyResultFragment) this.payload).viewModelFactory;
                if (emptyResultFactory != null) {
                    return emptyResultFactory;
                }
                RuntimeChecks.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 11:
                ViewModelFactory homeFactory = ((SearchHomeFragment) this.payload).viewModelFactory;
                if (homeFactory != null) {
                    return homeFactory;
                }
                RuntimeChecks.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 12:
                // The context is the dispatcher's store cast to BaseActivity2, null-checked before
                // the presenter is built from it.
                BaseActivity2 context = (BaseActivity2) ((ActionDispatcher) ((SuggestionListener) this.payload).dispatcher).store;
                RuntimeChecks.checkNotNullExpressionValue(context, "getContext(...)");
                return new SuggestionPresenter(context);
            case 13:
                ViewModelFactory resultFactory = ((SearchResultFragment) this.payload).viewModelFactory;
                if (resultFactory != null) {
                    return resultFactory;
                }
                RuntimeChecks.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 14:
                return this.payload;
            case 15:
                ViewModelFactory txListFactory = ((TxListActivity) this.payload).viewModelFactory;
                if (txListFactory != null) {
                    return txListFactory;
                }
                RuntimeChecks.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            // Any type outside 0 to 15 treats payload as a PdfView and passes its viewer's actual
            // default page scale to the viewer's j method.
            default:
                ((PdfView) this.payload).viewer.j(
                        ((PdfView) this.payload).viewer.getActualDefaultPageScale());
                return Unit.INSTANCE;
        }
    }
}

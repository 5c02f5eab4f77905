/*
 * Runs one of several main-screen actions for MainActivity, chosen by the step fixed at
 * construction. The actions are: upload a captured photo, reload categories and request user info,
 * fetch user info and local offices together, reload the cart list, and open a product or
 * cart-item event. accept does the dispatching; apply is the zip combiner that step 2 builds with
 * step 7. apply takes a UserInfo and an office list, registers the user with the event tracker,
 * crash reporter, Analytics and Airbridge, writes two values into the session repository, and
 * picks the local office. It then posts the office, the user info and the price-range visibility
 * through the dispatcher. Both methods read the activity's repositories and the shared
 * AppContext.instance, and most chains either go to the ActionDispatcher or are registered on the
 * activity through addCallback.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import co.ab180.airbridge.Airbridge;

import io.objectbox.BoxStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.common.RestResponseWithPromoted;
import pribedor.carrot.network.rest.model.office.Office;
import pribedor.carrot.network.rest.model.other.UserInfo;
import pribedor.carrot.production.R;

/**
 * Serves as an RxJava Consumer through accept and as a BiFunction through apply; the two entry
 * points share only the activity and dispatcher fields.
 */
public final class MainEventHandler implements Consumer, BiFunction {
    /**
     * Selects the branch of accept: 0 to 5 have their own cases, and every other value, including
     * the 7 used for the zip combiner, falls to the default branch.
     */
    public final int step;

    public final MainActivity activity;
    public final ActionDispatcher dispatcher;

    /**
     * Takes the three collaborators and the step unchanged; nothing is validated here, so a null
     * activity only fails once a branch uses it.
     */
    public MainEventHandler(MainActivity mainActivity, ActionDispatcher actionDispatcher, int i) {
        this.step = i;
        this.activity = mainActivity;
        this.dispatcher = actionDispatcher;
    }

    /**
     * Builds or subscribes the chain for the current step; the steps differ in whether they read
     * obj, post to the dispatcher or subscribe directly.
     */
    @Override
    public final void accept(Object obj) {
        int i = 0;
        switch (this.step) {
            case 0:
                MainActivity mainActivity = this.activity;
                ActionDispatcher actionDispatcher = this.dispatcher;
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
                mainActivity.getClass();
                DialogHelper dialogHelper = new DialogHelper(mainActivity);
                File file = (File) AppContext.instance.photoStore.captureFile;
                DialogAction dialogAction = new DialogAction(dialogHelper, 3);
                // i is still 0 here, so this action has the same kind as the one run after
                // termination, and it is the second action handed to the loading timer.
                DialogAction dialogAction2 = new DialogAction(dialogHelper, i);
                // The timer delay comes from the global_loading_delay integer resource, and the
                // two dialog actions are handed to it together with that delay.
                LoadingTimer loadingTimer = LoadingTimer.schedule(mainActivity.getResources().getInteger(R.integer.global_loading_delay), dialogAction, dialogAction2);
                // The file comes from AppContext.instance.photoStore.captureFile, so this step
                // expects a photo to have been captured into that store beforehand.
                FileTask fileTask = new FileTask(file, 0);
                Single ph = Single.fromCallable(fileTask);
                Scheduler ioScheduler = Schedulers.io();
                Scheduler uiScheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                Single uh = ph.subscribeOn(ioScheduler);
                Single uh2 = uh.observeOn(uiScheduler);
                Single gp1 = uh2.subscribeOn(ioScheduler);
                ObserverCallback dj1 = new ObserverCallback(loadingTimer, 1);
                // Errors and successes both reach the loading timer through ObserverCallback, so
                // the timer is notified either way before the later flatMaps run.
                Single gh = gp1.doOnError(dj1);
                ObserverCallback dj2 = new ObserverCallback(loadingTimer, 2);
                Single gh2 = gh.doOnSuccess(dj2);
                MainActivityHandler j = new MainActivityHandler(mainActivity, 20);
                Single jh = gh2.flatMap(j);
                ActivityCallback k = new ActivityCallback(mainActivity, dialogHelper, file, 13);
                Single mh = jh.flatMap(k);
                MainActivityHandler j2 = new MainActivityHandler(mainActivity, 22);
                Single ti = mh.doOnSuccess(j2);
                DialogAction dialogAction3 = new DialogAction(dialogHelper, 0);
                // doAfterTerminate runs after success and after error alike, so the dialog action
                // of kind 0 always follows the upload chain.
                Single ti2 = ti.doAfterTerminate(dialogAction3);
                // The finished chain is handed to the dispatcher under ON_UPLOAD_REQUEST_COMPLETE
                // instead of being subscribed here.
                actionDispatcher.post(ActivityRequestType.ON_UPLOAD_REQUEST_COMPLETE, ti2);
                return;
            case 1:
                String[] strArr2 = MainActivity.CAMERA_PERMISSIONS;
                MainActivity mainActivity2 = this.activity;
                // The loading indicator is scheduled before the chain is built, so it is in place
                // before the user-info result arrives.
                mainActivity2.showLoadingDelayed();
                Single y2 = mainActivity2.chainHolder;
                MainActivityHandler j3 = new MainActivityHandler(mainActivity2, 24);
                y2.getClass();
                // The held chain is expanded through handler kind 24 and then mapped by
                // ResultMapper 25 into the list that is later flattened into categories.
                Single oi = y2.flatMap(j3).map(new ResultMapper(25));
                // Binding to the activity lifecycle comes before doOnSuccess and subscribe, so the
                // callback and the presenter stop receiving once the binder ends the stream.
                Single singleSource = oi.compose(mainActivity2.lifecycle());
                Single withCallback = singleSource.doOnSuccess(new Function3(mainActivity2, 3));
                ViewPresenter presenter = mainActivity2.viewPresenter;
                // The pages shown are dropped first, so a refresh shows each category once.
                presenter.clearCategories(Disposable.empty());
                // The categories go to the presenter one by one, then the end of the load.
                Observable<Object> categories = withCallback.flattenAsObservable(list -> (List<Object>) list);
                categories.subscribe(presenter::onNext, presenter::onError, presenter::onComplete);
                ActivityRequestType p = ActivityRequestType.REQUEST_USER_INFO;
                // The user-info request is posted without a payload after the category
                // subscription is already in place.
                this.dispatcher.post(p);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Observable<RestResponseWithPromoted<UserInfo>> observable4 = mainActivity3.appGraph.api.getUserInfo();
                ChannelTrackerHelper cl1 = new ChannelTrackerHelper(16);
                observable4.getClass();
                Observable jh2 = observable4.map(cl1);
                // observableExecutor is applied to the user-info stream, and singleExecutor to the
                // office stream below, before the two streams are zipped.
                Observable userInfoObservable = jh2.compose(RequestExecutor.observableExecutor());
                Observable<RestListResponse<Office>> localOffice = mainActivity3.appGraph.api.getLocalOffice();
                ChannelTrackerHelper cl2 = new ChannelTrackerHelper(15);
                localOffice.getClass();
                // singleOrError makes the office chain fail if getLocalOffice completes without an
                // item or emits more than one.
                Single officeChain = localOffice.singleOrError().map(cl2);
                Single singleSource2 = officeChain.compose(RequestExecutor.singleExecutor());
                Observable officeObservable = singleSource2.toObservable();
                MainEventHandler mainEventHandler4 = new MainEventHandler(mainActivity3, this.dispatcher, 7);
                // zip waits for one item from each stream and pairs them through a handler of step
                // 7, whose apply method does the actual combining; an error on either side ends
                // the zipped stream.
                Observable zipped = Observable.zip(userInfoObservable, officeObservable, mainEventHandler4);
                Observable boundObservable = zipped.compose(mainActivity3.lifecycle());
                Function3 y3 = new Function3(mainActivity3, 1);
                Consumer h2 = Functions.emptyConsumer();
                Listener e = new Listener(mainActivity3, 29);
                // The result of apply is only observed by the Function3 in doOnNext; the
                // subscriber ignores items and sends errors to Listener 29.
                Disposable cr = boundObservable.doOnNext(y3).subscribe(h2, e);
                // The subscription is handed to the activity through addCallback.
                mainActivity3.addCallback(cr);
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                // The device's cart is cleared before the session check, so both branches read
                // its source after the clear.
                mainActivity4.userRepository.clearCart();
                // The branch is chosen by isUsePriceRange, the flag that apply stores under key
                // 4026535938L.
                boolean signedIn = mainActivity4.sessionRepository.isUsePriceRange();
                ActivityRequestType p2 = ActivityRequestType.ON_REQUEST_CART_LIST;
                if (signedIn) {
                    Single c = mainActivity4.userRepository.source;
                    MainActivityHandler j4 = new MainActivityHandler(mainActivity4, 6);
                    c.getClass();
                    Single jj = c.flatMap(j4);
                    Single singleSource3 = jj.compose(mainActivity4.lifecycle());
                    // In the true branch the lifecycle binding wraps the chain after the flatMap,
                    // and the result is posted through this handler's dispatcher.
                    this.dispatcher.post(p2, singleSource3);
                    return;
                }
                Single c2 = mainActivity4.userRepository.source;
                MainActivityHandler j5 = new MainActivityHandler(mainActivity4, 7);
                c2.getClass();
                Single jj2 = c2.map(j5);
                // The false branch maps instead of flat-mapping, has no lifecycle binding, and
                // posts through the activity's disposables instead of this.dispatcher.
                mainActivity4.disposables.post(p2, jj2);
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                // Unlike step 3, this step does not clear the cart; it reads the flag straight
                // away.
                boolean signedIn2 = mainActivity5.sessionRepository.isUsePriceRange();
                ActivityRequestType p3 = ActivityRequestType.ON_REQUEST_CART_LIST;
                ActionDispatcher actionDispatcher2 = this.dispatcher;
                if (signedIn2) {
                    Single c3 = mainActivity5.userRepository.source;
                    c3.getClass();
                    // Here the lifecycle binding is applied to the source before the handler runs,
                    // in both branches.
                    Single singleSource4 = c3.compose(mainActivity5.lifecycle());
                    MainActivityHandler j6 = new MainActivityHandler(mainActivity5, 8);
                    Single jj3 = singleSource4.flatMap(j6);
                    actionDispatcher2.post(p3, jj3);
                    return;
                }
                Single c4 = mainActivity5.userRepository.source;
                c4.getClass();
                Single singleSource5 = c4.compose(mainActivity5.lifecycle());
                MainActivityHandler j7 = new MainActivityHandler(mainActivity5, 9);
                Single jj4 = singleSource5.map(j7);
                // Both branches post ON_REQUEST_CART_LIST through the same dispatcher; they differ
                // only in the handler kind (8 or 9) and in flatMap versus map.
                actionDispatcher2.post(p3, jj4);
                return;
            case 5:
                // Step 5 expects a ProductEvent and the default branch expects a CartItem2; any
                // other argument type fails the cast with ClassCastException.
                ProductEvent ii = (ProductEvent) obj;
                String[] strArr3 = MainActivity.CAMERA_PERMISSIONS;
                MainActivity mainActivity6 = this.activity;
                // Steps 5 and the default branch build the same chain with the same createChain
                // flags and ResultMapper 22; only the callback kind (12 or 14) and the object it
                // carries differ.
                Single chain = mainActivity6.createChain(false, true, false, true);
                ResultMapper al = new ResultMapper(22);
                chain.getClass();
                ActivityCallback k2 = new ActivityCallback(mainActivity6, this.dispatcher, ii, 12);
                Listener e5 = new Listener(mainActivity6, 29);
                // Errors go to Listener 29, the same error listener used in step 2.
                Disposable observer = chain.map(al).subscribe(k2, e5);
                mainActivity6.addCallback(observer);
                return;
            default:
                // Any step other than 0 to 5 lands here, so accept on such a handler must be given
                // a CartItem2.
                CartItem2 cartItem = (CartItem2) obj;
                String[] strArr4 = MainActivity.CAMERA_PERMISSIONS;
                MainActivity mainActivity7 = this.activity;
                Single chain2 = mainActivity7.createChain(false, true, false, true);
                ResultMapper al2 = new ResultMapper(22);
                chain2.getClass();
                ActivityCallback k3 = new ActivityCallback(mainActivity7, this.dispatcher, cartItem, 14);
                Listener e9 = new Listener(mainActivity7, 29);
                Disposable observer2 = chain2.map(al2).subscribe(k3, e9);
                mainActivity7.addCallback(observer2);
                return;
        }
    }

    /**
     * Combines the zipped user info and office list; obj must be a UserInfo and obj2 a List of
     * Office or null, otherwise the casts throw ClassCastException. It posts its results and
     * returns void.class as the zip item.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        Map.Entry[] entryArr;
        MainActivity mainActivity = this.activity;
        ActionDispatcher actionDispatcher = this.dispatcher;
        UserInfo userInfo = (UserInfo) obj;
        List list = (List) obj2;
        String[] strArr = MainActivity.CAMERA_PERMISSIONS;
        mainActivity.getClass();
        // The identity calls are made only when both memberId and companySeq are present;
        // otherwise this whole block, including the sign-in tracking, is skipped.
        if (userInfo.getMemberId() != null && userInfo.getCompanySeq() != null) {
            String memberIdText = Long.toString(userInfo.getMemberId().longValue());
            String companySeqText = Long.toString(userInfo.getCompanySeq().longValue());
            AppContext appContext = AppContext.instance;
            EventTracker eventTracker = appContext.eventTracker;
            // The id has the form c<companySeq>m<memberId>; for companySeq 12 and memberId 345
            // this gives "c12m345".
            String str = "c" + companySeqText + "m" + memberIdText;
            eventTracker.getClass();
            eventTracker.setUserId(str);
            String userKey = "c" + companySeqText + "m" + memberIdText;
            appContext.crashReporter.setUserId(userKey);
            long memberId = userInfo.getMemberId().longValue();
            // The Analytics id is built by StringFormatter.builder from the two prefixes and
            // companySeq, and then memberId is appended.
            StringBuilder userIdBuilder = StringFormatter.builder("c", "m", userInfo.getCompanySeq().longValue());
            userIdBuilder.append(memberId);
            Analytics.setUserId(mainActivity, userIdBuilder.toString());
            String string = userInfo.getCompanySeq().toString();
            if (string != null) {
                // Airbridge receives only the company sequence as its user ID, not the combined
                // company and member id.
                Airbridge.setUserID(string);
                Airbridge.setUserAttribute("company_id", string);
            }
            Analytics.saveTimestamp("signup", new Date(), false);
            // The sign-in event and the signup attributes below are sent only when the activity's
            // delegate marks this session as coming from sign-in.
            if (mainActivity.delegate.fromSignIn) {
                Airbridge.trackEvent("airbridge.user.signin");
                Long createdAt = userInfo.getCreatedAt();
                if (createdAt != null) {
                    // createdAt is read as epoch milliseconds and converted to a date in the
                    // Asia/Seoul zone; for example, 0 becomes 1970-01-01, because that instant is
                    // 09:00 in Seoul.
                    Instant timestamp = Instant.ofEpochMilli(createdAt);
                    ZoneId zone = ZoneId.of("Asia/Seoul");
                    LocalDate localDate = timestamp.atZone(zone).toLocalDate();
                    DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
                    builder.appendPattern("yyyy-MM-dd");
                    DateTimeFormatter formatter = builder.toFormatter(Locale.getDefault());
                    localDate.getClass();
                    String signupDay = formatter.format(localDate);
                    Airbridge.setUserAttribute("signup_day", signupDay);
                }
                Analytics.trackEvent(mainActivity, "user_signin");
                Long createdAt2 = userInfo.getCreatedAt();
                if (createdAt2 != null) {
                    // new GregorianCalendar() uses the device's default time zone, unlike the
                    // fixed Seoul zone above, so the two signup dates can differ around midnight.
                    Calendar gregorianCalendar = new GregorianCalendar();
                    gregorianCalendar.setTime(new Date(createdAt2.longValue()));
                    // Fields 1, 2, 3 and 5 are Calendar.YEAR, MONTH, WEEK_OF_YEAR and
                    // DAY_OF_MONTH. MONTH counts from 0, hence the +1: March gives 2 and is sent
                    // as "3".
                    String string2 = Integer.toString(gregorianCalendar.get(1));
                    String string3 = Integer.toString(gregorianCalendar.get(2) + 1);
                    String string4 = Integer.toString(gregorianCalendar.get(3));
                    String string5 = Integer.toString(gregorianCalendar.get(5));
                    HashMap map = new HashMap(4);
                    entryArr = new Map.Entry[]{new AbstractMap.SimpleEntry("signup_year", string2), new AbstractMap.SimpleEntry("signup_month", string3), new AbstractMap.SimpleEntry("signup_week", string4), new AbstractMap.SimpleEntry("signup_day", string5)};
                    for (int i = 0; i < 4; i++) {
                        Map.Entry entry = entryArr[i];
                        Object key = entry.getKey();
                        // This mirrors a map-of builder: a non-null result from putEntry for a key
                        // stops the build with IllegalArgumentException.
                        if (StringFormatter.putEntry(key, entry, map, key) != null) {
                            throw new IllegalArgumentException(HashUtils.prefix(key, "duplicate key: "));
                        }
                    }
                    Map mapUnmodifiableMap = Collections.unmodifiableMap(map);
                    Analytics.setUserProperties(mainActivity, mapUnmodifiableMap);
                }
            }
        }
        SessionRepository sessionRepository = mainActivity.sessionRepository;
        Long companySeq = userInfo.getCompanySeq();
        // A missing company sequence removes the entry under key 4026535939L inside a BoxStore
        // transaction; a present one stores it there as a decimal string.
        if (companySeq == null) {
            sessionRepository.getClass();
            RemoveValueTask removeEntryTask = new RemoveValueTask(sessionRepository, 4026535939L);
            BoxStore boxStore = (BoxStore) sessionRepository.boxStore;
            boxStore.runInTx(removeEntryTask);
        } else {
            sessionRepository.getClass();
            sessionRepository.putValue(4026535939L, Long.toString(companySeq.longValue(), 10));
        }
        Long localOfficeId = mainActivity.sessionRepository.getLocalOfficeSeq();
        Office office = null;
        // An office set on the user wins. Without one, the office comes from the list: null when
        // the list is null or empty, the first entry when no local office is stored in the
        // session, or else an entry whose seq equals the stored id.
        if (userInfo.getLocalOfficeSeq() != null) {
            office = userInfo.toOffice();
        } else {
            if (list == null || list.isEmpty()) {
                office = null;
            } else if (localOfficeId == null) {
                office = (Office) list.get(0);
            } else {
                // The loop does not stop at a match, so when several offices share the stored seq,
                // the last one is used; when none match, office stays null.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Office office2 = (Office) it.next();
                    if (localOfficeId.equals(office2.getSeq())) {
                        office = office2;
                    }
                }
            }
            // fromOffice is called with the chosen office even when it is null, and only in the
            // branch where the user had no local office of its own.
            userInfo.fromOffice(office);
        }
        if (office == null) {
            // A placeholder office with "?" fields replaces null, so the isUsePriceRange call and
            // the ON_CHANGED_LOCAL_OFFICE_INFO post below always get a non-null office.
            office = new Office(null, "?", "?", false);
        }
        boolean pushAllowed = NotificationManagerCompat.from(mainActivity).areNotificationsEnabled();
        String companyAddress = userInfo.getCompanyAddress();
        HashMap addressMap = null;
        // The address is split on single spaces. When the first word is one of the two listed city
        // names, the layout is city, gu, road; otherwise it is province, city, gu, road. A gu word
        // without the character 구, or too few words, drops the whole map.
        if (companyAddress != null && companyAddress.length() >= 2) {
            HashMap map3 = new HashMap();
            String[] parts = companyAddress.split(" ");
            String str2 = parts.length == 0 ? "" : parts[0];
            // Worked example: "X Y구 Z로7길 (12345)" with X one of the two names gives city X, gu
            // "Y구", doro "Z로7길", ro "Z로", gil "7길" and zip "12345".
            if (str2.equals("서울") || str2.equals("부산")) {
                map3.put("address_city", parts[0]);
                if (parts.length < 3 || !parts[1].contains("구")) {
                    map3 = null;
                } else {
                    map3.put("address_gu", parts[1]);
                    map3.put("address_doro", parts[2]);
                }
            } else if (parts.length < 4) {
                map3 = null;
            } else {
                map3.put("address_do", parts[0]);
                map3.put("address_city", parts[1]);
                if (!parts[2].contains("구")) {
                    map3 = null;
                } else {
                    map3.put("address_gu", parts[2]);
                    map3.put("address_doro", parts[3]);
                }
            }
            if (map3 != null) {
                // The road word is split on the character 로. For "Z로7길" this gives ["Z", "7길"]. A
                // road word that is only that character splits into an empty array and drops the
                // map.
                String[] roParts = ((String) map3.get("address_doro")).split("로");
                if (roParts.length != 0) {
                    map3.put("address_ro", roParts[0] + "로");
                    if (roParts.length >= 2) {
                        map3.put("address_gil", roParts[1]);
                    }
                    // The zip code is taken from the last word of the whole address; "(12345)"
                    // split on parentheses gives ["", "12345"], and the last piece is kept only
                    // when it has exactly five characters.
                    String[] zipParts = parts[parts.length - 1].split("[()]");
                    if (zipParts.length != 0 && zipParts[zipParts.length - 1].length() == 5) {
                        map3.put("address_zip_code", zipParts[zipParts.length - 1]);
                    } else {
                        map3 = null;
                    }
                } else {
                    map3 = null;
                }
            }
            addressMap = map3;
        }
        // The address properties are sent in their own identify call; when parsing failed, this
        // update is sent with no properties set.
        PropertyUpdate addressUpdate = new PropertyUpdate(28);
        if (addressMap != null) {
            Iterator it2 = addressMap.keySet().iterator();
            while (it2.hasNext()) {
                String addressKey = (String) it2.next();
                String str3 = (String) addressMap.get(addressKey);
                if (str3 != null) {
                    addressUpdate.setProperty(addressKey, str3);
                }
            }
        }
        AppContext appContext2 = AppContext.instance;
        EventTracker eventTracker2 = appContext2.eventTracker;
        eventTracker2.identify(addressUpdate, null);
        Analytics.saveTimestamp("last_session", new Date(), true);
        EventTracker eventTracker3 = appContext2.eventTracker;
        String localOfficeSeq = userInfo.getLocalOfficeSeq() == null ? "" : userInfo.getLocalOfficeSeq().toString();
        String localOfficeName = userInfo.getLocalOfficeName();
        String string6 = userInfo.getCompanySeq() == null ? "" : userInfo.getCompanySeq().toString();
        String companyName = userInfo.getCompanyName();
        String memberName = userInfo.getMemberName();
        Object obj4 = userInfo.getCompanyCuisineTypeSeq() != null ? userInfo.getCompanyCuisineTypeSeq() : "";
        String companyCuisineType = userInfo.getCompanyCuisineType();
        // push_allowed goes to the event tracker as a Boolean here, but to Analytics below as "on"
        // or "off".
        Object objValueOf = Boolean.valueOf(pushAllowed);
        Map map4 = addressMap;
        HashMap map5 = new HashMap(8);
        Map.Entry[] entryArr2 = {new AbstractMap.SimpleEntry<>("local_office_seq", localOfficeSeq), new AbstractMap.SimpleEntry<>("local_office_name", localOfficeName), new AbstractMap.SimpleEntry<>("company_sequence", string6), new AbstractMap.SimpleEntry<>("company_name", companyName), new AbstractMap.SimpleEntry<>("user_name", memberName), new AbstractMap.SimpleEntry<>("cuisine_type_seq", obj4), new AbstractMap.SimpleEntry<>("cuisine_type", companyCuisineType), new AbstractMap.SimpleEntry<>("push_allowed", objValueOf)};
        for (int i2 = 0; i2 < 8; i2++) {
            Map.Entry entry2 = entryArr2[i2];
            Object key2 = entry2.getKey();
            if (StringFormatter.putEntry(key2, entry2, map5, key2) != null) {
                throw new IllegalArgumentException(HashUtils.prefix(key2, "duplicate key: "));
            }
        }
        Map map7 = Collections.unmodifiableMap(map5);
        eventTracker3.getClass();
        PropertyUpdate propertyUpdate = new PropertyUpdate(28);
        if (map7 != null) {
            for (Map.Entry entry3 : (Set<Map.Entry>) map7.entrySet()) {
                Object value = entry3.getValue();
                if (value != null) {
                    String str4 = (String) entry3.getKey();
                    Intrinsics.checkNotNull(str4, "property");
                    propertyUpdate.addProperty(str4, 1, value);
                }
            }
        }
        eventTracker3.identify(propertyUpdate, null);
        String memberName2 = userInfo.getMemberName();
        String companyName2 = userInfo.getCompanyName();
        String companyCuisineType2 = userInfo.getCompanyCuisineType();
        String str5 = (pushAllowed ? "on" : "off");
        // A missing contact is sent as an empty string under the "$phone_number" key, so this key
        // is always present in the Analytics properties.
        String memberContact = userInfo.getMemberContact() == null ? "" : userInfo.getMemberContact();
        Map.Entry[] entryArr3 = {new AbstractMap.SimpleEntry<>("user_name", memberName2), new AbstractMap.SimpleEntry<>("company_name", companyName2), new AbstractMap.SimpleEntry<>("cuisine_type", companyCuisineType2), new AbstractMap.SimpleEntry<>("push_allowed", str5), new AbstractMap.SimpleEntry<>("$phone_number", memberContact)};
        HashMap map8 = new HashMap(5);
        int i3 = 0;
        for (int i4 = 5; i3 < i4; i4 = 5) {
            Map.Entry entry4 = entryArr3[i3];
            Object key3 = entry4.getKey();
            if (StringFormatter.putEntry(key3, entry4, map8, key3) != null) {
                throw new IllegalArgumentException(HashUtils.prefix(key3, "duplicate key: "));
            }
            i3++;
        }
        Map mapUnmodifiableMap2 = Collections.unmodifiableMap(map8);
        Analytics.setUserProperties(mainActivity, mapUnmodifiableMap2);
        String companyName3 = userInfo.getCompanyName();
        String memberName3 = userInfo.getMemberName();
        String companyCuisineType3 = userInfo.getCompanyCuisineType();
        // Airbridge gets the literal "NULL" for a missing company name, user name or cuisine type,
        // rather than skipping the attribute.
        Airbridge.setUserAttribute("company_name", companyName3 == null ? "NULL" : companyName3);
        Airbridge.setUserAttribute("user_name", memberName3 == null ? "NULL" : memberName3);
        Airbridge.setUserAttribute("cuisine_type", companyCuisineType3 == null ? "NULL" : companyCuisineType3);
        // City and gu reach Airbridge and Analytics only when the address was parsed; a missing
        // value inside the map is sent as an empty string.
        if (map4 != null) {
            String str6 = (String) map4.get("address_city");
            String str7 = (String) map4.get("address_gu");
            if (str6 == null) {
                str6 = "";
            }
            Airbridge.setUserAttribute("city", str6);
            if (str7 == null) {
                str7 = "";
            }
            Airbridge.setUserAttribute("gu", str7);
        }
        if (map4 != null) {
            String str8 = map4.get("address_city") != null ? (String) map4.get("address_city") : "";
            String str9 = map4.get("address_gu") != null ? (String) map4.get("address_gu") : "";
            Map.Entry[] entryArr4 = {new AbstractMap.SimpleEntry<>("city", str8), new AbstractMap.SimpleEntry<>("gu", str9)};
            HashMap map9 = new HashMap(2);
            int i5 = 0;
            for (int i6 = 2; i5 < i6; i6 = 2) {
                Map.Entry entry5 = entryArr4[i5];
                Object key4 = entry5.getKey();
                if (StringFormatter.putEntry(key4, entry5, map9, key4) != null) {
                    throw new IllegalArgumentException(HashUtils.prefix(key4, "duplicate key: "));
                }
                i5++;
            }
            Map mapUnmodifiableMap3 = Collections.unmodifiableMap(map9);
            Analytics.setUserProperties(mainActivity, mapUnmodifiableMap3);
        }
        String companyJoinChannelType = userInfo.getCompanyJoinChannelType();
        String companyJoinChannelDetail = userInfo.getCompanyJoinChannelDetail();
        // The referral properties are each set in a separate Analytics call, and only when the
        // user info carries a value for them.
        if (companyJoinChannelType != null) {
            Map.Entry[] entryArr5 = {new AbstractMap.SimpleEntry<>("referral_source", companyJoinChannelType)};
            HashMap map10 = new HashMap(1);
            Map.Entry entry6 = entryArr5[0];
            Object key5 = entry6.getKey();
            if (StringFormatter.putEntry(key5, entry6, map10, key5) != null) {
                throw new IllegalArgumentException(HashUtils.prefix(key5, "duplicate key: "));
            }
            Map mapUnmodifiableMap4 = Collections.unmodifiableMap(map10);
            Analytics.setUserProperties(mainActivity, mapUnmodifiableMap4);
        }
        if (companyJoinChannelDetail != null) {
            Map.Entry[] entryArr6 = {new AbstractMap.SimpleEntry<>("referral_source_detail", companyJoinChannelDetail)};
            HashMap map11 = new HashMap(1);
            Map.Entry entry7 = entryArr6[0];
            Object key6 = entry7.getKey();
            if (StringFormatter.putEntry(key6, entry7, map11, key6) != null) {
                throw new IllegalArgumentException(HashUtils.prefix(key6, "duplicate key: "));
            }
            Map mapUnmodifiableMap5 = Collections.unmodifiableMap(map11);
            Analytics.setUserProperties(mainActivity, mapUnmodifiableMap5);
        }
        String localOfficeName2 = userInfo.getLocalOfficeName();
        if (localOfficeName2 != null) {
            Airbridge.setUserAttribute("local_office_name", localOfficeName2);
        }
        // A user with a member id decides the price-range flag; otherwise the chosen office,
        // possibly the placeholder, decides it.
        boolean usePriceRange = userInfo.getMemberId() != null ? userInfo.isUsePriceRange() : office.isUsePriceRange();
        SessionRepository sessionRepository2 = mainActivity.sessionRepository;
        Boolean boolValueOf = Boolean.valueOf(usePriceRange);
        sessionRepository2.getClass();
        // The flag is stored as "true" or "false" under key 4026535938L, the value steps 3 and 4
        // later branch on.
        sessionRepository2.putValue(4026535938L, Boolean.toString(boolValueOf.booleanValue()));
        // The office is posted before the user info, and both are posted before the price-range
        // visibility.
        actionDispatcher.post(ActivityRequestType.ON_CHANGED_LOCAL_OFFICE_INFO, office);
        actionDispatcher.post(ActivityRequestType.ON_REQUEST_USER_INFO, userInfo);
        ActivityRequestType p4 = ActivityRequestType.ON_CHANGED_SETTING_PRICE_RANGE_VISIBILITY;
        if (usePriceRange) {
            AppContext appContext3 = AppContext.instance;
            // Visibility is switched on only when the flag is true and AppContext holds at least a
            // minimum or a maximum price; the visibility object carries both bounds, so one of
            // them may be null.
            if (appContext3.minPrice != null || appContext3.maxPrice != null) {
                PriceRangeVisibility visibility = new PriceRangeVisibility(true, appContext3.minPrice, appContext3.maxPrice);
                actionDispatcher.post(p4, visibility);
                return void.class;
            }
        }
        // Every other case posts hidden visibility with null bounds; either way void.class is what
        // the zipped stream emits.
        actionDispatcher.post(p4, new PriceRangeVisibility(false, null, null));
        return void.class;
    }
}

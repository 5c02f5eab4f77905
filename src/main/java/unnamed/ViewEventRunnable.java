/*
 * Packs a deferred action as an opcode plus a target and one argument, so one Runnable type can be
 * posted and later run by run(), which casts both objects to the types the chosen case expects.
 * The cases show a login tool tip, post to the main activity, raise push notifications, resume a
 * coroutine, log and request removal of an ordered item, and update ObjectBox tag and
 * recent-search stores. Others force a transport upload, deliver font, surface and video renderer
 * callbacks, tag views, forward PDF link clicks and relay YouTube player events. The caller must
 * pair each opcode with matching target and argument types, or the cast throws ClassCastException
 * at run time.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import co.ab180.airbridge.Airbridge;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.bolts.TaskCompletionSource;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.messaging.RemoteMessage;
import com.bhuvaneshw.pdf.PdfListener;
import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import io.channel.libs.youtube.player.PlayerConstants;
import io.channel.libs.youtube.player.YouTubePlayerBridge;
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer;
import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;


import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.order.BasketDetailItem;
import pribedor.carrot.persist.model.RecentSearchKeyword;
import pribedor.carrot.service.MessagingService;

// Runs one of several deferred actions, selected by opcode, on a target with one argument.
public final class ViewEventRunnable implements Runnable {
    /**
     * Selects the branch taken in run(); fixed at construction.
     */
    public final int opcode;
    /**
     * Receiver of the action, cast in run() to whatever type the opcode's case expects.
     */
    public final Object target;
    /**
     * Single input for the action; opcode 10 treats null as a request to delete rather than write.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing checks that the opcode has a case or that the
     * objects fit it, so a mismatch surfaces only when run() casts them.
     */
    public ViewEventRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Loop index declared once for the whole switch; only opcode 21's clearing loop uses it,
        // and it starts there at zero because no other case touches it.
        int i = 0;
        switch (opcode) {
            // kind 0: the Facebook SDK's LoginButton tool-tip lambda; the library runs its own copy.
            case 1:
                // Shows the tool tip text on the login button, in the button's style and time.
                LoginButton loginButton = (LoginButton) target;
                ToolTipPopup toolTip = new ToolTipPopup((String) argument, loginButton);
                // Style and display time come from the button, so the popup follows whatever the
                // button was configured with before this runs; both are set before show() so the
                // first display uses them.
                toolTip.setStyle(loginButton.getToolTipStyle());
                toolTip.setNuxDisplayTime(loginButton.getToolTipDisplayTime());
                toolTip.show();
                return;
            // kind 2: the Facebook SDK's LoginLogger heartbeat lambda; the library runs its own copy.
            case 3:
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                // Posts the detail-screen request to the activity's dispatcher with the Long
                // argument as its payload.
                ActivityRequestType requestType = ActivityRequestType.REQUEST_OPEN_DETAIL_ACTIVITY;
                ((MainActivity) target).disposables.post(requestType, (Long) argument);
                return;
            case 4:
                long[] vibrationPattern = MessagingService.vibrationPattern;
                MessagingService service = (MessagingService) target;
                // getClass() acts as a null check: a null service throws NullPointerException here
                // before any notification work starts.
                service.getClass();
                RemoteMessage.Notification data = (RemoteMessage.Notification) argument;
                // Title and body are passed through as returned, so a notification without a title
                // or body reaches showNotification with null.
                service.showNotification(data.getTitle(), data.getBody());
                return;
            case 5:
                long[] vibrationPattern2 = MessagingService.vibrationPattern;
                MessagingService pushService = (MessagingService) target;
                pushService.getClass();
                // Opcode 5 builds the notification from a data map rather than a Notification
                // object; a key missing from the map yields null for that field.
                Map payload = (Map) argument;
                String icon = (String) payload.get("icon");
                String title = (String) payload.get("title");
                String message = (String) payload.get("message");
                pushService.showNotification(title, message);
                return;
            // kind 6: the Facebook SDK's MetadataViewObserver lambda; the library runs its own copy.
            case 7:
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) target).resumeUndispatched((CoroutineDispatcher) argument, unit);
                return;
            // Opcode 8 handles removal of one line from an order: it reports the deletion to three
            // analytics sinks, then asks the activity dispatcher to remove the item.
            case 8:
                OrderBasket basket = (OrderBasket) target;
                BasketLine line = (BasketLine) argument;
                long totalLinePrice = 0L;
                // Sums amount times unit price over every order item, the removed line included;
                // items of 2×1000 and 1×500 give 2500.
                for (BasketDetailItem it : basket.order.getItems()) {
                    long unitPrice = it.getUnitPrice();
                    totalLinePrice += it.getAmount() * unitPrice;
                }
                EventTracker eventTracker = AppContext.instance.eventTracker;
                // Six fixed pairs for the internal tracker, copied into a map below so duplicate
                // keys can be caught.
                Map.Entry[] deleteEntries = new Map.Entry[6];
                Long itemSeq = line.item.getItemSeq();
                deleteEntries[0] = new AbstractMap.SimpleEntry("product_id", itemSeq);
                String itemName = line.item.getItemName();
                deleteEntries[1] = new AbstractMap.SimpleEntry("product_name", itemName);
                Long quantity = line.item.getAmount();
                deleteEntries[2] = new AbstractMap.SimpleEntry("delete_quantity", quantity);
                Long unitPrice2 = line.item.getUnitPrice();
                deleteEntries[3] = new AbstractMap.SimpleEntry("delete_unit_price", unitPrice2);
                long unitPrice3 = line.item.getUnitPrice();
                // Line total is amount times unit price, e.g. 3 × 1200 = 3600.
                Long totalPrice = line.item.getAmount() * unitPrice3;
                deleteEntries[4] = new AbstractMap.SimpleEntry("delete_total_price", totalPrice);
                long unitPrice4 = line.item.getUnitPrice();
                // Remaining cart price subtracts this line's total from the order total above;
                // removing the 2×1000 line from 2500 leaves 500.
                Long remainPrice = totalLinePrice - (line.item.getAmount() * unitPrice4);
                deleteEntries[5] = new AbstractMap.SimpleEntry("remain_cart_price", remainPrice);
                HashMap deleteMap = new HashMap(6);
                // Copying entry by entry turns a repeated key into IllegalArgumentException
                // instead of letting the later value silently overwrite the earlier one; the same
                // pattern guards each map below.
                for (int k = 0; k < 6; k++) {
                    Map.Entry deleteEntry = deleteEntries[k];
                    Object key = deleteEntry.getKey();
                    if (deleteMap.put(key, deleteEntry.getValue()) != null) {
                        throw new IllegalArgumentException("duplicate key: " + key);
                    }
                }
                // Handed to the tracker as a read-only view so it cannot alter the parameters.
                Map deleteParams = Collections.unmodifiableMap(deleteMap);
                // Null check on the tracker before logging.
                eventTracker.getClass();
                eventTracker.logEvent("ordered_item_delete", deleteParams);
                // The dispatcher's activity must be a BaseActivity2, or this cast throws before
                // the second event is sent.
                BaseActivity2 baseActivity2 = (BaseActivity2) basket.dispatcher.activity;
                String fromOrder = "partial_canceled";
                Map.Entry[] cancelEntries = new Map.Entry[3];
                Long itemSeq2 = line.item.getItemSeq();
                cancelEntries[0] = new AbstractMap.SimpleEntry("product_id", itemSeq2);
                String itemName2 = line.item.getItemName();
                cancelEntries[1] = new AbstractMap.SimpleEntry("product_name", itemName2);
                Long unitPrice5 = line.item.getUnitPrice();
                cancelEntries[2] = new AbstractMap.SimpleEntry("price", unitPrice5);
                HashMap cancelMap = new HashMap(3);
                for (int k = 0; k < 3; k++) {
                    Map.Entry cancelEntry = cancelEntries[k];
                    Object key = cancelEntry.getKey();
                    if (cancelMap.put(key, cancelEntry.getValue()) != null) {
                        throw new IllegalArgumentException("duplicate key: " + key);
                    }
                }
                Analytics.trackEvent(baseActivity2, fromOrder, Collections.unmodifiableMap(cancelMap));
                // -1 marks an order without an id and suppresses the Airbridge event below.
                long orderSeq = basket.order != null ? basket.order.getId() : -1L;
                if (orderSeq != -1L) {
                    Long transactionId = orderSeq;
                    Map.Entry[] orderEntries = new Map.Entry[4];
                    // The products list holds exactly one entry, the removed line, as an
                    // unmodifiable map.
                    Map[] mapArr = new Map[1];
                    long lineQuantity = line.item.getAmount();
                    BasketDetailItem basketDetailItem = line.item;
                    // The event value is this line's total, not the whole order's.
                    Long value = basketDetailItem.getUnitPrice() * lineQuantity;
                    Map.Entry[] productEntries = new Map.Entry[5];
                    Long itemSeq3 = basketDetailItem.getItemSeq();
                    productEntries[0] = new AbstractMap.SimpleEntry("productID", itemSeq3);
                    String itemName3 = basketDetailItem.getItemName();
                    productEntries[1] = new AbstractMap.SimpleEntry("name", itemName3);
                    Long unitPrice6 = basketDetailItem.getUnitPrice();
                    productEntries[2] = new AbstractMap.SimpleEntry("price", unitPrice6);
                    Long productQuantity = line.item.getAmount();
                    productEntries[3] = new AbstractMap.SimpleEntry("quantity", productQuantity);
                    String itemCurrency = "KRW";
                    productEntries[4] = new AbstractMap.SimpleEntry("currency", itemCurrency);
                    HashMap productMap = new HashMap(5);
                    for (int k = 0; k < 5; k++) {
                        Map.Entry productEntry = productEntries[k];
                        Object key = productEntry.getKey();
                        if (productMap.put(key, productEntry.getValue()) != null) {
                            throw new IllegalArgumentException("duplicate key: " + key);
                        }
                    }
                    mapArr[0] = Collections.unmodifiableMap(productMap);
                    List items = Arrays.asList(mapArr);
                    orderEntries[0] = new AbstractMap.SimpleEntry("transactionID", transactionId);
                    orderEntries[1] = new AbstractMap.SimpleEntry("value", value);
                    String orderCurrency = "KRW";
                    orderEntries[2] = new AbstractMap.SimpleEntry("currency", orderCurrency);
                    orderEntries[3] = new AbstractMap.SimpleEntry("products", items);
                    HashMap orderMap = new HashMap(4);
                    for (int k = 0; k < 4; k++) {
                        Map.Entry orderEntry = orderEntries[k];
                        Object key = orderEntry.getKey();
                        if (orderMap.put(key, orderEntry.getValue()) != null) {
                            throw new IllegalArgumentException("duplicate key: " + key);
                        }
                    }
                    Airbridge.trackEvent("order_partial_canceled", Collections.unmodifiableMap(orderMap));
                }
                // The response (REMOVE_ORDER_LIST_ITEM) has a listener before the removal request
                // is sent: OrderBasket registers it once when the screen is made.
                basket.dispatcher.post(ActivityEvent.REQUEST_TO_REMOVE_ORDER_DETAIL_ITEM, line.item.getId());
                return;
            // kind 9: the Facebook SDK's ProgressOutputStream progress lambda; the library runs its own copy.
            case 10:
                // Opcode 10 keeps a flag and a value under two fixed ids in the tag store.
                TagDatabase tagStore = (TagDatabase) target;
                String property = (String) argument;
                // A null argument deletes both tag entities, each removed on its own; otherwise
                // both keys are written.
                if (property == null) {
                    ((Box<?>) tagStore.box).remove(4026531873L);
                    ((Box<?>) tagStore.box).remove(4026531872L);
                    return;
                } else {
                    // The flag entry is written first and always holds the literal "1"; the second
                    // id holds the argument itself.
                    tagStore.putValue(4026531873L, "1");
                    tagStore.putValue(4026531872L, property);
                    return;
                }
            case 11:
                // Opcode 11 records a search keyword as the most recent: drop existing copies,
                // insert it with the current time, then trim the store.
                RecentSearchBoxHolder repository = (RecentSearchBoxHolder) target;
                repository.getClass();
                Property<RecentSearchKeyword> keywordProperty = RecentSearchKeywordEntityInfo.keywordProperty;
                String keywordText = (String) argument;
                QueryBuilder builder = repository.box.query();
                // Matching ignores case, so searching "Apple" after "apple" removes the older
                // entry and keeps only the new spelling.
                builder.equal(keywordProperty, keywordText, QueryBuilder.StringOrder.CASE_INSENSITIVE);
                Query query = builder.build();
                repository.box.remove((List) query.find());
                RecentSearchKeyword recentSearchKeyword = new RecentSearchKeyword();
                recentSearchKeyword.setKeyword(keywordText);
                recentSearchKeyword.setTimestamp(System.currentTimeMillis());
                // Put runs after the removal so the fresh entry survives; reversing the two would
                // delete it again.
                repository.box.put(recentSearchKeyword);
                QueryBuilder builder2 = repository.box.query();
                // Newest first, so indices 0 to 14 are the entries kept.
                builder2.orderDesc(RecentSearchKeywordEntityInfo.timestampProperty);
                Query query2 = builder2.build();
                List<RecentSearchKeyword> list2 = (List) query2.find();
                // keep only the 15 most recent keywords
                if (list2.size() > 15) {
                    // With 17 stored keywords this removes indices 15 and 16, the two oldest.
                    repository.box.remove((List) list2.subList(15, list2.size()));
                }
                return;
            case 12:
                // Opcode 12 forces an upload for the stored transport context and then releases a
                // waiting thread.
                WorkerTask workerTask = (WorkerTask) target;
                workerTask.getClass();
                // Any exception from the upload is swallowed so the latch below is still counted
                // down; a thread awaiting it would otherwise wait forever.
                try {
                    RequestQueue requestQueue = workerTask.requestQueue;
                    Priority priority = Priority.HIGHEST;
                    // Raises the stored context to the highest priority before uploading.
                    TransportContext networkRequest = ((TransportContext) requestQueue.request).withPriority(priority);
                    // Upload runs as attempt number 1 with a completion callback that does
                    // nothing.
                    TransportRuntime.getInstance().getUploader().upload(networkRequest, 1, () -> { });
                } catch (Exception unused) {
                }
                ((CountDownLatch) argument).countDown();
                return;
            // Opcode 13 delivers the loaded typeface to the font callback.
            case 13:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            // kind 14: the androidx fragment's SpecialEffectsController lambda; the library runs its own copy.
            case 15:
                ((SphericalSurfaceView) target).onSurfaceTextureAvailable((SurfaceTexture) argument);
                return;
            // Opcode 16 cancels a scheduled future, interrupting it if running, then marks the
            // task source cancelled; trySetCancelled returns false instead of throwing when the
            // task is already complete.
            case 16:
                TaskCompletionSource tcs = (TaskCompletionSource) argument;
                ((ScheduledFuture) target).cancel(true);
                tcs.trySetCancelled();
                return;
            // Opcodes 17 and 18 forward a renderer event to the listener held by the event
            // dispatcher.
            case 17:
                ((VideoRendererEventListener.EventDispatcher) target).listener.onRenderedFirstFrame((Surface) argument);
                return;
            case 18:
                ((VideoRendererEventListener.EventDispatcher) target).listener.onVideoInputFormatChanged((Format) argument);
                return;
            // kind 19: the Facebook SDK's ViewIndexer schedule lambda; the library runs its own copy.
            // kind 20: the Facebook SDK's ViewIndexer send lambda; the library runs its own copy.
            case 21:
                // Opcode 21 stamps every view with the current System.nanoTime() under one tag key
                // and clears another tag key; a key of -1 skips that step.
                ViewTagger tagger = (ViewTagger) target;
                int timestampKey = tagger.timestampTagKey;
                View[] views = (View[]) argument;
                if (timestampKey != -1) {
                    for (View view : views) {
                        // Each view takes its own nanoTime reading, so later views in the array
                        // may carry slightly larger values.
                        view.setTag(tagger.timestampTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearTagKey != -1) {
                    int length2 = views.length;
                    // Walks the same views with the shared index, setting the tag to null to clear
                    // it.
                    while (i < length2) {
                        views[i].setTag(tagger.clearTagKey, null);
                        i++;
                    }
                    return;
                }
                return;
            case 22:
                // Links beginning with the viewer's own page address are ignored, with a
                // case-sensitive prefix match; any other link goes to every registered PdfListener
                // in iteration order.
                if (!StringsKt.startsWith((String) target, "https://pdfviewer-assets.bhuvaneshw.app/pdfviewer/com/bhuvaneshw/mozilla/pdfjs/pdf_viewer.html", false)) {
                    Iterator iterator = ((Iterable) ((PdfView) argument).viewer.getListeners()).iterator();
                    while (iterator.hasNext()) {
                        ((PdfListener) iterator.next()).onLinkClick((String) target);
                    }
                    return;
                }
                return;
            // Opcodes 23 to 27 hand a playback rate, state, quality, rate change or video id to
            // the player view or its bridge.
            case 23:
                ((WebViewYouTubePlayer) target).applyPlaybackRate((PlayerConstants.PlaybackRate) argument);
                return;
            case 24:
                ((YouTubePlayerBridge) target).notifyStateChange((PlayerConstants.PlayerState) argument);
                return;
            case 25:
                ((YouTubePlayerBridge) target).notifyPlaybackQualityChange((PlayerConstants.PlaybackQuality) argument);
                return;
            case 26:
                ((YouTubePlayerBridge) target).notifyPlaybackRateChange((PlayerConstants.PlaybackRate) argument);
                return;
            case 27:
                ((YouTubePlayerBridge) target).notifyVideoId((String) argument);
                return;
            // Any opcode not matched above reaches this branch, which reports a player error; the
            // target must then be a YouTubePlayerBridge.
            default:
                ((YouTubePlayerBridge) target).notifyError((PlayerConstants.PlayerError) argument);
                return;
        }
    }

    /**
     * Shorthand for opcode 1: pairs the tool tip text with the login button that shows it.
     */
    public ViewEventRunnable(String s, LoginButton loginButton) {
        this.opcode = 1;
        this.argument = s;
        this.target = loginButton;
    }

}

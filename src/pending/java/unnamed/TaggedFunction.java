/*
 * Bundles many small callbacks into one class, where a kind chosen at construction selects what
 * each interface method does. Most kinds go through apply, which unwraps REST responses, converts
 * strings, Integers and UUIDs, reaches Android services and reads transport contexts from an
 * SQLite database. test and accept branch on a few kinds of their own, while applyAsInt,
 * createExtractors, updated and handle ignore kind entirely. Each branch casts its argument to the
 * type its kind expects, so a mismatched input throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.network.ProgressRequestBody;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.io.FilenameUtils;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.ToIntFunction;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.PsExtractor;
import okhttp3.MediaType;

import io.channel.plugin.android.model.etc.PopupMessage;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import pribedor.carrot.network.rest.model.common.RestListResponseWithPromoted;
import pribedor.carrot.network.rest.model.common.RestResponse;
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse;
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions;
import pribedor.carrot.network.rest.model.product.Product;

public final class TaggedFunction implements Function, Predicate, Function2, Consumer, StateCallback, ExtractorsFactory, ToIntFunction, ObjectMapper, ValueFilter, ResultHandler {

    /**
     * Fixed at construction; kinds missing from a method's switch take that method's default
     * branch.
     */
    public final int kind;

    public TaggedFunction(int i) {
        this.kind = i;
    }

    @Override
    public void handle(ValueHolder holder) {
        ListenerCaller.call(holder.get());
        throw null;
    }

    @Override
    public void accept(Object obj) {
        // Kind 4 expects a Long and every other kind a String; a value of another type fails the
        // cast.
        switch (this.kind) {
            case 4:
                Long l = (Long) obj;
                NetworkLogger logger = NetworkLog.instance;
                return;
            default:
                String str = (String) obj;
                NetworkLogger logger2 = NetworkLog.instance;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TelephonyManager) obj).getSimCountryIso();
            case 1:
                // Upper-cases with the default locale, e.g. ab becomes AB.
                return ((String) obj).toUpperCase();
            case 3:
                // Unboxes and reboxes the Integer, giving an equal value; a null argument throws
                // NullPointerException on unboxing.
                return Integer.valueOf(((Integer) obj).intValue());
            case 5:
                // Kinds 5, 8, 9 and 11 unwrap a response: the id of a simple id response, or a
                // RestResponse's content cast to the expected model type.
                return (String) ((RestSimpleIdResponse) obj).getId();
            case 8:
                return (ProductPriceOptions) ((RestResponse) obj).getContent();
            case 9:
                return (BestPriceCondition) ((RestResponse) obj).getContent();
            case 10:
                // Returns a pair whose first part pairs the promoted and price-range-change flags
                // and whose second part is a SingleSource.just of the content list.
                RestListResponseWithPromoted restListResponseWithPromoted = (RestListResponseWithPromoted) obj;
                Boolean isPromoted = restListResponseWithPromoted.isPromoted();
                Boolean isRequestedPriceRangeChange = restListResponseWithPromoted.isRequestedPriceRangeChange();
                ValuePair flags = new ValuePair(isPromoted, isRequestedPriceRangeChange);
                JustSource content = SingleSource.just((List) restListResponseWithPromoted.getContent());
                return new ValuePair(flags, content);
            case 11:
                return (Product) ((RestResponse) obj).getContent();
            case 12:
                // Same as kind 10 without the promoted flag: the price-range-change flag paired
                // with a just source of the content.
                RestListResponseWithPromoted restListResponseWithPromoted2 = (RestListResponseWithPromoted) obj;
                Boolean isRequestedPriceRangeChange2 = restListResponseWithPromoted2.isRequestedPriceRangeChange();
                JustSource content2 = SingleSource.just((List) restListResponseWithPromoted2.getContent());
                return new ValuePair(isRequestedPriceRangeChange2, content2);
            case 13:
                return FilenameUtils.getExtension((String) obj);
            case 14:
                return ProgressRequestBody.a((String) obj);
            case 15:
                return MediaType.parse((String) obj);
            case 16:
                return ((Context) obj).getContentResolver();
            case 18:
                return ReactionsDialog.g((Reaction) obj);
            case 19:
                return ((Reaction) obj).getCount();
            case 21:
                return ((PluginRepo) obj).getUser();
            case 22:
                return ((User) obj).getPopUpChatId();
            case 24:
                // poll removes and returns the queue's head, or null when the queue is empty.
                return (SendItem) ((Queue) obj).poll();
            case 26:
                // Selects each distinct transport context that at least one row of the events
                // table references through context_id.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList arrayList;
                try {
                    Cursor cursor = rawQuery;
                    arrayList = new ArrayList();
                    // Each row becomes a TransportContext built from the backend name in column 1,
                    // the priority mapped from the integer in column 2 and the extras in column 3.
                    while (cursor.moveToNext()) {
                        TransportContextBuilder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with default flags; a null
                        // column leaves extras null.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row or building a
                    // context throws.
                    rawQuery.close();
                }
                return arrayList;
            case 27:
                // Builds a name-based type 3 UUID from the string's bytes in the platform default
                // charset, so equal strings give equal UUIDs.
                return UUID.nameUUIDFromBytes(((String) obj).getBytes());
            default:
                // Every kind not listed above lands here and must receive a UUID, which
                // CoroutineUtils.fromUuid converts.
                return CoroutineUtils.fromUuid((UUID) obj);
        }
    }

    @Override
    public int applyAsInt(Object obj) {
        return ((Integer) obj).intValue();
    }

    @Override
    public Extractor[] createExtractors() {
        return PsExtractor.a();
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                // Kind 2 hands the Integer to ParseUtils.b, kind 23 asks the ContentType whether
                // it is valid, and every other kind passes a String to TextRenderer.accepts.
                return ParseUtils.b((Integer) obj);
            case 23:
                return ((ContentType) obj).isValid();
            default:
                return TextRenderer.accepts((String) obj);
        }
    }

    @Override
    public boolean updated(Object obj, Object obj2) {
        return PopupStore.a((PopupMessage) obj, (PopupMessage) obj2);
    }
}

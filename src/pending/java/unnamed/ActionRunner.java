/*
 * Bundles three callback roles in one class. accept and call each forward their argument, together
 * with payload and target, to a fixed static handler, and both ignore kind. execute switches on
 * kind to run one of two event-store jobs. Kind 1 deletes stored events by id. Any other kind
 * records dropped-event counts in the uploader's metrics store.
 */
package unnamed;

import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.TranslationSelector;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;

import java.util.HashMap;
import java.util.Map;

public final class ActionRunner implements Action1, GuardedTask, Consumer {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionRunner(int kind, Object payload, Object target) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override  // com.annimon.stream.function.Consumer
    public void accept(Object value) {
        UserMessageHolder.f(((UserMessageHolder)this.payload), ((String)this.target), ((WebPage)value));
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        TranslationSelector.b(((Action1)this.payload), ((String)this.target), ((Map)result));
    }

    @Override
    public Object execute() {
        switch(this.kind) {
        case 1: {
            EventStore localDb = ((EventStore)((EventUploader)this.payload).eventStore);
            localDb.getClass();
            Iterable exportIds = (Iterable)this.target;
            // Skips the delete when the id collection is empty, so no statement is compiled for
            // that case.
            if(exportIds.iterator().hasNext()) {
                String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(exportIds);
                localDb.getDatabase().compileStatement(sql).execute();
            }

            // Both branches return null; the result carries no data.
            return null;
        }
        default: {
            EventUploader uploader = (EventUploader)this.payload;
            uploader.getClass();
            // Each map entry becomes one dropped record. For example, an entry "a" mapped to 3
            // calls recordDropped(3, INVALID_PAYLOD, "a"). The Integer value is unboxed, so a null
            // value throws.
            for(Object entry: ((HashMap)this.target).entrySet()) {
                long count = (int)(((Integer)((Map.Entry)entry).getValue()));
                DropReason reason = DropReason.INVALID_PAYLOD;
                String key = (String)((Map.Entry)entry).getKey();
                ((EventStore)uploader.metricsStore).recordDropped(count, reason, key);
            }

            return null;
        }
        }
    }
}

package pribedor.carrot.util.work;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.fx;
import unnamed.ix;

/**
 * An implementation of {@link ix} which merges input
 * {@link fx}s by simply ignoring duplicate keys.
 */

public final class IgnoreInputMerger extends ix {

    /**
     * Earlier inputs win: a key is taken from the first input that has it, and later values for
     * that key are dropped.
     */
    @Override
    public fx a(List<fx> inputs) {
        fx.a outputBuilder = new fx.a();
        // Values keep the order of the inputs list; an empty list yields an output with no values.
        Map<String, Object> mergedValues = new HashMap<>();
        for (fx input : inputs) {
            Map<String, Object> values = input.c();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!mergedValues.containsKey(entry.getKey())) {
                    mergedValues.put(entry.getKey(), entry.getValue());
                }
            }
        }
        outputBuilder.b(mergedValues);
        return outputBuilder.a();
    }
}

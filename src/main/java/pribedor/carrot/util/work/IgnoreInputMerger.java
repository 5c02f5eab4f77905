/*
 * Merges WorkManager input Data objects into one, keeping the first value seen for each key, with
 * inputs read in list order; later duplicates are dropped.
 */
package pribedor.carrot.util.work;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.work.Data;
import androidx.work.InputMerger;

/**
 * An implementation of {@link InputMerger} which merges input
 * {@link Data}s by simply ignoring duplicate keys.
 */

public final class IgnoreInputMerger extends InputMerger {

    @Override
    public Data merge(List<Data> inputs) {
        Data.Builder outputBuilder = new Data.Builder();
        Map<String, Object> mergedValues = new HashMap<>();
        for (Data input : inputs) {
            Map<String, Object> values = input.getKeyValueMap();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Example: inputs [{a:1}, {a:2, b:3}] yield {a:1, b:3}, since a is already present
                // when the second input is read.
                if (!mergedValues.containsKey(entry.getKey())) {
                    mergedValues.put(entry.getKey(), entry.getValue());
                }
            }
        }
        outputBuilder.putAll(mergedValues);
        return outputBuilder.build();
    }
}

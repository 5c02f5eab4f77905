/*
 * Stand-in for the app's REST server (part of RestServer): the seeded local offices, categories
 * and products, with the price rules (tier prices by amount, the office's price ranges) and the
 * JSON shapes of Office, LocalOfficeInfo, ProductCategory, Product and BestPriceCondition.
 */
package pribedor.carrot.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private final Map<Long, JsonObject> offices = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> products = new LinkedHashMap<>();

    Catalog(JsonObject seed) {
        seed.getAsJsonArray("offices").forEach(e -> offices.put(l(e.getAsJsonObject(), "seq"), e.getAsJsonObject()));
        seed.getAsJsonArray("categories").forEach(e -> categories.put(s(e.getAsJsonObject(), "code"), e.getAsJsonObject()));
        seed.getAsJsonArray("products").forEach(e -> products.put(l(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
    }

    // ---- small JSON helpers ----

    /** Ordered map from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static long l(JsonObject o, String k) {
        return o.get(k).getAsLong();
    }

    static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static long nextDay(long millis) {
        return Instant.ofEpochMilli(millis).atZone(RestServer.ZONE).toLocalDate().plusDays(1)
                .atStartOfDay(RestServer.ZONE).toInstant().toEpochMilli();
    }

    // ---- offices and categories ----

    JsonObject office(long seq) {
        JsonObject o = offices.get(seq);
        if (o == null) throw RestServer.notFound("local office " + seq);
        return o;
    }

    List<Object> offices() {
        List<Object> list = new ArrayList<>();
        for (JsonObject o : offices.values()) {
            list.add(map("seq", o.get("seq"), "name", o.get("name"), "full_name", o.get("full_name"),
                    "use_price_range", o.get("use_price_range")));
        }
        return list;
    }

    Object officeInfo(long seq) {
        JsonObject o = office(seq);
        return map("price_ranges", o.get("price_ranges"), "memorandum", o.get("memorandum"), "contact", o.get("contact"));
    }

    /** Categories that have at least one product in the office. */
    List<Object> categories(long officeSeq) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            boolean used = products.values().stream()
                    .anyMatch(p -> s(p, "category").equals(s(c, "code")) && sells(p, officeSeq));
            if (used) list.add(map("name", c.get("name"), "code", c.get("code"), "url", c.get("url")));
        }
        return list;
    }

    // ---- products and prices ----

    JsonObject product(long id) {
        JsonObject p = products.get(id);
        if (p == null) throw RestServer.notFound("product " + id);
        return p;
    }

    /** The product, refused when the office does not sell it. */
    JsonObject productIn(long id, long officeSeq) {
        JsonObject p = product(id);
        if (!sells(p, officeSeq)) throw new RestServer.ApiError(400, 1100010, s(p, "name") + " is not sold at this office");
        return p;
    }

    static boolean sells(JsonObject p, long officeSeq) {
        for (JsonElement e : p.getAsJsonArray("offices")) if (e.getAsLong() == officeSeq) return true;
        return false;
    }

    List<JsonObject> productsOf(long officeSeq) {
        return products.values().stream().filter(p -> sells(p, officeSeq)).toList();
    }

    void checkAmount(JsonObject p, int amount) {
        if (amount < i(p, "min_amount") || amount > i(p, "max_amount")) {
            throw new RestServer.ApiError(400, 1100011, s(p, "name") + ": amount must be between "
                    + i(p, "min_amount") + " and " + i(p, "max_amount"));
        }
    }

    /** Unit price for an amount: the cheapest tier whose minimum count the amount reaches. */
    static long unitPrice(JsonObject p, int amount) {
        long price = l(p, "sale_price");
        for (JsonElement e : p.getAsJsonArray("price_options")) {
            JsonObject t = e.getAsJsonObject();
            if (amount >= i(t, "min_count")) price = Math.min(price, l(t, "price"));
        }
        return price;
    }

    static long minPrice(JsonObject p) {
        return unitPrice(p, Integer.MAX_VALUE);
    }

    static JsonObject lastTier(JsonObject p) {
        JsonObject last = null;
        for (JsonElement e : p.getAsJsonArray("price_options")) last = e.getAsJsonObject();
        return last;
    }

    String categoryName(JsonObject p) {
        JsonObject c = categories.get(s(p, "category"));
        return c == null ? null : s(c, "name");
    }

    /** Product JSON as the app's Product model reads it, for one office. */
    Map<String, Object> productJson(JsonObject p, long officeSeq, Map<Long, Long> counts) {
        JsonObject tier = lastTier(p);
        boolean range = office(officeSeq).get("use_price_range").getAsBoolean() && tier != null;
        return map("id", p.get("id"), "name", p.get("name"), "product_image_url", p.get("image"),
                "sale_price", p.get("sale_price"), "min_amount", p.get("min_amount"), "max_amount", p.get("max_amount"),
                "product_category", p.get("category"), "category_name", categoryName(p), "use_price_range", range,
                "range_sale_price", tier == null ? null : tier.get("price"),
                "range_sale_price_condition_string", tier == null ? null : i(tier, "min_count") + "+ units",
                "range_sale_price_prefix", tier == null ? null : "from",
                "price_range_options_btn_text", tier == null ? null : "Price options",
                "short_info", p.get("short_info"), "closing_time_description", "Order by 22:00 for next-day delivery",
                "order_count", String.valueOf(counts.getOrDefault(l(p, "id"), 0L)));
    }

    /**
     * Best-price condition of the given amounts at an office: the cart price against the office's
     * price ranges (the highest discount and what it takes to reach it) and minimum order.
     */
    Map<String, Object> bestPrice(long officeSeq, Map<Long, Integer> lines) {
        JsonObject office = office(officeSeq);
        long cartPrice = 0;
        for (Map.Entry<Long, Integer> e : lines.entrySet()) cartPrice += unitPrice(product(e.getKey()), e.getValue()) * e.getValue();
        Long bestMin = null, cartMin = null;
        Integer bestRate = null;
        for (JsonElement e : office.getAsJsonArray("price_ranges")) {
            JsonObject r = e.getAsJsonObject();
            long min = has(r, "min_price") ? l(r, "min_price") : 0;
            int rate = has(r, "display_discount_rate") ? i(r, "display_discount_rate") : 0;
            if (cartMin == null || min < cartMin) cartMin = min;
            if (bestRate == null || rate > bestRate) {
                bestRate = rate;
                bestMin = min;
            }
        }
        long ordered = l(office, "ordered_min_price");
        return map("min_price_for_max_discount", bestMin, "max_discount_rate", bestRate, "ordered_min_price", ordered,
                "cart_min_price", cartMin == null ? ordered : cartMin,
                "remain_amount_for_max_discount", bestMin == null ? null : Math.max(0, bestMin - cartPrice),
                "cart_price", cartPrice);
    }
}

/*
 * Stand-in for the app's REST server (part of RestServer): product listing and search — filtered
 * by office, category, price range and query, paged, with suggestions, and top items and keywords
 * counted from the orders.
 */
package pribedor.carrot.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Search {
    private Search() {
    }

    /** Products of the office in the price range whose name or category matches the query. */
    private static List<JsonObject> filter(RestServer s, long office, String category, String query, Long min, Long max) {
        String q = query == null ? null : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.catalog().productsOf(office)) {
            long price = Catalog.l(p, "sale_price");
            if (category != null && !category.equals(Catalog.s(p, "category"))) continue;
            if (min != null && price < min || max != null && price > max) continue;
            String cat = s.catalog().categoryName(p);
            if (q != null && !q.isEmpty() && !Catalog.s(p, "name").toLowerCase(Locale.ROOT).contains(q)
                    && (cat == null || !cat.toLowerCase(Locale.ROOT).contains(q))) continue;
            out.add(p);
        }
        return out;
    }

    private static List<Object> json(RestServer s, List<JsonObject> products, long office) {
        Map<Long, Long> counts = s.orderCounts(false);
        return products.stream().map(p -> (Object) s.catalog().productJson(p, office, counts)).collect(Collectors.toList());
    }

    private static List<JsonObject> page(List<JsonObject> list, long offset, long size) {
        if (offset < 0 || size <= 0) throw RestServer.bad("offset must be >= 0 and size > 0");
        return list.stream().skip(offset).limit(size).collect(Collectors.toList());
    }

    /** Whether a requested bound pair is not one of the office's own price ranges. */
    private static boolean rangeChanged(RestServer s, long office, Long min, Long max) {
        if (min == null && max == null) return false;
        for (JsonElement e : s.catalog().office(office).getAsJsonArray("price_ranges")) {
            JsonObject r = e.getAsJsonObject();
            Long rMin = Catalog.has(r, "min_price") ? Catalog.l(r, "min_price") : null;
            Long rMax = Catalog.has(r, "max_price") ? Catalog.l(r, "max_price") : null;
            if (java.util.Objects.equals(rMin, min) && java.util.Objects.equals(rMax, max)) return false;
        }
        return true;
    }

    /** Sorts: PRICE_ASC, PRICE_DESC, NAME, POPULAR (ordered units); anything else keeps relevance. */
    private static void sort(RestServer s, List<JsonObject> list, String sort, String query) {
        Map<Long, Long> counts = s.orderCounts(false);
        Comparator<JsonObject> c = switch (sort == null ? "" : sort.toUpperCase(Locale.ROOT)) {
            case "PRICE_ASC", "LOW_PRICE" -> Comparator.comparingLong(p -> Catalog.l(p, "sale_price"));
            case "PRICE_DESC", "HIGH_PRICE" -> Comparator.comparingLong(p -> -Catalog.l(p, "sale_price"));
            case "NAME" -> Comparator.comparing(p -> Catalog.s(p, "name"));
            case "POPULAR", "ORDER_COUNT" -> Comparator.comparingLong(p -> -counts.getOrDefault(Catalog.l(p, "id"), 0L));
            default -> Comparator.comparingInt(p -> query != null
                    && Catalog.s(p, "name").toLowerCase(Locale.ROOT).startsWith(query.toLowerCase(Locale.ROOT)) ? 0 : 1);
        };
        list.sort(c);
    }

    /** GET v1/product: RestListResponseWithPromoted, paged by page (from 0) and size. */
    static Object productList(RestServer s, RestServer.Req r) {
        long office = s.officeOf(r);
        Long min = r.ql("price_range_min_price"), max = r.ql("price_range_max_price");
        List<JsonObject> all = filter(s, office, r.q("category"), r.q("q"), min, max);
        long size = r.qlOr("size", 20);
        List<JsonObject> page = page(all, r.qlOr("page", 0) * size, size);
        Map<String, Object> res = RestServer.ok(json(s, page, office));
        res.put("promoted", false);
        res.put("requested_price_range_changed", rangeChanged(s, office, min, max));
        return res;
    }

    static Object search(RestServer s, RestServer.Req r) {
        long office = s.officeOf(r);
        Long min = r.ql("price_range_min_price"), max = r.ql("price_range_max_price");
        String q = r.q("q");
        List<JsonObject> all = filter(s, office, null, q, min, max);
        boolean fallback = false;
        if (all.isEmpty() && "true".equalsIgnoreCase(r.q("fallback"))) {
            all = filter(s, office, null, null, min, max);
            fallback = true;
        }
        sort(s, all, r.q("sort"), q);
        long offset = r.qlOr("offset", 0), size = r.qlOr("size", 20);
        return Catalog.map("code", "0", "message", "OK", "promoted", false,
                "requested_price_range_changed", rangeChanged(s, office, min, max),
                "content", json(s, page(all, offset, size), office), "total_count", (long) all.size(),
                "has_next_page", offset + size < all.size(), "fallback", fallback);
    }

    static Object suggest(RestServer s, RestServer.Req r) {
        String q = r.q("q");
        List<JsonObject> found = filter(s, s.officeOf(r), null, q, null, null);
        sort(s, found, null, q);
        List<String> names = found.stream().map(p -> Catalog.s(p, "name")).limit(10).collect(Collectors.toList());
        return Catalog.map("code", "0", "message", "OK", "content", names);
    }

    /** Sections of the search home: the user's own most ordered products, then the office's. */
    static Object home(RestServer s, RestServer.Req r) {
        long office = s.officeOf(r);
        Long min = r.ql("price_range_min_price"), max = r.ql("price_range_max_price");
        List<JsonObject> inRange = filter(s, office, null, null, min, max);
        List<JsonObject> mine = new ArrayList<>(inRange);
        mine.removeIf(p -> !s.orderCounts(true).containsKey(Catalog.l(p, "id")));
        sort(s, mine, "POPULAR", null);
        List<JsonObject> popular = new ArrayList<>(inRange);
        sort(s, popular, "POPULAR", null);
        List<Object> sections = new ArrayList<>();
        if (!mine.isEmpty()) {
            sections.add(Catalog.map("title", "Ordered again", "ui_type", "HORIZONTAL", "description", "From your past orders",
                    "key", "USER", "items", json(s, page(mine, 0, 10), office)));
        }
        sections.add(Catalog.map("title", "Popular at " + Catalog.s(s.catalog().office(office), "name"), "ui_type", "GRID",
                "description", null, "key", "LOCAL_OFFICE", "items", json(s, page(popular, 0, 10), office)));
        return Catalog.map("content", sections, "code", 0L, "message", "OK");
    }

    /** Products ranked by ordered units (by=ORDER_COUNT: by number of orders). */
    static Object topItems(RestServer s, RestServer.Req r) {
        long office = s.officeOf(r);
        boolean byOrders = "ORDER_COUNT".equalsIgnoreCase(r.q("by"));
        Map<Long, Long> counts = s.orderCounts(byOrders);
        List<JsonObject> ranked = filter(s, office, null, r.q("q"), r.ql("price_range_min_price"), r.ql("price_range_max_price"));
        ranked.removeIf(p -> !counts.containsKey(Catalog.l(p, "id")));
        Comparator<JsonObject> c = Comparator.comparingLong(p -> counts.get(Catalog.l(p, "id")));
        ranked.sort("ASC".equalsIgnoreCase(r.q("sort")) ? c : c.reversed());
        long offset = r.qlOr("offset", 0), size = r.qlOr("size", 20);
        return Catalog.map("code", 0L, "message", "OK", "title", "Top items", "sub_title", byOrders ? "by orders" : "by units",
                "description", null, "total_count", (long) ranked.size(), "has_next_page", offset + size < ranked.size(),
                "content", json(s, page(ranked, offset, size), office));
    }

    /** First words of the ordered product names, by ordered units. */
    static Object topKeywords(RestServer s) {
        Map<String, Long> words = new LinkedHashMap<>();
        s.orderCounts(false).forEach((id, n) -> words.merge(Catalog.s(s.catalog().product(id), "name").split(" ")[0], n, Long::sum));
        List<String> top = words.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(Map.Entry::getKey).limit(10).collect(Collectors.toList());
        return Catalog.map("code", "0", "message", "OK", "title", "Popular searches", "content", top);
    }
}

/*
 * Stand-in for the app's REST server (part of RestServer): one order (basket) with its lines and
 * state, the cancel rules, and the JSON shapes of Basket, BasketDetail and BasketDetailItem.
 */
package pribedor.carrot.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Order {
    /** States in which the customer may still cancel (whole or in part). */
    static final Set<String> CANCELABLE = Set.of("REQUESTED", "PRICED");

    record Item(long id, long product, int amount) {
    }

    final long id;
    final long createdAt;
    final long officeSeq;
    final String requirements;
    final List<Item> items = new ArrayList<>();
    final List<String> photoUrls = new ArrayList<>();
    String status;

    Order(long id, long createdAt, String status, String requirements, long officeSeq) {
        this.id = id;
        this.createdAt = createdAt;
        this.status = status;
        this.requirements = requirements == null ? "" : requirements;
        this.officeSeq = officeSeq;
    }

    static Order fromSeed(JsonObject o, long officeSeq) {
        Order order = new Order(Catalog.l(o, "id"), Catalog.l(o, "created_at"), Catalog.s(o, "status"),
                Catalog.s(o, "requirements"), Catalog.has(o, "office") ? Catalog.l(o, "office") : officeSeq);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            order.items.add(new Item(Catalog.l(i, "id"), Catalog.l(i, "product"), Catalog.i(i, "amount")));
        }
        return order;
    }

    Order cancel(Catalog catalog) {
        checkCancelable();
        status = "CANCELED";
        return this;
    }

    /** Removes one line; removing the last line cancels the whole order. */
    Order cancelItem(long itemId, Catalog catalog) {
        checkCancelable();
        if (!items.removeIf(i -> i.id() == itemId)) throw RestServer.notFound("item " + itemId + " of order " + id);
        if (items.isEmpty() && photoUrls.isEmpty()) status = "CANCELED";
        return this;
    }

    private void checkCancelable() {
        if (!CANCELABLE.contains(status)) {
            throw new RestServer.ApiError(409, 1100001, "Order " + id + " can no longer be canceled (" + status + ")");
        }
    }

    /** Total of the priced lines; null for a photo order nobody has priced yet. */
    Long totalPrice(Catalog catalog) {
        if (items.isEmpty()) return photoUrls.isEmpty() ? 0L : null;
        long total = 0;
        for (Item i : items) total += Catalog.unitPrice(catalog.product(i.product()), i.amount()) * i.amount();
        return total;
    }

    Map<String, Object> summary(Catalog catalog, long companyId) {
        long amount = items.stream().mapToLong(Item::amount).sum();
        return Catalog.map("id", id, "created_at", createdAt, "priced_at", "REQUESTED".equals(status) ? null : createdAt,
                "status", status, "total_price", totalPrice(catalog), "company_id", companyId, "item_count", (long) items.size(),
                "total_amount", amount,
                "first_item_name", items.isEmpty() ? null : Catalog.s(catalog.product(items.get(0).product()), "name"),
                "expected_delivery_date", Catalog.nextDay(createdAt));
    }

    Map<String, Object> detail(Catalog catalog) {
        boolean range = catalog.office(officeSeq).get("use_price_range").getAsBoolean();
        List<Object> lines = new ArrayList<>();
        for (Item i : items) {
            JsonObject p = catalog.product(i.product());
            long unit = Catalog.unitPrice(p, i.amount());
            JsonObject tier = Catalog.lastTier(p);
            lines.add(Catalog.map("id", i.id(), "created_at", createdAt, "type", "PRODUCT", "amount", (long) i.amount(),
                    "item_seq", i.product(), "item_orderable", Catalog.sells(p, officeSeq), "unit_price", unit,
                    "item_estimated_price", String.valueOf(unit * i.amount()), "item_name", p.get("name"),
                    "item_thumb_url", p.get("image"), "product_category_seq", p.get("category"), "use_price_range", range,
                    "min_sale_price", Catalog.minPrice(p),
                    "min_sale_price_condition_string", tier == null ? null : Catalog.i(tier, "min_count") + "+ units",
                    "min_sale_price_prefix", tier == null ? null : "from",
                    "price_range_options_btn_text", tier == null ? null : "Price options",
                    "expected_delivery_date", Catalog.nextDay(createdAt)));
        }
        Long total = totalPrice(catalog);
        long minOrder = Catalog.l(catalog.office(officeSeq), "ordered_min_price");
        return Catalog.map("id", id, "created_at", createdAt, "status", status, "requirements", requirements,
                "total_price", total, "cancelable", CANCELABLE.contains(status),
                "fixed", status.equals("CONFIRMED") || status.equals("DELIVERED"),
                "request_photo_urls", photoUrls.isEmpty() ? null : photoUrls, "items", lines,
                "total_delivery_fee", total == null ? null : (total >= minOrder ? 0L : 3000L),
                "expected_delivery_date", Catalog.nextDay(createdAt), "use_price_range", range);
    }
}

/*
 * Stand-in for the app's REST server: a small working replacement that tests and the start command
 * run on 127.0.0.1 (the app's api_base_url setting points at it). State is kept in memory, loaded
 * from stubs/server/seed.json; it answers the paths of the app's Retrofit interfaces (AppApi,
 * ProductApi, SearchApi, OrderApi, QuoteApi, UploadTicketApi, LocalOfficeRepository, PaymentApi, TxApi) in
 * the envelopes of pribedor.carrot.network.rest.model.common, and failures in the
 * {"code": .., "message": ..} shape that unnamed.ErrorMapper reads.
 */
package pribedor.carrot.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class RestServer {
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Object lock = new Object();
    private final Catalog catalog;
    private final Map<Long, Order> orders = new TreeMap<>(Comparator.reverseOrder());
    private final List<JsonObject> txs = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final Map<String, String> notifyTokens = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Integer>> pickups = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Map<Long, Integer> cart = new LinkedHashMap<>();
    private final JsonObject company;
    private final JsonObject user;
    private final int minAppVersion;
    private JsonObject payment;
    private long nextId = 100000;
    private HttpServer http;

    /** Loads stubs/server/seed.json from the working directory, or seed.json from the class path. */
    public RestServer() throws IOException {
        this(readSeed());
    }

    public RestServer(JsonObject seed) {
        catalog = new Catalog(seed);
        company = seed.getAsJsonObject("company");
        user = seed.getAsJsonObject("user");
        minAppVersion = seed.has("min_app_version") ? seed.get("min_app_version").getAsInt() : 0;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            Order o = Order.fromSeed(e.getAsJsonObject(), Catalog.l(user, "branch_id"));
            orders.put(o.id, o);
        }
        seed.getAsJsonArray("transactions").forEach(e -> txs.add(e.getAsJsonObject()));
        seed.getAsJsonArray("notices").forEach(e -> notices.add(e.getAsJsonObject()));
    }

    static JsonObject readSeed() throws IOException {
        Path file = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(file)) {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        }
        try (InputStream in = RestServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The port actually bound (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        RestServer server = new RestServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("REST stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Token stored for a contact by POST v1/notify-token, or null. */
    public String notifyToken(String contact) {
        synchronized (lock) {
            return notifyTokens.get(contact);
        }
    }

    // ---- HTTP plumbing ----

    /** A refused request: HTTP status plus the error body's code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final long code;

        ApiError(int status, long code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 1000404, what + " not found");
    }

    static ApiError bad(String message) {
        return new ApiError(400, 1000400, message);
    }

    /** Raw answer (PDF, uploaded file) instead of JSON. */
    record Raw(String contentType, byte[] bytes) {
    }

    /** One request: method, path segments, query parameters, body and headers. */
    record Req(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        Long ql(String name) {
            try {
                return q(name) == null ? null : Long.valueOf(q(name));
            } catch (NumberFormatException e) {
                throw bad("bad number in " + name);
            }
        }

        long qlOr(String name, long fallback) {
            Long v = ql(name);
            return v == null ? fallback : v;
        }

        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e == null || e.isJsonNull()) throw bad("missing body");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw bad("body is not JSON");
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Req req = new Req(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestBody().readAllBytes(), ex);
            Object result;
            synchronized (lock) {
                result = route(req);
            }
            if (result instanceof Raw raw) {
                type = raw.contentType();
                out = raw.bytes();
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error(1000500, "internal error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] error(long code, String message) {
        return GSON.toJson(Catalog.map("code", code, "message", message)).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Groups of the pattern when method and path match, else null. */
    private static String[] match(Req req, String method, String pattern) {
        if (!req.method().equals(method)) return null;
        Matcher m = Pattern.compile(pattern).matcher(req.path());
        if (!m.matches()) return null;
        String[] g = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i);
        return g;
    }

    static Map<String, Object> ok(Object content) {
        return Catalog.map("message", "OK", "content", content);
    }

    private Object route(Req r) {
        String[] g;
        // app: init, user, offices, notices, push token
        if (match(r, "GET", "v1/init") != null) return init(r);
        if (match(r, "GET", "v1/user/me") != null) return userInfo();
        if (match(r, "GET", "v1/local-office") != null) return ok(catalog.offices());
        if ((g = match(r, "GET", "v1/local-office/(\\d+)")) != null) return ok(catalog.officeInfo(Long.parseLong(g[1])));
        if (match(r, "POST", "v1/notice") != null) return notices(r);
        if (match(r, "POST", "v1/notify-token") != null) return notifyToken(r);
        // products and search
        if (match(r, "GET", "v1/product/category") != null) return ok(catalog.categories(officeOf(r)));
        if (match(r, "GET", "v1/product/discovery") != null) return Search.home(this, r);
        if (match(r, "GET", "v1/product/search") != null) return Search.search(this, r);
        if (match(r, "GET", "v1/product/search/suggest") != null) return Search.suggest(this, r);
        if (match(r, "GET", "v1/product/top-items") != null) return Search.topItems(this, r);
        if (match(r, "GET", "v1/product/top-search-keywords") != null) return Search.topKeywords(this);
        if (match(r, "GET", "v1/product") != null) return Search.productList(this, r);
        if ((g = match(r, "GET", "v1/product/(\\d+)")) != null) {
            long officeSeq = officeOf(r);
            return ok(catalog.productJson(catalog.product(Long.parseLong(g[1])), officeSeq, orderCounts(false)));
        }
        // orders and cart
        if (match(r, "GET", "v1/order") != null) return orderList(r);
        if ((g = match(r, "GET", "v1/order/(\\d+)")) != null) return ok(order(g[1]).detail(catalog));
        if ((g = match(r, "POST", "v1/order/(\\d+)/cancel")) != null) return ok(order(g[1]).cancel(catalog).detail(catalog));
        if ((g = match(r, "POST", "v1/order/(\\d+)/items/(\\d+)/cancel")) != null) {
            return ok(order(g[1]).cancelItem(Long.parseLong(g[2]), catalog).detail(catalog));
        }
        if (match(r, "POST", "v1/order") != null) return placeOrder(r);
        if (match(r, "GET", "v1/quote") != null) return quoteList(r);
        if (match(r, "PUT", "v1/cart") != null) return ok(priceCart(readCart(r), officeOf(r), null, true));
        if (match(r, "POST", "v1/cart/pickup") != null) {
            Map<Long, Integer> lines = readCart(r);
            long id = nextId++;
            pickups.put(id, lines);
            return ok(priceCart(lines, Catalog.l(user, "branch_id"), id, false));
        }
        // pricing
        if ((g = match(r, "GET", "v1/pricing/product/(\\d+)/options")) != null) return priceOptions(Long.parseLong(g[1]));
        if ((g = match(r, "GET", "v1/pricing/pickup/(\\d+)")) != null) return pickupOptions(Long.parseLong(g[1]));
        if (match(r, "POST", "v1/pricing/best-price-condition") != null) return bestPrice(r);
        // upload tickets
        if (match(r, "POST", "v1/upload-ticket") != null) return Ticket.register(this, r);
        if ((g = match(r, "PUT", "v1/upload-ticket/([\\w-]+)/files/(\\d+)")) != null) {
            return ok(ticket(g[1]).receive(Integer.parseInt(g[2]), r));
        }
        if ((g = match(r, "GET", "v1/upload-ticket/([\\w-]+)/files/(\\d+)")) != null) return ticket(g[1]).file(Integer.parseInt(g[2]));
        if ((g = match(r, "POST", "v1/upload-ticket/([\\w-]+)/commit")) != null) return commitTicket(g[1]);
        // payment and transactions
        if (match(r, "GET", "v1/payment") != null) return paymentInfo();
        if (match(r, "POST", "v1/payment") != null) return registerPayment(r);
        if (match(r, "GET", "v1/tx") != null) return Receipts.txList(this, r);
        if ((g = match(r, "GET", "v1/tx/(\\d+)/welcome-receipts")) != null) return Receipts.welcome(this, Long.parseLong(g[1]), r);
        throw new ApiError(404, 1000404, "no such endpoint: " + r.method() + " /" + r.path());
    }

    // ---- app ----

    private Object init(Req r) {
        String v = r.q("app_version");
        if (v == null) v = r.ex().getRequestHeaders().getFirst("X-App-Version");
        boolean update = false;
        try {
            update = v != null && Integer.parseInt(v.trim()) < minAppVersion;
        } catch (NumberFormatException ignored) {
            // an unreadable version is not held back
        }
        return Catalog.map("update_needed", update, "message", "OK");
    }

    private Object userInfo() {
        long branch = Catalog.l(user, "branch_id");
        JsonObject office = catalog.office(branch);
        Map<String, Object> u = Catalog.map("id", user.get("id"), "member_id", user.get("member_id"),
                "name", user.get("name"), "contact", user.get("contact"), "created_at", user.get("created_at"),
                "company_id", company.get("seq"), "company_name", company.get("name"),
                "company_address", company.get("address"), "company_contact", company.get("contact"),
                "company_cuisine_type", company.get("cuisine_type"), "company_cuisine_type_seq", company.get("cuisine_type_seq"),
                "company_join_channel_type", company.get("join_channel_type"),
                "company_join_channel_detail", company.get("join_channel_detail"),
                "branch_id", branch, "branch_name", office.get("name"), "branch_full_name", office.get("full_name"),
                "use_price_range", office.get("use_price_range"));
        Map<String, Object> res = ok(u);
        res.put("promoted", false);
        return res;
    }

    private Object notices(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        boolean newbie = body.has("newbie") && body.get("newbie").getAsBoolean();
        List<Object> list = new ArrayList<>();
        for (JsonObject n : notices) {
            if (newbie || !(n.has("newbie_only") && n.get("newbie_only").getAsBoolean())) {
                list.add(Catalog.map("hash", n.get("hash"), "content", n.get("content")));
            }
        }
        return ok(list);
    }

    private Object notifyToken(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        String token = Catalog.s(body, "token");
        if (token == null || token.isBlank()) throw bad("token is required");
        String contact = Catalog.s(body, "contact");
        notifyTokens.put(contact == null ? "" : contact, token);
        return ok(null);
    }

    long officeOf(Req r) {
        Long seq = r.ql("local_office_seq");
        long office = seq != null ? seq : Catalog.l(user, "branch_id");
        catalog.office(office);
        return office;
    }

    Catalog catalog() {
        return catalog;
    }

    Iterable<Order> orders() {
        return orders.values();
    }

    JsonObject company() {
        return company;
    }

    List<JsonObject> txs() {
        return txs;
    }

    /** Ordered units (or, with byOrders, orders containing it) per product, cancels left out. */
    Map<Long, Long> orderCounts(boolean byOrders) {
        Map<Long, Long> counts = new HashMap<>();
        for (Order o : orders.values()) {
            if (o.status.equals("CANCELED")) continue;
            for (Order.Item i : o.items) counts.merge(i.product(), byOrders ? 1L : i.amount(), Long::sum);
        }
        return counts;
    }

    // ---- orders and cart ----

    private Order order(String id) {
        Order o = orders.get(Long.parseLong(id));
        if (o == null) throw notFound("order " + id);
        return o;
    }

    private Object orderList(Req r) {
        long offset = r.qlOr("offset", 0), size = r.qlOr("size", 20);
        if (offset < 0 || size <= 0) throw bad("offset must be >= 0 and size > 0");
        return ok(orders.values().stream().skip(offset).limit(size).map(o -> o.summary(catalog, Catalog.l(company, "seq")))
                .collect(Collectors.toList()));
    }

    /** The company's orders that wait for a quote (REQUESTED) or have one (PRICED), newest first. */
    private Object quoteList(Req r) {
        long companyId = Catalog.l(company, "seq");
        Long asked = r.ql("company_id");
        List<Object> quotes = new ArrayList<>();
        if (asked == null || asked == companyId) {
            for (Order o : orders.values()) {
                if (o.status.equals("REQUESTED") || o.status.equals("PRICED")) quotes.add(o.summary(catalog, companyId));
            }
        }
        return ok(quotes);
    }

    private Object placeOrder(Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonArray requests = body.has("requests") ? body.getAsJsonArray("requests") : new JsonArray();
        if (requests.isEmpty()) throw bad("the basket is empty");
        long office = Catalog.l(user, "branch_id");
        Order o = new Order(nextId++, System.currentTimeMillis(), "REQUESTED", Catalog.s(body, "description"), office);
        for (JsonElement e : requests) {
            long id = Catalog.l(e.getAsJsonObject(), "id");
            int amount = e.getAsJsonObject().get("amount").getAsInt();
            catalog.checkAmount(catalog.productIn(id, office), amount);
            o.items.add(new Order.Item(nextId++, id, amount));
            cart.remove(id);
        }
        orders.put(o.id, o);
        return ok(Catalog.map("id", o.id));
    }

    /** Reads a cart body: product id to {product_seq, purchase_count} (or a bare count). */
    private Map<Long, Integer> readCart(Req r) {
        Map<Long, Integer> lines = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.json().getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            int count = v.isJsonObject() ? v.getAsJsonObject().get("purchase_count").getAsInt() : v.getAsInt();
            try {
                lines.put(Long.parseLong(e.getKey()), count);
            } catch (NumberFormatException ex) {
                throw bad("cart keys are product ids");
            }
        }
        return lines;
    }

    private Map<String, Object> priceCart(Map<Long, Integer> lines, long officeSeq, Long pickupId, boolean store) {
        List<Object> products = new ArrayList<>();
        long total = 0;
        for (Map.Entry<Long, Integer> e : lines.entrySet()) {
            JsonObject p = catalog.productIn(e.getKey(), officeSeq);
            catalog.checkAmount(p, e.getValue());
            long unit = Catalog.unitPrice(p, e.getValue());
            total += unit * e.getValue();
            products.add(Catalog.map("id", p.get("id"), "name", p.get("name"), "product_image_url", p.get("image"),
                    "min_amount", p.get("min_amount"), "max_amount", p.get("max_amount"), "amount", e.getValue(),
                    "use_price_range", catalog.office(officeSeq).get("use_price_range"),
                    "min_sale_price", Catalog.minPrice(p), "expected_sales_price", unit * e.getValue(),
                    "expected_delivery_date", Catalog.nextDay(System.currentTimeMillis())));
        }
        if (store) {
            cart.clear();
            cart.putAll(lines);
        }
        return Catalog.map("pick_up_id", pickupId, "products", products, "total_price", total,
                "best_price_condition", catalog.bestPrice(officeSeq, lines));
    }

    // ---- pricing ----

    private Object priceOptions(long productId) {
        JsonObject p = catalog.product(productId);
        long id = nextId++;
        Map<Long, Integer> lines = new LinkedHashMap<>();
        lines.put(productId, Catalog.i(p, "min_amount"));
        pickups.put(id, lines);
        return pickupOptions(id);
    }

    private Object pickupOptions(long pickupId) {
        Map<Long, Integer> lines = pickups.get(pickupId);
        if (lines == null) throw notFound("pickup " + pickupId);
        List<Object> options = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : lines.entrySet()) {
            JsonObject p = catalog.product(e.getKey());
            String prefix = lines.size() > 1 ? Catalog.s(p, "name") + ": " : "";
            options.add(option(prefix + Catalog.i(p, "min_amount") + "+ units", Catalog.l(p, "sale_price"),
                    Catalog.unitPrice(p, e.getValue()) == Catalog.l(p, "sale_price")));
            for (JsonElement t : p.getAsJsonArray("price_options")) {
                JsonObject tier = t.getAsJsonObject();
                options.add(option(prefix + Catalog.i(tier, "min_count") + "+ units", Catalog.l(tier, "price"),
                        Catalog.unitPrice(p, e.getValue()) == Catalog.l(tier, "price")));
            }
        }
        return Catalog.map("pick_up_id", pickupId, "options", options);
    }

    private static Map<String, Object> option(String condition, long price, boolean current) {
        return Catalog.map("condition_string", condition, "sale_price_string", String.format(Locale.US, "%,d", price),
                "color_code", current ? "#FF6F0F" : "#333333", "action", current ? null : "CHOOSE");
    }

    private Object bestPrice(Req r) {
        Long pickupId = r.ql("pick_up_id");
        Map<Long, Integer> lines = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.json().getAsJsonObject().entrySet()) {
            lines.put(Long.parseLong(e.getKey()), e.getValue().getAsInt());
        }
        if (pickupId != null && pickupId >= 0) {
            Map<Long, Integer> pickup = pickups.get(pickupId);
            if (pickup == null) throw notFound("pickup " + pickupId);
            pickup.putAll(lines);
        }
        long office = Catalog.l(user, "branch_id");
        lines.forEach((id, amount) -> catalog.checkAmount(catalog.productIn(id, office), amount));
        return ok(catalog.bestPrice(office, lines));
    }

    // ---- upload tickets ----

    Ticket ticket(String id) {
        Ticket t = tickets.get(id);
        if (t == null) throw notFound("upload ticket " + id);
        return t;
    }

    String newTicket(Ticket t) {
        String id = "t" + (nextId++);
        tickets.put(id, t);
        return id;
    }

    private Object commitTicket(String id) {
        Ticket t = ticket(id);
        if (t.orderId != null) throw new ApiError(409, 1300002, "upload ticket already committed");
        for (int i = 0; i < t.files.size(); i++) {
            if (!t.files.get(i).complete()) throw new ApiError(400, 1300001, "file " + i + " is not fully uploaded");
        }
        Order o = new Order(nextId++, System.currentTimeMillis(), "REQUESTED", t.requirement, Catalog.l(user, "branch_id"));
        for (int i = 0; i < t.files.size(); i++) o.photoUrls.add("/v1/upload-ticket/" + id + "/files/" + i);
        orders.put(o.id, o);
        t.orderId = o.id;
        return ok(Catalog.map("id", o.id));
    }

    // ---- payment ----

    private Object paymentInfo() {
        if (payment == null) throw new ApiError(404, 1200003, "No payment information is registered");
        return Catalog.map("code", "0", "message", "OK", "content", payment);
    }

    private Object registerPayment(Req r) {
        JsonObject b = r.json().getAsJsonObject();
        String number = digits(Catalog.s(b, "card_number")), birth = digits(Catalog.s(b, "birth"));
        String pwd = Catalog.s(b, "pwd_2digit"), expiry = Catalog.s(b, "expiry");
        String problem = null;
        if (number.length() < 15 || number.length() > 16) problem = "card_number must have 15 or 16 digits";
        else if (birth.length() != 6 && birth.length() != 10) problem = "birth must be 6 digits (or a 10-digit business number)";
        else if (pwd == null || !pwd.matches("\\d{2}")) problem = "pwd_2digit must be 2 digits";
        else if (expiry == null || !expiry.matches("\\d{2,4}-\\d{1,2}")) problem = "expiry must be year-month";
        else {
            String[] ym = expiry.split("-");
            int year = Integer.parseInt(ym[0]) + (ym[0].length() == 2 ? 2000 : 0), month = Integer.parseInt(ym[1]);
            LocalDate now = LocalDate.now(ZONE);
            if (month < 1 || month > 12) problem = "expiry month must be 1 to 12";
            else if (year < now.getYear() || (year == now.getYear() && month < now.getMonthValue())) problem = "the card has expired";
        }
        if (problem != null) throw new ApiError(400, 1200023, problem);
        String brand = switch (number.charAt(0)) {
            case '3' -> "AMEX";
            case '4' -> "VISA";
            case '5' -> "MASTER";
            default -> "LOCAL";
        };
        String masked = number.substring(0, 4) + "-****-****-" + number.substring(number.length() - 4);
        payment = new JsonObject();
        payment.addProperty("id", nextId++);
        payment.add("company_seq", company.get("seq"));
        payment.addProperty("card_name", brand);
        payment.addProperty("card_number", masked);
        return paymentInfo();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

}

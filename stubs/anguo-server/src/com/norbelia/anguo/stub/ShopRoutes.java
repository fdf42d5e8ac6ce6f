/*
 * Stand-in server's points shop, orders, delivery addresses and withdrawals (see AnGuoServer),
 * held in memory and seeded from stubs/anguo-server/shop-seed.json. Points are the user's
 * integral; an account starts with the seed's welcome points. /stub/order/ship stands in for
 * the seller shipping an order.
 */
package com.norbelia.anguo.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every good, order, address, points record and bound account in memory for the life of one
 * instance, built by register from the seed, and each route is bound to that instance. Ids for
 * records, orders and addresses all come from the single nextId counter, so they never clash
 * across kinds. Points change only through addRecord, which calls recordsOf first so that a user's
 * first record is the welcome grant.
 */
public final class ShopRoutes {
    public static final Path SEED = Path.of("stubs", "anguo-server", "shop-seed.json");

    public static final class Goods {
        public long id;
        public String name;
        public String publicity_map;
        public double lowest_price;
        public String description;
        public int stock;
        public transient boolean removed;
    }

    public static final class Order {
        public long id;
        public int status = 1;
        public long goods_id;
        public String goods_icon_key;
        public String name;
        public String sub_name;
        public long deal_integral;
        public int count = 1;
        public String out_trade_no;
        public String receipt_name;
        public String receipt_phone;
        public String receipt_area;
        public String receipt_address;
        public String courier_company;
        public String tracking_number;
        public String created_time;
        public String develivery_time;
        public String transaction_time;
        public transient long userId;
        public transient List<Map<String, String>> traces = new ArrayList<>();
    }

    public static final class Receipt {
        public long id;
        public String name;
        public String phone;
        public String province_city_district;
        public String address;
    }

    public static final class Record {
        public long id;
        public String title;
        public long integral;
        public String time;
        public Order order;
        public transient boolean withdraw;
    }

    public static final class Method {
        public int id;
        public String name;
        public String tips;
        public int min_amount;
        public int max_amount;
        public float withdrawal_fee;
    }

    public static final class Account {
        public String account;
        public String name;
    }

    private final long welcomeIntegral;
    public final List<Goods> goods = new ArrayList<>();
    public final List<Method> methods = new ArrayList<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Long, List<Receipt>> receipts = new LinkedHashMap<>();
    private final Map<Long, List<Record>> records = new LinkedHashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    public final List<String> suggestions = new ArrayList<>();
    private long nextId = 1;

    private ShopRoutes(AnGuoServer server) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(SEED, StandardCharsets.UTF_8)).getAsJsonObject();
        welcomeIntegral = seed.get("welcome_integral").getAsLong();
        seed.getAsJsonArray("goods").forEach(e -> {
            Goods g = server.gson.fromJson(e, Goods.class);
            g.removed = e.getAsJsonObject().has("removed") && e.getAsJsonObject().get("removed").getAsBoolean();
            goods.add(g);
        });
        seed.getAsJsonArray("withdraw_methods").forEach(e -> methods.add(server.gson.fromJson(e, Method.class)));
    }

    public static ShopRoutes register(AnGuoServer server) throws IOException {
        ShopRoutes shop = new ShopRoutes(server);
        server.route("/v2/goods/list", shop::goodsList);
        server.route("/v2/goods/detail", shop::goodsDetail);
        server.route("/v2/goods/buy", shop::buy);
        server.route("/v2/goods/suggest", call -> {
            call.user();
            String text = call.str("text").trim();
            if (text.isEmpty()) throw new AnGuoServer.ApiError(400, "Describe the gift");
            shop.suggestions.add(text);
            return null;
        });
        server.route("/v2/order/confirm", shop::confirm);
        server.route("/v2/order/receipt", shop::changeReceipt);
        server.route("/v2/order/express", call -> shop.express(shop.order(call)));
        server.route("/stub/order/ship", shop::ship);
        server.route("/v2/receipt/list", call -> shop.receiptsOf(call.user()));
        server.route("/v2/receipt/save", shop::saveReceipt);
        server.route("/v2/integral/records", shop::integralRecords);
        server.route("/v2/withdraw/check", shop::withdrawCheck);
        server.route("/v2/withdraw/bind", shop::bind);
        server.route("/v2/withdraw/apply", shop::withdraw);
        return shop;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user's points records; the first look at them grants the welcome points. */
    private List<Record> recordsOf(User user) {
        List<Record> list = records.get(user.user_id);
        if (list == null) {
            list = new ArrayList<>();
            records.put(user.user_id, list);
            if (welcomeIntegral > 0) addRecord(user, "New user gift", welcomeIntegral, null, false);
        }
        return list;
    }

    private Record addRecord(User user, String title, long integral, Order order, boolean withdraw) {
        List<Record> list = recordsOf(user);
        user.integral += integral;
        Record record = new Record();
        record.id = nextId++;
        record.title = title;
        record.integral = integral;
        record.time = now();
        record.order = order;
        record.withdraw = withdraw;
        list.add(0, record);
        return record;
    }

    /** The user's points balance, the welcome points granted. */
    long balance(User user) {
        recordsOf(user);
        return user.integral;
    }

    /** Spends points, refusing when the balance is short. */
    Record spend(User user, String title, long integral, Order order, boolean withdraw) {
        recordsOf(user);
        if (integral > user.integral) throw new AnGuoServer.ApiError(400, "Not enough points");
        return addRecord(user, title, -integral, order, withdraw);
    }

    private List<Receipt> receiptsOf(User user) {
        return receipts.computeIfAbsent(user.user_id, id -> new ArrayList<>());
    }

    private Object goodsList(AnGuoServer.Call call) {
        int page = Math.max(call.integer("page", 1), 1);
        int size = Math.max(call.integer("size", 15), 1);
        List<Goods> sold = new ArrayList<>();
        for (Goods g : goods) if (!g.removed) sold.add(g);
        int from = Math.min((page - 1) * size, sold.size());
        return new ArrayList<>(sold.subList(from, Math.min(from + size, sold.size())));
    }

    private Goods goods(long id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    /** A removed or unknown good answers a main of id 0. */
    private Object goodsDetail(AnGuoServer.Call call) {
        Goods g = goods(Long.parseLong(call.str("goods_id")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("main", g == null || g.removed ? new Goods() : g);
        return data;
    }

    private Object buy(AnGuoServer.Call call) {
        User user = call.user();
        Goods g = goods(Long.parseLong(call.str("goods_id")));
        if (g == null || g.removed) throw new AnGuoServer.ApiError(400, "This good is no longer available");
        if (g.stock <= 0) throw new AnGuoServer.ApiError(400, "Out of stock");
        Receipt receipt = null;
        for (Receipt r : receiptsOf(user)) if (String.valueOf(r.id).equals(call.str("receipt_id"))) receipt = r;
        if (receipt == null) throw new AnGuoServer.ApiError(400, "Choose a delivery address");
        Order order = new Order();
        order.id = nextId++;
        order.userId = user.user_id;
        order.goods_id = g.id;
        order.goods_icon_key = g.publicity_map;
        order.name = g.name;
        order.deal_integral = (long) g.lowest_price;
        order.out_trade_no = "GO" + System.currentTimeMillis() + order.id;
        order.receipt_name = receipt.name;
        order.receipt_phone = receipt.phone;
        order.receipt_area = receipt.province_city_district;
        order.receipt_address = receipt.address;
        order.created_time = now();
        spend(user, "Exchange: " + g.name, order.deal_integral, order, false);
        g.stock--;
        orders.put(order.id, order);
        return order;
    }

    private Order order(AnGuoServer.Call call) {
        User user = call.user();
        Order order = orders.get(Long.parseLong(call.str("order_id")));
        if (order == null || order.userId != user.user_id) throw new AnGuoServer.ApiError(404, "No such order");
        return order;
    }

    private Object confirm(AnGuoServer.Call call) {
        Order order = order(call);
        if (order.status != 2) throw new AnGuoServer.ApiError(400, "The order is not on its way");
        order.status = 3;
        order.transaction_time = now();
        return order;
    }

    private Object changeReceipt(AnGuoServer.Call call) {
        Order order = order(call);
        if (order.status != 1) throw new AnGuoServer.ApiError(400, "The order has shipped");
        String name = call.str("name"), phone = call.str("phone"), area = call.str("area"), address = call.str("address");
        if (name.isBlank() || phone.isBlank() || area.isBlank() || address.isBlank()) {
            throw new AnGuoServer.ApiError(400, "Fill in the whole address");
        }
        order.receipt_name = name;
        order.receipt_phone = phone;
        order.receipt_area = area;
        order.receipt_address = address;
        return order;
    }

    private Object express(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("courier_company", order.courier_company == null ? "" : order.courier_company);
        data.put("tracking_number", order.tracking_number == null ? "" : order.tracking_number);
        data.put("traces", order.traces);
        return data;
    }

    /** Stub-only: the seller ships an order that waits for delivery. */
    private Object ship(AnGuoServer.Call call) {
        Order order = orders.get(Long.parseLong(call.str("order_id")));
        if (order == null || order.status != 1) throw new AnGuoServer.ApiError(400, "No order waits for delivery");
        order.status = 2;
        // When no company or number is sent, the order gets fixed placeholders: "Stub Express",
        // and "SE" followed by the order id (SE7 for order 7).
        order.courier_company = call.str("company").isEmpty() ? "Stub Express" : call.str("company");
        order.tracking_number = call.str("number").isEmpty() ? "SE" + order.id : call.str("number");
        order.develivery_time = now();
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("time", order.develivery_time);
        trace.put("text", "Picked up by " + order.courier_company);
        // A shipment gets only this one pickup trace, and no route adds later steps.
        order.traces.add(0, trace);
        return order;
    }

    private Object saveReceipt(AnGuoServer.Call call) {
        User user = call.user();
        String name = call.str("name").trim(), phone = call.str("phone").trim();
        String area = call.str("province_city_district").trim(), address = call.str("address").trim();
        if (name.isEmpty() || phone.isEmpty() || area.isEmpty() || address.isEmpty()) {
            throw new AnGuoServer.ApiError(400, "Fill in the whole address");
        }
        long id = call.str("id").isEmpty() ? 0 : (long) Double.parseDouble(call.str("id"));
        Receipt receipt = null;
        for (Receipt r : receiptsOf(user)) if (r.id == id) receipt = r;
        if (receipt == null) {
            if (id != 0) throw new AnGuoServer.ApiError(404, "No such address");
            receipt = new Receipt();
            receipt.id = nextId++;
            receiptsOf(user).add(receipt);
        }
        receipt.name = name;
        receipt.phone = phone;
        receipt.province_city_district = area;
        receipt.address = address;
        return receipt;
    }

    private Object integralRecords(AnGuoServer.Call call) {
        User user = call.user();
        boolean withdrawOnly = "withdraw".equals(call.str("type"));
        List<Record> list = new ArrayList<>();
        for (Record r : recordsOf(user)) if (!withdrawOnly || r.withdraw) list.add(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral", user.integral);
        data.put("records", list);
        return data;
    }

    private Object withdrawCheck(AnGuoServer.Call call) {
        User user = call.user();
        recordsOf(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accounts", accounts.get(user.user_id));
        data.put("methods", methods);
        data.put("integral", user.integral);
        return data;
    }

    private Method method(AnGuoServer.Call call) {
        for (Method m : methods) if (String.valueOf(m.id).equals(call.str("method_id"))) return m;
        throw new AnGuoServer.ApiError(400, "No such withdraw method");
    }

    private Object bind(AnGuoServer.Call call) {
        User user = call.user();
        method(call);
        String name = call.str("name").trim(), account = call.str("account").trim();
        if (name.isEmpty() || account.isEmpty()) throw new AnGuoServer.ApiError(400, "Fill in the account and the real name");
        Account bound = new Account();
        bound.account = account;
        bound.name = name;
        accounts.put(user.user_id, bound);
        return null;
    }

    /** Withdraws points to the bound account: the yuan (1000 points each) must lie within the method's limits. */
    private Object withdraw(AnGuoServer.Call call) {
        User user = call.user();
        Method method = method(call);
        Account account = accounts.get(user.user_id);
        if (account == null) throw new AnGuoServer.ApiError(400, "Bind an account first");
        long integral = (long) Double.parseDouble(call.str("integral").isEmpty() ? "0" : call.str("integral"));
        double yuan = integral / 1000.0;
        if (integral <= 0 || yuan < method.min_amount || yuan > method.max_amount) {
            throw new AnGuoServer.ApiError(400, "Withdraw between " + method.min_amount * 1000 + " and "
                    + method.max_amount * 1000 + " points");
        }
        String received = String.format("%.2f", yuan * (1 - method.withdrawal_fee));
        // The withdrawal only deducts the points and adds a withdraw record whose title shows the
        // amount after the fee. For example, 5000 points at a 0.1 fee is 5 yuan × 0.9, shown as
        // "4.50 yuan".
        return spend(user, "Withdraw to " + method.name + " " + account.account + ": " + received + " yuan", integral, null, true);
    }
}

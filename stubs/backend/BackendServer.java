/*
 * Stand-in for the shop's HTTP backend (ApiClient's default base URL http://shop-backend.example/),
 * which can't be reached here. A small HTTP server on 127.0.0.1 that serves the ApiService endpoints
 * the app calls, in the JSON envelope BaseResult reads ({code, message, data}), from in-memory state
 * seeded from seed.json next to this file. Changes (cart, wishes, orders, bank, suggestions,
 * read marks...) live for the run. Image URLs it hands out are served too (plain colour PNGs).
 * The app is pointed at it through the system property cbm.api.base_url.
 * Start alone: see README ("Backend stand-in").
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** Envelope codes as BaseResult reads them: OK, an empty page (also a success), a refused
     *  request, and a request that needs a signed-in user. */
    public static final int OK = 0, EMPTY = 1, FAIL = 2, NOT_LOGGED_IN = 3;
    private static final long DAY = 24L * 3600 * 1000;
    private static BackendServer shared;

    private final HttpServer http;
    private JSONObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 90001;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        reset();
    }

    /** Starts a server on the given port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** One server per class loader, started on first use, with cbm.api.base_url pointing at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) shared = start(0);
        System.setProperty("cbm.api.base_url", shared.url());
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (the seed plus every change made since), e.g. to read what was saved. */
    public synchronized JSONObject data() {
        return db;
    }

    /** Goes back to the seed data. */
    public synchronized void reset() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", url()));
        }
        for (String k : new String[]{"suggestions", "productErrors", "clickLogs", "shares", "devices"}) db.put(k, new JSONArray());
        codes.clear();
        for (JSONObject g : list("goods")) {
            long id = g.getLongValue("id");
            double price = g.getDoubleValue("price");
            int quan = g.getIntValue("quanPrice");
            g.putIfAbsent("goodsid", "5" + id + "0001");
            g.putIfAbsent("did", "d" + id);
            g.putIfAbsent("dTitle", g.getString("title").split(" ")[0]);
            g.putIfAbsent("pic", url() + "img/goods-" + id + ".png");
            g.putIfAbsent("orgPrice", round(price + quan));
            g.putIfAbsent("dsr", "4.8");
            g.putIfAbsent("sellerid", 2000000 + id);
            g.putIfAbsent("introduce", g.getString("title") + "，领券立减" + quan + "元");
            g.putIfAbsent("quanId", "q" + id);
            g.putIfAbsent("quanTime", g.getLongValue("createTime") + 30 * DAY);
            g.putIfAbsent("quanReceive", g.getIntValue("salesNum"));
            g.putIfAbsent("quanCondition", "单笔满" + (quan * 2) + "元可用");
            g.putIfAbsent("quanMLink", url() + "page/coupon-" + id);
            g.putIfAbsent("aliClick", "￥TK" + id + "￥ 复制这条信息，打开手机淘宝领券");
            g.putIfAbsent("tblink", url() + "page/goods-" + id);
            g.putIfAbsent("saletimeStr", "");
            g.putIfAbsent("returnMoney", round(price * 0.08));
            g.putIfAbsent("shareMoney", round(price * 0.05));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url() + " (run the app with -Dcbm.api.base_url=" + server.url() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("files/") && files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", files.get(path));
                return;
            }
            if (path.startsWith("page/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex);
            JSONObject body = new JSONObject();
            int status = 200;
            try {
                Object data;
                synchronized (this) {
                    data = route(path, r);
                }
                boolean empty = data instanceof List && ((List<?>) data).isEmpty();
                body.put("code", empty ? EMPTY : OK);
                body.put("message", empty ? "暂无数据" : "success");
                body.put("data", data);
            } catch (Fail f) {
                body.put("code", f.code);
                body.put("message", f.getMessage());
                if (f.code == 404) status = 404;
            }
            send(ex, status, "application/json; charset=utf-8", JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain one-colour picture, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Fail fail(String message) {
        return new Fail(FAIL, message);
    }

    /** Query, form and multipart parameters of a request, plus the caller's identity. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
            if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name == null) continue;
                if (fileName != null) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name, fileName);
                } else {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int start = i + key.length() + 3;
            return head.substring(start, head.indexOf('"', start));
        }

        String str(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String k) {
            String v = str(k);
            if (v == null) throw fail("缺少参数 " + k);
            return v;
        }

        Long lng(String k) {
            String v = str(k);
            try {
                return v == null ? null : Long.valueOf(v);
            } catch (NumberFormatException e) {
                throw fail("参数 " + k + " 格式不正确");
            }
        }

        Double dbl(String k) {
            String v = str(k);
            try {
                return v == null ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw fail("参数 " + k + " 格式不正确");
            }
        }

        long needLong(String k) {
            need(k);
            return lng(k);
        }

        int needInt(String k) {
            return (int) needLong(k);
        }

        /** Identity sent by the app: a session key or user id, as header, cookie or parameter. */
        String who(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (v == null && cookies != null) {
                for (String c : cookies.split(";\\s*")) if (c.startsWith(k + "=")) v = c.substring(k.length() + 1);
            }
            return v == null || v.isEmpty() ? str(k) : v;
        }
    }

    // ---------------------------------------------------------------- state helpers

    private List<JSONObject> list(String name) {
        JSONArray a = db.getJSONArray(name);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private List<JSONObject> where(String name, Predicate<JSONObject> p) {
        return list(name).stream().filter(p).collect(Collectors.toList());
    }

    private JSONObject byId(String name, String idKey, long id) {
        for (JSONObject o : list(name)) if (o.getLongValue(idKey) == id) return o;
        return null;
    }

    private JSONObject goods(long id) {
        JSONObject g = byId("goods", "id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** The caller's row in a list of its own (orders, cart, wishes...), or a failure. */
    private JSONObject mine(String name, JSONObject user, long id) {
        JSONObject o = byId(name, "id", id);
        if (o == null || o.getLongValue("userid") != user.getLongValue("userid")) throw fail("记录不存在");
        return o;
    }

    private List<JSONObject> mineAll(String name, JSONObject user) {
        return where(name, o -> o.getLongValue("userid") == user.getLongValue("userid"));
    }

    private JSONObject add(String name, JSONObject o) {
        o.putIfAbsent("id", nextId++);
        o.putIfAbsent("createTime", System.currentTimeMillis());
        db.getJSONArray(name).add(o);
        return o;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private JSONObject userOrNull(Req r) {
        String key = r.who("sessionKey");
        if (key != null) {
            for (JSONObject u : list("users")) if (key.equals(u.getString("sessionKey"))) return u;
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        String id = r.who("userid"), sign = r.who("appsign");
        JSONObject u = id == null || !id.matches("\\d+") ? null : byId("users", "userid", Long.parseLong(id));
        if (u != null && sign != null && !sign.equals(md5((id + u.getString("sessionKey")).toUpperCase()))) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The app signs its user id cookie with appsign = MD5(upper-case userid + sessionKey), in hex. */
    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject user(Req r) {
        JSONObject u = userOrNull(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        return u;
    }

    /** pageIndex counts from 1. */
    private static List<JSONObject> page(Req r, List<JSONObject> all) {
        int index = r.needInt("pageIndex"), size = r.needInt("pageSize");
        if (index < 1 || size < 1) throw fail("分页参数不正确");
        int from = (int) Math.min(all.size(), (long) (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Comparator<JSONObject> desc(String key) {
        return Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue(key)).reversed();
    }

    // ---------------------------------------------------------------- goods

    /** search/search.do and searchCount.do: category, keyword, scope and price filters, then sort. */
    private List<JSONObject> search(Req r) {
        Long cid = r.lng("cid");
        String key = r.str("key");
        int all = r.str("all") == null ? 0 : r.needInt("all");
        Double min = r.dbl("priceMin"), max = r.dbl("priceMax");
        String sortKey = r.str("sortKey"), priceSort = r.str("priceSortKey");
        Comparator<JSONObject> order = desc("priority");
        if (priceSort != null) {
            if (!priceSort.equals("asc") && !priceSort.equals("desc")) throw fail("排序参数不正确");
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(o -> o.getDoubleValue("price"));
            order = priceSort.equals("asc") ? byPrice : byPrice.reversed();
        }
        if (sortKey != null) {
            if (!sortKey.equals("new") && !sortKey.equals("sale")) throw fail("排序参数不正确");
            order = desc(sortKey.equals("new") ? "createTime" : "salesNum").thenComparing(order);
        }
        return list("goods").stream()
                .filter(g -> cid == null || cid == 0 || g.getLongValue("cid") == cid)
                .filter(g -> all == 1 || g.getIntValue("quanSurplus") > 0)
                .filter(g -> min == null || g.getDoubleValue("price") >= min)
                .filter(g -> max == null || g.getDoubleValue("price") <= max)
                .filter(g -> key == null || matches(g, key))
                .sorted(order.thenComparing(o -> o.getLongValue("id")))
                .collect(Collectors.toList());
    }

    /** Every word of the keyword is found in the title, short title, introduction or category name. */
    private boolean matches(JSONObject g, String key) {
        JSONObject cat = byId("categories", "id", g.getLongValue("cid"));
        String text = (g.getString("title") + " " + g.getString("dTitle") + " " + g.getString("introduce") + " "
                + (cat == null ? "" : cat.getString("name"))).toLowerCase();
        for (String word : key.toLowerCase().trim().split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    /** product/list.do tabs: 0 recommended, 1 newest, 2 best selling, other: all by priority. */
    private List<JSONObject> products(int tab) {
        Comparator<JSONObject> order = desc(tab == 1 ? "createTime" : tab == 2 ? "salesNum" : "priority");
        return list("goods").stream().filter(g -> tab != 0 || g.getIntValue("recommend") == 1)
                .sorted(order.thenComparing(o -> o.getLongValue("id"))).collect(Collectors.toList());
    }

    /** Goods a wish stands for: any of its tags in the title, within its price range (0 = open). */
    private List<JSONObject> wishGoods(JSONObject w) {
        double min = w.getDoubleValue("pricemin"), max = w.getDoubleValue("pricemax");
        String tags = w.getString("tags") == null ? "" : w.getString("tags");
        return list("goods").stream().filter(g -> {
            double price = g.getDoubleValue("price");
            if (min > 0 && price < min || max > 0 && price > max) return false;
            for (String t : tags.split("[,，]")) if (!t.trim().isEmpty() && matches(g, t.trim())) return true;
            return false;
        }).sorted(desc("createTime")).collect(Collectors.toList());
    }

    private JSONObject wishView(JSONObject w) {
        JSONObject v = (JSONObject) w.clone();
        List<JSONObject> goods = wishGoods(w);
        v.put("productCount", goods.size());
        v.put("products", goods.subList(0, Math.min(3, goods.size())));
        return v;
    }

    private List<JSONObject> ads(Predicate<JSONObject> p) {
        return where("banners", p);
    }

    // ---------------------------------------------------------------- users and orders

    private List<JSONObject> fans(long userid) {
        return where("users", u -> u.getLongValue("parentId") == userid && userid != 0);
    }

    private List<JSONObject> fansTwo(long userid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : fans(userid)) out.addAll(fans(f.getLongValue("userid")));
        return out;
    }

    private double sum(List<JSONObject> orders, String key) {
        return round(orders.stream().mapToDouble(o -> o.getDoubleValue(key)).sum());
    }

    private List<JSONObject> ordersOf(long userid, int status) {
        return where("orders", o -> o.getLongValue("userid") == userid && o.getIntValue("status") == status);
    }

    /** UserData: counts of first- and second-level fans, and the fan rewards the user's orders earned. */
    private JSONObject userView(JSONObject u) {
        long id = u.getLongValue("userid");
        int one = fans(id).size(), two = fansTwo(id).size();
        double fromFans = 0;
        for (JSONObject f : fans(id)) fromFans += sum(ordersOf(f.getLongValue("userid"), OrderStatus.DONE), "fansMoney2");
        return obj("userid", id, "nickname", u.getString("nickname"), "userImg", u.getString("userImg"),
                "mobile", u.getString("mobile"), "parentId", u.getLongValue("parentId"),
                "fansCountOne", one, "fansCountTwo", two, "fansCountAll", one + two,
                "fansIncome1", sum(ordersOf(id, OrderStatus.DONE), "fansMoney1"), "fansIncome2", round(fromFans),
                "secondFansIncome", sum(ordersOf(id, OrderStatus.DONE), "fansMoney2"));
    }

    private static final class OrderStatus {
        static final int PENDING = 0, DONE = 1, ERROR = 2, APPEALING = 3, APPEAL_FAILED = 4;
    }

    /** OrderData with its goods, and the fans level seen from the viewer (1, 2, or 0 for own orders). */
    private JSONObject orderView(JSONObject o, long viewer) {
        JSONObject v = (JSONObject) o.clone();
        v.put("productModel", byId("goods", "id", o.getLongValue("productid")));
        JSONObject buyer = byId("users", "userid", o.getLongValue("userid"));
        long parent = buyer == null ? 0 : buyer.getLongValue("parentId");
        JSONObject p = byId("users", "userid", parent);
        v.put("fanslv", parent == viewer && viewer != 0 ? 1 : p != null && p.getLongValue("parentId") == viewer && viewer != 0 ? 2 : 0);
        return v;
    }

    private List<JSONObject> views(List<JSONObject> orders, long viewer) {
        return orders.stream().sorted(desc("createTime")).map(o -> orderView(o, viewer)).collect(Collectors.toList());
    }

    /** order/list.do tabs: 0 all, 1 rewarded, 2 awaiting reward, 3 error, 4 appeal (pending or refused). */
    private static boolean inTab(JSONObject o, int tab) {
        int s = o.getIntValue("status");
        switch (tab) {
            case 0: return true;
            case 1: return s == OrderStatus.DONE;
            case 2: return s == OrderStatus.PENDING;
            case 3: return s == OrderStatus.ERROR;
            case 4: return s == OrderStatus.APPEALING || s == OrderStatus.APPEAL_FAILED;
            default: throw fail("订单状态不正确");
        }
    }

    /** Orders of the user's first- and second-level fans, with the user's reward on each. */
    private List<JSONObject> fansOrders(long userid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : views(list("orders"), userid)) {
            int lv = o.getIntValue("fanslv");
            if (lv == 0) continue;
            o.put("reward", o.getDoubleValue(lv == 1 ? "fansMoney1" : "fansMoney2"));
            out.add(o);
        }
        return out;
    }

    private JSONObject account(JSONObject u) {
        JSONObject a = u.getJSONObject("account");
        if (a == null) u.put("account", a = new JSONObject());
        List<JSONObject> promoted = fansOrders(u.getLongValue("userid"));
        a.put("userid", u.getLongValue("userid"));
        a.put("tuiGuangDingDanShu", promoted.size());
        a.put("tuiGuangTotal", sum(where(promoted, OrderStatus.DONE), "reward"));
        a.put("tuiGuangJiJiangDaoZhang", sum(where(promoted, OrderStatus.PENDING), "reward"));
        return a;
    }

    private static List<JSONObject> where(List<JSONObject> orders, int status) {
        return orders.stream().filter(o -> o.getIntValue("status") == status).collect(Collectors.toList());
    }

    private void checkCode(String mobile, String code) {
        if (mobile == null || !code.equals(codes.get(mobile))) throw fail("验证码不正确");
        codes.remove(mobile);
    }

    private List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                out.add(Long.valueOf(s.trim()));
            } catch (NumberFormatException e) {
                throw fail("参数 ids 格式不正确");
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- endpoints

    private Object route(String path, Req r) {
        JSONObject u;
        switch (path) {
            // ---- goods, search, banners
            case "product/list.do":
                return page(r, products(r.needInt("tabIndex")));
            case "product/info.do":
                return goods(r.needLong("id"));
            case "catagory/list.do":
                return db.getJSONArray("categories");
            case "search/hot.do":
                return db.getJSONArray("hotKeywords");
            case "search/search.do":
                return page(r, search(r));
            case "search/searchCount.do":
                return obj("total", r.str("tabIndex") != null ? products(r.needInt("tabIndex")).size() : search(r).size());
            case "rank/shareRank.do":
                return page(r, list("goods").stream().sorted(desc("shareMoney")).collect(Collectors.toList()));
            case "weixin/shareProducts.do":
                return list("goods").stream().filter(g -> g.getDoubleValue("shareMoney") > 0).sorted(desc("shareMoney")).collect(Collectors.toList());
            case "recommend/guessLike.do": {
                JSONObject me = userOrNull(r);
                List<Long> inCart = me == null ? List.of() : mineAll("cart", me).stream().map(c -> c.getLongValue("productid")).collect(Collectors.toList());
                return products(0).stream().filter(g -> !inCart.contains(g.getLongValue("id"))).collect(Collectors.toList());
            }
            case "banner/list.do": {
                int type = r.needInt("type");
                return ads(a -> a.getIntValue("type") == type);
            }
            case "banner/activity.do":
                return ads(a -> a.getIntValue("type") == 2);
            case "banner/catagory.do": {
                long cid = r.needLong("cid");
                return ads(a -> a.getIntValue("type") == 3 && a.getLongValue("cid") == cid);
            }
            case "clickLog/saveLog.do":
                add("clickLogs", obj("action", r.need("action"), "productid", goods(r.needLong("productid")).getLongValue("id")));
                return null;
            case "weixin/share.do":
                add("shares", obj("userid", r.need("userid"), "productid", goods(r.needLong("productId")).getLongValue("id")));
                return null;
            case "productError/save.do": {
                goods(r.needLong("productid"));
                JSONObject me = userOrNull(r);
                add("productErrors", obj("productid", r.needLong("productid"), "typeText", r.need("typeText"),
                        "description", r.str("description"), "weixin", r.str("weixin"), "userid", me == null ? 0 : me.getLongValue("userid")));
                return null;
            }
            case "version/update.do":
                r.needInt("client");
                return db.getJSONObject("version");

            // ---- sign-in and the user
            case "login/weiXinLogin.do": {
                String openid = r.need("openid");
                JSONObject found = null;
                for (JSONObject x : list("users")) if (openid.equals(x.getString("openid"))) found = x;
                if (found == null) {
                    long id = nextId++;
                    found = add("users", obj("userid", id, "openid", openid, "nickname", r.need("nickname"),
                            "userImg", r.str("headimgurl"), "mobile", "", "parentId", 0, "sessionKey", "sk-" + id));
                }
                found.put("phonecode", r.str("phonecode"));
                return obj("sessionKey", found.getString("sessionKey"), "userModel", userView(found));
            }
            case "login/ytxUserSig.do": {
                u = user(r);
                if (!r.need("identifier").equals(u.getString("userid"))) throw fail("账号不符");
                return "usersig-" + md5("im" + u.getString("userid") + u.getString("sessionKey"));
            }
            case "getui/save.do": {
                JSONObject me = userOrNull(r);
                add("devices", obj("phonecode", r.need("phonecode"), "getuiToken", r.need("getuiToken"),
                        "type", r.needInt("type"), "phonetype", r.str("phonetype"), "userid", me == null ? 0 : me.getLongValue("userid")));
                return null;
            }
            case "mobileCode/send.do": {
                String mobile = r.need("mobile");
                r.needInt("type");
                if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
                codes.put(mobile, db.getString("verifyCode"));
                return null;
            }
            case "account/bindMobile.do":
                u = user(r);
                checkCode(r.need("mobile"), r.need("code"));
                u.put("mobile", r.need("mobile"));
                return null;
            case "user/info.do":
                return userView(user(r));
            case "user/edit.do":
                user(r).put("userImg", r.need("userImg"));
                return null;
            case "user/fansOne.do":
                return page(r, fans(user(r).getLongValue("userid")).stream().map(this::userView).collect(Collectors.toList()));
            case "user/fansTwo.do":
                return page(r, fansTwo(user(r).getLongValue("userid")).stream().map(this::userView).collect(Collectors.toList()));
            case "user/fansSearch.do": {
                u = user(r);
                String key = r.need("key").toLowerCase();
                List<JSONObject> all = fans(u.getLongValue("userid"));
                all.addAll(fansTwo(u.getLongValue("userid")));
                return all.stream().filter(f -> f.getString("nickname").toLowerCase().contains(key) || f.getString("userid").equals(key))
                        .map(this::userView).collect(Collectors.toList());
            }
            case "upload.do": {
                r.need("bucketName");
                if (r.files.isEmpty()) throw fail("缺少上传文件");
                String field = r.files.keySet().iterator().next();
                String name = "files/" + (nextId++) + "-" + r.fileNames.get(field);
                files.put(name, r.files.get(field));
                return obj("url", url() + name);
            }
            case "weixin/createQrcode.do":
                return obj("qrcode", url() + "img/qrcode-" + user(r).getLongValue("userid") + ".png");
            case "suggest/save.do": {
                JSONObject me = userOrNull(r);
                add("suggestions", obj("content", r.need("content"), "userid", me == null ? 0 : me.getLongValue("userid")));
                return null;
            }

            // ---- wallet and bank card
            case "account/info.do":
                return account(user(r));
            case "account/bankList.do":
                return db.getJSONArray("banks");
            case "city/list.do": {
                int type = r.needInt("type");
                long parent = r.str("parentId") == null ? 1 : r.needLong("parentId");
                return where("places", p -> p.getIntValue("type") == type && p.getLongValue("parentId") == parent);
            }
            case "account/myBank.do":
                return mineAll("bankBinds", user(r)).stream().findFirst().orElse(null);
            case "account/bindBank.do": {
                u = user(r);
                String[] keys = {"name", "province", "city", "branchName", "cardNo", "accountName"};
                for (String k : keys) r.need(k);
                if (u.getString("mobile") == null || u.getString("mobile").isEmpty()) throw fail("请先绑定手机号");
                checkCode(u.getString("mobile"), r.need("code"));
                JSONObject bind = r.str("id") == null ? null : mine("bankBinds", u, r.needLong("id"));
                if (bind == null) {
                    if (!mineAll("bankBinds", u).isEmpty()) throw fail("已绑定银行卡");
                    bind = add("bankBinds", obj("userid", u.getLongValue("userid")));
                }
                for (String k : keys) bind.put(k, r.need(k));
                return null;
            }
            case "account/cashApply.do": {
                u = user(r);
                JSONObject a = account(u);
                if (mineAll("bankBinds", u).isEmpty()) throw fail("请先绑定银行卡");
                double balance = a.getDoubleValue("balance");
                if (balance <= 0) throw fail("余额不足");
                a.put("totalTixian", round(a.getDoubleValue("totalTixian") + balance));
                a.put("balance", 0.0);
                return null;
            }

            // ---- orders
            case "order/save.do": {
                long pid = goods(r.needLong("productid")).getLongValue("id");
                JSONObject me = userOrNull(r);
                if (me != null && mineAll("preOrders", me).stream().noneMatch(o -> o.getLongValue("productid") == pid)) {
                    add("preOrders", obj("userid", me.getLongValue("userid"), "productid", pid));
                }
                return null;
            }
            case "order/getPreOrder.do": {
                long pid = r.needLong("productid");
                goods(pid);
                u = user(r);
                return mineAll("preOrders", u).stream().filter(o -> o.getLongValue("productid") == pid)
                        .findFirst().map(o -> orderView(o, 0)).orElse(null);
            }
            case "order/prelist.do":
                return page(r, views(mineAll("preOrders", user(r)), 0));
            case "order/precount.do":
                return obj("count", mineAll("preOrders", user(r)).size());
            case "order/predel.do":
                db.getJSONArray("preOrders").remove(mine("preOrders", user(r), r.needLong("id")));
                return null;
            case "order/preBatchDel.do": {
                u = user(r);
                List<JSONObject> rows = new ArrayList<>();
                for (long id : ids(r.need("ids"))) rows.add(mine("preOrders", u, id));
                db.getJSONArray("preOrders").removeAll(rows);
                return null;
            }
            case "order/bindOutOrder.do": {
                u = user(r);
                JSONObject pre = mine("preOrders", u, r.needLong("id"));
                String out = r.need("outOrderid");
                if (pre.getLongValue("productid") != r.needLong("productid")) throw fail("订单与商品不符");
                if (!out.matches("\\d{6,}")) throw fail("订单号格式不正确");
                if (!where("orders", o -> out.equals(o.getString("outOrderid"))).isEmpty()) throw fail("订单号已提交");
                JSONObject g = goods(pre.getLongValue("productid"));
                long now = System.currentTimeMillis();
                add("orders", obj("userid", u.getLongValue("userid"), "productid", g.getLongValue("id"), "outOrderid", out,
                        "money", g.getDoubleValue("returnMoney"), "status", OrderStatus.PENDING, "outOrderidTime", now,
                        "expecteDate", now + 30 * DAY, "fansMoney1", round(g.getDoubleValue("returnMoney") * 0.2),
                        "fansMoney2", round(g.getDoubleValue("returnMoney") * 0.05)));
                db.getJSONArray("preOrders").remove(pre);
                return null;
            }
            case "order/list.do": {
                u = user(r);
                int tab = r.needInt("queryStatus");
                return page(r, views(mineAll("orders", u), 0).stream().filter(o -> inTab(o, tab)).collect(Collectors.toList()));
            }
            case "order/count.do": {
                u = user(r);
                List<JSONObject> mine = mineAll("orders", u);
                return obj("count0", mine.size(), "count2", where(mine, OrderStatus.PENDING).size(),
                        "count3", where(mine, OrderStatus.ERROR).size(),
                        "count4", where(mine, OrderStatus.APPEALING).size() + where(mine, OrderStatus.APPEAL_FAILED).size(),
                        "fansOrderCountAll", fansOrders(u.getLongValue("userid")).size());
            }
            case "order/delete.do":
                db.getJSONArray("orders").remove(mine("orders", user(r), r.needLong("id")));
                return null;
            case "order/appeal.do":
            case "order/submitCheck.do": {
                u = user(r);
                JSONObject o = mine("orders", u, r.needLong("id"));
                if (o.getIntValue("status") == OrderStatus.DONE || o.getIntValue("status") == OrderStatus.APPEALING) throw fail("该订单无需申诉");
                if (path.equals("order/submitCheck.do")) {
                    o.put("appeal", obj("outOrderid", r.need("outOrderid"), "payMoney", r.need("payMoney"),
                            "description", r.need("description"), "images", r.need("images"), "number", r.need("number")));
                }
                o.put("status", OrderStatus.APPEALING);
                return null;
            }
            case "badge/count.do":
                return obj("b1", where(mineAll("orders", user(r)), OrderStatus.DONE).stream().filter(o -> !o.getBooleanValue("seen")).count());
            case "badge/clear.do": {
                u = user(r);
                if (r.needInt("type") == 1) for (JSONObject o : where(mineAll("orders", u), OrderStatus.DONE)) o.put("seen", true);
                return null;
            }
            case "tuiguang/tuiGuangCount.do": {
                List<JSONObject> promoted = fansOrders(user(r).getLongValue("userid"));
                return obj("tuiGuangXiaoLiang", promoted.size(), "jiJiangDaoZhang", sum(where(promoted, OrderStatus.PENDING), "reward"),
                        "tuiGuangTotal", sum(where(promoted, OrderStatus.DONE), "reward"));
            }
            case "tuiguang/tuiGuangList.do": {
                u = user(r);
                int tab = r.needInt("queryStatus");
                if (tab < 0 || tab > 2) throw fail("订单状态不正确");
                return page(r, fansOrders(u.getLongValue("userid")).stream()
                        .filter(o -> tab == 0 || o.getIntValue("status") == (tab == 1 ? OrderStatus.PENDING : OrderStatus.DONE))
                        .collect(Collectors.toList()));
            }

            // ---- cart
            case "shopcart/save.do": {
                u = user(r);
                long pid = goods(r.needLong("productid")).getLongValue("id");
                if (mineAll("cart", u).stream().noneMatch(c -> c.getLongValue("productid") == pid)) {
                    add("cart", obj("userid", u.getLongValue("userid"), "productid", pid));
                }
                return null;
            }
            case "shopcart/list.do":
                return page(r, mineAll("cart", user(r)).stream().sorted(desc("createTime")).map(c -> {
                    JSONObject v = (JSONObject) c.clone();
                    v.put("productModel", byId("goods", "id", c.getLongValue("productid")));
                    return v;
                }).collect(Collectors.toList()));
            case "shopcart/delete.do": {
                u = user(r);
                List<JSONObject> rows = new ArrayList<>();
                for (long id : ids(r.need("ids"))) rows.add(mine("cart", u, id));
                db.getJSONArray("cart").removeAll(rows);
                return null;
            }
            case "shopcart/clean.do":
                db.getJSONArray("cart").removeAll(mineAll("cart", user(r)));
                return null;

            // ---- wishes
            case "wish/list.do":
                return page(r, mineAll("wishes", user(r)).stream().sorted(desc("updateTime")).map(this::wishView).collect(Collectors.toList()));
            case "wish/info.do":
                return wishView(mine("wishes", user(r), r.needLong("id")));
            case "wish/products.do":
                return page(r, wishGoods(mine("wishes", user(r), r.needLong("id"))));
            case "wish/save.do": {
                u = user(r);
                String tags = r.need("tags");
                JSONObject w = r.str("id") == null ? add("wishes", obj("userid", u.getLongValue("userid"), "remind", 1, "updateFlag", 0))
                        : mine("wishes", u, r.needLong("id"));
                Double min = r.dbl("pricemin"), max = r.dbl("pricemax");
                w.put("name", r.str("name") == null ? tags.split("[,，]")[0] : r.str("name"));
                w.put("tags", tags);
                w.put("pricemin", min == null ? 0 : min);
                w.put("pricemax", max == null ? 0 : max);
                w.put("updateTime", System.currentTimeMillis());
                return null;
            }
            case "wish/markRead.do":
            case "wish/delete.do": {
                u = user(r);
                List<JSONObject> rows = r.str("id") == null ? mineAll("wishes", u) : List.of(mine("wishes", u, r.needLong("id")));
                if (path.equals("wish/delete.do")) db.getJSONArray("wishes").removeAll(rows);
                else for (JSONObject w : rows) w.put("updateFlag", 0);
                return null;
            }
            case "wish/setRemind.do": {
                JSONObject w = mine("wishes", user(r), r.needLong("id"));
                int remind = r.needInt("remind");
                if (remind != 0 && remind != 1) throw fail("参数 remind 不正确");
                w.put("remind", remind);
                return null;
            }

            // ---- notices and push messages
            case "notice/list.do": {
                JSONObject me = userOrNull(r);
                JSONArray read = me == null ? new JSONArray() : me.getJSONArray("readNotices");
                return page(r, list("notices").stream().sorted(desc("createTime")).map(n -> {
                    JSONObject v = (JSONObject) n.clone();
                    v.put("read", read != null && read.contains(n.getLongValue("id")) ? 1 : 0);
                    return v;
                }).collect(Collectors.toList()));
            }
            case "notice/markReadBatch.do": {
                JSONArray read = new JSONArray();
                for (JSONObject n : list("notices")) read.add(n.getLongValue("id"));
                user(r).put("readNotices", read);
                return null;
            }
            case "pushMsg/list.do":
                return page(r, list("pushMessages").stream().sorted(desc("createtime")).map(m -> {
                    JSONObject v = (JSONObject) m.clone();
                    v.put("pushtime", m.getLongValue("createtime"));
                    return v;
                }).collect(Collectors.toList()));
            default:
                throw new Fail(404, "接口不存在: " + path);
        }
    }
}

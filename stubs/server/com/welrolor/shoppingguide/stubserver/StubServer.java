// Stand-in for the app's backend, which can't be had here: a JDK HttpServer that answers the app's
// GET requests with JSON computed from stubs/server/goods.json, the request and the clock.
package com.welrolor.shoppingguide.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Endpoints and parameters: README. Run alone: {@code java -cp <gson.jar>:<classes> com.welrolor.shoppingguide.stubserver.StubServer [port]}
 * from the project folder (the data file is read from stubs/server/goods.json, or -Dstubserver.data).
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final String base;
    private final Map<String, byte[]> images = new HashMap<>();

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("stub server on " + s.base);
    }

    private StubServer(int port) throws IOException {
        Path file = Path.of(System.getProperty("stubserver.data", "stubs/server/goods.json"));
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
                return;
            }
            switch (path) {
                case "/config": json(ex, config()); return;
                case "/categories": json(ex, categories()); return;
                case "/goods": json(ex, goods(q)); return;
                case "/rounds": json(ex, rounds()); return;
                case "/round": json(ex, round(q.get("time"))); return;
                case "/every_rush": json(ex, everyRush()); return;
                case "/xbtj": json(ex, xbtj(Integer.parseInt(q.getOrDefault("day", "0")))); return;
                case "/editor_say": html(ex, editorSay()); return;
                case "/page": html(ex, page(q.get("id"))); return;
                default: error(ex, 404, "no such path: " + path);
            }
        } catch (IllegalArgumentException e) {
            error(ex, 400, e.getMessage());
        }
    }

    // ---- answers ----

    private JsonObject config() {
        JsonObject c = data.getAsJsonObject("config");
        JsonObject o = new JsonObject();
        o.addProperty("version_name", str(c, "version_name"));
        o.addProperty("share_text", str(c, "share_text"));
        o.addProperty("hot_search", str(c, "hot_search"));
        o.addProperty("logo_url", img(str(c, "logo")));
        o.addProperty("editor_say_url", base + "editor_say");
        if (c.has("float_ad")) {
            JsonObject ad = c.getAsJsonObject("float_ad");
            JsonObject a = new JsonObject();
            a.addProperty("image", img(str(ad, "image")));
            a.addProperty("link", pageUrl(str(ad, "page")));
            o.add("float_ad", a);
        }
        JsonObject pages = new JsonObject();
        for (String id : data.getAsJsonObject("pages").keySet()) {
            pages.addProperty(id, pageUrl(id));
        }
        o.add("page_urls", pages);
        return o;
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("name", str(c, "name"));
            o.addProperty("tag", str(c, "tag"));
            o.addProperty("image", img("cat_" + str(c, "tag")));
            out.add(o);
        }
        return out;
    }

    /** cat, keyword, tab (a price tab name), rush=1 (goods of any round); order 0/1/2; page from 1, size. */
    private JsonObject goods(Map<String, String> q) {
        JsonObject tab = null;
        if (q.containsKey("tab")) {
            for (JsonElement e : data.getAsJsonArray("price_tabs")) {
                if (str(e.getAsJsonObject(), "name").equals(q.get("tab"))) tab = e.getAsJsonObject();
            }
            if (tab == null) throw new IllegalArgumentException("no such tab: " + q.get("tab"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            double price = g.get("price").getAsDouble();
            if (q.containsKey("cat") && !str(g, "cat").equals(q.get("cat"))) continue;
            if (q.containsKey("keyword") && !str(g, "title").contains(q.get("keyword"))) continue;
            if ("1".equals(q.get("rush")) && !g.has("round")) continue;
            if (tab != null && (price <= tab.get("min").getAsDouble() || price > tab.get("max").getAsDouble())) continue;
            list.add(g);
        }
        String order = q.getOrDefault("order", "0");
        if (order.equals("1")) list.sort(Comparator.comparingDouble((JsonObject g) -> -g.get("sales").getAsDouble()));
        if (order.equals("2")) list.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, list.size()); i++) {
            items.add(normal(list.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("list", items);
        return o;
    }

    private JsonArray rounds() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rounds")) {
            JsonObject o = new JsonObject();
            o.addProperty("round", e.getAsString());
            o.addProperty("start_time", startTime(e.getAsString()));
            out.add(o);
        }
        return out;
    }

    private JsonObject round(String time) {
        if (!data.getAsJsonArray("rounds").contains(GSON.toJsonTree(time))) {
            throw new IllegalArgumentException("no such round: " + time);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (time.equals(str(e.getAsJsonObject(), "round"))) items.add(rush(e.getAsJsonObject()));
        }
        return rushList("ddq_banners", items);
    }

    /** Goods of all rounds of the day, in round order, each with its round's start time. */
    private JsonObject everyRush() {
        JsonArray items = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("rounds")) {
            for (JsonElement e : data.getAsJsonArray("goods")) {
                if (r.getAsString().equals(str(e.getAsJsonObject(), "round"))) items.add(rush(e.getAsJsonObject()));
            }
        }
        return rushList("every_banners", items);
    }

    private JsonObject xbtj(int day) {
        JsonArray days = data.getAsJsonArray("xbtj");
        JsonArray banners = new JsonArray();
        JsonArray items = new JsonArray();
        if (day >= 0 && day < days.size()) {
            JsonObject d = days.get(day).getAsJsonObject();
            for (JsonElement b : d.getAsJsonArray("banners")) banners.add(img(b.getAsString()));
            for (JsonElement id : d.getAsJsonArray("goods")) items.add(normal(byId(id.getAsInt())));
        }
        JsonObject o = new JsonObject();
        o.add("banners", banners);
        o.add("list", items);
        return o;
    }

    private String editorSay() {
        StringBuilder sb = new StringBuilder("<h2>小编说 " + LocalDate.now() + "</h2>");
        for (JsonElement e : data.getAsJsonArray("editor_say")) {
            JsonObject s = e.getAsJsonObject();
            sb.append("<h3>").append(str(s, "title")).append("</h3><p>").append(str(s, "text")).append("</p><ul>");
            for (JsonElement id : s.getAsJsonArray("goods")) {
                JsonObject g = byId(id.getAsInt());
                sb.append("<li><img width=\"60\" src=\"").append(img("goods_" + g.get("id").getAsInt())).append("\"> ")
                        .append(str(g, "title")).append(" ￥").append(g.get("price").getAsString()).append("</li>");
            }
            sb.append("</ul>");
        }
        return sb.toString();
    }

    private String page(String id) {
        JsonObject pages = data.getAsJsonObject("pages");
        if (id == null || !pages.has(id)) throw new IllegalArgumentException("no such page: " + id);
        return "<h2>" + str(pages, id) + "</h2><p>" + id + "</p>";
    }

    // ---- pieces ----

    private JsonObject normal(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("image", img("goods_" + g.get("id").getAsInt()));
        o.addProperty("is_tmall", g.get("tmall").getAsInt());
        o.addProperty("title", str(g, "title"));
        o.addProperty("coupon_value", g.get("coupon").getAsDouble());
        o.addProperty("price", g.get("price").getAsDouble());
        o.addProperty("sell_num", g.get("sales").getAsString());
        return o;
    }

    private JsonObject rush(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("start_time", startTime(str(g, "round")));
        o.addProperty("pic_url", img("goods_" + g.get("id").getAsInt()));
        o.addProperty("activity_type", str(g, "type"));
        o.addProperty("name", str(g, "title"));
        o.addProperty("yijuhua", str(g, "yijuhua"));
        o.addProperty("hd_leixing", str(g, "hd"));
        o.addProperty("substract", str(g, "substract"));
        o.addProperty("sale_price", g.get("price").getAsDouble());
        o.addProperty("item_sold_num", g.get("sales").getAsDouble());
        return o;
    }

    private JsonObject rushList(String bannerKey, JsonArray items) {
        JsonArray banners = new JsonArray();
        for (JsonElement b : data.getAsJsonArray(bannerKey)) {
            JsonObject o = new JsonObject();
            o.addProperty("url", img(b.getAsString()));
            banners.add(o);
        }
        JsonArray starts = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("rounds")) starts.add(startTime(r.getAsString()));
        JsonObject o = new JsonObject();
        o.add("banners", banners);
        o.add("list", items);
        o.add("round_starts", starts);
        return o;
    }

    private JsonObject byId(int id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no goods " + id);
    }

    private static String startTime(String hhmm) {
        return LocalDate.now() + " " + hhmm + ":00";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private String pageUrl(String id) {
        return base + "page?id=" + id;
    }

    /** A plain placeholder picture, its colour taken from the name; banners are wide. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            boolean wide = !name.startsWith("goods_");
            BufferedImage im = new BufferedImage(wide ? 720 : 300, wide ? 270 : 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, im.getWidth(), im.getHeight());
            g.setColor(Color.WHITE);
            g.fillRect(im.getWidth() / 4, im.getHeight() / 4, im.getWidth() / 2, im.getHeight() / 2);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String body) throws IOException {
        String page = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

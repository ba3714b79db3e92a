// Part of the backend stand-in (BackendServer): the home tab, flash sale, travel lines and travel notes.
// Seed "home": pictures and pages are named "{host}..." and served from the stand-in itself (one
// small PNG per picture name, small HTML pages for goods and notes). Flash-sale sessions are kept
// as minutes from now ("startsInMinutes", "minutes"), so their dates and state follow the clock.
package cn.pelvimex.eshop.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Home {
    private static final Gson GSON = new Gson();

    static void register(final BackendServer server) {
        server.route("GET", "common/v3.0/index", request -> {
            JsonObject home = home(server);
            JsonObject index = new JsonObject();
            index.add("banner", home.get("banner"));
            index.add("hotCities", home.get("hotCities"));
            List<JsonObject> sessions = sessions(server);
            if (!sessions.isEmpty()) {
                JsonObject session = sessions.get(0);
                session.add("goodsLsit", goods(server, session.get("id").getAsString()));
                index.add("seckillActivityVo", session);
            }
            index.add("integralProductBanner", home.get("integralProductBanner"));
            index.add("integralProductList", home.get("integralProductList"));
            JsonArray hotels = new JsonArray();
            for (JsonElement element : server.seed().getAsJsonObject("hotels").getAsJsonArray("hotels")) {
                // As the hotel list rows, with the name before its "*" and the hotel's star and categories.
                JsonObject hotel = GSON.toJsonTree(Hotels.listItem(server, element.getAsJsonObject())).getAsJsonObject();
                hotel.addProperty("name", hotel.get("name").getAsString().split("\\*")[0]);
                hotel.add("star", element.getAsJsonObject().get("star"));
                hotel.add("catepory", element.getAsJsonObject().get("catepory"));
                hotels.add(hotel);
            }
            index.add("mallBusinessHotels", hotels);
            JsonArray lines = new JsonArray();
            for (JsonElement line : home.getAsJsonArray("travelLines")) {
                JsonObject item = new JsonObject();
                item.add("travelLineId", line.getAsJsonObject().get("travelLineId"));
                item.add("cover", line.getAsJsonObject().get("cover"));
                lines.add(item);
            }
            index.add("travelLines", lines);
            return BackendServer.ok(hosted(server, index));
        });
        server.route("GET", "seckillActivity/list", request -> BackendServer.ok(hosted(server, sessions(server))));
        server.route("GET", "seckillActivity/{activityId}/goods/list", request -> {
            JsonArray goods = goods(server, request.path.get("activityId"));
            return goods == null ? BackendServer.fail("该场次不存在") : BackendServer.ok(hosted(server, goods));
        });
        server.route("GET", "integral/getIntegralRule", request ->
                BackendServer.ok(home(server).get("integralRule").getAsString().replace("{host}", server.url())));
        server.route("GET", "travelLine", request -> {
            JsonArray lines = home(server).getAsJsonArray("travelLines");
            int pageSize = Integer.parseInt(request.param("pageSize"));
            int from = (Integer.parseInt(request.param("curPage")) - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < lines.size() && i < from + pageSize; i++) {
                JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
                line.remove("cities");
                page.add(line);
            }
            return BackendServer.ok(hosted(server, page));
        });
        server.route("GET", "travelLine/city/{lineCityId}/detail", request -> {
            JsonObject city = find(home(server).getAsJsonArray("cities"), "lineCityId", request.path.get("lineCityId"));
            return city == null ? BackendServer.fail("该城市不存在") : BackendServer.ok(hosted(server, city));
        });
        server.route("GET", "travelLine/{id}", request -> {
            JsonObject line = find(home(server).getAsJsonArray("travelLines"), "travelLineId", request.path.get("id"));
            if (line == null) {
                return BackendServer.fail("该线路不存在");
            }
            line = line.deepCopy();
            line.remove("cities");
            return BackendServer.ok(hosted(server, line));
        });
        server.route("GET", "travelLine/{id}/cities", request -> {
            JsonObject line = find(home(server).getAsJsonArray("travelLines"), "travelLineId", request.path.get("id"));
            if (line == null) {
                return BackendServer.fail("该线路不存在");
            }
            JsonArray cities = new JsonArray();
            for (JsonElement id : line.getAsJsonArray("cities")) {
                cities.add(find(home(server).getAsJsonArray("cities"), "lineCityId", id.getAsString()));
            }
            return BackendServer.ok(hosted(server, cities));
        });
        server.route("GET", "travel/selection/v2", request -> {
            // Newest first, grouped by the month of publishing.
            List<JsonObject> notes = new ArrayList<>();
            for (JsonElement note : home(server).getAsJsonArray("travelNotes")) {
                notes.add(note.getAsJsonObject());
            }
            notes.sort((a, b) -> b.get("publishDate").getAsString().compareTo(a.get("publishDate").getAsString()));
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject note : notes) {
                String date = note.get("publishDate").getAsString();
                JsonObject month = months.get(date.substring(0, 7));
                if (month == null) {
                    month = new JsonObject();
                    month.addProperty("yearName", date.substring(0, 4) + "年");
                    month.addProperty("monthName", Integer.parseInt(date.substring(5, 7)) + "月");
                    month.add("list", new JsonArray());
                    months.put(date.substring(0, 7), month);
                }
                month.getAsJsonArray("list").add(note);
            }
            return BackendServer.ok(hosted(server, new ArrayList<>(months.values())));
        });
        server.route("GET", "travel/selection/{travelId}", request -> {
            String travelId = request.path.get("travelId");
            if (find(home(server).getAsJsonArray("travelNotes"), "travelId", travelId) == null) {
                return BackendServer.fail("该游记不存在");
            }
            Map<String, String> detail = new LinkedHashMap<>();
            detail.put("url", server.url() + "page/note/" + travelId);
            return BackendServer.ok(detail);
        });
        server.route("GET", "img/{name}", request -> new BackendServer.Raw(200, "image/png", picture(request.path.get("name"))));
        server.route("GET", "page/goods", request -> {
            JsonObject good = find(server.seed().getAsJsonObject("market").getAsJsonArray("goods"), "id", request.param("id"));
            if (good == null) {
                return new BackendServer.Raw(404, "text/html; charset=utf-8", page("商品不存在", "<p>商品不存在</p>"));
            }
            return new BackendServer.Raw(200, "text/html; charset=utf-8", page(good.get("name").getAsString(),
                    "<h1>" + good.get("name").getAsString() + "</h1><p>¥" + good.get("price").getAsDouble() + "</p>"
                            + "<button onclick=\"android.share()\">分享</button>"
                            + "<button onclick=\"android.jsCallAndroid()\">立即抢购</button>"));
        });
        // The goods banner's promotion: links to the pages of the market's top goods.
        server.route("GET", "page/promotion", request -> {
            String links = "";
            for (JsonElement element : server.seed().getAsJsonObject("market").getAsJsonArray("goods")) {
                JsonObject good = element.getAsJsonObject();
                if (good.get("topStatus").getAsBoolean()) {
                    links += "<p><a href=\"" + server.url() + "page/goods?id=" + good.get("id").getAsString() + "&serviceAddress=" + server.url()
                            + "\">" + good.get("name").getAsString() + "</a></p>";
                }
            }
            return new BackendServer.Raw(200, "text/html; charset=utf-8", page("积分好物", "<h1>积分好物</h1>" + links));
        });
        server.route("GET", "page/note/{travelId}", request -> {
            JsonObject note = find(home(server).getAsJsonArray("travelNotes"), "travelId", request.path.get("travelId"));
            String body = note == null ? "<p>游记不存在</p>" : "<h1>" + note.get("name").getAsString() + "</h1><p>"
                    + note.get("content").getAsString() + "</p><a href=\"" + request.path.get("travelId") + "/photos\">更多照片</a>";
            return new BackendServer.Raw(200, "text/html; charset=utf-8", page(note == null ? "游记" : note.get("name").getAsString(), body));
        });
        server.route("GET", "page/note/{travelId}/photos", request -> new BackendServer.Raw(200, "text/html; charset=utf-8",
                page("照片", "<img src=\"" + server.url() + "img/note" + request.path.get("travelId") + ".png\">")));
    }

    private static JsonObject home(BackendServer server) {
        return server.seed().getAsJsonObject("home");
    }

    /** The sessions not yet over, soonest first, with their dates and state (1 to come, 2 running). */
    private static List<JsonObject> sessions(BackendServer server) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis() / 1000 * 1000;
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement element : home(server).getAsJsonArray("seckillSessions")) {
            JsonObject seed = element.getAsJsonObject();
            long start = now + seed.get("startsInMinutes").getAsLong() * 60000;
            long end = start + seed.get("minutes").getAsLong() * 60000;
            if (end <= now) {
                continue;
            }
            JsonObject session = new JsonObject();
            session.add("id", seed.get("id"));
            session.add("name", seed.get("name"));
            session.add("describes", seed.get("describes"));
            session.addProperty("status", start > now ? 1 : 2);
            session.addProperty("startDate", format.format(new Date(start)));
            session.addProperty("endDate", format.format(new Date(end)));
            sessions.add(session);
        }
        sessions.sort((a, b) -> a.get("startDate").getAsString().compareTo(b.get("startDate").getAsString()));
        return sessions;
    }

    /** A session's goods, each with its flash-sale tag; null for no such session. */
    private static JsonArray goods(BackendServer server, String activityId) {
        JsonObject session = find(home(server).getAsJsonArray("seckillSessions"), "id", activityId);
        if (session == null) {
            return null;
        }
        JsonArray goods = new JsonArray();
        for (JsonElement element : session.getAsJsonArray("goods")) {
            JsonObject good = element.getAsJsonObject().deepCopy();
            JsonObject showTag = new JsonObject();
            showTag.add("price", good.remove("seckillPrice"));
            showTag.add("showSaleNum", good.remove("sold"));
            showTag.add("allNum", good.remove("total"));
            JsonObject activity = new JsonObject();
            activity.addProperty("id", activityId);
            showTag.add("seckillActivity", activity);
            good.add("showTag", showTag);
            goods.add(good);
        }
        return goods;
    }

    private static JsonObject find(JsonArray records, String key, String value) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get(key).getAsString().equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer with "{host}" in its texts made the stand-in's address. */
    private static JsonElement hosted(BackendServer server, Object answer) {
        return GSON.fromJson(GSON.toJson(answer).replace("{host}", server.url()), JsonElement.class);
    }

    /** A small picture for any name: a colour of its own with the name on it. */
    private static byte[] picture(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        graphics.fillRect(0, 0, 160, 100);
        graphics.setColor(java.awt.Color.WHITE);
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 12));
        String text = name.replace(".png", "");
        graphics.drawString(text, (160 - graphics.getFontMetrics().stringWidth(text)) / 2, 56);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}

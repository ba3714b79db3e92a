// Part of the backend stand-in (BackendServer): the cooperation tab, its modes, places and map.
// Seed "cooperation": the banner, the modes, the places, the map's regions with their sites, and
// the pages (title, then paragraphs) that modes, places and sites link to. Pages and pictures are
// served here too, so nothing is fetched from another host.
package cn.pelvimex.eshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Cooperation {
    static void register(final BackendServer server) {
        final JsonObject seed = server.seed().getAsJsonObject("cooperation");
        server.route("GET", "cooperation/modes", request -> {
            List<Map<String, Object>> modes = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("modes")) {
                JsonObject mode = element.getAsJsonObject();
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", mode.get("id").getAsString());
                vo.put("picture", picture(server, mode.get("picture").getAsString()));
                modes.add(vo);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cooperationPlatPic", picture(server, seed.get("platPic").getAsString()));
            data.put("cooperationModeVos", modes);
            return BackendServer.ok(data);
        });
        server.route("GET", "cooperation/mode/{id}", request -> {
            JsonObject mode = byId(seed.getAsJsonArray("modes"), request.path.get("id"));
            if (mode == null) {
                return notFound();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", mode.get("name").getAsString());
            data.put("detail", page(server, mode.get("page").getAsString()));
            data.put("contact", mode.get("contact").getAsString());
            return BackendServer.ok(data);
        });
        server.route("GET", "cooperation/projects", request -> {
            JsonArray places = seed.getAsJsonArray("places");
            int pageSize = request.param("pageSize").isEmpty() ? 15 : Integer.parseInt(request.param("pageSize"));
            int from = (request.param("curPage").isEmpty() ? 0 : Integer.parseInt(request.param("curPage")) - 1) * pageSize;
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = Math.max(0, from); i < places.size() && i < from + pageSize; i++) {
                JsonObject place = places.get(i).getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", place.get("name").getAsString());
                item.put("picture", picture(server, place.get("picture").getAsString()));
                item.put("url", page(server, place.get("page").getAsString()));
                item.put("contact", place.get("contact").getAsString());
                page.add(item);
            }
            return BackendServer.ok(page);
        });
        // The two map levels answer with their list at the top, without the api_data envelope.
        server.route("GET", "cooperation/map", request -> {
            List<Map<String, Object>> regions = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("map")) {
                JsonObject region = element.getAsJsonObject();
                Map<String, Object> item = point(region);
                item.put("count", region.get("count").getAsInt());
                regions.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cooperationFirstLevelMap", regions);
            return answer;
        });
        server.route("GET", "cooperation/map/{id}", request -> {
            JsonObject region = byId(seed.getAsJsonArray("map"), request.path.get("id"));
            if (region == null) {
                return notFound();
            }
            List<Map<String, Object>> sites = new ArrayList<>();
            for (JsonElement element : region.getAsJsonArray("sites")) {
                JsonObject site = element.getAsJsonObject();
                Map<String, Object> item = point(site);
                item.put("detailUrl", page(server, site.get("page").getAsString()));
                sites.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cooperationSecondLevelMap", sites);
            return answer;
        });
        server.route("GET", "cooperation/pages/{name}", request -> {
            JsonElement page = seed.getAsJsonObject("pages").get(request.path.get("name").replace(".html", ""));
            if (page == null) {
                return new BackendServer.Raw(404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            JsonArray lines = page.getAsJsonArray();
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(lines.get(0).getAsString()).append("</title></head><body><h1>")
                    .append(lines.get(0).getAsString()).append("</h1>");
            for (int i = 1; i < lines.size(); i++) {
                html.append("<p>").append(lines.get(i).getAsString()).append("</p>");
            }
            html.append("</body></html>");
            return new BackendServer.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", "cooperation/pictures/{name}", request ->
                new BackendServer.Raw(200, "image/png", BackendServer.pictureOf(request.path.get("name").replace(".png", ""))));
    }

    private static String picture(BackendServer server, String name) {
        return server.url() + "cooperation/pictures/" + name + ".png";
    }

    private static String page(BackendServer server, String name) {
        return server.url() + "cooperation/pages/" + name + ".html";
    }

    private static Map<String, Object> point(JsonObject record) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", record.get("id").getAsString());
        item.put("name", record.get("name").getAsString());
        item.put("lat", record.get("lat").getAsDouble());
        item.put("lng", record.get("lng").getAsDouble());
        item.put("devProgress", record.get("devProgress").getAsInt());
        return item;
    }

    private static JsonObject byId(JsonArray records, String id) {
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static BackendServer.Raw notFound() {
        return new BackendServer.Raw(404, "application/json; charset=utf-8",
                "{\"api_code\":\"1\",\"api_message\":\"不存在\"}".getBytes(StandardCharsets.UTF_8));
    }
}

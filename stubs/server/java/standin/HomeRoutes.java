/* Stand-in server: cities, areas, brands, assignment lists, search and map. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seed: "cities" (id, name, state_id, state, latitude/longitude strings, top, areas[] of area_id,
 * area_name, lat, lng), "brands" (id = customer_id, name, header_title, description) and
 * "assignments" (one shop visit each: shop_id, customer_id, city_id, area_id, address, latitude/
 * longitude strings, category 1-9, start_date/end_date yyyy-MM-dd'T'HH:mm:ss, reimbursement,
 * shop_fee, total_amount, self_assign, type). "app" holds version_code and prompt_to_rate;
 * "app_ratings" keeps each account's last rateMyApp answer. An assignment is open while its end
 * date has not passed. Distances are km from the caller's lat/lng, or from the city's centre when
 * the caller sent none or is more than 100 km away from it; rows carry them in miles (the app
 * shows miles x 1.61 as km).
 */
final class HomeRoutes {
    static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM", Locale.US);

    void register(Router r) {
        r.on("GET", "/sandbox/AllCities", HomeRoutes::allCities);
        r.on("GET", "/sandbox/nearByCity", HomeRoutes::nearByCity);
        r.on("GET", "/sandbox/getAllAreas", HomeRoutes::allAreas);
        r.on("GET", "/sandbox/brandList", HomeRoutes::brandList);
        r.on("GET", "/sandbox/searchBrands", HomeRoutes::searchBrands);
        r.on("GET", "/sandbox/moreAssignments", HomeRoutes::moreAssignments);
        r.on("GET", "/sandbox/allMapAssignments", HomeRoutes::mapAssignments);
        r.on("POST", "/sandbox/rateMyApp", HomeRoutes::rateMyApp);
    }

    static Response allCities(Request req, State state) {
        JsonArray top = new JsonArray();
        Map<Integer, JsonObject> states = new LinkedHashMap<>();
        for (JsonElement e : state.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject city = new JsonObject();
            city.addProperty("id", c.get("id").getAsInt());
            city.addProperty("name", c.get("name").getAsString());
            city.addProperty("stateId", c.get("state_id").getAsInt());
            city.addProperty("latitude", c.get("latitude").getAsString());
            city.addProperty("longitude", c.get("longitude").getAsString());
            int count = 0;
            for (JsonObject a : open(state)) if (a.get("city_id").getAsInt() == c.get("id").getAsInt()) count++;
            city.addProperty("count", count);
            if (c.get("top").getAsBoolean()) top.add(city);
            JsonObject st = states.computeIfAbsent(c.get("state_id").getAsInt(), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", c.get("state").getAsString());
                o.add("cities", new JsonArray());
                return o;
            });
            st.getAsJsonArray("cities").add(city);
        }
        return Response.status(1, "Cities", "new_notification_count", newNotifications(req, state),
                "top_cities", top, "states", states.values());
    }

    /** The seeded cities whose centre is within radius km of lat/lng, nearest first. */
    static Response nearByCity(Request req, State state) {
        double lat = req.doubleParam("lat", 0), lng = req.doubleParam("lng", 0);
        int radius = req.intParam("radius", 50);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : state.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (km(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble()) <= radius) near.add(c);
        }
        if (near.isEmpty()) return Response.status(0, "We are not in your city yet. Please pick a city from the list.");
        near.sort(Comparator.comparingDouble(c -> km(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        for (JsonObject c : near) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "latitude", "longitude"}) o.add(k, c.get(k));
            out.add(o);
        }
        return Response.status(1, "Nearest cities", "nearest_cities", out);
    }

    /** Areas of every city whose name contains search_string (ignoring case). */
    static Response allAreas(Request req, State state) {
        String q = req.param("search_string", "").trim().toLowerCase(Locale.US);
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("cities")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("areas")) {
                JsonObject area = a.getAsJsonObject();
                if (!area.get("area_name").getAsString().toLowerCase(Locale.US).contains(q)) continue;
                JsonObject o = area.deepCopy();
                o.add("city_id", e.getAsJsonObject().get("id"));
                out.add(o);
            }
        }
        if (out.size() == 0) return Response.status(0, "No area matches " + q);
        return Response.status(1, "Areas", "areas", out);
    }

    /** The home list: one row per brand (its first assignment by the sort, with the brand's counts), paged by offset/count. */
    static Response brandList(Request req, State state) {
        JsonObject city = state.find("cities", "id", req.intParam("city_id", 0));
        List<JsonObject> rows = filtered(req, state, req.intParam("max_distance", 50));
        Map<Integer, List<JsonObject>> byBrand = new LinkedHashMap<>();
        for (JsonObject a : rows) byBrand.computeIfAbsent(a.get("customer_id").getAsInt(), k -> new ArrayList<>()).add(a);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> b : byBrand.entrySet()) {
            JsonObject brand = state.find("brands", "id", b.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("customer_id", b.getKey());
            info.addProperty("customer_name", brand.get("name").getAsString());
            info.add("header_title", brand.get("header_title"));
            info.add("description", brand.get("description"));
            info.addProperty("total_assignment_count", b.getValue().size());
            int self = 0;
            for (JsonObject a : b.getValue()) if (a.get("self_assign").getAsBoolean()) self++;
            info.addProperty("self_assigned_count", self);
            JsonObject entry = new JsonObject();
            entry.add("shop_info", b.getValue().get(0));
            entry.add("customer_info", info);
            list.add(entry);
        }
        JsonObject app = state.map("app");
        JsonObject who = req.accountOrNull();
        JsonElement rated = who == null ? null : state.map("app_ratings").get(who.get("id").getAsString());
        boolean prompt = who != null && app.has("prompt_to_rate") && app.get("prompt_to_rate").getAsBoolean()
                && (rated == null || rated.getAsInt() == 3);
        return page(list, req.intParam("offset", 0), req.intParam("count", 10), "customer_list",
                "No assignments found in " + (city == null ? "this city" : city.get("name").getAsString()) + " for these filters.",
                "new_notification_count", newNotifications(req, state), "prompt_to_rate", prompt,
                "version_code", app.has("version_code") ? app.get("version_code").getAsInt() : 0);
    }

    /** Brands whose name contains search_string with open assignments in city_id; each with its count and its shop nearest lat/lng. */
    static Response searchBrands(Request req, State state) {
        String q = req.param("search_string", "").trim().toLowerCase(Locale.US);
        int cityId = req.intParam("city_id", 0);
        double lat = req.doubleParam("lat", 0), lng = req.doubleParam("lng", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("name").getAsString().toLowerCase(Locale.US).contains(q)) continue;
            JsonObject nearest = null;
            int count = 0;
            for (JsonObject a : open(state)) {
                if (a.get("customer_id").getAsInt() != b.get("id").getAsInt() || cityId > 0 && a.get("city_id").getAsInt() != cityId) continue;
                count++;
                if (nearest == null || km(lat, lng, a) < km(lat, lng, nearest)) nearest = a;
            }
            if (nearest == null) continue;
            JsonObject o = new JsonObject();
            o.add("shop_id", nearest.get("shop_id"));
            o.addProperty("lat", nearest.get("latitude").getAsDouble());
            o.addProperty("lng", nearest.get("longitude").getAsDouble());
            o.addProperty("assignment_count", count);
            o.add("brand_name", b.get("name"));
            o.add("customer_id", b.get("id"));
            out.add(o);
        }
        return Response.status(out.size() == 0 ? 0 : 1, out.size() == 0 ? "No brand matches " + q : "Brands",
                "new_notification_count", newNotifications(req, state), "customer_list", out);
    }

    /**
     * Two callers: the search results (max_distance, type, sort, optional category, customer_id,
     * lat/lng and available_now) and a brand's more assignments (radius, customer_id: HTTP 400 when no
     * brand has it, optional shop_id: the row already shown, left out). Paged by start/count.
     */
    static Response moreAssignments(Request req, State state) {
        boolean more = req.param("radius") != null;
        if (more && state.find("brands", "id", req.intParam("customer_id", 0)) == null) return Response.error(400, "No such brand.");
        List<JsonObject> rows = filtered(req, state, more ? req.intParam("radius", 1000) : req.intParam("max_distance", 1000));
        rows.removeIf(a -> a.get("shop_id").getAsInt() == req.intParam("shop_id", 0));
        return page(rows, req.intParam("start", 0), req.intParam("count", 10), "assignments",
                "No assignments match your search.", "new_notification_count", newNotifications(req, state));
    }

    static Response mapAssignments(Request req, State state) {
        List<JsonObject> rows = filtered(req, state, req.intParam("max_distance", 50));
        if (rows.isEmpty()) return Response.status(0, "No assignments around you.", "new_notification_count", newNotifications(req, state));
        return Response.status(1, "Assignments", "new_notification_count", newNotifications(req, state), "assignments", rows);
    }

    /** Keeps the account's answer (1 rate now, 2 no thanks, 3 remind me later). */
    static Response rateMyApp(Request req, State state) {
        JsonObject who = req.accountOrNull();
        int action = req.intParam("actionTaken", 0);
        if (action < 1 || action > 3) return Response.error(400, "Unknown action");
        state.map("app_ratings").addProperty(who == null ? "guest" : who.get("id").getAsString(), action);
        return Response.status(1, "Thank you");
    }

    /**
     * The open assignments that match the request, as rows (ShopInfoModel's keys), sorted:
     * city_id (0 or below: any), customer_id, category ("10" or absent: all; else ids "1,4"),
     * distance..maxKm, type "Nweek" (starts within N weeks) or available_now=true (running
     * today), sort name/date/distance/price (price: highest first).
     */
    static List<JsonObject> filtered(Request req, State state, int maxKm) {
        int cityId = req.intParam("city_id", 0), customer = req.intParam("customer_id", -1), minKm = req.intParam("distance", 0);
        String cat = req.param("category", "10");
        List<String> cats = "10".equals(cat) ? null : java.util.Arrays.asList(cat.replace(" ", "").split(","));
        LocalDateTime now = LocalDateTime.now();
        String type = req.param("type", "");
        LocalDateTime startsBy = type.matches("\\dweek") ? LocalDate.now().plusWeeks(type.charAt(0) - '0').atTime(23, 59, 59) : null;
        boolean availableNow = "true".equals(req.param("available_now"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : open(state)) {
            if (cityId > 0 && a.get("city_id").getAsInt() != cityId) continue;
            if (customer != -1 && a.get("customer_id").getAsInt() != customer) continue;
            if (cats != null && !cats.contains(a.get("category").getAsString())) continue;
            LocalDateTime start = LocalDateTime.parse(a.get("start_date").getAsString(), AT);
            if (availableNow ? start.isAfter(now) : startsBy != null && start.isAfter(startsBy)) continue;
            double km = km(state, req, a);
            if (km < minKm || km > maxKm) continue;
            out.add(row(state, a, km));
        }
        String sort = req.param("sort", "date");
        Comparator<JsonObject> by = "name".equals(sort) ? Comparator.comparing(o -> o.get("customer_name").getAsString())
                : "distance".equals(sort) ? Comparator.comparingDouble(o -> o.get("distance").getAsDouble())
                : "price".equals(sort) ? Comparator.comparingInt(o -> -o.get("total_amount").getAsInt())
                : Comparator.comparing(o -> o.get("shop_start_date").getAsString());
        out.sort(by.thenComparingInt(o -> o.get("shop_id").getAsInt()));
        return out;
    }

    /** Assignments whose end date has not passed. */
    static List<JsonObject> open(State state) {
        List<JsonObject> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : state.list("assignments")) {
            JsonObject a = e.getAsJsonObject();
            if (!LocalDateTime.parse(a.get("end_date").getAsString(), AT).isBefore(now)) out.add(a);
        }
        return out;
    }

    /** An assignment as the lists read it (Home/Model/ShopInfoModel, Maps/Model/MapAssignmentModel). */
    static JsonObject row(State state, JsonObject a, double km) {
        JsonObject o = new JsonObject();
        o.add("shop_id", a.get("shop_id"));
        o.add("customer_id", a.get("customer_id"));
        o.add("customer_name", state.find("brands", "id", a.get("customer_id").getAsInt()).get("name"));
        o.addProperty("location", area(state, a).get("area_name").getAsString());
        o.add("address", a.get("address"));
        o.add("latitude", a.get("latitude"));
        o.add("longitude", a.get("longitude"));
        o.addProperty("distance", Math.round(km / 1.61 * 100) / 100.0);
        o.add("category", a.get("category"));
        o.add("shop_start_date", a.get("start_date"));
        o.add("shop_end_date", a.get("end_date"));
        o.addProperty("date_to_show", LocalDateTime.parse(a.get("start_date").getAsString(), AT).format(SHOWN)
                + " - " + LocalDateTime.parse(a.get("end_date").getAsString(), AT).format(SHOWN));
        for (String k : new String[]{"reimbursement", "shop_fee", "total_amount", "self_assign", "type"}) o.add(k, a.get(k));
        return o;
    }

    static JsonObject area(State state, JsonObject a) {
        for (JsonElement ar : state.find("cities", "id", a.get("city_id").getAsInt()).getAsJsonArray("areas")) {
            if (ar.getAsJsonObject().get("area_id").getAsInt() == a.get("area_id").getAsInt()) return ar.getAsJsonObject();
        }
        throw new IllegalStateException("no area " + a.get("area_id"));
    }

    /** km from the caller's lat/lng, or from the assignment's city centre when that is unset or over 100 km from it. */
    static double km(State state, Request req, JsonObject a) {
        JsonObject city = state.find("cities", "id", a.get("city_id").getAsInt());
        double clat = city.get("latitude").getAsDouble(), clng = city.get("longitude").getAsDouble();
        double lat = req.doubleParam("lat", 0), lng = req.doubleParam("lng", 0);
        if (lat == 0 && lng == 0 || km(lat, lng, clat, clng) > 100) {
            lat = clat;
            lng = clng;
        }
        return km(lat, lng, a);
    }

    static double km(double lat, double lng, JsonObject a) {
        return km(lat, lng, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble());
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Rows from..from+count under key with status 1, or status 0: the empty message on the first page, "No more ..." after it. */
    static Response page(List<JsonObject> rows, int from, int count, String key, String empty, Object... more) {
        if (from >= rows.size()) {
            return Response.status(0, from == 0 ? empty : "No more assignments.", more);
        }
        Object[] all = java.util.Arrays.copyOf(more, more.length + 2);
        all[more.length] = key;
        all[more.length + 1] = rows.subList(from, Math.min(rows.size(), from + Math.max(count, 1)));
        return Response.status(1, "Assignments", all);
    }

    /** Unread notifications of the signed-in account ("notifications" rows with its uid and read false). */
    static int newNotifications(Request req, State state) {
        JsonObject who = req.accountOrNull();
        return who == null ? 0 : MoreRoutes.unreadCount(state, who.get("id").getAsInt());
    }
}

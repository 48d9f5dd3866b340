/* Stand-in server: activity types, history lists, cancel and extend. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Seed: "history" (an account's shops past the application: account, shop_id of "assignments",
 * type 1 history | 2 in progress, activity_id, and the ShopModel fields of that stage, dates
 * yyyy-MM-dd'T'HH:mm:ss) and "history_types" (type, id, name). The account's applications are its
 * rows in "missions" (account, shop_id, type, start_date, end_date, visit_date, ...): an "approved"
 * one is an incomplete audit (2/1), any other a pending application (2/3), unless a "history" row
 * of the same account and shop tells its stage. Every row carries what "assignments" and "brands"
 * know of its shop under its own fields. Cancel (DELETE) removes the application from both lists
 * and keeps the reason in "history_cancelled"; extend (POST) stores the new visit date, which must
 * lie from the later of today and the start date to the end date.
 */
final class HistoryRoutes {
    void register(Router r) {
        r.on("GET", "/sandbox/activityTypes", HistoryRoutes::types);
        r.on("GET", "/sandbox/activityList", HistoryRoutes::list);
        r.on("DELETE", "/sandbox/activityList", HistoryRoutes::cancel);
        r.on("POST", "/sandbox/activityList", HistoryRoutes::extend);
    }

    /** The activity types of type 1 (history) or 2 (in progress), each with the account's count. */
    static Response types(Request req, State state) {
        int type = req.intParam("type", 1);
        List<JsonObject> rows = rows(state, req.account().get("id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("history_types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsInt() != type) continue;
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("type", t.get("name"));
            o.addProperty("count", of(rows, type, t.get("id").getAsInt()).size());
            out.add(o);
        }
        return Response.status(1, "Activities", "activities", out, "new_notification_count", HomeRoutes.newNotifications(req, state));
    }

    /** count rows of one activity type from offset; status 0 once none are left. */
    static Response list(Request req, State state) {
        List<JsonObject> rows = of(rows(state, req.account().get("id").getAsInt()), req.intParam("type", 0), req.intParam("activity_id", 0));
        int from = Math.max(req.intParam("offset", 0), 0), count = Math.max(req.intParam("count", 10), 1);
        int n = HomeRoutes.newNotifications(req, state);
        if (from >= rows.size()) return Response.status(0, from == 0 ? "Nothing here yet." : "No more shops.", "new_notification_count", n);
        return Response.status(1, "Shops", "shops", rows.subList(from, Math.min(rows.size(), from + count)), "new_notification_count", n);
    }

    static Response cancel(Request req, State state) {
        int uid = req.account().get("id").getAsInt(), shop = req.intParam("shop_id", 0);
        String reason = req.param("reason", "").trim();
        if (open(state, uid, shop) == null) return Response.status(0, "This assignment cannot be cancelled.");
        if (reason.isEmpty()) return Response.status(0, "Please give a reason.");
        remove(state.list("missions"), uid, shop);
        remove(state.list("history"), uid, shop);
        JsonObject c = new JsonObject();
        c.addProperty("account", uid);
        c.addProperty("shop_id", shop);
        c.addProperty("reason", reason);
        state.list("history_cancelled").add(c);
        return Response.status(1, "Your assignment has been cancelled.");
    }

    static Response extend(Request req, State state) {
        int uid = req.account().get("id").getAsInt(), shop = req.intParam("shop_id", 0);
        JsonObject row = open(state, uid, shop);
        if (row == null) return Response.status(0, "This assignment cannot be extended.");
        LocalDate first = LocalDate.parse(row.get("start_date").getAsString().substring(0, 10)), last = LocalDate.parse(row.get("end_date").getAsString().substring(0, 10));
        if (first.isBefore(LocalDate.now())) first = LocalDate.now();
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("extended_date", ""));
        } catch (RuntimeException e) {
            day = null;
        }
        if (day == null || day.isBefore(first) || day.isAfter(last)) return Response.status(0, "Pick a date from " + first + " to " + last + ".");
        JsonObject source = find(state.list("history"), uid, shop);
        if (source == null) source = find(state.list("missions"), uid, shop);
        source.addProperty("visit_date", day + "T00:00:00");
        source.addProperty("extend_reason", req.param("reason", ""));
        return Response.status(1, "Your visit is now on " + day + ".");
    }

    /** The account's shops: its "history" rows, then its applications (rows of "missions") that no "history" row tells of. */
    static List<JsonObject> rows(State state, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("history")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("account").getAsInt() != uid) continue;
            JsonObject o = shop(state, h.get("shop_id").getAsInt());
            for (Map.Entry<String, JsonElement> f : h.entrySet()) if (!f.getKey().equals("account")) o.add(f.getKey(), f.getValue());
            out.add(o);
        }
        for (JsonElement e : state.list("missions")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("account").getAsInt() != uid || find(state.list("history"), uid, m.get("shop_id").getAsInt()) != null) continue;
            JsonObject o = shop(state, m.get("shop_id").getAsInt());
            for (String k : new String[]{"customer_name", "header_title", "start_date", "end_date", "visit_date", "instructions"}) if (m.has(k)) o.add(k, m.get(k));
            if (m.has("location")) o.addProperty("location_address", m.get("location").getAsString() + (m.has("city") ? ", " + m.get("city").getAsString() : ""));
            boolean approved = m.has("type") && "approved".equalsIgnoreCase(m.get("type").getAsString());
            o.addProperty("type", 2);
            o.addProperty("activity_id", approved ? 1 : 3);
            if (approved && o.has("end_date")) o.add("time_to_fill", o.get("end_date"));
            out.add(o);
        }
        return out;
    }

    /** What "assignments" and "brands" know of a shop. */
    static JsonObject shop(State state, int shopId) {
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", shopId);
        JsonObject a = state.find("assignments", "shop_id", shopId);
        if (a == null) return o;
        JsonObject b = state.find("brands", "id", a.get("customer_id").getAsInt());
        o.add("customer_id", a.get("customer_id"));
        o.add("customer_name", b.get("name"));
        o.add("header_title", b.get("header_title"));
        o.add("city_id", a.get("city_id"));
        o.add("location_address", a.get("address"));
        for (String k : new String[]{"start_date", "end_date", "reimbursement", "total_amount"}) o.add(k, a.get(k));
        o.addProperty("shop_fee", a.get("shop_fee").getAsInt());
        return o;
    }

    static List<JsonObject> of(List<JsonObject> rows, int type, int activity) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (o.get("type").getAsInt() == type && o.get("activity_id").getAsInt() == activity) out.add(o);
        return out;
    }

    /** The account's application of the shop while it can still be cancelled or extended (in progress, not under review). */
    static JsonObject open(State state, int uid, int shop) {
        for (JsonObject o : rows(state, uid)) {
            if (o.get("shop_id").getAsInt() == shop && o.get("type").getAsInt() == 2 && o.get("activity_id").getAsInt() != 2) return o;
        }
        return null;
    }

    static JsonObject find(JsonArray list, int uid, int shop) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("account").getAsInt() == uid && o.get("shop_id").getAsInt() == shop) return o;
        }
        return null;
    }

    static void remove(JsonArray list, int uid, int shop) {
        for (Iterator<JsonElement> i = list.iterator(); i.hasNext(); ) {
            JsonObject o = i.next().getAsJsonObject();
            if (o.get("account").getAsInt() == uid && o.get("shop_id").getAsInt() == shop) i.remove();
        }
    }
}

/* Stand-in server: more tab, refer and earn, references, stats, feedback, notifications. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoreRoutes {
    void register(Router r) {
        r.on("GET", "/sandbox/getIncomeList", MoreRoutes::incomeList);
        r.on("GET", "/sandbox/getshopReferral", MoreRoutes::referralItems);
        r.on("POST", "/sandbox/submitReferralData", MoreRoutes::submitReferral);
        r.on("GET", "/sandbox/myReferences", MoreRoutes::myReferences);
        r.on("DELETE", "/sandbox/signOut", MoreRoutes::signOut);
        r.on("GET", "/sandbox/MyStats", MoreRoutes::stats);
        r.on("POST", "/sandbox/myFeedback", MoreRoutes::feedback);
        r.on("GET", "/sandbox/ShopList", MoreRoutes::shopList);
        r.on("POST", "/sandbox/sendMail", MoreRoutes::sendMail);
        r.on("GET", "/sandbox/getAllNotifications", MoreRoutes::notifications);
        r.on("GET", "/sandbox/getNotificationDetails", MoreRoutes::notificationDetail);
    }

    static Response incomeList(Request req, State state) {
        req.account();
        if (state.list("income_lists").size() == 0) return Response.status(0, "Referrals are closed for now.");
        return Response.status(1, "Income brackets", "income_lists", state.list("income_lists"));
    }

    static Response referralItems(Request req, State state) {
        req.account();
        JsonArray items = state.list("referral_items");
        if (items.size() == 0) return Response.status(0, "There are no referral openings right now.");
        return Response.status(1, "Referral openings", "referral_lists", items);
    }

    /** Stores a referral for an open item; a person (email or mobile) can be referred once. */
    static Response submitReferral(Request req, State state) {
        JsonObject a = req.account();
        String name = req.param("name", "").trim(), email = req.param("email", "").trim(), mobile = req.param("mobile", "").trim();
        if (state.find("referral_items", "referral_item_id", req.param("referral_item_id")) == null) {
            return Response.status(0, "This referral opening is closed.");
        }
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty()) return Response.status(0, "Name, email and mobile are needed.");
        if (state.find("referrals", "email", email) != null || state.find("referrals", "mobile", mobile) != null) {
            return Response.status(0, name + " has already been referred.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", state.nextId("referrals"));
        r.addProperty("uid", a.get("id").getAsInt());
        r.addProperty("referral_item_id", req.intParam("referral_item_id", 0));
        r.addProperty("name", name);
        r.addProperty("email", email);
        r.addProperty("mobile", mobile);
        r.addProperty("description", req.param("description", "").trim());
        r.addProperty("income_id", req.intParam("income_id", 0));
        r.addProperty("area_id", req.intParam("areaId", 0));
        r.addProperty("date", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        r.addProperty("status", "Pending");
        r.addProperty("status_description", "We will contact " + name + " soon.");
        state.list("referrals").add(r);
        return Response.status(1, "Thank you! We have received your referral of " + name + ".");
    }

    /** The account's referrals, newest first, each with the fee of the item it was made for. */
    static Response myReferences(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject r : mine(state, "referrals", uid)) {
            JsonObject item = state.find("referral_items", "referral_item_id", r.get("referral_item_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("name", r.get("name"));
            o.add("date_of_reference", r.get("date"));
            o.add("referral_fees", item == null ? null : item.get("referral_fees"));
            o.add("status", r.get("status"));
            o.add("status_description", r.get("status_description"));
            out.add(o);
        }
        return Response.status(1, "My references", "my_references", out);
    }

    static Response signOut(Request req, State state) {
        req.account();
        state.signOut(req.header("X_ACCESS_TOKEN"));
        return Response.status(1, "Signed out");
    }

    /** The account's counters; an account with no record has done nothing yet. */
    static Response stats(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject s = state.find("stats", "uid", uid);
        if (s == null) {
            s = new JsonObject();
            s.add("scroll_section", new JsonArray());
            s.addProperty("user_level", "Beginner");
        }
        s = s.deepCopy();
        s.remove("uid");
        s.addProperty("message", "My stats");
        return Response.json(s);
    }

    static Response feedback(Request req, State state) {
        JsonObject a = req.account();
        if (req.param("subject", "").trim().isEmpty() || req.param("feedback", "").trim().isEmpty()) {
            return Response.status(0, "Please write a subject and your feedback.");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", state.nextId("user_feedbacks"));
        f.addProperty("uid", a.get("id").getAsInt());
        f.addProperty("subject", req.param("subject").trim());
        f.addProperty("feedback", req.param("feedback").trim());
        state.list("user_feedbacks").add(f);
        return Response.status(1, "Thank you for your feedback.");
    }

    /** The shops the account has worked on, which it may write to the support team about. */
    static Response shopList(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject s : mine(state, "assistance_shops", uid)) {
            JsonObject o = new JsonObject();
            o.add("shop_id", s.get("shop_id"));
            o.add("shop_name", s.get("shop_name"));
            out.add(o);
        }
        if (out.size() == 0) return Response.status(0, "You have no shops to write about yet.");
        return Response.status(1, "Shops", "result", out);
    }

    static Response sendMail(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject shop = null;
        for (JsonObject s : mine(state, "assistance_shops", uid)) {
            if (s.get("shop_id").getAsString().equals(req.param("shop_id"))) shop = s;
        }
        if (shop == null) return Response.status(0, "You can only write about your own shops.");
        if (req.param("text", "").trim().isEmpty()) return Response.status(0, "Please write your question.");
        JsonObject m = new JsonObject();
        m.addProperty("id", state.nextId("user_feedbacks"));
        m.addProperty("uid", uid);
        m.add("shop_id", shop.get("shop_id"));
        m.addProperty("subject", req.param("subject", ""));
        m.addProperty("feedback", req.param("text").trim());
        state.list("user_feedbacks").add(m);
        return Response.status(1, "Your mail has been sent to the support team.");
    }

    /** A page of the account's notifications, newest first; the rows sent are read from then on. */
    static Response notifications(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        int offset = Math.max(0, req.intParam("offset", 0)), count = Math.max(1, req.intParam("count", 10));
        List<JsonObject> all = mine(state, "notifications", uid);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            JsonObject n = all.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "type", "title", "desc", "is_read"}) o.add(k, n.get(k));
            page.add(o);
            n.addProperty("is_read", true);
        }
        int unread = unreadCount(state, uid);
        if (page.size() == 0) {
            return Response.status(0, offset == 0 ? "You have no notifications yet." : "No more notifications.", "new_notification_count", unread);
        }
        return Response.status(1, "Notifications", "new_notification_count", unread, "results", page);
    }

    /**
     * The assignment a notification is about: the shop it names (shop ids of the "assignments"
     * seed) with the notification's own fields on top.
     */
    static Response notificationDetail(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject n = null;
        for (JsonObject o : mine(state, "notifications", uid)) if (o.get("id").getAsString().equals(req.param("id"))) n = o;
        if (n == null) return Response.status(0, "This notification is no longer available.");
        JsonObject shop = new JsonObject();
        JsonObject a = n.has("shop_id") ? state.find("assignments", "shop_id", n.get("shop_id").getAsInt()) : null;
        if (a != null) for (Map.Entry<String, JsonElement> e : a.entrySet()) shop.add(e.getKey(), e.getValue());
        if (n.has("shop")) for (Map.Entry<String, JsonElement> e : n.getAsJsonObject("shop").entrySet()) shop.add(e.getKey(), e.getValue());
        if (n.has("shop_id")) shop.add("shop_id", n.get("shop_id"));
        JsonObject brand = shop.has("customer_id") ? state.find("brands", "id", shop.get("customer_id").getAsInt()) : null;
        if (brand != null && !shop.has("customer_name")) shop.add("customer_name", brand.get("name"));
        shop.add("notification_type", n.get("type"));
        n.addProperty("is_read", true);
        return Response.status(1, n.get("title").getAsString(), "shop", shop);
    }

    /** Unread notifications of the account (other screens' replies carry it as new_notification_count). */
    static int unreadCount(State state, int uid) {
        int c = 0;
        for (JsonObject n : mine(state, "notifications", uid)) if (!n.get("is_read").getAsBoolean()) c++;
        return c;
    }

    /** The rows of list key that belong to the account, newest (highest id) first. */
    private static List<JsonObject> mine(State state, String key, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid) out.add(o);
        }
        out.sort((x, y) -> Integer.compare(y.has("id") ? y.get("id").getAsInt() : 0, x.has("id") ? x.get("id").getAsInt() : 0));
        return out;
    }
}

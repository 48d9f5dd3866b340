/* Stand-in server: assignment detail, apply, self-assign and training. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * An assignment's detail is computed from the home seed's "assignments" and "brands" with the
 * brand's entry of "assignment_details" (customer_id 0: the default one): timings, visit
 * requirements, key points, instruction blocks, terms and sharing. "trainings" holds one training
 * per brand (questions as the app reads them, attempts allowed); a self-assigned assignment of a
 * brand with a training needs it passed. "training_results" keeps each account's wrong attempts and
 * pass per brand. An application is kept as a row of "missions" (what myMission lists). Visit dates
 * run from the later of today and the start date to the end date.
 */
final class AssignmentRoutes {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);

    void register(Router r) {
        r.on("GET", "/sandbox/assignmentDetails", AssignmentRoutes::details);
        r.on("GET", "/sandbox/termsAndConditions", AssignmentRoutes::terms);
        r.on("GET", "/sandbox/isShopperEligibleForSelfAssign", AssignmentRoutes::eligible);
        r.on("POST", "/sandbox/applyForAssignment", AssignmentRoutes::apply);
        r.on("GET", "/sandbox/trainingQuestions", AssignmentRoutes::questions);
        r.on("GET", "/sandbox/IsTrainingAllowed", AssignmentRoutes::trainingAttempt);
    }

    static Response details(Request req, State state) {
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        if (a == null) return Response.status(0, "This assignment is no longer available.");
        JsonObject brand = brand(state, a), d = extra(state, a), who = req.accountOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "Assignment details");
        o.addProperty("new_notification_count", HomeRoutes.newNotifications(req, state));
        o.add("shop_id", a.get("shop_id"));
        o.add("customer_name", brand.get("name"));
        o.addProperty("location_address", place(state, a));
        o.add("lat", a.get("latitude"));
        o.add("lng", a.get("longitude"));
        for (String k : new String[]{"start_date", "end_date", "reimbursement", "shop_fee", "total_amount"}) o.add(k, a.get(k));
        o.addProperty("amount_to_be_shown", "₹ " + a.get("total_amount").getAsInt());
        for (String k : new String[]{"open_days", "open_hours", "photo_required", "before_visit_req", "during_visit_req", "after_visit_req", "key_points"}) o.add(k, d.get(k));
        JsonArray blocks = new JsonArray();
        JsonObject todo = new JsonObject();
        todo.addProperty("key", "What to do");
        JsonArray points = new JsonArray();
        points.add(brand.get("description"));
        todo.add("value", points);
        blocks.add(todo);
        blocks.addAll(d.getAsJsonArray("instructions"));
        o.add("instructions_fields_array", blocks);
        JsonArray more = new JsonArray();
        more.add(pair("Visit type", a.get("type").getAsString()));
        more.add(pair("Shop fee", "₹ " + a.get("shop_fee").getAsString()));
        more.add(pair("Reimbursement", a.get("reimbursement").getAsString()));
        more.add(pair("Total payout", "₹ " + a.get("total_amount").getAsInt()));
        more.add(pair("Address", place(state, a)));
        o.add("more", more);
        o.addProperty("terms_conditions_page", "https://api.sample-host.example/sandbox/termsAndConditions?shop_id=" + a.get("shop_id").getAsInt());
        o.add("is_self_assigned", a.get("self_assign"));
        o.addProperty("training_required", training(state, a) != null);
        o.addProperty("is_training_allow", who == null || !blocked(state, who, a));
        o.addProperty("training_rejection_message", rejection(state, a));
        return Response.json(o);
    }

    /** The terms page that the detail's link opens in the web view. */
    static Response terms(Request req, State state) {
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        if (a == null) return Response.error(404, "Not found");
        StringBuilder sb = new StringBuilder("<html><body><h3>" + brand(state, a).get("name").getAsString() + ": terms and conditions</h3><ol>");
        for (JsonElement t : extra(state, a).getAsJsonArray("terms")) sb.append("<li>").append(t.getAsString()).append("</li>");
        return Response.text(sb.append("</ol></body></html>").toString());
    }

    /** Whether the account may take the training of a self-assigned assignment on visit_date: 1 yes, 0 no (why), 2 profile incomplete. */
    static Response eligible(Request req, State state) {
        JsonObject who = req.account();
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        Response no = refusal(req, state, who, a);
        if (no != null) return no;
        if (blocked(state, who, a)) return Response.status(0, rejection(state, a));
        return Response.status(1, "You can take the training for this assignment.");
    }

    /** Records an application (a row of "missions") for shop_id on visit_date, or refuses it: 0 with the reason, 2 profile incomplete. */
    static Response apply(Request req, State state) {
        JsonObject who = req.account();
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        Response no = refusal(req, state, who, a);
        if (no != null) return no;
        boolean self = a.get("self_assign").getAsBoolean();
        if (self && training(state, a) != null && !result(state, who, a).get("passed").getAsBoolean()) {
            return Response.status(0, "Please pass the " + brand(state, a).get("name").getAsString() + " training first.");
        }
        LocalDate day = LocalDate.parse(req.param("visit_date"));
        JsonObject brand = brand(state, a), city = state.find("cities", "id", a.get("city_id").getAsInt());
        int id = 9000;
        for (JsonElement e : state.list("missions")) id = Math.max(id, e.getAsJsonObject().get("application_id").getAsInt());
        JsonObject m = new JsonObject();
        m.add("account", who.get("id"));
        m.addProperty("application_id", id + 1);
        m.add("shop_id", a.get("shop_id"));
        m.add("header_title", brand.get("header_title"));
        m.add("customer_name", brand.get("name"));
        m.addProperty("location", HomeRoutes.area(state, a).get("area_name").getAsString());
        m.add("city", city.get("name"));
        m.addProperty("type", self ? "approved" : "pending");
        m.add("start_date", a.get("start_date"));
        m.add("end_date", a.get("end_date"));
        m.addProperty("visit_date", day + "T00:00:00");
        m.add("instructions", brand.get("description"));
        m.addProperty("is_training_required", self && training(state, a) != null);
        m.addProperty("notes", "");
        state.list("missions").add(m);
        String at = brand.get("name").getAsString() + ", " + m.get("location").getAsString() + " on " + day.format(SHOWN);
        JsonObject d = extra(state, a);
        return Response.status(1, self ? "The assignment is yours: visit " + at + "." : "You have applied for " + at + ". We will let you know once it is approved.",
                "new_notification_count", HomeRoutes.newNotifications(req, state), "facebook_share", d.get("facebook_share").getAsBoolean(),
                "facebook_tag_line", d.get("facebook_tag_line"), "facebook_description", d.get("facebook_description"));
    }

    /** The refusals apply and the self-assign check share: no such assignment, profile incomplete, date out of range, applied already. */
    private static Response refusal(Request req, State state, JsonObject who, JsonObject a) {
        if (a == null) return Response.status(0, "This assignment is no longer available.");
        if (!who.get("profile_complete").getAsBoolean()) {
            return Response.status(2, "Please complete your profile to apply.", "fields", ProfileRoutes.dynamicFields(state));
        }
        LocalDate from = LocalDateTime.parse(a.get("start_date").getAsString(), HomeRoutes.AT).toLocalDate();
        LocalDate to = LocalDateTime.parse(a.get("end_date").getAsString(), HomeRoutes.AT).toLocalDate();
        if (from.isBefore(LocalDate.now())) from = LocalDate.now();
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("visit_date", ""));
        } catch (RuntimeException e) {
            day = null;
        }
        if (day == null || day.isBefore(from) || day.isAfter(to)) {
            return Response.status(0, from.isAfter(to) ? "This assignment closed on <b>" + to.format(SHOWN) + "</b>."
                    : "Please pick a visit date between <b>" + from.format(SHOWN) + "</b> and <b>" + to.format(SHOWN) + "</b>.");
        }
        for (JsonElement e : state.list("missions")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("account").getAsInt() == who.get("id").getAsInt() && m.get("shop_id").getAsInt() == a.get("shop_id").getAsInt()
                    && m.get("visit_date").getAsString().startsWith(day.toString())) {
                return Response.status(0, "You have already applied for this assignment on " + day.format(SHOWN) + ".");
            }
        }
        return null;
    }

    /** The training questions of the assignment's brand with their correct answers: the app checks the answers itself. */
    static Response questions(Request req, State state) {
        req.account();
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        JsonObject t = a == null ? null : training(state, a);
        if (t == null) return Response.status(0, "This assignment needs no training.", "question", new JsonArray());
        return Response.status(1, t.get("name").getAsString(), "question", t.get("questions"));
    }

    /** One attempt at the training (training_done true: passed): 1 while attempts remain, 0 with the rejection once they are spent. */
    static Response trainingAttempt(Request req, State state) {
        JsonObject who = req.account();
        JsonObject a = state.find("assignments", "shop_id", req.intParam("shop_id", 0));
        if (a == null || training(state, a) == null) return Response.status(0, "This assignment needs no training.");
        if (blocked(state, who, a)) return Response.status(0, rejection(state, a));
        JsonObject r = result(state, who, a);
        if ("true".equals(req.param("training_done"))) {
            r.addProperty("passed", true);
            return Response.status(1, "Training passed.");
        }
        r.addProperty("wrong", r.get("wrong").getAsInt() + 1);
        if (blocked(state, who, a)) return Response.status(0, rejection(state, a));
        int left = training(state, a).get("attempts").getAsInt() - r.get("wrong").getAsInt();
        return Response.status(1, left + (left == 1 ? " attempt" : " attempts") + " left.");
    }

    private static JsonObject brand(State state, JsonObject a) {
        return state.find("brands", "id", a.get("customer_id").getAsInt());
    }

    /** The brand's entry of "assignment_details", else the default one. */
    private static JsonObject extra(State state, JsonObject a) {
        JsonObject d = state.find("assignment_details", "customer_id", a.get("customer_id").getAsInt());
        return d != null ? d : state.find("assignment_details", "customer_id", 0);
    }

    private static String place(State state, JsonObject a) {
        return a.get("address").getAsString() + ", " + state.find("cities", "id", a.get("city_id").getAsInt()).get("name").getAsString();
    }

    private static JsonObject pair(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    /** The training a self-assigned assignment of this brand needs, or null. */
    private static JsonObject training(State state, JsonObject a) {
        return a.get("self_assign").getAsBoolean() ? state.find("trainings", "customer_id", a.get("customer_id").getAsInt()) : null;
    }

    /** The account's attempts at the brand's training, made on first use. */
    private static JsonObject result(State state, JsonObject who, JsonObject a) {
        for (JsonElement e : state.list("training_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("account").getAsInt() == who.get("id").getAsInt() && r.get("customer_id").getAsInt() == a.get("customer_id").getAsInt()) return r;
        }
        JsonObject r = new JsonObject();
        r.add("account", who.get("id"));
        r.add("customer_id", a.get("customer_id"));
        r.addProperty("wrong", 0);
        r.addProperty("passed", false);
        state.list("training_results").add(r);
        return r;
    }

    /** True when the account has spent every attempt at the training without passing it. */
    private static boolean blocked(State state, JsonObject who, JsonObject a) {
        JsonObject t = training(state, a);
        if (t == null) return false;
        JsonObject r = result(state, who, a);
        return !r.get("passed").getAsBoolean() && r.get("wrong").getAsInt() >= t.get("attempts").getAsInt();
    }

    private static String rejection(State state, JsonObject a) {
        JsonObject t = training(state, a);
        return t == null ? "" : "You have used all " + t.get("attempts").getAsInt() + " attempts at the " + brand(state, a).get("name").getAsString()
                + " training, so you cannot self-assign its assignments.";
    }
}

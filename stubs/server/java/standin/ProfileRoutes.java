/* Stand-in server: profile sections and the dynamic profile. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class ProfileRoutes {
    private static final String[] SECTIONS = {"", "Personal", "Contact", "Bank", "Education", "Profession", "Ownership", "Travel"};

    void register(Router r) {
        r.on("GET", "/sandbox/ProfileDetails", ProfileRoutes::details);
        r.on("POST", "/sandbox/ProfileDetails", ProfileRoutes::save);
        r.on("GET", "/sandbox/getCarModelList", ProfileRoutes::carModels);
        r.on("POST", "/sandbox/updateDynamicShopperProfile", ProfileRoutes::saveDynamic);
    }

    /** One section of the account's profile (section_id 1 to 7) with the option lists its screen offers. */
    static Response details(Request req, State state) {
        int sid = sectionId(req);
        JsonObject o = section(state, req.account(), sid).deepCopy();
        JsonObject p = state.map("profiles");
        if (sid == 1) o.add("id_proof_array", p.get("id_proof_types"));
        if (sid == 3) o.add("banks_array", p.get("banks"));
        if (sid == 5) o.add("family_income_array", p.get("incomes"));
        if (sid == 5) o.add("employ_status_type", p.get("employment_statuses"));
        if (sid == 7) o.add("freq_array", p.get("travel_frequencies"));
        o.addProperty("status", 1);
        o.addProperty("message", "");
        return Response.json(o);
    }

    /** Stores the posted values of one section; the bank section only while it is editable. */
    static Response save(Request req, State state) {
        int sid = sectionId(req);
        JsonObject sec = section(state, req.account(), sid);
        if (sid == 3 && !sec.get("is_editable").getAsBoolean()) return Response.status(0, "Your bank details can no longer be changed.");
        if (sid == 3 && !hasId(state, "banks", req.param("bankName"))) return Response.status(0, "Please select a bank from the list.");
        for (Map.Entry<String, String> e : req.form.entrySet()) {
            if (e.getKey().endsWith("ImageData") || sec.has(e.getKey()) && !e.getKey().endsWith("Url")) put(sec, e.getKey(), e.getValue());
        }
        return Response.status(1, "Your " + SECTIONS[sid].toLowerCase() + " details have been saved.");
    }

    /** The ownership section: the car models to choose from and the account's car and RC image. */
    static Response carModels(Request req, State state) {
        JsonObject o = section(state, req.account(), 6).deepCopy();
        o.add("carModel_lists", state.map("profiles").get("car_models"));
        o.addProperty("status", 1);
        o.addProperty("message", "");
        return Response.json(o);
    }

    /** The questions of the dynamic profile, their options filled in from the lists they name. */
    static JsonArray dynamicFields(State state) {
        JsonObject p = state.map("profiles");
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("dynamic_fields")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (f.has("field_array")) f.add("field_array", p.get(f.get("field_array").getAsString()));
            out.add(f);
        }
        return out;
    }

    /** answer = {"answers":[{field_name, field_answer, section_id}...]}: every question answered completes the profile. */
    static Response saveDynamic(Request req, State state) {
        JsonObject account = req.account();
        JsonArray answers = JsonParser.parseString(req.param("answer", "{}")).getAsJsonObject().getAsJsonArray("answers");
        for (JsonElement e : dynamicFields(state)) {
            JsonObject f = e.getAsJsonObject();
            if (answer(answers, f) == null) return Response.status(0, "Please answer: " + f.get("field_header").getAsString());
        }
        for (JsonElement e : dynamicFields(state)) {
            JsonObject f = e.getAsJsonObject();
            put(section(state, account, f.get("section_id").getAsInt()), f.get("field_name").getAsString(), answer(answers, f));
        }
        account.addProperty("profile_complete", true);
        return Response.status(1, "Thank you, your profile is complete.");
    }

    private static String answer(JsonArray answers, JsonObject field) {
        if (answers != null) for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("field_name").getAsString().equals(field.get("field_name").getAsString())
                    && a.get("section_id").getAsInt() == field.get("section_id").getAsInt()
                    && a.has("field_answer") && !a.get("field_answer").getAsString().trim().isEmpty()) return a.get("field_answer").getAsString();
        }
        return null;
    }

    private static int sectionId(Request req) {
        int sid = req.intParam("section_id", 0);
        if (sid < 1 || sid >= SECTIONS.length) throw new Response.Failure(Response.error(400, "Unknown profile section"));
        return sid;
    }

    /** The account's stored section, made from the defaults (and the account's name, email and mobile) on first use. */
    static JsonObject section(State state, JsonObject account, int sid) {
        JsonObject p = state.map("profiles");
        JsonObject mine = p.getAsJsonObject("accounts").has(account.get("id").getAsString())
                ? p.getAsJsonObject("accounts").getAsJsonObject(account.get("id").getAsString()) : new JsonObject();
        p.getAsJsonObject("accounts").add(account.get("id").getAsString(), mine);
        JsonObject sec = p.getAsJsonObject("defaults").getAsJsonObject(String.valueOf(sid)).deepCopy();
        if (sec.has("firstName")) sec.add("firstName", account.get("name"));
        if (sec.has("email")) sec.add("email", account.get("email"));
        if (sec.has("mobilePhoneNumber")) sec.add("mobilePhoneNumber", account.get("mobile"));
        if (mine.has(String.valueOf(sid))) for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject(String.valueOf(sid)).entrySet()) sec.add(e.getKey(), e.getValue());
        mine.add(String.valueOf(sid), sec);
        return sec;
    }

    /** Stores a posted value with the type its default has; a d/M/yyyy date of birth as yyyy-MM-dd'T'HH:mm:ss. */
    private static void put(JsonObject sec, String key, String value) {
        JsonElement old = sec.get(key);
        if ("dob".equals(key)) {
            String[] d = value.split("/");
            sec.addProperty(key, String.format("%04d-%02d-%02dT00:00:00", Integer.parseInt(d[2]), Integer.parseInt(d[1]), Integer.parseInt(d[0])));
        } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            sec.addProperty(key, Integer.parseInt(value.trim()));
        } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
            sec.addProperty(key, Boolean.parseBoolean(value));
        } else {
            sec.addProperty(key, value);
        }
    }

    private static boolean hasId(State state, String list, String id) {
        for (JsonElement e : state.map("profiles").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }
}

/*
 * Stand-in server: the support desk's solutions, tickets and device registration.
 * State under "support_desk" in the seed: app_keys, categories, folders, articles (with updated_at), and
 * the devices, tickets and notes that devices create. Every call needs a known X-Mobihelp-App-Key (else
 * 401); the ticket calls name the device by the api key it got at registration (Basic api_key:X).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class SupportDeskRoutes {
    private static final String INFO = "helpdesk_ticket[mobihelp_ticket_info_attributes][";

    void register(Router r) {
        r.on("POST", "/mobihelp/devices/register", SupportDeskRoutes::registerDevice);
        r.on("GET", "/mobihelp/solutions/articles", SupportDeskRoutes::solutions);
        r.on("GET", "/support/mobihelp/tickets", SupportDeskRoutes::tickets);
        r.on("GET", "/support/mobihelp/tickets/*", SupportDeskRoutes::ticket);
        r.on("POST", "/support/mobihelp/tickets", SupportDeskRoutes::createTicket);
    }

    /** The support desk's state, for a caller with a known app key; any other caller gets HTTP 401. */
    static JsonObject desk(Request req, State state) {
        JsonObject desk = state.map("support_desk");
        String key = req.header("X-Mobihelp-App-Key");
        for (JsonElement k : list(desk, "app_keys")) if (k.getAsString().equals(key)) return desk;
        throw new Response.Failure(Response.error(401, "Unknown app key"));
    }

    /** user[email], user[name], user[external_id] (the device uuid): makes or updates the device and answers its api key. */
    static Response registerDevice(Request req, State state) {
        JsonObject desk = desk(req, state);
        String email = req.param("user[email]", ""), uuid = req.param("user[external_id]", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || uuid.isEmpty()) return Response.error(400, "A valid email is required");
        JsonObject d = find(desk, "devices", "external_id", uuid);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("external_id", uuid);
            d.addProperty("api_key", UUID.randomUUID().toString().replace("-", ""));
            list(desk, "devices").add(d);
        }
        d.addProperty("email", email);
        d.addProperty("name", req.param("user[name]", ""));
        JsonObject o = new JsonObject();
        o.add("api_key", d.get("api_key"));
        return Response.json(o);
    }

    /** Every category with its folders and articles, or {"no_update":true} when no article changed after updated_since. */
    static Response solutions(Request req, State state) {
        JsonObject desk = desk(req, state);
        String since = req.param("updated_since");
        if (since != null) {
            Instant after = OffsetDateTime.parse(since).toInstant();
            boolean changed = false;
            for (JsonElement a : list(desk, "articles")) changed |= time(a.getAsJsonObject().get("updated_at").getAsString()).isAfter(after);
            if (!changed) {
                JsonObject o = new JsonObject();
                o.addProperty("no_update", true);
                return Response.json(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted(desk, "categories", null, null)) {
            JsonArray folders = new JsonArray();
            for (JsonObject f : sorted(desk, "folders", "category_id", c.get("id"))) {
                JsonArray articles = new JsonArray();
                for (JsonObject a : sorted(desk, "articles", "folder_id", f.get("id"))) {
                    articles.add(copy(a, "id", "folder_id", "title", "description", "position"));
                }
                JsonObject folder = copy(f, "id", "name", "position");
                folder.add("published_articles", articles);
                folders.add(folder);
            }
            JsonObject category = copy(c, "id", "name");
            category.add("public_folders", folders);
            JsonObject o = new JsonObject();
            o.add("category", category);
            out.add(o);
        }
        return Response.json(out);
    }

    /** The tickets of device_uuid, when the api key is that device's; [] for a device not registered. */
    static Response tickets(Request req, State state) {
        JsonObject desk = desk(req, state);
        JsonObject d = device(req, desk);
        JsonArray out = new JsonArray();
        if (d == null || !d.get("external_id").getAsString().equals(req.param("device_uuid"))) return Response.json(out);
        for (JsonElement t : list(desk, "tickets")) {
            if (t.getAsJsonObject().get("external_id").equals(d.get("external_id"))) out.add(wrap(desk, t.getAsJsonObject()));
        }
        return Response.json(out);
    }

    /** One ticket of the device by its display id: {"helpdesk_ticket":{...}}. */
    static Response ticket(Request req, State state) {
        JsonObject desk = desk(req, state);
        JsonObject d = device(req, desk);
        JsonObject t = find(desk, "tickets", "display_id", req.path.substring(req.path.lastIndexOf('/') + 1));
        if (d == null || t == null || !t.get("external_id").equals(d.get("external_id"))) return Response.error(404, "No such ticket");
        return Response.json(wrap(desk, t));
    }

    /** Stores the device's new ticket (a subject and a description are needed) with the app details sent. */
    static Response createTicket(Request req, State state) {
        JsonObject desk = desk(req, state);
        JsonObject d = device(req, desk);
        if (d == null) return Response.error(401, "Device not registered");
        String subject = req.param("helpdesk_ticket[subject]", ""), description = req.param("helpdesk_ticket[ticket_body_attributes[description]]", "");
        JsonObject o = new JsonObject();
        if (subject.isEmpty() || description.isEmpty()) {
            o.addProperty("success", false);
            o.addProperty("message", "Subject and description are required");
            return Response.json(o);
        }
        int id = 0;
        for (JsonElement t : list(desk, "tickets")) id = Math.max(id, t.getAsJsonObject().get("display_id").getAsInt());
        String now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject t = new JsonObject();
        t.addProperty("display_id", id + 1);
        t.add("external_id", d.get("external_id"));
        t.addProperty("subject", subject);
        t.addProperty("description", description);
        t.addProperty("status", "Open");
        t.addProperty("source", req.param("helpdesk_ticket[source]"));
        t.addProperty("created_at", now);
        t.addProperty("updated_at", now);
        JsonObject info = new JsonObject();
        for (String k : req.form.keySet()) if (k.startsWith(INFO)) info.addProperty(k.substring(INFO.length(), k.length() - 1), req.form.get(k));
        t.add("info", info);
        list(desk, "tickets").add(t);
        o.addProperty("success", true);
        o.add("ticket", wrap(desk, t));
        return Response.json(o);
    }

    /** The device whose api key the Basic authorization names, or null. */
    static JsonObject device(Request req, JsonObject desk) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String user = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        return find(desk, "devices", "api_key", user.substring(0, Math.max(0, user.indexOf(':'))));
    }

    /** {"helpdesk_ticket":{display_id, subject, description, status, created_at, updated_at, notes:[...]}}. */
    static JsonObject wrap(JsonObject desk, JsonObject t) {
        JsonObject ticket = copy(t, "display_id", "subject", "description", "status", "created_at", "updated_at");
        JsonArray notes = new JsonArray();
        for (JsonObject n : sorted(desk, "notes", "ticket_id", t.get("display_id"))) notes.add(copy(n, "id", "body", "created_at", "user_note"));
        ticket.add("notes", notes);
        JsonObject o = new JsonObject();
        o.add("helpdesk_ticket", ticket);
        return o;
    }

    /** A date (yyyy-MM-dd, its start in UTC) or a date and time with an offset. */
    static Instant time(String s) {
        return s.length() == 10 ? LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant() : OffsetDateTime.parse(s).toInstant();
    }

    static JsonArray list(JsonObject desk, String key) {
        if (!desk.has(key)) desk.add(key, new JsonArray());
        return desk.getAsJsonArray(key);
    }

    static JsonObject find(JsonObject desk, String key, String field, String value) {
        for (JsonElement e : list(desk, key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The objects of list key whose field equals value (all when field is null), by "position", else by "id". */
    static List<JsonObject> sorted(JsonObject desk, String key, String field, JsonElement value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(desk, key)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || o.get(field).getAsString().equals(value.getAsString())) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> o.has("position") ? o.get("position").getAsInt() : o.get("id").getAsInt()));
        return out;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }
}

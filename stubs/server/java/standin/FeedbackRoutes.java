/* Stand-in server: train feedback, questionnaires, missions and notes. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * Registers handlers on the Router that read the shared State lists and answer with a Response.
 * Answers posted one at a time through answer() wait in "question_answers", where a new answer
 * replaces the account's earlier one to the same question id. saveFeedback (matching by section)
 * or submitPatron (matching by shop) then moves the account's waiting answers into a new
 * "feedbacks" row and removes them, so answers posted after that call are not included. counts
 * tallies those rows by feedback_date for today, Monday to today, and the current month.
 * submitPatron fails unless savePatron has first stored that account's patron for the shop;
 * savePatron replaces an earlier one, and submitPatron removes it.
 */
final class FeedbackRoutes {
    void register(Router r) {
        r.on("POST", "/sandbox/getSubmittedFeedbackCount", FeedbackRoutes::counts);
        r.on("POST", "/sandbox/getTrainZoneWise", FeedbackRoutes::trains);
        r.on("GET", "/sandbox/questionAnswerOfflineIrctc", FeedbackRoutes::offlineQuestionnaire);
        r.on("POST", "/sandbox/saveOfflineMeta", FeedbackRoutes::saveFeedback);
        r.on("POST", "/sandbox/questionAnswer", FeedbackRoutes::answer);
        r.on("GET", "/sandbox/sectionList", FeedbackRoutes::sections);
        r.on("GET", "/sandbox/myMission", FeedbackRoutes::missions);
        r.on("GET", "/sandbox/myNotes", FeedbackRoutes::notes);
        r.on("POST", "/sandbox/myNotes", FeedbackRoutes::saveNotes);
        r.on("POST", "/sandbox/getPatronDetail", FeedbackRoutes::patron);
        r.on("POST", "/sandbox/savePatronDetail", FeedbackRoutes::savePatron);
        r.on("POST", "/sandbox/submitQuestionnaireData", FeedbackRoutes::submitPatron);
        r.on("POST", "/sandbox/thanksSMSToIRCTC", FeedbackRoutes::thanks);
        r.on("POST", "/sandbox/showquestionnaire", FeedbackRoutes::formLink);
    }

    /** The account's feedbacks of today, this week (from Monday) and this month, and the zones. */
    static Response counts(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        LocalDate today = LocalDate.now();
        int day = 0, week = 0, month = 0;
        for (JsonElement e : state.list("feedbacks")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("account").getAsInt() != uid) continue;
            LocalDate d;
            try {
                d = LocalDate.parse(f.get("feedback_date").getAsString());
            } catch (RuntimeException ex) {
                continue;
            }
            if (d.equals(today)) day++;
            if (!d.isBefore(today.with(DayOfWeek.MONDAY)) && !d.isAfter(today)) week++;
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month++;
        }
        JsonArray zones = new JsonArray();
        for (JsonElement e : state.list("zones")) {
            JsonObject z = new JsonObject();
            z.add("id", e.getAsJsonObject().get("id"));
            z.add("name", e.getAsJsonObject().get("name"));
            zones.add(z);
        }
        return Response.status(1, "Feedback counts", "todayCount", String.valueOf(day), "weekCount", String.valueOf(week),
                "monthCount", String.valueOf(month), "zone_array", zones, "version_code", state.map("feedback_app").get("version_code"));
    }

    /** The trains of one zone (by its code), shown as "number: name". */
    static Response trains(Request req, State state) {
        req.account();
        JsonArray list = new JsonArray();
        for (JsonElement e : state.list("trains")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("zone").getAsString().equals(req.param("zone"))) continue;
            JsonObject o = new JsonObject();
            o.add("trainNo", t.get("number"));
            o.add("trainName", t.get("name"));
            o.addProperty("trainDisplayName", t.get("number").getAsString() + ": " + t.get("name").getAsString());
            list.add(o);
        }
        if (list.size() == 0) return Response.status(0, "No trains in this zone");
        return Response.status(1, "Trains", "train_list", list);
    }

    /** The questionnaire that train feedback is taken with, without answers. */
    static Response offlineQuestionnaire(Request req, State state) {
        req.account();
        JsonObject q = state.find("questionnaires", "offline_irctc", true);
        if (q == null) return Response.status(0, "No questionnaire");
        JsonArray questions = q.getAsJsonArray("questions");
        return Response.status(1, q.get("name").getAsString(), "count", questions.size(), "questions", questions);
    }

    /**
     * Stores one submitted feedback ("meta": the patron, train, place, date and the answers kept on
     * the device) together with the answers the account posted one by one for that section
     * (references, uploads); those are then spent.
     */
    static Response saveFeedback(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject meta;
        try {
            meta = JsonParser.parseString(req.param("meta", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Response.error(400, "The feedback could not be read.");
        }
        if (!meta.has("name") || !meta.has("mobile") || !meta.has("train_number") || !meta.has("feedback_date") || !meta.has("section_id")) {
            return Response.error(400, "The feedback is incomplete.");
        }
        JsonArray answers = meta.has("questions") ? meta.getAsJsonArray("questions") : new JsonArray();
        JsonArray posted = state.list("question_answers");
        for (int i = posted.size() - 1; i >= 0; i--) {
            JsonObject a = posted.get(i).getAsJsonObject();
            if (a.get("account").getAsInt() != uid || !a.get("section_id").getAsString().equals(meta.get("section_id").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add("question_id", a.get("question_id"));
            o.add("answer", a.get("answer"));
            answers.add(o);
            posted.remove(i);
        }
        meta.add("questions", answers);
        meta.addProperty("id", state.nextId("feedbacks"));
        meta.addProperty("account", uid);
        state.list("feedbacks").add(meta);
        return Response.status(1, "Thank you for your feedback");
    }

    /** One answer posted at once (references, or a file: picture, recording, CSV), kept until the feedback comes. */
    static Response answer(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject q = question(state, req.param("shop_id"), req.param("section_id"), req.param("question_id"));
        if (q == null) return Response.status(0, "This question is not part of the questionnaire.");
        String file = req.param("file");
        if (file != null && file.isEmpty()) return Response.status(0, "The file is empty.");
        JsonArray posted = state.list("question_answers");
        for (int i = posted.size() - 1; i >= 0; i--) {
            JsonObject a = posted.get(i).getAsJsonObject();
            if (a.get("account").getAsInt() == uid && a.get("question_id").getAsString().equals(req.param("question_id"))) posted.remove(i);
        }
        JsonObject a = new JsonObject();
        a.addProperty("account", uid);
        a.addProperty("shop_id", req.param("shop_id"));
        a.addProperty("section_id", req.param("section_id"));
        a.addProperty("question_id", req.param("question_id"));
        String url = file == null ? null : "https://api.survey-host.example/uploads/" + uid + "/" + req.param("file_name");
        a.addProperty("answer", url == null ? req.param("answer", "") : url);
        if (file != null) {
            a.addProperty("mime_type", req.param("mime_type"));
            a.addProperty("file", file);
        }
        posted.add(a);
        return Response.status(1, "Answer saved", "url", url);
    }

    /** The sections of a shop's questionnaires with their question counts and the account's answers so far. */
    static Response sections(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonArray sections = new JsonArray();
        for (JsonElement e : state.list("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("shop_id").getAsString().equals(req.param("shop_id"))) continue;
            int answered = 0;
            for (JsonElement p : state.list("question_answers")) {
                JsonObject a = p.getAsJsonObject();
                if (a.get("account").getAsInt() == uid && a.get("section_id").getAsString().equals(q.get("section_id").getAsString())) answered++;
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", q.get("section_id").getAsString());
            s.add("name", q.get("name"));
            s.addProperty("questionCount", q.getAsJsonArray("questions").size());
            s.addProperty("questionAnswerCount", answered);
            sections.add(s);
        }
        if (sections.size() == 0) return Response.status(0, "No questionnaire for this assignment");
        return Response.status(1, "Sections", "count", sections.size(), "sections", sections);
    }

    /** The assignments the account has applied for, a page of count from start. */
    static Response missions(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        int start = req.intParam("start", 0), count = req.intParam("count", 10);
        JsonArray page = new JsonArray();
        int n = 0;
        for (JsonElement e : state.list("missions")) {
            if (e.getAsJsonObject().get("account").getAsInt() != uid) continue;
            if (n >= start && n < start + count) page.add(e);
            n++;
        }
        if (page.size() == 0) return Response.status(0, start == 0 ? "You have not applied for any assignment yet." : "No more assignments");
        return Response.status(1, "Missions", "results", page);
    }

    static Response notes(Request req, State state) {
        JsonObject m = mission(req, state);
        if (m == null) return Response.status(0, "No such assignment");
        return Response.status(1, "Notes", "notes", m.has("notes") ? m.get("notes").getAsString() : "");
    }

    static Response saveNotes(Request req, State state) {
        JsonObject m = mission(req, state);
        if (m == null) return Response.status(0, "No such assignment");
        m.addProperty("notes", req.param("notes", ""));
        return Response.status(1, "Notes saved");
    }

    /** The patron last checked in for a shop, asked without a session. */
    static Response patron(Request req, State state) {
        JsonArray patrons = state.list("patrons");
        for (int i = patrons.size() - 1; i >= 0; i--) {
            JsonObject p = patrons.get(i).getAsJsonObject().deepCopy();
            if (!p.get("shop_id").getAsString().equals(req.param("shopId", ""))) continue;
            p.addProperty("status", 1);
            p.addProperty("message", "Patron details");
            return Response.json(p);
        }
        return Response.status(0, "No patron checked in");
    }

    /** The patron and train of one feedback for a shop, kept until its questionnaire is submitted. */
    static Response savePatron(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject p = pendingPatron(state, uid, req.param("shopId"));
        if (p != null) state.list("patrons").remove(p);
        p = new JsonObject();
        p.addProperty("account", uid);
        p.addProperty("shop_id", req.param("shopId", ""));
        for (String k : new String[] {"name", "mobile", "train_name", "train_number", "zone", "coach_number", "seat_number"}) p.addProperty(k, req.param(k, ""));
        state.list("patrons").add(p);
        return Response.status(1, "Patron details saved");
    }

    /** Stores the shop's checked-in patron as a feedback of today with the answers posted for its questionnaire; the thank-you SMS is offered when the patron gave a mobile. */
    static Response submitPatron(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        JsonObject p = pendingPatron(state, uid, req.param("shop_id"));
        JsonObject q = state.find("questionnaires", "shop_id", req.param("shop_id"));
        if (p == null || q == null) return Response.status(0, "Check in a patron for this assignment first.");
        JsonArray answers = new JsonArray();
        JsonArray posted = state.list("question_answers");
        for (int i = posted.size() - 1; i >= 0; i--) {
            JsonObject a = posted.get(i).getAsJsonObject();
            if (a.get("account").getAsInt() != uid || !a.get("shop_id").getAsString().equals(req.param("shop_id"))) continue;
            JsonObject o = new JsonObject();
            o.add("question_id", a.get("question_id"));
            o.add("answer", a.get("answer"));
            answers.add(o);
            posted.remove(i);
        }
        state.list("patrons").remove(p);
        JsonObject f = p.deepCopy();
        f.remove("shop_id");
        f.addProperty("id", state.nextId("feedbacks"));
        f.addProperty("feedback_date", LocalDate.now().toString());
        f.add("section_id", q.get("section_id"));
        f.add("questions", answers);
        state.list("feedbacks").add(f);
        return Response.status(1, "Thank you for your feedback", "facebook_share", !p.get("mobile").getAsString().isEmpty());
    }

    /** The SMS gateway's part: the thank-you SMS to the patron is the server's log line. */
    static Response thanks(Request req, State state) {
        req.account();
        StandInServer.log("SMS to " + req.param("mobile") + ": Thank you, " + req.param("name") + ", for your feedback.");
        return Response.status(1, "Thank-you SMS sent");
    }

    /** The link of a shop's questionnaire form. */
    static Response formLink(Request req, State state) {
        req.account();
        JsonObject q = state.find("questionnaires", "shop_id", req.param("shopId"));
        if (q == null || !q.has("link")) return Response.status(0, "No questionnaire form for this assignment");
        return Response.status(1, q.get("name").getAsString(), "questionnaireLink", q.get("link").getAsString());
    }

    private static JsonObject pendingPatron(State state, int uid, String shopId) {
        for (JsonElement e : state.list("patrons")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("account").getAsInt() == uid && p.get("shop_id").getAsString().equals(shopId)) return p;
        }
        return null;
    }

    private static JsonObject mission(Request req, State state) {
        int uid = req.account().get("id").getAsInt();
        for (JsonElement e : state.list("missions")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("account").getAsInt() == uid && m.get("shop_id").getAsString().equals(req.param("shop_id"))) return m;
        }
        return null;
    }

    private static JsonObject question(State state, String shopId, String sectionId, String questionId) {
        for (JsonElement e : state.list("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("shop_id").getAsString().equals(shopId) || !q.get("section_id").getAsString().equals(sectionId)) continue;
            for (JsonElement x : q.getAsJsonArray("questions")) {
                if (x.getAsJsonObject().getAsJsonObject("question").get("id").getAsString().equals(questionId)) return x.getAsJsonObject();
            }
        }
        return null;
    }
}

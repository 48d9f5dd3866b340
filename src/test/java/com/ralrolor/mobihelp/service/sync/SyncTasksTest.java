package com.ralrolor.mobihelp.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.Time;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrolor.mobihelp.data.SolutionStore;
import com.ralrolor.mobihelp.data.TicketStore;
import com.ralrolor.mobihelp.model.Note;
import com.ralrolor.mobihelp.model.SolutionCategory;
import com.ralrolor.mobihelp.model.SolutionFolder;
import com.ralrolor.mobihelp.model.SolutionArticle;
import com.ralrolor.mobihelp.service.requests.SolutionsRequest;
import com.ralrolor.mobihelp.service.requests.TicketListRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import device.AppTest;

/** The rules the support screen's sync tasks rest on: when they refresh, and each answer shape they take. */
public class SyncTasksTest extends AppTest {
    private static final long MINUTE = 60000L;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = ctx.getSharedPreferences("mobihelp", Context.MODE_PRIVATE);

    private JsonObject desk() {
        return server.state.root.getAsJsonObject("support_desk");
    }

    private void run(BaseTask task, Object request) throws Exception {
        task.prepare(ctx, request);
        task.init();
        task.execute(new Intent());
    }

    private static long now() {
        Time t = new Time();
        t.setToNow();
        return t.toMillis(true);
    }

    private void solutionsSyncedAt(long millis) {
        prefs.edit().putLong("SOLUTIONS_LAST_UPDATED_TIME", millis).commit();
    }

    private String titles() {
        SolutionStore store = new SolutionStore(ctx);
        List<String> out = new ArrayList<>();
        for (SolutionCategory c : store.getCategories())
            for (SolutionFolder f : store.getFolders(c.getId()))
                for (SolutionArticle a : store.getArticles(f.getId())) out.add(a.getTitle());
        return out.toString();
    }

    @Test
    public void solutionsRefreshAfterFiveMinutesOrAWeekAndTakeEachAnswerShape() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        run(new SolutionsSyncTask(), new SolutionsRequest(false));
        assertEquals("[How do I apply for an assignment?, Can I fill a questionnaire offline?, Submitting feedback for a train,"
                + " I forgot my password]", titles());
        JsonObject a = desk().getAsJsonArray("articles").get(0).getAsJsonObject();
        a.addProperty("title", "Applying");
        long old = now() - 6 * MINUTE;
        solutionsSyncedAt(old);
        run(new SolutionsSyncTask(), new SolutionsRequest(false));
        assertEquals(old, prefs.getLong("SOLUTIONS_LAST_UPDATED_TIME", 0));
        // a recent sync is due after 5 minutes; the article was not updated since, so {"no_update":true}
        run(new SolutionsSyncTask(), new SolutionsRequest(true));
        assertTrue(prefs.getLong("SOLUTIONS_LAST_UPDATED_TIME", 0) > old);
        assertTrue(titles(), titles().startsWith("[How do I apply"));
        Time updated = new Time("UTC");
        updated.set(now() - MINUTE);
        a.addProperty("updated_at", updated.format3339(false));
        old = now() - 8 * 24 * 60 * MINUTE;
        solutionsSyncedAt(old);
        JsonElement keys = desk().remove("app_keys");
        run(new SolutionsSyncTask(), new SolutionsRequest(false));
        assertEquals(old, prefs.getLong("SOLUTIONS_LAST_UPDATED_TIME", 0));
        assertTrue(titles(), titles().startsWith("[How do I apply"));
        desk().add("app_keys", keys);
        run(new SolutionsSyncTask(), new SolutionsRequest(false));
        assertTrue(titles(), titles().startsWith("[Applying, Can I fill"));
    }

    private void note(int id, String body) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("ticket_id", 1);
        n.addProperty("body", body);
        n.addProperty("created_at", "2030-01-0" + id + "T10:00:00Z");
        n.addProperty("user_note", false);
        desk().getAsJsonArray("notes").add(n);
    }

    private String notes() {
        List<String> out = new ArrayList<>();
        for (Note n : new TicketStore(ctx).getNotes("1")) out.add(n.getBody());
        return out.toString();
    }

    @Test
    public void ticketsRefreshAfterTheirIntervalAndTakeAListOrOneTicket() throws Exception {
        prefs.edit().putString("API_KEY", "k1").putString("DEVICE_UUID", "u1").commit();
        desk().getAsJsonArray("devices").add(JsonParser.parseString(
                "{\"external_id\":\"u1\",\"api_key\":\"k1\",\"email\":\"asha@example.com\"}"));
        desk().getAsJsonArray("tickets").add(JsonParser.parseString("{\"display_id\":1,\"external_id\":\"u1\","
                + "\"subject\":\"Cannot submit\",\"description\":\"d\",\"status\":\"Open\",\"created_at\":\"x\",\"updated_at\":\"x\"}"));
        note(1, "First");
        run(new TicketListSyncTask(), new TicketListRequest(null, 10 * MINUTE));
        assertEquals("[First]", notes());
        note(2, "Second");
        SystemClock.sleep(MINUTE);
        run(new TicketListSyncTask(), new TicketListRequest(null, 10 * MINUTE));
        assertEquals("[First]", notes());
        run(new TicketListSyncTask(), new TicketListRequest(null, -1));
        assertEquals("[First, Second]", notes());
        note(3, "Third");
        SystemClock.sleep(1000);
        run(new TicketListSyncTask(), new TicketListRequest("1", 0));
        assertEquals("[First, Second, Third]", notes());
    }
}

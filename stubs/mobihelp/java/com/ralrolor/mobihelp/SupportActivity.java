// Stand-in for the support-desk SDK: the plain support screen Mobihelp.showSupport opens. It
// runs the project's SolutionsSyncTask and TicketListSyncTask off the main thread, shows the
// stored solution articles (by category and folder) and this device's tickets (display id,
// subject, status, notes), and offers a form (email, name, subject, description) that runs
// TicketCreateTask. It refreshes on the tasks' broadcasts and on changes to the stores' URIs
// (so the auto-reply note shows up on a new ticket once the task adds it).
package com.ralrolor.mobihelp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrolor.mobihelp.data.SolutionStore;
import com.ralrolor.mobihelp.data.TicketStore;
import com.ralrolor.mobihelp.model.Note;
import com.ralrolor.mobihelp.model.SolutionArticle;
import com.ralrolor.mobihelp.model.SolutionCategory;
import com.ralrolor.mobihelp.model.SolutionFolder;
import com.ralrolor.mobihelp.model.Ticket;
import com.ralrolor.mobihelp.service.ServiceException;
import com.ralrolor.mobihelp.service.requests.CreateTicketRequest;
import com.ralrolor.mobihelp.service.requests.SolutionsRequest;
import com.ralrolor.mobihelp.service.requests.TicketListRequest;
import com.ralrolor.mobihelp.service.sync.BaseTask;
import com.ralrolor.mobihelp.service.sync.SolutionsSyncTask;
import com.ralrolor.mobihelp.service.sync.TicketCreateTask;
import com.ralrolor.mobihelp.service.sync.TicketListSyncTask;
import com.ralrolor.mobihelp.util.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class SupportActivity extends Activity {

    private static final String SOLUTIONS_UPDATED = "com.ralrolor.mobihelp.actions.SolutionsUpdatedAction";
    private static final String TICKET_LIST_UPDATED = "com.ralrolor.mobihelp.actions.TicketListUpdatedAction";
    private static final String TICKET_RESPONSE = "com.ralrolor.mobihelp.actions.TicketResponseAction";

    private SolutionStore solutionStore;
    private TicketStore ticketStore;
    private Prefs prefs;

    private LinearLayout solutions;
    private LinearLayout tickets;
    private EditText email;
    private EditText name;
    private EditText subject;
    private EditText description;
    private Button submit;
    private TextView status;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SOLUTIONS_UPDATED.equals(action)) {
                showSolutions();
            } else if (TICKET_LIST_UPDATED.equals(action)) {
                showTickets();
            } else if (TICKET_RESPONSE.equals(action)) {
                onTicketResponse(intent);
            }
        }
    };

    private final ContentObserver storeObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            showSolutions();
            showTickets();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobihelp_support);
        solutionStore = new SolutionStore(this);
        ticketStore = new TicketStore(this);
        prefs = new Prefs(this);

        solutions = (LinearLayout) findViewById(R.id.mobihelp_solutions);
        tickets = (LinearLayout) findViewById(R.id.mobihelp_tickets);
        email = (EditText) findViewById(R.id.mobihelp_email);
        name = (EditText) findViewById(R.id.mobihelp_name);
        subject = (EditText) findViewById(R.id.mobihelp_subject);
        description = (EditText) findViewById(R.id.mobihelp_description);
        submit = (Button) findViewById(R.id.mobihelp_submit);
        status = (TextView) findViewById(R.id.mobihelp_status);

        email.setText(prefs.getUserEmail());
        name.setText(prefs.getUserName());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTicket();
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(SOLUTIONS_UPDATED);
        filter.addAction(TICKET_LIST_UPDATED);
        filter.addAction(TICKET_RESPONSE);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        getContentResolver().registerContentObserver(TicketStore.TICKETS_URI, false, storeObserver);
        getContentResolver().registerContentObserver(TicketStore.NOTES_URI, false, storeObserver);
        getContentResolver().registerContentObserver(SolutionStore.ARTICLES_URI, false, storeObserver);
        getContentResolver().registerContentObserver(SolutionStore.CATEGORIES_URI, false, storeObserver);

        showSolutions();
        showTickets();
        new TaskRunner(new SolutionsSyncTask(), new SolutionsRequest(true)).execute();
        new TaskRunner(new TicketListSyncTask(), new TicketListRequest(null, 0L)).execute();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        getContentResolver().unregisterContentObserver(storeObserver);
        super.onDestroy();
    }

    private void sendTicket() {
        CreateTicketRequest request = new CreateTicketRequest(
                email.getText().toString().trim(),
                name.getText().toString().trim(),
                subject.getText().toString().trim(),
                description.getText().toString().trim());
        submit.setEnabled(false);
        showStatus(getString(R.string.mobihelp_sending));
        new TaskRunner(new TicketCreateTask(), request).execute();
    }

    private void onTicketResponse(Intent intent) {
        String message = intent.getStringExtra(BaseTask.EXTRA_MESSAGE);
        if (intent.getBooleanExtra(BaseTask.EXTRA_SUCCESS, false)) {
            String ticketId = "";
            try {
                ticketId = new JSONObject(intent.getStringExtra(BaseTask.EXTRA_DATA)).optString("ticket_id");
            } catch (JSONException e) {
                Log.e("MOBIHELP", "Ticket response without data", e);
            }
            showStatus(getString(R.string.mobihelp_ticket_created, ticketId));
            subject.setText("");
            description.setText("");
        } else if (intent.hasExtra(BaseTask.EXTRA_CODE)) {
            showStatus(getString(R.string.mobihelp_failure_code, message, intent.getIntExtra(BaseTask.EXTRA_CODE, 0)));
        } else {
            showStatus(message);
        }
        showTickets();
    }

    private void showStatus(String text) {
        status.setText(text);
        status.setVisibility(View.VISIBLE);
    }

    private void showSolutions() {
        solutions.removeAllViews();
        List<SolutionCategory> categories = solutionStore.getCategories();
        if (categories.isEmpty()) {
            addLine(solutions, getString(R.string.mobihelp_no_solutions), 0, false);
        }
        for (SolutionCategory category : categories) {
            addLine(solutions, category.getName(), 0, true);
            for (SolutionFolder folder : solutionStore.getFolders(category.getId())) {
                addLine(solutions, folder.getName(), 1, true);
                for (SolutionArticle article : solutionStore.getArticles(folder.getId())) {
                    addLine(solutions, article.getTitle(), 2, false);
                    addLine(solutions, Html.fromHtml(article.getDescription()).toString().trim(), 3, false);
                }
            }
        }
    }

    private void showTickets() {
        tickets.removeAllViews();
        List<Ticket> list = ticketStore.getTickets();
        if (list.isEmpty()) {
            addLine(tickets, getString(R.string.mobihelp_no_tickets), 0, false);
        }
        for (Ticket ticket : list) {
            String state = ticket.getStatus() == null || ticket.getStatus().isEmpty() ? "" : " (" + ticket.getStatus() + ")";
            addLine(tickets, "#" + ticket.getDisplayId() + " " + ticket.getSubject() + state, 0, true);
            addLine(tickets, ticket.getDescription(), 1, false);
            for (Note note : ticketStore.getNotes(ticket.getDisplayId())) {
                String from = getString(note.isUserNote() ? R.string.mobihelp_from_user : R.string.mobihelp_from_agent);
                addLine(tickets, from + ": " + note.getBody(), 1, false);
            }
        }
    }

    private void addLine(LinearLayout parent, String text, int indent, boolean bold) {
        TextView line = new TextView(this);
        line.setText(text);
        int unit = (int) (16 * getResources().getDisplayMetrics().density);
        line.setPadding(unit * indent, unit / 4, 0, unit / 4);
        if (bold) {
            line.setTypeface(line.getTypeface(), android.graphics.Typeface.BOLD);
        }
        parent.addView(line);
    }

    /** Runs one task off the main thread: prepare, init, then execute. */
    private class TaskRunner extends AsyncTask<Void, Void, Void> {
        private final BaseTask task;
        private final Object request;
        private final Context appContext;

        TaskRunner(BaseTask task, Object request) {
            this.task = task;
            this.request = request;
            this.appContext = getApplicationContext();
        }

        @Override
        protected Void doInBackground(Void... params) {
            task.prepare(appContext, request);
            task.init();
            try {
                task.execute(new Intent());
            } catch (ServiceException e) {
                Log.e("MOBIHELP", "Task failed", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (task instanceof TicketCreateTask) {
                submit.setEnabled(true);
            }
        }
    }
}

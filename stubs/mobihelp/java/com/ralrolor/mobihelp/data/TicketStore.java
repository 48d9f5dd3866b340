// Stand-in for the support-desk SDK: the tickets of this device and their notes, kept in SQLite.
// Tickets are stored from the support desk's "helpdesk_ticket" objects (display_id, subject,
// description, status, created_at, updated_at) and notes from their "notes" arrays (id, body,
// created_at, user_note); agent notes count as unread (nothing in this stand-in marks them read).
// TICKETS_URI and NOTES_URI are the content URIs observers watch; inserting a single note
// notifies NOTES_URI.
package com.ralrolor.mobihelp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ralrolor.mobihelp.model.Note;
import com.ralrolor.mobihelp.model.Ticket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TicketStore {

    public static Uri TICKETS_URI = Uri.parse("content://com.ralrolor.mobihelp/tickets");
    public static Uri NOTES_URI = Uri.parse("content://com.ralrolor.mobihelp/notes");

    private final Context context;
    private final StoreHelper helper;

    public TicketStore(Context context) {
        this.context = context.getApplicationContext();
        this.helper = StoreHelper.get(context);
    }

    public Set<String> getTicketIds() {
        Set<String> ids = new HashSet<String>();
        Cursor c = helper.getReadableDatabase().query("tickets", new String[]{"display_id"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return ids;
    }

    public void insertTicket(JSONObject ticket) throws JSONException {
        helper.getWritableDatabase().insertWithOnConflict("tickets", null, ticketValues(ticket),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateTicket(JSONObject ticket) throws JSONException {
        ContentValues values = ticketValues(ticket);
        helper.getWritableDatabase().update("tickets", values, "display_id = ?",
                new String[]{values.getAsString("display_id")});
    }

    private static ContentValues ticketValues(JSONObject ticket) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("display_id", ticket.getString("display_id"));
        values.put("subject", ticket.optString("subject"));
        values.put("description", ticket.optString("description"));
        values.put("status", ticket.optString("status"));
        values.put("created_at", ticket.optString("created_at"));
        values.put("updated_at", ticket.optString("updated_at"));
        return values;
    }

    /** Stores the notes of ticket displayId that are not stored yet; returns how many were new. */
    public int saveNotes(JSONArray notes, String displayId) throws JSONException {
        SQLiteDatabase db = helper.getWritableDatabase();
        int added = 0;
        db.beginTransaction();
        try {
            for (int i = 0; i < notes.length(); i++) {
                JSONObject json = notes.getJSONObject(i);
                Note note = new Note();
                note.setTicketId(displayId);
                note.setNoteId(json.getString("id"));
                note.setBody(json.getString("body"));
                note.setCreatedAt(json.optString("created_at"));
                note.setUserNote(json.optBoolean("user_note", false));
                note.setAgentNote(!note.isUserNote());
                if (db.insertWithOnConflict("notes", null, noteValues(note), SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                    added++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return added;
    }

    public void insertNote(Note note) {
        helper.getWritableDatabase().insertWithOnConflict("notes", null, noteValues(note),
                SQLiteDatabase.CONFLICT_REPLACE);
        context.getContentResolver().notifyChange(NOTES_URI, null);
    }

    private static ContentValues noteValues(Note note) {
        ContentValues values = new ContentValues();
        values.put("ticket_id", note.getTicketId());
        values.put("note_id", note.getNoteId());
        values.put("body", note.getBody());
        values.put("created_at", note.getCreatedAt());
        values.put("user_note", note.isUserNote() ? 1 : 0);
        values.put("agent_note", note.isAgentNote() ? 1 : 0);
        return values;
    }

    /** All tickets, the highest display id first. */
    public List<Ticket> getTickets() {
        List<Ticket> tickets = new ArrayList<Ticket>();
        Cursor c = helper.getReadableDatabase().query("tickets",
                new String[]{"display_id", "subject", "description", "status"},
                null, null, null, null, "CAST(display_id AS INTEGER) DESC, display_id DESC");
        try {
            while (c.moveToNext()) {
                Ticket t = new Ticket();
                t.setDisplayId(c.getString(0));
                t.setSubject(c.getString(1));
                t.setDescription(c.getString(2));
                t.setStatus(c.getString(3));
                tickets.add(t);
            }
        } finally {
            c.close();
        }
        return tickets;
    }

    /** The notes of one ticket, oldest first. */
    public List<Note> getNotes(String displayId) {
        List<Note> notes = new ArrayList<Note>();
        Cursor c = helper.getReadableDatabase().query("notes",
                new String[]{"note_id", "body", "created_at", "user_note", "agent_note"},
                "ticket_id = ?", new String[]{displayId}, null, null, "created_at, _id");
        try {
            while (c.moveToNext()) {
                Note n = new Note();
                n.setTicketId(displayId);
                n.setNoteId(c.getString(0));
                n.setBody(c.getString(1));
                n.setCreatedAt(c.getString(2));
                n.setUserNote(c.getInt(3) == 1);
                n.setAgentNote(c.getInt(4) == 1);
                notes.add(n);
            }
        } finally {
            c.close();
        }
        return notes;
    }

    public int getUnreadNoteCount() {
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM notes WHERE agent_note = ?", new String[]{"1"});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}

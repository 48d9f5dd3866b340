/*
 * Maps Feedback objects to rows of the FEEDBACK table for greenDAO. The Properties fields name
 * each column with its index, createTable and dropTable manage the schema, bindValues copies an
 * entity into a prepared statement, and readKey and both readEntity methods copy cursor rows back.
 * Columns 0 to 15 appear in the same order in Properties, the CREATE TABLE text, bindValues
 * (shifted to 1-based) and readEntity, so adding or moving a column means changing all four
 * together. Null fields become SQL NULL, booleans become 0 or 1, and dates become epoch
 * milliseconds.
 */
package com.solmetia.redquantairctc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FEEDBACK" (greenDAO 2.1 DAO layout).
 * isConfirm is stored as 0/1, so queries compare it with eq(0) or eq(1).
 */
public class FeedbackDao extends AbstractDao<Feedback, Long> {

    /**
     * The same name is also written literally in the CREATE and DROP statements below, so changing
     * it means changing those strings too.
     */
    public static final String TABLENAME = "FEEDBACK";

    /**
     * Properties of entity Feedback.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are the column index, the Java type, the entity field name,
         * whether it is the primary key, and the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        public final static Property Coach = new Property(4, String.class, "coach", false, "COACH");
        public final static Property Seat = new Property(5, String.class, "seat", false, "SEAT");
        public final static Property TrainName = new Property(6, String.class, "trainName", false, "TRAIN_NAME");
        public final static Property TrainNumber = new Property(7, String.class, "trainNumber", false, "TRAIN_NUMBER");
        public final static Property Zone = new Property(8, String.class, "zone", false, "ZONE");
        public final static Property FeedbackTime = new Property(9, String.class, "feedbackTime", false, "FEEDBACK_TIME");
        public final static Property Lattitude = new Property(10, String.class, "lattitude", false, "LATTITUDE");
        public final static Property Longitude = new Property(11, String.class, "longitude", false, "LONGITUDE");
        public final static Property Questions = new Property(12, String.class, "questions", false, "QUESTIONS");
        public final static Property Answers = new Property(13, String.class, "answers", false, "ANSWERS");
        /**
         * Declared with primitive boolean, matching the NOT NULL INTEGER column that holds 0 or 1.
         */
        public final static Property IsConfirm = new Property(14, boolean.class, "isConfirm", false, "IS_CONFIRM");
        /**
         * Mapped to an INTEGER column holding getTime() milliseconds.
         */
        public final static Property FeedbackDate = new Property(15, java.util.Date.class, "feedbackDate", false, "FEEDBACK_DATE");
    };


    /**
     * This constructor takes no session; the second one also receives the DaoSession.
     */
    public FeedbackDao(DaoConfig config) {
        super(config);
    }

    public FeedbackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // DaoMaster's onCreate passes false, so the plain CREATE TABLE fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, AUTOINCREMENT keeps _id from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDBACK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"EMAIL\" TEXT," + // 2: email
                "\"NUMBER\" TEXT," + // 3: number
                "\"COACH\" TEXT," + // 4: coach
                "\"SEAT\" TEXT," + // 5: seat
                "\"TRAIN_NAME\" TEXT," + // 6: trainName
                "\"TRAIN_NUMBER\" TEXT," + // 7: trainNumber
                "\"ZONE\" TEXT," + // 8: zone
                "\"FEEDBACK_TIME\" TEXT," + // 9: feedbackTime
                "\"LATTITUDE\" TEXT," + // 10: lattitude
                "\"LONGITUDE\" TEXT," + // 11: longitude
                "\"QUESTIONS\" TEXT," + // 12: questions
                "\"ANSWERS\" TEXT," + // 13: answers
                "\"IS_CONFIRM\" INTEGER NOT NULL," + // 14: isConfirm
                "\"FEEDBACK_DATE\" INTEGER);"); // 15: feedbackDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws an SQLiteException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDBACK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Feedback entity) {
        // Statements may be reused from one entity to the next. Clearing first makes each skipped
        // null field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are the column index plus one, because SQLite parameters start at 1. A
            // null id is left unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(5, coach);
        }

        String seat = entity.getSeat();
        if (seat != null) {
            stmt.bindString(6, seat);
        }

        String trainName = entity.getTrainName();
        if (trainName != null) {
            stmt.bindString(7, trainName);
        }

        String trainNumber = entity.getTrainNumber();
        if (trainNumber != null) {
            stmt.bindString(8, trainNumber);
        }

        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(9, zone);
        }

        String feedbackTime = entity.getFeedbackTime();
        if (feedbackTime != null) {
            stmt.bindString(10, feedbackTime);
        }

        String lattitude = entity.getLattitude();
        if (lattitude != null) {
            stmt.bindString(11, lattitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }

        String questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(13, questions);
        }

        String answers = entity.getAnswers();
        if (answers != null) {
            stmt.bindString(14, answers);
        }
        // isConfirm is always bound because its column is NOT NULL: true becomes 1 and false
        // becomes 0.
        stmt.bindLong(15, entity.getIsConfirm() ? 1L: 0L);

        java.util.Date feedbackDate = entity.getFeedbackDate();
        if (feedbackDate != null) {
            // Only non-null dates are bound, as milliseconds since the epoch.
            stmt.bindLong(16, feedbackDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the row's offset, so this works when the Feedback columns start partway
        // through a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Feedback readEntity(Cursor cursor, int offset) {
        // Arguments are read positionally and must stay in the full constructor's parameter order.
        Feedback entity = new Feedback( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coach
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // seat
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // trainName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // trainNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // feedbackTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lattitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // longitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // questions
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answers
            cursor.getShort(offset + 14) != 0, // isConfirm
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)) // feedbackDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Feedback entity, int offset) {
        // Overwrites every field of an existing entity, with nulls included, so nothing from its
        // earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoach(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeat(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrainName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrainNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeedbackTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLattitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestions(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswers(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // isConfirm needs no null check because its column is NOT NULL; any non-zero value reads
        // as true.
        entity.setIsConfirm(cursor.getShort(offset + 14) != 0);
        entity.setFeedbackDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Feedback entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite's row id is the _id value copied into the
        // entity here.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Feedback entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports that Feedback objects may be changed in place, which the setters on every field
        // allow.
        return true;
    }

}

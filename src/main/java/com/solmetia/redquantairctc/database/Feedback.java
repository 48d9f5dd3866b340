/*
 * Plain data holder for one FEEDBACK row with one field per column, in the same order as the full
 * constructor and FeedbackDao's Properties. FeedbackDao builds instances from cursors through the
 * full constructor or the setters, and reads them back through the getters when binding insert and
 * update statements. Every field except isConfirm may be null and is then stored as SQL NULL. Each
 * accessor only reads or writes its field; the class has no other logic.
 */
package com.solmetia.redquantairctc.database;

/**
 * Entity mapped to table "FEEDBACK" (greenDAO 2.1 entity layout).
 * One patron feedback recorded on a train: patron and train details, the questionnaire and answer
 * lists as JSON text, and isConfirm, which is false while the feedback is still being filled in and
 * true once it is complete and waits for upload. feedbackDate is optional and stays null unless set.
 */
public class Feedback {

    /**
     * Null until the entity is inserted; FeedbackDao.updateKeyAfterInsert then stores the new row
     * id here.
     */
    private Long id;
    private String name;
    private String email;
    private String number;
    private String coach;
    private String seat;
    private String trainName;
    private String trainNumber;
    private String zone;
    /**
     * Kept as free text, unlike feedbackDate, which is a Date stored as milliseconds.
     */
    private String feedbackTime;
    /**
     * Coordinates are kept as text; nothing here parses or checks them.
     */
    private String lattitude;
    private String longitude;
    /**
     * Stored and returned exactly as given; turning this text into question or answer objects is
     * left to callers.
     */
    private String questions;
    private String answers;
    /** Not-null value. */
    private boolean isConfirm;
    /**
     * Written to the database as milliseconds since the epoch and rebuilt from that number when
     * read.
     */
    private java.util.Date feedbackDate;

    /**
     * Leaves every reference field null and isConfirm false.
     */
    public Feedback() {
    }

    public Feedback(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches column indices 0 to 15, which readEntity relies on when it
     * passes cursor values positionally.
     */
    public Feedback(Long id, String name, String email, String number, String coach, String seat, String trainName, String trainNumber, String zone, String feedbackTime, String lattitude, String longitude, String questions, String answers, boolean isConfirm, java.util.Date feedbackDate) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.number = number;
        this.coach = coach;
        this.seat = seat;
        this.trainName = trainName;
        this.trainNumber = trainNumber;
        this.zone = zone;
        this.feedbackTime = feedbackTime;
        this.lattitude = lattitude;
        this.longitude = longitude;
        this.questions = questions;
        this.answers = answers;
        this.isConfirm = isConfirm;
        this.feedbackDate = feedbackDate;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting an id on a new entity makes the insert use that value for _id instead of letting
     * SQLite choose one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    /** Not-null value. */
    public boolean getIsConfirm() {
        return isConfirm;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setIsConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    public java.util.Date getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(java.util.Date feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

}

package com.solmetia.redquantairctc.database;

/**
 * Entity mapped to table "QUESTIONS" (greenDAO 2.1 entity layout).
 * One answer given to one question of a stored Feedback: feedbackId is that Feedback's id,
 * questionId the question id as text. A null id is assigned by SQLite on insert.
 */
public class Questions {

    private Long id;
    private Long feedbackId;
    private String questionId;
    private String answer;

    public Questions() {
    }

    public Questions(Long id) {
        this.id = id;
    }

    public Questions(Long id, Long feedbackId, String questionId, String answer) {
        this.id = id;
        this.feedbackId = feedbackId;
        this.questionId = questionId;
        this.answer = answer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}

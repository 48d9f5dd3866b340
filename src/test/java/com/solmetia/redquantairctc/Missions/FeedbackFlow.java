package com.solmetia.redquantairctc.Missions;

import com.solmetia.redquantairctc.RedquantaApplication;
import com.solmetia.redquantairctc.database.Feedback;
import com.solmetia.redquantairctc.database.Questions;

import java.util.List;

import device.AppTest;

/** The irctc account's steps through the train-feedback flow, shared by its tests. */
public abstract class FeedbackFlow extends AppTest {
    /** The option views of the question on screen. */
    protected static final String OPTIONS = "relativeLayoutQuestionOptionMainContainer";

    protected String dashboard() {
        return signIn("irctc@example.com", "irctc123");
    }

    /** From the dashboard: start feedback, the patron form filled in and sent on. */
    protected String patronForm() {
        steps("click start_feedback", "click btn_signin", "type patron_name Meera Nair", "type mobile_number 9876543210",
                "type seat_number 22", "type coach_number B4");
        return device.step("click btn_checkin");
    }

    /** From the question list: every question answered in turn, one of each type; back on the patron form. */
    protected String answerAll() {
        steps("pick listViewQuestionList 0", "pick " + OPTIONS + " 1", "pick " + OPTIONS + " 2",
                "click " + OPTIONS, "pick select_dialog_listview 0", "pick select_dialog_listview 3", "click button1", "click buttonNextQuestion",
                "type " + OPTIONS + " {Clean and on time}", "click buttonNextQuestion",
                "type " + OPTIONS + " 2", "click buttonNextQuestion",
                "click " + OPTIONS, "click button1", "click buttonNextQuestion",
                "click " + OPTIONS, "click button1", "click buttonNextQuestion",
                "click buttonNextQuestion",
                "pick " + OPTIONS + " 1", "click buttonNextQuestion",
                "type editTextName1 Asha Verma", "type editTextEmailid1 asha@example.com", "type editTextPhone1 9000000009", "click buttonNextQuestion",
                "click buttonBrowsePicture", "answer src/main/res/drawable/splash02.png");
        return device.step("click buttonNextQuestion");
    }

    protected static List<Feedback> feedbacks() {
        return RedquantaApplication.daoSession.getFeedbackDao().loadAll();
    }

    protected static List<Questions> answers() {
        return RedquantaApplication.daoSession.getQuestionsDao().loadAll();
    }
}

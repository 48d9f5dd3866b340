package com.solmetia.redquantairctc.utils;

import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeModel;

/**
 * Values handed from one screen to the next within the running process. Nothing here is
 * persisted.
 */
public class Constants {

    /**
     * One-shot flag: set before a questionnaire request so that the next response parsed by
     * RestRequest is also read as an answer list; RestRequest clears it.
     */
    private static boolean fromQuestionAPI = false;

    /**
     * Set when an answer was saved, so the section list reloads when it comes back into view.
     */
    private static boolean questionAnswerUpdated = false;

    /**
     * Area picked on the referral area screen; reset to 0 and "" when a new referral starts.
     */
    public static int areaId = 0;
    public static String areaName = "";

    /**
     * Income and referral item of the referral being filled in.
     */
    public static Integer income_id;
    public static Integer referral_item_id;

    /**
     * Last income list loaded by the refer-and-earn screen.
     */
    public static IncomeModel income_model_ob;

    public static boolean isFromQuestionAPI() {
        return fromQuestionAPI;
    }

    public static void setFromQuestionAPI(boolean fromQuestionAPI) {
        Constants.fromQuestionAPI = fromQuestionAPI;
    }

    public static boolean isQuestionAnswerUpdated() {
        return questionAnswerUpdated;
    }

    public static void setQuestionAnswerUpdated(boolean questionAnswerUpdated) {
        Constants.questionAnswerUpdated = questionAnswerUpdated;
    }
}

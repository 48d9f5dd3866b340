/*
 * Shows the questionnaire for the oldest unconfirmed feedback record as a list, restoring its
 * questions and answers from JSON saved in the local database. Child questions appear only when
 * their parent's answer matches the answer the child names, and questions marked hidden are left
 * out. A banner shows how many questions are still unanswered. Tapping a row opens
 * ActivityQuestionView with request code 1. onActivityResult takes the returned answers, rebuilds
 * the list, and finishes with RESULT_OK once nothing is pending. getAnswerList is the source of
 * answers, and getAnserListList is rebuilt from it to line up index by index with the filtered
 * questions.
 */
package com.solmetia.redquantairctc.Questionnair;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.solmetia.redquantairctc.Questionnair.adapters.QuestionListAdapter;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionList;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.RedquantaApplication;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.database.Feedback;
import com.solmetia.redquantairctc.database.FeedbackDao;
import com.solmetia.redquantairctc.database.QuestionsDao;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as its own Volley error listener and REST result callback, so both network request methods
 * below report back to onErrorResponse and onRestResult.
 */
public class ActivityQuestionList extends ActionBarActivity implements Response.ErrorListener, OnRestResult, View.OnClickListener {
    SharedPreferences rqPreferences;
    private Toolbar toolbar;
    ListView mlistViewQuestionList;
    RelativeLayout rl_main, relLayoutPendingQuestionLayout;
    QuestionListAdapter questionListAdapter;
    private QuestionModel questionModel;
    private Map<String, String> params;
    private Dialog dialog;
    private GetAnswerList getAnswerList;
    TextView textViewPendingQuestionsCount;
    List<GetQuestionList> questionListMayBeParent;
    private int questionTypeIndexMain = 0;
    /**
     * Answer arrays, one String[] per question; after showQuestionList runs, index i belongs to
     * the i-th question kept by getQuestionSatisfyparentCondition, not to the i-th entry of the
     * full questions array.
     */
    private List<String[]> getAnserListList = new ArrayList<>();
    Feedback mParseObject = null;
    private RequestQueue req_queue;
    /**
     * Query parameters written as "key#value" by getQuestionFromServer and reused as-is by
     * getJsonMetadata, so getJsonMetadata sends whatever the last question request built.
     */
    private ArrayList<String> getParams;

    /**
     * Rows and answers handed to the adapter; both lists are replaced, not cleared, on each
     * questionListToShow call, so an adapter built earlier keeps its old lists.
     */
    List<GetQuestionList> newquestionListToShow = new ArrayList<>();
    List<String[]> newGetAnswerListList = new ArrayList<>();

    private String sectionId, subSectionId, sectionName, subSectionName, shopId;


    /**
     * Needs the extras section_id, subsection_id, section_name, subsection_name and shop_id, and
     * at least one Feedback row with IsConfirm 0; get(0) on an empty result throws
     * IndexOutOfBoundsException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        sectionId = getIntent().getExtras().getString("section_id");
        subSectionId = getIntent().getExtras().getString("subsection_id");
        sectionName = getIntent().getExtras().getString("section_name");
        subSectionName = getIntent().getExtras().getString("subsection_name");
        shopId = getIntent().getExtras().getString("shop_id");


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // An empty subsection name means the screen belongs to the section itself, so the section
        // name becomes the title.
        if (subSectionName.equalsIgnoreCase("")) {
            getSupportActionBar().setTitle(RQUtil.set_title(sectionName));
        } else {
            getSupportActionBar().setTitle(RQUtil.set_title(subSectionName));
        }
        rqPreferences = this.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        initView();
        onClickListner();
        // Unconfirmed records come back in ascending Id order, so index 0 is the oldest one.
        List<Feedback> pendingFeedback = RedquantaApplication.daoSession.getFeedbackDao().queryBuilder().where(FeedbackDao.Properties.IsConfirm.eq(0)).orderAsc(FeedbackDao.Properties.Id).list();
        // Deletes the Questions rows tied to that feedback id before its JSON is read; the delete
        // runs without detaching cached entities from the session.
        RedquantaApplication.daoSession.getQuestionsDao().queryBuilder().where(QuestionsDao.Properties.FeedbackId.eq(pendingFeedback.get(0).getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mParseObject = pendingFeedback.get(0);
        Log.d("FeedBacks", "_" + pendingFeedback.size());
        Log.d("QUESTION", "_" + mParseObject.getQuestions());
        Log.d("ANSWER", "_" + mParseObject.getAnswers());
        getAnswerList = new GetAnswerList();
        questionModel = new QuestionModel();
        Gson gson = new Gson();
        // Each new GetAnswerList or QuestionModel above is overwritten here by Gson, which yields
        // null when the stored JSON string is null.
        getAnswerList = gson.fromJson(mParseObject.getAnswers(), GetAnswerList.class);
        Gson gson1 = new Gson();
        questionModel = gson1.fromJson(mParseObject.getQuestions(), QuestionModel.class);
        // Copies every answer array element by element into getAnserListList; showQuestionList
        // rebuilds that list from getAnswerList right after.
        if (getAnswerList != null) {
            getAnserListList = new ArrayList<>();
            for (int i = 0; i < getAnswerList.getAns().size(); i++) {
                String[] answerArray = new String[getAnswerList.getAns().get(i).length];
                for (int k = 0; k < answerArray.length; k++) {
                    answerArray[k] = getAnswerList.getAns().get(i)[k];
                }
                getAnserListList.add(answerArray);
            }
        }
        // The list is built only for status 1 with at least one question; otherwise the ListView
        // stays empty.
        if (questionModel != null && questionModel.getStatus() == 1) {
            if (questionModel.getQuestions() != null && questionModel.getQuestions().length > 0)
                showQuestionList(questionModel);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home shows the same discard prompt as Back; the screen closes only if the user picks
        // Yes.
        if (item.getItemId() == android.R.id.home) {
            showDiscardDialog();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            // Returning true consumes Back, so the activity never finishes without the prompt.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Yes finishes the activity without setting a result; No only closes the dialog.
     */
    private void showDiscardDialog() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Are you sure you want to go back? Your current feedback will be discarded.");
        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                ActivityQuestionList.this.finish();

            }
        });
        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        alertbox.show();
    }

    private void onClickListner() {
        mlistViewQuestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into the adapter's filtered list (newquestionListToShow),
                // not into questionModel's full questions array.
                GetQuestionList getQuestionListSpecifc = (GetQuestionList) parent.getAdapter().getItem(position);
                Intent intent = new Intent(ActivityQuestionList.this, ActivityQuestionView.class);
                intent.putExtra("section_id", sectionId);
                intent.putExtra("subsection_id", subSectionId);
                intent.putExtra("section_name", sectionName);
                intent.putExtra("subsection_name", subSectionName);
                intent.putExtra("shop_id", shopId);
                // Sends the whole question model and answer model, not just the tapped row, so the
                // next screen can move between questions and return the updated answers.
                intent.putExtra("Key_questionModel", Parcels.wrap(questionModel));
                intent.putExtra("Key_answerModel", Parcels.wrap(getAnswerList));
                intent.putExtra("Key_position", position);
                Log.e("Key_questionModel", "" + String.valueOf(questionModel));
                Log.e("sectionId", "" + sectionId);
                Log.e("subSectionId", "" + subSectionId);
                Log.e("shopId", "" + shopId);
                Log.e("getAnswerList", "" + String.valueOf(getAnswerList));
                // Request code 1 is the only case onActivityResult handles.
                startActivityForResult(intent, 1);

            }
        });

    }

    private void initView() {
        mlistViewQuestionList = (ListView) findViewById(R.id.listViewQuestionList);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        textViewPendingQuestionsCount = (TextView) findViewById(R.id.textViewPendingQuestionsCount);
        relLayoutPendingQuestionLayout = (RelativeLayout) findViewById(R.id.relLayoutPendingQuestionLayout);
    }

    /**
     * Starts an asynchronous GET for the question model; the reply goes to onRestResult and
     * failures to onErrorResponse, both of which close the progress dialog.
     */
    private void getQuestionFromServer(String sectionId, String subSectionId) {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources()
                    .getString(R.string.error_no_internet));
        } else {
            // The dialog cannot be cancelled, so it stays up until onRestResult or onErrorResponse
            // dismisses it.
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            getParams = new ArrayList<>();
            getParams.add("shop_id" + "#" + shopId);
            getParams.add("section_id" + "#" + sectionId);
            // A subsection id of "general" (any case) sends no subsection_id parameter, so the
            // request covers the whole section.
            if (!subSectionId.equalsIgnoreCase("general"))
                getParams.add("subsection_id" + "#" + subSectionId);

            String url = "http://api.feedback-service.example/sandbox/questionAnswer";
            // RestUtils.formGetRequestUrl builds the query string from the "key#value" entries in
            // getParams.
            url = RestUtils.formGetRequestUrl(url, getParams);

            Constants.setFromQuestionAPI(true);
            // QuestionModel.class tells RestRequest what type to parse the body into; onRestResult
            // reads the parsed result from the "object" parcel.
            RestRequest req = new RestRequest(Request.Method.GET, url,
                    null, this, this, RQUtil.getRQHeader(true),
                    null, QuestionModel.class);
            req.setTag(getClass().getName());
            // Volley waits 15000 ms per attempt and retries up to 3 times, so one call can make at
            // most 4 attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
            Log.e("req", "" + req);
            Log.e("url", url);

        }
    }
    /**
     * Unlike getQuestionFromServer it shows no progress dialog and reuses getParams from the last
     * question request; its response is parsed as SigninModel, which onRestResult's QuestionModel
     * and GetAnswerList checks pass over.
     */
    private void getJsonMetadata() {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources()
                    .getString(R.string.error_no_internet));
        } else {
            String url = "http://api.feedback-service.example/test/getFormMeta";
            url = RestUtils.formGetRequestUrl(url, getParams);

            Constants.setFromQuestionAPI(true);
            RestRequest req = new RestRequest(Request.Method.GET, url,
                    null, this, this, RQUtil.getRQHeader(false),
                    null, SigninModel.class);
            req.setTag(getClass().getName());
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
            Log.e("req", "" + req);
            Log.e("url", url);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_question_list, menu);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is handled only while a progress dialog exists and the activity is not
        // finishing, so a reply that arrives during close is ignored.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles every REST reply; the bundle may carry a parsed model under "object" and an answer
     * model under "answerList".
     */
    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code", response.getInt("statuscode") + "");
        Object ob = Parcels.unwrap(response.getParcelable("object"));
        Object obAnswer = Parcels.unwrap(response.getParcelable("answerList"));

        // Both models are reset first, so a reply without one of them leaves that field as an
        // empty instance, not the old value.
        getAnswerList = new GetAnswerList();
        questionModel = new QuestionModel();
        // instanceof is already false for null, so this branch runs only for a real GetAnswerList.
        if (obAnswer != null && obAnswer instanceof GetAnswerList) {
            getAnswerList = (GetAnswerList) obAnswer;
            if (getAnswerList != null) {
                getAnserListList = new ArrayList<>();

                for (int i = 0; i < getAnswerList.getAns().size(); i++) {

                    String[] answerArray = new String[getAnswerList.getAns().get(i).length];

                    for (int k = 0; k < answerArray.length; k++) {
                        answerArray[k] = getAnswerList.getAns().get(i)[k];

                        Log.e("getAnswerListlength", "" + getAnswerList.getAns().get(i).length);
                        Log.e("answerArray.length", "" + answerArray.length);
                        Log.e("answerArray[k]", "" + getAnswerList.getAns().get(i)[k]);

                    }
                    getAnserListList.add(answerArray);
                }

                // Bounces the main layout for 700 ms to show that answers arrived.
                YoYo.with(Techniques.BounceIn)
                        .duration(700)
                        .playOn(rl_main);
            }
        }
        // The list is refreshed only for a QuestionModel with status 1 and at least one question.
        if (ob != null && ob instanceof QuestionModel) {
            questionModel = (QuestionModel) ob;
            if (questionModel.getStatus() == 1) {
                if (questionModel != null && (questionModel.getQuestions() != null && questionModel.getQuestions().length > 0)) {
                    showQuestionList(questionModel);
                    Log.e("questionModgetQuestions", "" + questionModel.getQuestions());
                    Log.e("questionModgetuestions1", "" + questionModel.getQuestions().length);
                }

            }
        }

    }

    /**
     * Rebuilds the visible list in three steps: filter by parent answers, which also rebuilds
     * getAnserListList; drop hidden questions; then recount pending answers.
     */
    private void showQuestionList(QuestionModel questionModel) {
        questionListToShow(getQuestionSatisfyparentCondition(questionModel), getAnserListList);
        // A new adapter is set each time, since questionListToShow replaces the list objects the
        // old adapter holds.
        questionListAdapter = new QuestionListAdapter(this, newquestionListToShow, newGetAnswerListList);
        mlistViewQuestionList.setAdapter(questionListAdapter);
        pendingQuestions();
    }

    /**
     * Keeps question i and answer i together, dropping both when the question's visibility is "no"
     * in any case. Example: visibilities [yes, no, yes] with answers [a, b, c] give questions 0
     * and 2 with answers [a, c].
     */
    private void questionListToShow(List<GetQuestionList> questionSatisfyparentCondition, List<String[]> getAnserListList) {
        newquestionListToShow = new ArrayList<>();
        newGetAnswerListList = new ArrayList<>();
        if (questionSatisfyparentCondition != null) {
            for (int i = 0; i < questionSatisfyparentCondition.size(); i++) {

                questionSatisfyparentCondition.get(i).getQuestion().getId();
                questionSatisfyparentCondition.get(i).getQuestion().getName();

                Log.e("questionId---", "" + questionSatisfyparentCondition.get(i).getQuestion().getId());
                Log.e("questionName---", "" + questionSatisfyparentCondition.get(i).getQuestion().getName());
                Log.e("questionType---", "" + questionSatisfyparentCondition.get(i).getQuestion().getType());
                Log.e("AnswerName---", "" + getAnserListList.get(i));


                // getVisibility must not be null, and getAnserListList must have an entry for each
                // question index, which getQuestionSatisfyparentCondition ensures by adding answer
                // and question together.
                if (!questionSatisfyparentCondition.get(i).getVisibility().equalsIgnoreCase("no")) {
                    newquestionListToShow.add(questionSatisfyparentCondition.get(i));
                    newGetAnswerListList.add(getAnserListList.get(i));
                }

            }
        }
    }

    /**
     * A question counts as pending when its answer entry is missing, null or holds only empty
     * strings. It counts over the parent-filtered list, so questions hidden by visibility "no"
     * still count. Example: answers [["a"], [""], []] give 2 pending.
     */
    private void pendingQuestions() {
        int pendingQuestionCount = 0;


        // The size is read on each pass, so getQuestionSatisfyparentCondition runs again each time
        // and clears and refills getAnserListList from getAnswerList; the contents stay the same
        // because getAnswerList does not change.
        for (int count = 0; count < getQuestionSatisfyparentCondition(questionModel).size(); count++) {
            if (getAnserListList.size() > count) {
                if (getAnserListList.get(count) != null) {
                    if (!containAnswerInAnyChoice(getAnserListList.get(count)))
                        pendingQuestionCount++;
                } else {
                    pendingQuestionCount++;
                }
            } else {
                pendingQuestionCount++;
            }
        }
        // The banner appears only while something is pending; otherwise it is removed from the
        // layout with GONE.
        if (pendingQuestionCount > 0) {
            relLayoutPendingQuestionLayout.setVisibility(View.VISIBLE);
            textViewPendingQuestionsCount.setText(getResources().getString(R.string.txtPendingQuestion) + " " + pendingQuestionCount);
        } else {
            relLayoutPendingQuestionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true as soon as one element has length above zero; an empty array gives false.
     * Example: ["", "b"] gives true, ["", ""] gives false.
     */
    private boolean containAnswerInAnyChoice(String[] answerArray) {
        boolean isContainAtLeastOne = false;
        if (answerArray.length > 0) {
            for (int i = 0; i < answerArray.length; i++) {
                if (answerArray[i].length() > 0) {
                    isContainAtLeastOne = true;
                    break;
                }
            }
        } else {
            isContainAtLeastOne = false;
        }
        return isContainAtLeastOne;
    }


    /**
     * A copy of getAns() at the index in the full questions array, or one empty string when there
     * is no entry there, so the answer list stays parallel to the question list.
     */
    private String[] answer_copy(int index) {
        // When there is no answer model, or the index is past the end of getAns(), one empty
        // string stands in, which containAnswerInAnyChoice treats as unanswered.
        if (getAnswerList == null || index >= getAnswerList.getAns().size())
            return new String[]{""};
        // clone makes a new array, so later changes to the copy do not reach the arrays inside
        // getAnswerList.
        return getAnswerList.getAns().get(index).clone();
    }

    /**
     * Walks the full questions array in order and keeps a child only if its parent was kept
     * earlier and answered a matching value. Example: A (root) answered "yes" and B (child of A,
     * wants "yes") keeps both; had A answered "no", B and its answer would be left out, so both
     * lists stay the same length.
     */
    private List<GetQuestionList> getQuestionSatisfyparentCondition(QuestionModel questionModel) {
        List<GetQuestionList> questionListToShow = new ArrayList<>();
        try {
            // Clears the shared answer list because it is refilled in step with the returned
            // questions, and getQuestionAccordingToParentAnswer reads it by kept-question index
            // while the loop runs.
            getAnserListList.clear();
            if (questionModel != null) {
                // Loops to getCount(), not the array length; if the count is larger, the
                // ArrayIndexOutOfBoundsException is caught below and the questions gathered so far
                // are returned.
                for (int count = 0; count < questionModel.getCount(); count++) {
                    // A question with no parent is always kept, with its answer.
                    if ((questionModel.getQuestions()[count].getParent_form_question() == null)) {
                        getAnserListList.add(answer_copy(count));
                        questionListToShow.add(questionModel.getQuestions()[count]);
                    } else if (questionModel.getQuestions()[count].getParent_form_question() != null) {

                        Log.e("---Question-->>>", "" + questionModel.getQuestions()[count].getParent_form_question().getQuestion().getName());
                        // The lookup runs up to three times here with the same inputs and the same
                        // state, so each call returns the same question or null.
                        if (getQuestionAccordingToParentAnswer(questionModel.getQuestions()[count], questionListToShow, count) != null) {
                            Log.e("---Question1-->>>", "" + getQuestionAccordingToParentAnswer(questionModel.getQuestions()[count], questionListToShow, count).getQuestion().getName());
                            // The question is added before its answer; the next child lookup sees
                            // both at the same index.
                            questionListToShow.add(getQuestionAccordingToParentAnswer(questionModel.getQuestions()[count], questionListToShow, count));
                            // The answer is found by the position in the full questions array.
                            getAnserListList.add(answer_copy(count));
                        }
                    }

                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            // After a caught exception the partly built list is still returned, and
            // getAnserListList matches it up to that point.
            System.out.println("Array is out of Bounds" + e);
        } catch (ArithmeticException e) {
            System.out.println("Can't divide by Zero" + e);
        }
        return questionListToShow;
    }


    /**
     * Returns the child question when a kept question with its parent's id has any answer string
     * contained in the child's parent_form_question_answer, and null otherwise. The parent must
     * come earlier in the array, because only questions already kept are searched.
     */
    private GetQuestionList getQuestionAccordingToParentAnswer(GetQuestionList getQuestionList, List<GetQuestionList> questionListMayBeParent, int mainCount) {
        GetQuestionList getQuestionListSpecifc = new GetQuestionList();

        try {
            for (int count = 0; count < questionListMayBeParent.size(); count++) {
                // Ids are compared with ==, so the match depends on getId's return type.
                if (questionListMayBeParent.get(count).getQuestion().getId() == getQuestionList.getParent_form_question().getQuestion().getId()) {
                    // getAnserListList.get(count) is the parent's answer because the kept list and
                    // the answer list grow together at the same indexes.
                    for (int i = 0; i < getAnserListList.get(count).length; i++) {
                        if (getQuestionList.getParent_form_question_answer().contains(getAnserListList.get(count)[i])) {
                            getQuestionListSpecifc = getQuestionList;
                            return getQuestionListSpecifc;

                        }
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("Array is out of Bounds" + e);
        } catch (ArithmeticException e) {
            System.out.println("Can't divide by Zero" + e);
        }
        // Also reached when the parent was dropped, when no answer matches, or after a caught
        // exception.
        return null;
    }

    /**
     * Gathers the lowercased answers of the question with this id, once for each question that
     * names it as parent. The id must be in the questions array, or the index stays -1 and get(-1)
     * throws.
     */
    private List<String> getParentQuestionAnswer(int questionId) {
        List<String> answerParticular = new ArrayList<>();
        int parentQuestionNoCount = -1;
        // With duplicate ids the last match wins, because the loop does not stop early.
        for (int parentQuestionNo = 0; parentQuestionNo < questionModel.getQuestions().length; parentQuestionNo++) {
            if (questionModel.getQuestions()[parentQuestionNo].getQuestion().getId() == questionId) {
                parentQuestionNoCount = parentQuestionNo;

            }
        }
        // Two children of the same parent add that parent's answers twice.
        for (int countQues = 0; countQues < questionModel.getQuestions().length; countQues++) {
            if (questionModel.getQuestions()[countQues].getParent_form_question() != null) {
                if (questionModel.getQuestions()[countQues].getParent_form_question().getQuestion().getId() == questionId) {
                    if (getAnserListList != null) {
                        for (int i = 0; i < getAnserListList.get(parentQuestionNoCount).length; i++) {
                            answerParticular.add(getAnserListList.get(parentQuestionNoCount)[i].toLowerCase());
                        }
                    }
                }
            }
        }

        return answerParticular;
    }

    /**
     * Handles results from ActivityQuestionView, which was started with request code 1; only
     * RESULT_OK is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Key_Question_Finish means the user reached the end: answers are refreshed,
                    // and the screen closes only if nothing is pending.
                    if (data.getBooleanExtra("Key_Question_Finish", false)) {
                        Log.d("onActivityResult", "True");
                        // showQuestionList rebuilds getAnserListList from getAnswerList through
                        // answer_copy, so the assigned answer model is what the new list reflects.
                        if (Parcels.unwrap(data.getExtras().getParcelable("Key_answerModelRetuen")) != null) {
                            getAnswerList = (GetAnswerList) Parcels.unwrap(data.getExtras().getParcelable("Key_answerModelRetuen"));
                            getAnserListList = new ArrayList<>();
                            for (int i = 0; i < getAnswerList.getAns().size(); i++) {
                                String[] answerArray = new String[getAnswerList.getAns().get(i).length];
                                for (int k = 0; k < answerArray.length; k++) {
                                    answerArray[k] = getAnswerList.getAns().get(i)[k];
                                }
                                getAnserListList.add(answerArray);
                            }
                            showQuestionList(questionModel);
                        }

                        // Same counting as pendingQuestions, but the result decides whether to
                        // finish, not what the banner shows.
                        int pendingQuestionCount = 0;


                        // If no answer model came back, this counts against the previous
                        // getAnswerList.
                        for (int count = 0; count < getQuestionSatisfyparentCondition(questionModel).size(); count++) {
                            if (getAnserListList.size() > count) {
                                if (getAnserListList.get(count) != null) {
                                    if (!containAnswerInAnyChoice(getAnserListList.get(count)))
                                        pendingQuestionCount++;
                                } else {
                                    pendingQuestionCount++;
                                }
                            } else {
                                pendingQuestionCount++;
                            }
                        }
                        if (pendingQuestionCount > 0) {
                            Log.d("onActivityResult", "True_pend_" + pendingQuestionCount);

                        } else {
                            Log.d("onActivityResult", "True_pend_" + "All done");
                            // Finishes with an empty RESULT_OK intent to tell the caller every
                            // shown question has an answer.
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            this.finish();
                        }
                    } else if (data.getBooleanExtra("Key_Finish", false)) {

                        // Key_Finish closes this screen without setting a result, so the caller
                        // sees RESULT_CANCELED.
                        Log.d("onActivityResult", "True_thrd");
                        this.finish();
                    } else {
                        // A plain return, such as leaving one question, only refreshes the list
                        // and banner with the returned answers.
                        Log.d("onActivityResult", "True_sec");
                        if (Parcels.unwrap(data.getExtras().getParcelable("Key_answerModelRetuen")) != null) {
                            getAnswerList = (GetAnswerList) Parcels.unwrap(data.getExtras().getParcelable("Key_answerModelRetuen"));
                            getAnserListList = new ArrayList<>();
                            for (int i = 0; i < getAnswerList.getAns().size(); i++) {
                                String[] answerArray = new String[getAnswerList.getAns().get(i).length];
                                for (int k = 0; k < answerArray.length; k++) {
                                    answerArray[k] = getAnswerList.getAns().get(i)[k];
                                }
                                getAnserListList.add(answerArray);
                            }
                            showQuestionList(questionModel);
                        }
                    }
                }
                break;
        }
    }
}

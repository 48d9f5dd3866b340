/*
 * Shows a shop's training quiz: it fetches the question set, builds one card of views per
 * question, grades the radio answers on the device when Submit is tapped, and reports pass or fail
 * to the server. Both GET requests report back to onRestResult, which tells them apart by the
 * unwrapped model type: a TrainingQuestionMainModel draws the quiz, and a NotesModel carries the
 * server's verdict. hitAfterRightAttempt is set before the report is sent and decides whether a
 * status of 1 closes the screen with RESULT_OK or shows a retry message. Grading walks the
 * container by child index, so it depends on the view order that the build methods create.
 */
package com.solmetia.redquantairctc.Training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solmetia.redquantairctc.Missions.Model.NotesModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Training.model.TainingQuestionSet;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionMainModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ActivityTrainingSection extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {

    Button buttonTrainingQuestionSectionSubmit;
    LinearLayout linearLayoutDynamicView;
    private Toolbar toolbar;
    private RequestQueue req_queue;
    private Dialog dialog;
    /**
     * One entry per question, at the same index as the question array; an entry is null when that
     * question is not graded.
     */
    List<String[]> answerGiven = new ArrayList<String[]>();
    TrainingQuestionMainModel trainingQuestionMainModel;
    String shopId;
    /**
     * Query parameters as "name#value" strings, rebuilt from scratch before each request.
     */
    ArrayList<String> getParams;
    NotesModel notesModel;
    String fromMission;
    RelativeLayout rl_main;
    /**
     * True only while the pass report is the latest request sent, so onRestResult can tell a pass
     * reply from a fail reply.
     */
    private boolean hitAfterRightAttempt = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_section_view);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(
                RQUtil.set_title("Training Questions"));


        // Bundle.getInt returns 0 when "shop_id" is absent, so the id is always a number string;
        // for example 42 becomes "42" and is sent as "shop_id#42".
        shopId = "" + getIntent().getExtras().getInt("shop_id");
        // Only the value "fromMission", in any letter case, changes the request; it adds the
        // mission type parameter.
        fromMission = getIntent().getExtras().getString("type");

        initViews();
        onClickListners();

        getTraingSectionQuestionList(shopId);
    }

    private void initViews() {
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        buttonTrainingQuestionSectionSubmit = (Button) findViewById(R.id.buttonTrainingQuestionSectionSubmit);
        linearLayoutDynamicView = (LinearLayout) findViewById(R.id.linearLayoutDynamicView);
    }

    private void onClickListners() {
        buttonTrainingQuestionSectionSubmit.setOnClickListener(this);
    }

    private void getTraingSectionQuestionList(String _shopId) {
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {

            // The dialog is not cancelable, so the user cannot tap Submit before the questions
            // arrive; onRestResult or onErrorResponse dismisses it.
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            getParams = new ArrayList<String>();
            // Built from the shopId field read in onCreate.
            getParams.add("shop_id#" + shopId);
            if (fromMission.equalsIgnoreCase("fromMission")) {
                getParams.add("type#mission");
            }
            String url = RestUtils.formGetRequestUrl(
                    "https://api.service.example/sandbox/trainingQuestions",
                    getParams);
            // The reply is parsed into TrainingQuestionMainModel, which onRestResult uses to draw
            // the quiz.
            RestRequest req = new RestRequest(Request.Method.GET, url, null,
                    this, this, RQUtil.getRQHeader(true), null,
                    TrainingQuestionMainModel.class);
            // Every request from this screen gets the class name as its tag, which groups them in
            // the shared queue.
            req.setTag(this.getClass().getName());
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue
                    .getRequestQueue(this);
            req_queue.add(req);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_question_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Up navigation finishes without calling setResult, so the caller gets RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is shown only while a dialog exists and the activity is not finishing, so a
        // late error after the screen closes is dropped.
        if (dialog != null
                && !ActivityTrainingSection.this.isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, ActivityTrainingSection.this,
                    ErrorModel.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonTrainingQuestionSectionSubmit:

                // Cleared on each tap so a reply to an earlier pass report cannot be read as the
                // answer to this attempt.
                hitAfterRightAttempt = false;

                // Submit does nothing until the question list has loaded.
                if (trainingQuestionMainModel != null && trainingQuestionMainModel.getQuestion() != null) {

                    // Grading is done locally; the server is only told whether every graded answer
                    // matched.
                    if (checkForRightAnswers()) {

                        updateServerForRightAttempt();

                    } else {

                        updateServerForWrongAttempt();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends training_done=true. The NotesModel reply decides whether the screen closes: status 1
     * submits the training, and status 0 ends it with the server's message.
     */
    private void updateServerForRightAttempt() {

        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            getParams = new ArrayList<String>();
            getParams.add("shop_id#" + shopId);
            getParams.add("training_done#true");
            // Set only once the request is really being sent; with no network it stays false from
            // onClick.
            hitAfterRightAttempt = true;

            String url = RestUtils.formGetRequestUrl("https://api.service.example/sandbox/IsTrainingAllowed", getParams);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this,
                    this, RQUtil.getRQHeader(true),
                    null, NotesModel.class);
            req.setTag(this.getClass().getName());
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue
                    .getRequestQueue(this);
            req_queue.add(req);
        }
    }

    /**
     * Sends training_done=false. A status 1 reply shows the retry message, and status 0 ends the
     * screen with the server's message.
     */
    private void updateServerForWrongAttempt() {

        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            getParams = new ArrayList<String>();
            getParams.add("shop_id#" + shopId);
            getParams.add("training_done#false");

            hitAfterRightAttempt = false;
            String url = RestUtils.formGetRequestUrl("https://api.service.example/sandbox/IsTrainingAllowed", getParams);
            RestRequest req = new RestRequest(Request.Method.GET, url, null, this,
                    this, RQUtil.getRQHeader(true),
                    null, NotesModel.class);
            req.setTag(this.getClass().getName());
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue
                    .getRequestQueue(this);
            req_queue.add(req);
        }
    }

    /**
     * Collects the chosen answer for each question whose type matches the RadioType2 string,
     * ignoring case, then compares it with the question's correct answer. It recolours each graded
     * header, grey when wrong and pink when right, and returns true only if no graded answer
     * differs. When no question is graded, it returns true.
     */
    private boolean checkForRightAnswers() {

        answerGiven.clear();

        for (int questionRignt = 0; questionRignt < trainingQuestionMainModel.getQuestion().length; questionRignt++) {


            if (trainingQuestionMainModel.getQuestion()[questionRignt].getData().getType().equalsIgnoreCase(getResources().getString(R.string.RadioType2))) {

                // Child index i of the container is the card for question i, because
                // showDataAccordingToCondition adds the cards in question order.
                LinearLayout linearLayoutInnerDynamic = (LinearLayout) linearLayoutDynamicView.getChildAt(questionRignt);
                // Index 1 is the RadioGroup, since the question TextView is always added first at
                // index 0 and showQuestionRadioType adds the group next.
                RadioGroup radioGroup = (RadioGroup) linearLayoutInnerDynamic.getChildAt(1);
                // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById
                // returns null, which becomes an empty answer and so counts as wrong unless the
                // correct answer is blank after trimming.
                RadioButton radioButton = (RadioButton) findViewById(radioGroup
                        .getCheckedRadioButtonId());

                String radioAnswer;

                if (radioButton != null) {
                    radioAnswer = radioButton.getText().toString();
                } else {
                    radioAnswer = "";
                }

                // The array is sized by the choice count, but only slot 0 is filled and read; it
                // holds the checked button's text, which is the choice name.
                String[] answerSet = new String[trainingQuestionMainModel.getQuestion()[questionRignt].getData()
                        .getChoices().length];

                answerSet[0] = radioAnswer;
                answerGiven.add(answerSet);

            } else answerGiven.add(null);
        }

        // Compare each recorded answer with the correct one and mark the question accordingly
        boolean answerWrong = false;
        for (int i = 0; i < trainingQuestionMainModel.getQuestion().length; i++) {
            // Questions skipped in the first pass keep their colours and never make the result
            // false.
            if (answerGiven.get(i) == null) continue;

            // Comparison trims both sides and ignores case, so " Yes" matches "yes".
            if (!trainingQuestionMainModel.getQuestion()[i].getCorrect_answer().trim().equalsIgnoreCase(answerGiven.get(i)[0].toString().trim())) {
                answerWrong = true;
                changeColorOfView(i);

            } else {
                changeDefaultColorOfView(i);
            }

        }
        if (answerWrong) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The OK button only closes the message; the activity stays open so the user can change
     * answers and submit again.
     */
    private void showMessageForWrongQuestion() {
        AlertDialog incorrectQuestionMessage = new AlertDialog.Builder(this)
                .setMessage(R.string.txt_wrongQuestion_msg)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        incorrectQuestionMessage.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        incorrectQuestionMessage.show();
    }

    /**
     * Resets the card to white and the question header to plain pink, replacing the header's pink
     * selector drawable set when the card was built.
     */
    private void changeDefaultColorOfView(int questionRignt) {

        linearLayoutDynamicView.getChildAt(questionRignt).setBackgroundResource(R.color.white);
        // The header is found by the tag "textViewQuestion" plus the index, which
        // showDataAccordingToCondition assigns.
        linearLayoutDynamicView.getChildAt(questionRignt).findViewWithTag("textViewQuestion" + questionRignt).setBackgroundResource(R.color.rq_btn_pink);
    }

    private void changeColorOfView(int questionWrong) {

        linearLayoutDynamicView.getChildAt(questionWrong).setBackgroundResource(R.color.white);
        // Grey marks a wrong answer; the card itself stays white.
        linearLayoutDynamicView.getChildAt(questionWrong).findViewWithTag("textViewQuestion" + questionWrong).setBackgroundResource(R.color.rq_grey);
    }

    /**
     * Tells the caller the training passed, through RESULT_OK and the extra "Key_Training_Finish"
     * set to true, then closes.
     */
    private void submitTraining() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Key_Training_Finish", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onRestResult(Bundle response) {
        // Closes the progress dialog for whichever request just finished, but not when the
        // activity is already finishing.
        if (dialog != null && !ActivityTrainingSection.this.isFinishing()) {
            dialog.dismiss();
        }

        // RestRequest hands the parsed model back wrapped as a Parcelable under the key "object";
        // Parcels.unwrap restores the model class that was requested.
        Object o = Parcels.unwrap(response.getParcelable("object"));

        if (o == null)
            return;

        if (o instanceof NotesModel) {
            notesModel = null;
            notesModel = (NotesModel) o;
            Log.d("notesModel.getMessage()", notesModel.getMessage());
            // Any status other than 1 or 0 is ignored, and the screen stays as it is.
            if (notesModel.getStatus() == 1) {


                // This flag tells a pass report apart from a fail report, because both requests
                // parse the reply into NotesModel.
                if (hitAfterRightAttempt) {
                    submitTraining();
                } else {
                    showMessageForWrongQuestion();
                }
            } else if (notesModel.getStatus() == 0) {
                showAttemptExceedDialog(notesModel.getMessage());
            }

        } else if (o instanceof TrainingQuestionMainModel) {
            trainingQuestionMainModel = (TrainingQuestionMainModel) o;
            Log.d("loginModel.getMessage()", trainingQuestionMainModel.getMessage());

            // Rebuilds every question card, then the bounce animation plays on the whole layout
            // for 700 ms.
            showDataAccordingToCondition(trainingQuestionMainModel);

            YoYo.with(Techniques.BounceIn)
                    .duration(700)
                    .playOn(rl_main);
        }
    }

    /**
     * Shows the server's message; whenever the dialog is dismissed, by OK or otherwise, it returns
     * result code -2 and closes the activity.
     */
    private void showAttemptExceedDialog(String message) {
        AlertDialog success = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        success.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(-2);
                ActivityTrainingSection.this.finish();
            }
        });
        success.show();
    }

    /**
     * Clears the container and adds one white vertical card per question, in question order, so
     * that child index matches question index. Each card holds a header TextView tagged
     * "textViewQuestion" plus the index, followed by the views for the question's type. At a
     * density of 2.0, the 16 dp card gap is 32 px and the 8 dp header gap is 16 px.
     */
    private void showDataAccordingToCondition(TrainingQuestionMainModel trainingQuestionMainModel) {

        // Clearing first keeps a repeated load from leaving old cards, which would shift the index
        // mapping used in grading.
        linearLayoutDynamicView.removeAllViews();
        for (int position = 0; position < trainingQuestionMainModel.getQuestion().length; position++) {

            final float scale = getResources().getDisplayMetrics().density;
            int dpAsPixels = (int) (16 * scale);

            LinearLayout linearLayoutInner = new LinearLayout(this);
            linearLayoutInner.setOrientation(LinearLayout.VERTICAL);
            // This card tag is set, but the lookups in this class go by child index and the header
            // tag.
            linearLayoutInner.setTag("linearLayout" + position);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, dpAsPixels);
            linearLayoutInner.setLayoutParams(layoutParams);
            linearLayoutInner.setBackgroundResource(R.color.white);


            LinearLayout.LayoutParams layoutParamsQuestionName = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int dpAsPixelsQues = (int) (8 * scale);
            layoutParamsQuestionName.setMargins(0, 0, 0, dpAsPixelsQues);

            TextView textViewTrainingQuestionDyn = new TextView(this);
            textViewTrainingQuestionDyn.setTag("textViewQuestion" + position);
            textViewTrainingQuestionDyn.setText(trainingQuestionMainModel.getQuestion()[position].getData().getName().toString().trim());
            textViewTrainingQuestionDyn.setTextColor(getResources().getColor(R.color.white));
            textViewTrainingQuestionDyn.setBackgroundResource(R.drawable.pink_btn_selector);
            textViewTrainingQuestionDyn.setTextSize(18);
            // Padding is given in raw pixels here, not scaled by density like the margins.
            textViewTrainingQuestionDyn.setPadding(10, 10, 10, 10);
            textViewTrainingQuestionDyn.setLayoutParams(layoutParamsQuestionName);
            linearLayoutInner.addView(textViewTrainingQuestionDyn);


            // Must run after the header is added, so the type views land at index 1 and later.
            showQuestionAccordingToType(trainingQuestionMainModel.getQuestion()[position], linearLayoutInner);


            linearLayoutDynamicView.addView(linearLayoutInner);
        }
    }

    /**
     * Chooses the answer views by the exact, case-sensitive type string: radio, checkbox or one of
     * the other builders. An unknown type adds nothing after the header.
     */
    private void showQuestionAccordingToType(TainingQuestionSet _tainingQuestionSet, LinearLayout relativeLayoutDynamicView) {

        String text = _tainingQuestionSet.getData().getType();

        switch (text) {

            case "yes_no":

                showQuestionRadioType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "yes_no_na":

                showQuestionRadioType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "input":

                showQuestionTextAreaType(_tainingQuestionSet);
                break;

            case "dropdown_list":

                showQuestionDropDownType(_tainingQuestionSet);
                break;

            case "references_dropdownList":

                showQuestionDropDownType(_tainingQuestionSet);
                break;

            case "multiselect_list":

                showQuestionMultiSeclectionListType(_tainingQuestionSet);
                break;

            case "textarea":

                showQuestionTextAreaType(_tainingQuestionSet);
                break;

            case "checkbox_group":

                showQuestionCheckBoxType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "upload":

                showQuestionBitmapType(_tainingQuestionSet);
                break;

            case "radiobutton_group":

                showQuestionRadioType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "references":

                showQuestionReferenceType(_tainingQuestionSet);
                break;

            case "checkbox":

                showQuestionCheckBoxType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "radiobutton":

                showQuestionRadioType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "date":

                showQuestionDateEditTextType(_tainingQuestionSet);
                break;

            case "time":

                showQuestionTimeAmPmEditTextType(_tainingQuestionSet);
                break;

            case "number":

                showQuestionEditTextTypeNumberOnly(_tainingQuestionSet);
                break;

            case "checkbox_group_fix_scores":

                showQuestionCheckBoxType(_tainingQuestionSet, relativeLayoutDynamicView);
                break;

            case "time_spent":

                showQuestionTimeEditTextType(_tainingQuestionSet);
                break;

            case "reference":

                showQuestionReferenceType(_tainingQuestionSet);
                break;

            case "references_textarea":

                showQuestionTextAreaType(_tainingQuestionSet);
                break;


        }
    }

    /**
     * Adds a RadioGroup as the card's next child, with 16 dp left and bottom margins, and one
     * RadioButton per choice. The group keeps only one choice checked at a time. Each button's
     * text is the choice name, which is the text that checkForRightAnswers reads and compares.
     */
    private void showQuestionRadioType(TainingQuestionSet _tainingQuestionSet, LinearLayout relativeLayoutDynamicView) {

        RadioGroup radioGroup = new RadioGroup(this);
        LinearLayout.LayoutParams layoutParamsRadioGroup = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (16 * scale);
        layoutParamsRadioGroup.setMargins(dpAsPixels, 0, 0, dpAsPixels);
        radioGroup.setLayoutParams(layoutParamsRadioGroup);
        // The group is added before it is filled, so it sits right after the header at child index
        // 1.
        relativeLayoutDynamicView.addView(radioGroup);


        for (int radioOption = 0; radioOption < _tainingQuestionSet.getData().getChoices().length; radioOption++) {

            RadioButton radioButtonView = new RadioButton(this);

            radioButtonView.setText(_tainingQuestionSet.getData().getChoices()[radioOption].getName());
            radioButtonView.setTag(_tainingQuestionSet.getData().getChoices()[radioOption].getName());
            radioButtonView.setTextColor(getResources().getColor(R.color.rq_grey));
            radioButtonView.setBackgroundResource(R.drawable.training_question_answer_background);

            radioButtonView.setButtonDrawable(R.drawable.radio_button_draw);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 16 dp doubled gives a minimum height and left padding of 32 dp, or 64 px at a
            // density of 2.0, which keeps the text clear of the custom radio drawable.
            radioButtonView.setMinHeight((dpAsPixels * 2));
            radioButtonView.setPadding((dpAsPixels * 2), 0, 0, 0);
            radioButtonView.setLayoutParams(layoutParams);
            radioGroup.addView(radioButtonView);
        }
    }

    /**
     * Groups one CheckBox per choice in a nested vertical LinearLayout added after the header. The
     * array only holds the boxes while they are being built; nothing keeps it afterwards.
     */
    private void showQuestionCheckBoxType(TainingQuestionSet _tainingQuestionSet, LinearLayout relativeLayoutDynamicView) {

        LinearLayout linearLayoutCheckBox = new LinearLayout(this);
        linearLayoutCheckBox.setOrientation(LinearLayout.VERTICAL);

        CheckBox[] checkboxDynamic = new CheckBox[_tainingQuestionSet.getData().getChoices().length];

        for (int checkOption = 0; checkOption < _tainingQuestionSet.getData().getChoices().length; checkOption++) {

            checkboxDynamic[checkOption] = new CheckBox(this);
            checkboxDynamic[checkOption].setText(_tainingQuestionSet.getData().getChoices()[checkOption].getName());
            checkboxDynamic[checkOption].setButtonDrawable(R.drawable.rqutheme_btn_check_holo_light);
            checkboxDynamic[checkOption].setTextColor(getResources().getColor(R.color.rq_grey));
            linearLayoutCheckBox.addView(checkboxDynamic[checkOption]);
        }


        relativeLayoutDynamicView.addView(linearLayoutCheckBox);
    }

    private void showQuestionTextAreaType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionReferenceType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionTimeEditTextType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionEditTextTypeNumberOnly(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionTimeAmPmEditTextType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionDateEditTextType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionBitmapType(TainingQuestionSet _tainingQuestionSet) {

    }

    private void showQuestionMultiSeclectionListType(TainingQuestionSet _tainingQuestionSet) {
    }

    private void showQuestionDropDownType(TainingQuestionSet _tainingQuestionSet) {
    }

}

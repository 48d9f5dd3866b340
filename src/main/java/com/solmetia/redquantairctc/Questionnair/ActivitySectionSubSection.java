/*
 * Fetches a shop's questionnaire sections over the network, shows them as an expandable list with
 * any subsections as children, and opens the question list for the chosen section or subsection.
 * onCreate reads shop_id, wires the list listeners and starts the request. onResume fetches again
 * only when a shared flag in Constants is set, and each fetch clears that flag. Results arrive in
 * onRestResult, which rebuilds listDataHeader and listDataChild and sets a new adapter. When the
 * question list returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes.
 */
package com.solmetia.redquantairctc.Questionnair;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.solmetia.redquantairctc.Questionnair.adapters.ExpandableListAdapter;
import com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel;
import com.solmetia.redquantairctc.Questionnair.model.GetSubSection;
import com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class ActivitySectionSubSection extends ActionBarActivity implements View.OnClickListener, Response.ErrorListener, OnRestResult {


    private Dialog dialog;
    private RequestQueue req_queue;
    ArrayList<String> getParams;
    SharedPreferences rqPreferences;
    private String shopId;
    private Toolbar toolbar;
    /**
     * Request code for ActivityQuestionList; onActivityResult acts only on results that carry it.
     */
    private int REQ_SECTION_RESULT_CONSTANT = 1105;


    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Sections in the order the response lists them; group positions index this list.
     */
    List<GetSectionListModel> listDataHeader;
    /**
     * Maps a section to its subsections, keyed by the same objects held in listDataHeader; only
     * sections with a non-null sub_section array get an entry.
     */
    HashMap<GetSectionListModel, List<GetSubSection>> listDataChild;
    RelativeLayout rl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_sub_section);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Log.e("EnterHere", "EnterHere");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txtSelectGoal)));

        rqPreferences = getSharedPreferences("RQ_PREFERENCES", MODE_PRIVATE);

        if (getIntent().getExtras() != null) {
            // With no extras shopId stays null, and the query parameter built from it becomes
            // "shop_id#null".
            shopId = getIntent().getExtras().getString("shop_id");
            Log.e("shopId", "" + shopId);
        }

        initView();
        getSectionSubSectionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetch only after another screen set the flag; the fetch clears it, so each change
        // gives one refresh.
        if (Constants.isQuestionAnswerUpdated())
            getSectionSubSectionList();
    }

    private void getSectionSubSectionList() {
        //If network is available
        if (!RQUtil.isNetworkAvailable(this)) {
            // Without network only a toast is shown and the flag stays set, so the next onResume
            // tries again.
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            Constants.setQuestionAnswerUpdated(false);
            dialog = RQUtil.get_progress_dialog(this);
            // The non-cancelable dialog blocks the screen until onRestResult or onErrorResponse
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            getParams = new ArrayList<String>();
            // Parameters are passed to RestUtils.formGetRequestUrl as "name#value" strings.
            getParams.add("shop_id#" + shopId);

            String url = RestUtils.formGetRequestUrl("https://api.questionnaire.example/sandbox/sectionList", getParams);
            // This activity is both the result listener (onRestResult) and the error listener
            // (onErrorResponse); the body is parsed into SectionSubsectionListModel.
            RestRequest req = new RestRequest(Request.Method.GET, url, null, ActivitySectionSubSection.this, ActivitySectionSubSection.this, RQUtil.getRQHeader(true), null, SectionSubsectionListModel.class);
            req.setTag(this.getClass().getName());
            // Volley's retry policy: 15 s timeout, up to 3 retries, and a backoff multiplier of 1
            // that doubles the timeout on each retry (15, 30, 60, 120 s).
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    public void initView() {

        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);


        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A section with no sub_section array opens its questions directly, with empty
                // subsection id and name; returning false still lets the list handle the click
                // itself.
                if (listDataHeader.get(groupPosition).getSub_section() == null)
                    openActivityQuestionList(listDataHeader.get(groupPosition).getId() + "", "", listDataHeader.get(groupPosition).getName(), "");
                return false;
            }
        });


        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (listDataHeader.get(groupPosition).getSub_section() == null)
                    ;
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition indexes the clicked section's list in listDataChild; the
                // subsection id and name are turned into strings for the extras.
                openActivityQuestionList(listDataHeader.get(groupPosition).getId(), listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getId() + "", listDataHeader.get(groupPosition).getName(), "" + listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getName());
                return false;
            }
        });
    }

    /**
     * Empty subsection id and name mean the whole section was chosen. Started for a result so
     * onActivityResult can see when the questions are finished.
     */
    private void openActivityQuestionList(String sectionId, String subsetionId, String sectionName, String subSetionName) {
        Intent i = new Intent(this, ActivityQuestionList.class);
        i.putExtra("shop_id", shopId);
        i.putExtra("section_id", sectionId);
        i.putExtra("subsection_id", subsetionId);
        i.putExtra("section_name", sectionName);
        i.putExtra("subsection_name", subSetionName);
        startActivityForResult(i, REQ_SECTION_RESULT_CONSTANT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_section_sub_section, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed and the error reported only while the activity is not finishing.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle bundle) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        // Parceler unwraps the payload stored under "object"; if it is not a
        // SectionSubsectionListModel, including null, the list shown stays as it was.
        Object ob = Parcels.unwrap(bundle.getParcelable("object"));
        SectionSubsectionListModel sectionSubsectionListModel = new SectionSubsectionListModel();
        if (ob != null && ob instanceof SectionSubsectionListModel) {
            sectionSubsectionListModel = (SectionSubsectionListModel) ob;
            prepareListData(sectionSubsectionListModel);
            // Each successful response gets a fresh adapter over the rebuilt collections.
            listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
            // setting list adapter
            expListView.setAdapter(listAdapter);
            // A null indicator removes the default expand arrow from the groups.
            expListView.setGroupIndicator(null);
            // A 700 ms bounce animation plays on the root layout once data is shown.
            YoYo.with(Techniques.BounceIn).duration(700).playOn(rl_main);
        }

    }

    @Override
    public void onClick(View view) {
    }

    /*
     * Preparing the list data
     */
    private void prepareListData(SectionSubsectionListModel sectionSubsectionListModel) {
        // New collections on each call, so a refetch replaces the old data instead of adding to
        // it.
        listDataHeader = new ArrayList<GetSectionListModel>();
        listDataChild = new HashMap<GetSectionListModel, List<GetSubSection>>();
        // Adding section data
        if (sectionSubsectionListModel != null) {
            // getCount() is used as the length of getSections(), so it must not exceed that
            // array's size.
            for (int i = 0; i < sectionSubsectionListModel.getCount(); i++) {
                listDataHeader.add(sectionSubsectionListModel.getSections()[i]);
                if (sectionSubsectionListModel.getSections()[i].getSub_section() != null) {
                    List<GetSubSection> section = new ArrayList<GetSubSection>();
                    for (int j = 0; j < sectionSubsectionListModel.getSections()[i].getSub_section().length; j++) {
                        section.add(sectionSubsectionListModel.getSections()[i].getSub_section()[j]);
                    }
                    // listDataHeader.get(i) is the section just added, as both grow by one per
                    // pass. Example: sections A (no subsections) and B (two) give header [A, B]
                    // and child map {B: [b1, b2]}.
                    listDataChild.put(listDataHeader.get(i), section);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success from the question list is passed on with an empty intent and this screen
        // finishes, so the result reaches this activity's caller too.
        if (requestCode == REQ_SECTION_RESULT_CONSTANT) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }

    }
}

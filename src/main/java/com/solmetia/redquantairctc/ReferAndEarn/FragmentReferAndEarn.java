/*
 * Shows a signed-in user a list of referral items and lets them either open a referral form for an
 * item or share a chosen text. Loading is a chain of two GET requests: the income list is fetched
 * first and kept in Constants.income_model_ob, and only when its status is non-zero does
 * showReferEarn request the referral items. pop_list then uses the stored income list to turn each
 * item's numeric income id into a name. Both responses come back through the single onRestResult
 * and are told apart by their unwrapped model type. Without an access token in shared preferences,
 * a login prompt replaces the list, and a login refresh event on the bus restarts the chain once a
 * token exists.
 */
package com.solmetia.redquantairctc.ReferAndEarn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Bus.Bus;
import com.solmetia.redquantairctc.Bus.Event_Log_in_Refresh;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.Adaptors.ReferAndEarnAdapter;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeModel;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferAndEarnModel;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferralListsAdapterModel;
import com.solmetia.redquantairctc.Splash.SplashActivity;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Constants;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Acts as its own swipe, Volley error, REST result and click listener, so every request, refresh
 * and button tap routes back into this one instance.
 */
public class FragmentReferAndEarn extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, OnRestResult, View.OnClickListener {


    private View main;
    /**
     * A new dialog is stored here each time sharing starts; fire_share_intent dismisses whichever
     * one was shown last.
     */
    private Dialog share_dialog;

    /**
     * Set in onAttach and read in onCreateView for preferences, resources and the request queue,
     * so onAttach must run before the view is built.
     */
    private Activity activity;
    private SharedPreferences preferences;
    private RequestQueue req_queue;
    private Button_Lato_Regular btn_login;
    private Button_Lato_Regular dialog_btn_share;
    private LinearLayout ll_main;
    /**
     * These three fields are rebound to the buttons of the most recently shown share dialog, and
     * fire_share_intent reads whichever one is checked.
     */
    private RadioButton radio_1;
    private RadioButton radio_2;
    private RadioButton radio_3;
    private RelativeLayout rl_pls_login;
    /**
     * Latest referral-items response; pop_list reads it to build the rows.
     */
    private ReferAndEarnModel refer_earn_ob;

    private RelativeLayout rl_progress;
    SwipeRefreshLayout swipe_refresh;
    ListView lst_asgn;
    Textview_Lato_Regular tv_no_refer;
    ReferAndEarnAdapter adaptor_list;
    /**
     * Rows behind the adapter. Item clicks index into the current value of this field by position.
     */
    ArrayList<ReferralListsAdapterModel> refer_list;
    RelativeLayout rl_not_found;

    public FragmentReferAndEarn() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main = inflater.inflate(R.layout.fragment_refer_earn, null, false);
        // RQ_PREFERENCES holds the access token that is checked below and again in
        // get_refresh_event.
        preferences = activity.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        swipe_refresh = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh);
        rl_progress = (RelativeLayout) main.findViewById(R.id.rl_progress);
        rl_not_found = (RelativeLayout) main.findViewById(R.id.rl_home_not_found);
        tv_no_refer = (Textview_Lato_Regular) main.findViewById(R.id.tv_no_refer);
        swipe_refresh.setColorSchemeColors(activity.getResources().getColor(R.color.rq_btn_pink));
        lst_asgn = (ListView) main.findViewById(R.id.lst_refer);
        ll_main = (LinearLayout) main.findViewById(R.id.ll_main);
        rl_pls_login = (RelativeLayout) main.findViewById(R.id.rl_pls_login);
        btn_login = (Button_Lato_Regular) main.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        swipe_refresh.setOnRefreshListener(this);


        // An empty or absent token counts as logged out: the list area is hidden and the login
        // prompt with btn_login is shown instead, and nothing is requested.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            getIncomeList();
        } else {
            ll_main.setVisibility(View.GONE);
            rl_pls_login.setVisibility(View.VISIBLE);
        }
        return main;
    }

    /**
     * Clears any stored income model before the new one arrives, so pop_list falls back to the raw
     * numeric id rather than using stale names.
     */
    private void getIncomeList() {
        ll_main.setVisibility(View.VISIBLE);
        rl_pls_login.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        Constants.income_model_ob = null;
        load_income_list();
    }

    private void load_income_list() {
        // With no network, the spinner is hidden and a toast shown. Nothing is queued, so the
        // chain stops until getIncomeList runs again.
        if (!RQUtil.isNetworkAvailable(activity.getBaseContext())) {
            rl_progress.setVisibility(View.GONE);

            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));

        } else {

            RestRequest req = new RestRequest(
                    Request.Method.GET,
                    "https://api.referapp.example/sandbox/getIncomeList",
                    null,
                    this,
                    this,
                    RQUtil.getRQHeader(true),
                    null,
                    IncomeModel.class);
            // A 15-second timeout with 3 retries. With Volley's default backoff multiplier of 1,
            // each retry doubles the timeout: 15, 30, 60, then 120 seconds.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req.setTag("income_list");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    /**
     * This is the second step of the chain and runs only after a non-zero income status. It binds
     * an adapter over an empty list so the list shows empty while the referral items load.
     */
    private void showReferEarn() {
        ll_main.setVisibility(View.VISIBLE);
        rl_pls_login.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        refer_list = new ArrayList<>();
        setAdapter();
        load_data_list();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes get_refresh_event to login refresh events on the bus.
        Bus.getbus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onPause keeps the fragment subscribed while it is
        // paused.
        Bus.getbus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void get_refresh_event(Event_Log_in_Refresh event) {
        // With a token present, this restarts the whole two-step load, and getIncomeList swaps the
        // login prompt for the list. While still logged out the event is ignored.
        if (!preferences.getString("PREF_ST_ACCESS_TOKEN", "").equalsIgnoreCase("")) {
            getIncomeList();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreateView, which reads preferences and resources through this stored
        // activity.
        this.activity = activity;
    }


    private void setAdapter() {
        // The callback's share flag picks the path: true opens the share dialog, and false opens
        // the form for the tapped row.
        adaptor_list = new ReferAndEarnAdapter(getActivity(), refer_list, new OnClickInterface() {

            @Override
            public void getCallBack(int mposition, boolean share) {
                if (share) {
                    show_share_dialog();
                } else {
                    // The form submits these static values. Area is reset to 0 and an empty name
                    // so that a city picked for an earlier item doesn't carry over, and the form's
                    // empty-area check forces a new pick.
                    Constants.referral_item_id = refer_list.get(mposition).getReferralItemId();
                    Constants.income_id = refer_list.get(mposition).getIncomeId();
                    Constants.areaId = 0;
                    Constants.areaName = "";
                    Intent intent = new Intent(getActivity(), ReferralFormActivity.class);
                    startActivity(intent);
                }
            }
        });


        lst_asgn.setAdapter(adaptor_list);
    }

    /**
     * Implemented by the anonymous callback in setAdapter. The position is an index into
     * refer_list, and share tells whether the share control was tapped rather than the row.
     */
    public interface OnClickInterface {
        void getCallBack(int mposition, boolean share);
    }


    private void show_share_dialog() {
        // A fresh dialog is built on every share tap. The share button's click comes back through
        // this fragment's onClick.
        share_dialog = new Dialog(activity);
        View share_view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);
        share_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        radio_1 = (RadioButton) share_view.findViewById(R.id.radio_1);
        radio_2 = (RadioButton) share_view.findViewById(R.id.radio_2);
        radio_3 = (RadioButton) share_view.findViewById(R.id.radio_3);
        dialog_btn_share = (Button_Lato_Regular) share_view.findViewById(R.id.dialog_btn_share);
        share_dialog.setContentView(share_view);
        share_dialog.show();
        dialog_btn_share.setOnClickListener(this);

    }


    /**
     * Also called directly by onRefresh, which is why the no-network path also stops the swipe
     * indicator.
     */
    private void load_data_list() {


        if (!RQUtil.isNetworkAvailable(activity.getBaseContext())) {
            rl_progress.setVisibility(View.GONE);
            swipe_refresh.setRefreshing(false);

            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));

        } else {

            RestRequest req = new RestRequest(
                    Request.Method.GET,
                    "https://api.referapp.example/sandbox/getshopReferral",
                    null,
                    this,
                    this,
                    RQUtil.getRQHeader(true),
                    null,
                    ReferAndEarnModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req.setTag("referral_items");
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    @Override
    public void onRefresh() {
        // Dropping the adapter makes pop_list bind a new one to the new rows. Only the referral
        // items are fetched again; the stored income model is reused for mapping names.
        lst_asgn.setAdapter(null);
        adaptor_list = null;
        load_data_list();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // Handles failure of either request by clearing both the progress overlay and the swipe
        // indicator, so the screen doesn't stay in a loading state.
        rl_progress.setVisibility(View.GONE);
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
        swipe_refresh.setRefreshing(false);
    }

    @Override
    public void onRestResult(Bundle response) {

        Log.d("code", String.valueOf(response.getInt("statuscode")));

        // One callback serves both GETs, and the branch is chosen by the type that Parcels
        // unwraps.
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof ReferAndEarnModel) {
                rl_progress.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
                refer_earn_ob = (ReferAndEarnModel) Parcels.unwrap(ob);
                // Status 0 means there are no referral items: the not-found panel shows the
                // server's message and the rows are left unchanged.
                if (refer_earn_ob.getStatus() == 0) {
                    rl_not_found.setVisibility(View.VISIBLE);
                    tv_no_refer.setText(refer_earn_ob.getMessage());
                } else {
                    rl_not_found.setVisibility(View.GONE);
                }
                if (refer_earn_ob.getStatus() != 0) {
                    pop_list();
                }
            } else if (Parcels.unwrap(ob) instanceof IncomeModel) {
                // Kept in Constants so that pop_list can map income ids to names once the referral
                // items arrive.
                Constants.income_model_ob = (IncomeModel) Parcels.unwrap(ob);
                // A zero status ends the chain here, and the referral items are never requested.
                // Progress is hidden only on this path; a non-zero status leaves the overlay up
                // for showReferEarn's request.
                if (Constants.income_model_ob.getStatus() == 0) {
                    rl_progress.setVisibility(View.GONE);
                    rl_not_found.setVisibility(View.VISIBLE);
                    tv_no_refer.setText(Constants.income_model_ob.getMessage());
                } else {
                    rl_not_found.setVisibility(View.GONE);
                }
                if (Constants.income_model_ob.getStatus() != 0) {
                    showReferEarn();
                }
            }
        }

    }

    /**
     * Copies each referral entry into an adapter row and replaces the numeric income with its
     * name. For example, an entry with income 3, where the income list holds an id 3 named High,
     * shows High; with no match or no income list, the row shows the text 3.
     */
    private void pop_list() {
        try {
            if (refer_earn_ob != null && refer_earn_ob.getReferralLists() != null) {
                refer_list = null;
                refer_list = new ArrayList<>();
                for (int i = 0; i < refer_earn_ob.getReferralLists().size(); i++) {
                    ReferralListsAdapterModel model = new ReferralListsAdapterModel();
                    model.setReferralItemId(refer_earn_ob.getReferralLists().get(i).getReferralItemId());
                    model.setReferralFees(refer_earn_ob.getReferralLists().get(i).getReferralFees());
                    model.setCity(refer_earn_ob.getReferralLists().get(i).getCity());
                    model.setAge(refer_earn_ob.getReferralLists().get(i).getAge());
                    model.setGender(refer_earn_ob.getReferralLists().get(i).getGender());
                    model.setBrands(refer_earn_ob.getReferralLists().get(i).getBrands());
                    model.setIncomeId(refer_earn_ob.getReferralLists().get(i).getIncome());
                    String income = "" + refer_earn_ob.getReferralLists().get(i).getIncome();
                    if (Constants.income_model_ob != null && Constants.income_model_ob.getIncomeLists() != null && Constants.income_model_ob.getIncomeLists().size() > 0) {
                        for (int j = 0; j < Constants.income_model_ob.getIncomeLists().size(); j++) {
                            // The first matching id wins, and the break skips the remaining
                            // entries.
                            if (refer_earn_ob.getReferralLists().get(i).getIncome() == Constants.income_model_ob.getIncomeLists().get(j).getId()) {
                                income = Constants.income_model_ob.getIncomeLists().get(j).getName();
                                break;
                            }
                        }
                    }
                    model.setIncome(income);

                    model.setPurpose(refer_earn_ob.getReferralLists().get(i).getPurpose());
                    model.setInfoText(refer_earn_ob.getReferralLists().get(i).getInfoText());
                    model.setShareText(refer_earn_ob.getReferralLists().get(i).getShareText());
                    refer_list.add(model);
                }
                // After showReferEarn the adapter exists, so the rows are passed to add_shops.
                // After onRefresh the adapter is null, so a new one is bound to this list.
                if (adaptor_list == null) {
                    setAdapter();
                } else {
                    adaptor_list.add_shops(refer_list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            Intent in = new Intent(activity, SplashActivity.class);
            // The splash screen receives this fragment's class name under the "from" extra.
            in.putExtra("from", FragmentReferAndEarn.class.getName());
            startActivity(in);
        } else if (v.getId() == R.id.dialog_btn_share) {
            fire_share_intent();
        }
    }

    /**
     * Checks radio 1, then 2; if neither is checked it uses radio 3's text, even when none is
     * checked.
     */
    private void fire_share_intent() {
        String share_text;
        if (radio_1.isChecked()) share_text = radio_1.getText().toString();
        else if (radio_2.isChecked()) share_text = radio_2.getText().toString();
        else share_text = radio_3.getText().toString();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share_text);
        sendIntent.setType("text/plain");
        // The chooser title is uppercased with the US locale, so its casing doesn't depend on the
        // device's language.
        startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.txt_share).toUpperCase(Locale.US)));
        share_dialog.dismiss();
    }
}

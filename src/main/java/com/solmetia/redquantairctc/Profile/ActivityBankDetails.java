/*
 * Shows a bank-details form for profile section 3. get_data loads it with a GET request, fill_data
 * fills the form, and update_bank_details sends edits with a POST. Both replies arrive in
 * onRestResult, which tells them apart by the unwrapped type: ModelBank for the load and
 * SigninModel for the save. fill_data sets response_object, banks_array, list_banks and
 * selected_bank_pos, which update_bank_details relies on later. The save button stays hidden until
 * the loaded record is editable, and onBackPressed uses that visibility to decide whether to ask
 * before leaving.
 */
package com.solmetia.redquantairctc.Profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.AutoCompleteTextView_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ModelBank;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * The activity is its own click, error and REST-result listener, so this is passed as both
 * callbacks when building each request.
 */
public class ActivityBankDetails extends ActionBarActivity
        implements View.OnClickListener, Response.ErrorListener, OnRestResult,
                   AdapterView.OnItemClickListener {
    private Toolbar toolbar;
    private Edittext_Lato_Regular edt_address,edt_account_number,edt_branch,edt_code,edt_holder;
    private AutoCompleteTextView_Lato_Regular edt_bank_name;
    private Button_Lato_Regular btn_save;
    /**
     * The progress dialog for whichever request is in flight; each request replaces it and each
     * reply dismisses it.
     */
    private Dialog dialog;
    private RequestQueue req_queue;
    private List<String> list_banks;
    /**
     * banks_array and list_banks are parallel: list_banks.get(i) is the name of banks_array[i], so
     * an index found in one addresses the other.
     */
    private ArrayObject[] banks_array;
    private ModelBank response_object;
    /**
     * -1 means no bank matched; otherwise it is an index into banks_array.
     */
    private int selected_bank_pos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        //get references to required objects
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_bank_details)));
        edt_branch = (Edittext_Lato_Regular) findViewById(R.id.edt_branch);
        edt_address = (Edittext_Lato_Regular) findViewById(R.id.edt_address);
        edt_code = (Edittext_Lato_Regular) findViewById(R.id.edt_code);
        edt_holder = (Edittext_Lato_Regular) findViewById(R.id.edt_account_holder);
        edt_account_number = (Edittext_Lato_Regular) findViewById(R.id.edt_account_number);
        edt_bank_name = (AutoCompleteTextView_Lato_Regular) findViewById(R.id.edt_bank_name);
        btn_save = (Button_Lato_Regular) findViewById(R.id.btn_save);
        // Hidden at start, so saving cannot run before fill_data has built list_banks and
        // banks_array.
        btn_save.setVisibility(View.GONE);

        // The reply arrives later through onRestResult or onErrorResponse.
        get_data();
        btn_save.setOnClickListener(this);
        edt_bank_name.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // A visible save button means the form can be edited, so only then does leaving ask for
        // confirmation.
        if (btn_save.getVisibility() == View.VISIBLE) {
            AlertDialog.Builder exit_alert =
                    RQUtil.create_alert_dialog_with_message(this, getResources()
                            .getString(R.string.txt_exit_profile_alert));
            exit_alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityBankDetails.this.finish();

                }
            });
            exit_alert.setNegativeButton(android.R.string.cancel, null);
            exit_alert.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through the same confirmation as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void get_data() {
        // Without a network only a toast appears: no dialog opens, the form stays empty and the
        // save button stays hidden.
        if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources()
                    .getString(R.string.error_no_internet));
        } else {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            ArrayList<String> params = new ArrayList<>();
            // The POST in update_bank_details also sends section_id 3, so both requests address
            // the same section.
            params.add("section_id#"+String.valueOf(3));
            String url = RestUtils.formGetRequestUrl("https://api.sample-service.example/sandbox/ProfileDetails",
                    params);
            RestRequest req = new RestRequest(Request.Method.GET,
                    url, null, this, this, RQUtil.getRQHeader(true), null,
                    ModelBank.class);
            // Volley allows 3 retries starting from a 15000 ms timeout, and a multiplier of 1
            // doubles the timeout on each retry: 15 s, 30 s, 60 s, 120 s.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3, 1f));

            // The queue comes from the project's own RequestQueue helper, not from Volley's class
            // of the same name.
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    /**
     * Runs only after a ModelBank reply with nonzero status. It copies the text fields, builds the
     * bank name list and finds the saved bank.
     */
    private void fill_data() {
        edt_branch.setText(response_object.getBranch());
        edt_address.setText(response_object.getAddress());
        edt_holder.setText(response_object.getAccount_holder());
        edt_account_number.setText(response_object.getAccount_number());
        edt_code.setText(response_object.getNeft_code());
        list_banks = new ArrayList<>();
        banks_array = response_object.getBanks_array();
        // Ends at the last index whose id equals bank_id. For example, ids 4, 7, 9 with bank_id 7
        // give index 1, and that bank's name is placed in the field.
        for (int i = 0; i < banks_array.length; i++) {
            list_banks.add(banks_array[i].getName());
            if (banks_array[i].getId() == response_object.getBank_id())
                selected_bank_pos = i;
        }
        // The adapter offers the bank names as suggestions while typing.
        edt_bank_name.setAdapter(new ArrayAdapter<String>(this, android.R
                .layout.simple_spinner_dropdown_item, list_banks));
        if (selected_bank_pos != -1)
            edt_bank_name.setText(banks_array[selected_bank_pos].getName());

        // When the record is locked, the fields lose focus and route taps to onClick, which
        // explains that editing is not allowed.
        if (response_object.isIs_editable()) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            edt_bank_name.setFocusable(false);
            edt_code.setFocusable(false);
            edt_account_number.setFocusable(false);
            edt_address.setFocusable(false);
            edt_branch.setFocusable(false);
            edt_holder.setFocusable(false);
            btn_save.setVisibility(View.GONE);
            edt_branch.setOnClickListener(this);
            edt_address.setOnClickListener(this);
            edt_code.setOnClickListener(this);
            edt_holder.setOnClickListener(this);
            edt_account_number.setOnClickListener(this);
            edt_bank_name.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the save button and taps on locked fields.
        if (v.getId() == R.id.btn_save)
            update_bank_details();
        else {
            // The null check covers taps before any load reply has arrived.
            if (response_object != null && !response_object.isIs_editable()) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources()
                                .getString(R.string.error_bank_details_no_edit))
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        }

    }

    private void update_bank_details() {
        // Rematches the typed text rather than trusting an earlier pick. The text is trimmed and
        // compared ignoring case, so "state bank " matches "State Bank". Text that matches no bank
        // leaves -1.
        selected_bank_pos = -1;
        for (int i = 0; i < list_banks.size(); i++) {
            if (edt_bank_name.getText().toString().trim().equalsIgnoreCase(list_banks.get(i))) {
                selected_bank_pos = i;
            }
        }

        // Each field is checked in order, and only the first failing one gets an error and focus.
        // The request goes out only when every check passes.
        if (edt_holder.getText().toString().trim().equalsIgnoreCase("")) {
            edt_holder.setError(getResources().getString(R.string.error_bank_holder_empty));
            edt_holder.requestFocus();
        } else if (edt_account_number.getText().toString().trim().equalsIgnoreCase("")) {
            edt_account_number.setError(getResources().getString(R.string.error_account_no_empty));
            edt_account_number.requestFocus();
        } else if (edt_branch.getText().toString().trim().equalsIgnoreCase("")) {
            edt_branch.setError(getResources().getString(R.string.error_branch_empty));
            edt_branch.requestFocus();
        } else if (edt_address.getText().toString().trim().equalsIgnoreCase("")) {
            edt_address.setError(getResources().getString(R.string.error_branch_address_empty));
            edt_address.requestFocus();
        } else if (edt_code.getText().toString().trim().equalsIgnoreCase("")) {
            edt_code.setError(getResources().getString(R.string.error_code_empty));
            edt_code.requestFocus();
        } else if (edt_bank_name.getText().toString().trim().equalsIgnoreCase("")) {
            edt_bank_name.setError(getResources().getString(R.string.error_bank_name_empty));
            edt_bank_name.requestFocus();
        } else if (selected_bank_pos == -1) {
            edt_bank_name.setError(getResources().getString(R.string.error_select_bank_from_list));
            edt_bank_name.requestFocus();
        } else if (!RQUtil.isNetworkAvailable(this)) {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        } else {
            // Clears errors left by earlier failed attempts before sending.
            edt_holder.setError(null);
            edt_account_number.setError(null);
            edt_bank_name.setError(null);
            edt_branch.setError(null);
            edt_address.setError(null);
            edt_code.setError(null);
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("accountHolderName", edt_holder.getText().toString().trim());
            map.put("accountNumber", edt_account_number.getText().toString().trim());
            map.put("branchName", edt_branch.getText().toString().trim());
            map.put("address1", edt_address.getText().toString().trim());
            map.put("neftCode", edt_code.getText().toString().trim());
            // bankName carries the bank's id, not its name; for example, index 1 with id 7 sends
            // "7".
            map.put("bankName", String.valueOf(banks_array[selected_bank_pos].getId()));
            map.put("section_id", String.valueOf(3));
            RestRequest req = new RestRequest(Request.Method.POST,
                    "https://api.sample-service.example/sandbox/ProfileDetails", null, this, this,
                    RQUtil.getRQHeader(true), map, SigninModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    3, 1f));

            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is handled only while a dialog exists and the activity is not finishing;
        // otherwise it is ignored.
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
            Errorhandler.handle_error(volleyError, this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        Log.d("code",String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            // The unwrapped type decides the branch: ModelBank is the load reply and SigninModel
            // is the save reply.
            if (Parcels.unwrap(ob) instanceof ModelBank) {
                response_object = Parcels.unwrap(ob);
                if (response_object !=
                        null) {
                    // Status 0 means the load failed: the server message is shown and the form
                    // stays empty.
                    if (response_object.getStatus() != 0)
                        fill_data();
                    else {
                        if (!isFinishing()) {
                            new AlertDialog.Builder(this)
                                    .setMessage(response_object.getMessage())
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    }
                }
            } else if (Parcels.unwrap(ob) instanceof SigninModel) {
                final SigninModel post_bank =
                        Parcels.unwrap(ob);
                // On a successful save with a message, the activity closes once that dialog is
                // dismissed. If the message is null, nothing appears and the activity stays open.
                if (post_bank.getStatus() != 0) {
                    if (post_bank.getMessage() != null && !isFinishing()) {
                        AlertDialog success =
                                new AlertDialog.Builder(this)
                                        .setMessage(post_bank.getMessage())
                                        .setPositiveButton(android.R.string.ok, null)
                                        .create();
                        // Closing the dialog by any route, whether OK or back, finishes the
                        // activity.
                        success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityBankDetails.this.finish();
                            }
                        });
                        success.show();
                    }
                } else {
                    // A failed save keeps the activity open with its entered values so the user
                    // can correct them.
                    if (!isFinishing()) {
                        new AlertDialog.Builder(this)
                                .setMessage(post_bank.getMessage())
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                }
            }
        }
    }

    /**
     * Left empty because update_bank_details finds the chosen bank by matching the text, not by
     * the clicked position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}

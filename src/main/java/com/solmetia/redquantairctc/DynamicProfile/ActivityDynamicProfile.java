/*
 * Builds a profile form at runtime from the field definitions passed in the launching intent,
 * inflating one input layout per field into a vertical container and tagging each input with its
 * index in the definition array. Those index tags are how later code finds inputs: the date picker
 * callback, the picture results and validation all look views up with findViewWithTag. A pincode
 * definition (type 7) takes two entries, the pincode and the area entry after it, and both the
 * builder and the save loop step over that second entry. Saving validates fields in order, stops
 * at the first empty one, and otherwise posts the answers as JSON through Volley. Both requests
 * report to onRestResult, which tells them apart by the response model class, and a successful
 * save stores any returned access token and closes with RESULT_OK once its message dialog is
 * dismissed.
 */
package com.solmetia.redquantairctc.DynamicProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel;
import com.solmetia.redquantairctc.DynamicProfile.Model.SubmitDynamicProfileAnswersObject;
import com.solmetia.redquantairctc.DynamicProfile.Model.SubmitDynamicProfileModel;
import com.solmetia.redquantairctc.Fonts.AutoCompleteTextView_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Interface.Custom_date_set;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignUp.Adaptor.AreaAdaptor;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.SignUp.Model.PincodeModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Custom_date_picker;
import com.solmetia.redquantairctc.utils.RQImageUtils;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.solmetia.redquantairctc.utils.RestUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

/**
 * The activity is its own click listener for the area field, text watcher for the pincode field,
 * Volley error listener and REST result callback, so the pincode lookup and the profile save both
 * come back through the same two callback methods.
 */
public class ActivityDynamicProfile extends ActionBarActivity implements View.OnClickListener, Custom_date_set,
        TextWatcher, Response.ErrorListener, OnRestResult {

    private LayoutInflater inflater;
    private LinearLayout ll_main_container;
    /**
     * Definitions in display order; each index is also the tag of that field's input view, and the
     * entry after a type 7 entry is treated as its area.
     */
    private DynamicProfileModel[] fields;
    private AssignmentDetailModel response;
    /**
     * These view fields hold only the most recently built view of their kind; lookups by position
     * go through tags instead, except that edt_pincode and edt_area are read directly by the
     * lookup and the text watcher.
     */
    private Edittext_Lato_Regular edt_date, edt_pincode;
    private Spinner sp_date;
    private List<String> string_list_dropdown, string_list_autofill;
    private ArrayObject[] dropdown_array, autofill_array;
    private AutoCompleteTextView_Lato_Regular autotv_text;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera shot
     * from a gallery pick.
     */
    protected static final int PIC_CAMERA_REQUEST = 0;
    protected static final int PIC_GALLERY_PICTURE = 1;
    private String date; //for image name
    private Button_Lato_Regular btn_scan;
    private Bitmap userProfilePic;
    private ImageView imgvw_pic;
    /**
     * Index of the picture button or date field tapped last; the result callbacks carry no
     * position, so they read it from here.
     */
    protected int clicked_btn_scan_position, clicked_edt_date_position;
    /**
     * Positions of picture fields that have received an image; validate_field counts a picture as
     * answered only when its position is listed, and a second pick for the same field adds it
     * again.
     */
    private ArrayList<Integer> picture_uploaded_list;
    private Edittext_Lato_Regular edt_area;
    /**
     * Stay empty until an area is picked from the lookup list; a non-empty pincode is what lets
     * onTextChanged clear that pick once the pincode is edited.
     */
    private String area_name = "";
    private String pincode = "";
    private ArrayList<AreaModel> areas_list;
    private AreaAdaptor area_adaptor;
    private RequestQueue req_queue;
    /**
     * One progress dialog reference shared by both requests, replaced on each call and dismissed
     * in the callbacks.
     */
    private Dialog dialog_progress;
    /**
     * Reused across save attempts: answer_list is cleared before each save and after a failed
     * validation, and copied into answer_model only when sending.
     */
    SubmitDynamicProfileModel answer_model = new SubmitDynamicProfileModel();
    ArrayList<SubmitDynamicProfileAnswersObject> answer_list = new ArrayList<>();
    SubmitDynamicProfileAnswersObject answer_object;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_profile);

        picture_uploaded_list = new ArrayList<>();
        inflater = LayoutInflater.from(this);
        // The launching intent must carry a Parcels-wrapped AssignmentDetailModel under the key
        // "fields"; its field array drives the whole form.
        response = Parcels.unwrap(this.getIntent().getExtras().getParcelable("fields"));
        fields = response.getFields();

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // set the back arrow in the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_my_profile_normal)));

        ll_main_container = (LinearLayout)findViewById(R.id.ll_main_container);

        // With no fields the container stays empty, and save then does nothing.
        if(fields!=null){
            show_fields();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dynamic_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen without saving anything.
        if(item.getItemId()==android.R.id.home){
           this.finish();
        }
        else if(item.getItemId()==R.id.action_save){
            // Cleared first so answers gathered by an earlier attempt are not sent twice.
            answer_list.clear();
            save_dynamic_profile();
        }

        return super.onOptionsItemSelected(item);
    }

    private void show_fields() {
        // After a pincode entry the index is bumped an extra time, because the pincode layout
        // already holds the area input tagged with the next index; for types [2, 7, 2, 6] this
        // builds text at 0, pincode and area at 1 and 2, and date at 3.
        for (int i = 0; i < fields.length; i++) {
            handle_view(fields[i].getField_type(), i);
            if(fields[i].getField_type()==7)
                i++;
        }
    }

    /**
     * Maps each type code to its builder; an unknown code adds no view, and validate_field returns
     * an empty string for it, so such a field stops any save.
     */
    private void handle_view(int field_type, int position) {
        switch (field_type) {
            case 1:
                add_dropdown_type_view(position);
                break;
            case 2:
                add_text_type_view(position);
                break;
            case 3:
                add_number_type_view(position);
                break;
            case 4:
                add_picture_type_view(position);
                break;
            case 5:
                add_autofill_type_view(position);
                break;
            case 6:
                add_date_type_view(position);
                break;
            case 7:
                add_pincode_type_view(position);
                break;
            default:
                break;
        }
    }

    private void add_number_type_view(int position) {
        View text_type_view = inflater.inflate(R.layout.layout_type_number, ll_main_container, false);
        // The tag is the boxed position; findViewWithTag compares with equals, so a later lookup
        // with the same int finds this input.
        text_type_view.findViewById(R.id.edt_number).setTag(position);
        ll_main_container.addView(text_type_view);
        //set the header for each field
        set_header(text_type_view, position);
    }

    private void add_text_type_view(int position) {
        View number_type_view = inflater.inflate(R.layout.layout_type_text, ll_main_container, false);
        number_type_view.findViewById(R.id.edt_text).setTag(position);
        ll_main_container.addView(number_type_view);
        set_header(number_type_view, position);
    }

    private void add_date_type_view(int position) {
        View date_type_view = inflater.inflate(R.layout.layout_type_date, ll_main_container, false);
        edt_date = (Edittext_Lato_Regular)date_type_view.findViewById(R.id.edt_date);
        // The listener keeps this field's position so that date_set later fills this field rather
        // than another date field.
        edt_date.setOnClickListener(new Select_date_click_listener(position));
        edt_date.setTag(position);
        ll_main_container.addView(date_type_view);
        set_header(date_type_view, position);
    }

    private void add_dropdown_type_view(int position) {
        View dropdown_type_view = inflater.inflate(R.layout.layout_type_dropdown, ll_main_container, false);
        sp_date = ((Spinner) dropdown_type_view.findViewById(R.id.sp_values));
        // The spinner itself carries the tag, so validate_field reads its selected position
        // directly.
        sp_date.setTag(position);
        ll_main_container.addView(dropdown_type_view);
        set_header(dropdown_type_view, position);

        //set data in dropdown
        dropdown_array = fields[position].getField_array();
        // Option names are added in array order, so the spinner's selected position indexes
        // straight back into the field array in validate_field.
        string_list_dropdown = new ArrayList<>();
        for(int i=0;i<dropdown_array.length;i++)
            string_list_dropdown.add(dropdown_array[i].getName());

        ArrayAdapter<String> sp_adp = new ArrayAdapter<>(ActivityDynamicProfile.this,
                android.R.layout.simple_spinner_dropdown_item, string_list_dropdown);
        sp_adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_date.setAdapter(sp_adp);
    }

    private void add_autofill_type_view(int position) {
        View autofill_type_view = inflater.inflate(R.layout.layout_type_autofill, ll_main_container, false);
        autotv_text = (AutoCompleteTextView_Lato_Regular)autofill_type_view.findViewById(R.id.autotv_text);
        autotv_text.setTag(position);
        ll_main_container.addView(autofill_type_view);
        set_header(autofill_type_view, position);

        //set dropdown data for autocomplete textviews
        autofill_array = fields[position].getField_array();
        // Without options the field still takes typed text, but validate_field then finds no id
        // match and treats it as empty.
        if(autofill_array!=null){
            string_list_autofill = new ArrayList<>();
            for(int i=0;i<autofill_array.length;i++)
                string_list_autofill.add(autofill_array[i].getName());

            autotv_text.setAdapter(new ArrayAdapter<String>(ActivityDynamicProfile.this,
                    android.R.layout.simple_spinner_dropdown_item, string_list_autofill));
        }
    }

    private void add_picture_type_view(int position) {
        View picture_type_view = inflater.inflate(R.layout.layout_type_image, ll_main_container, false);
        //add tag to image view
        imgvw_pic = (ImageView)picture_type_view.findViewById(R.id.imgvw_pic);
        // The tag goes on the ImageView rather than the button, because results are drawn into the
        // image and validation reads its drawable.
        imgvw_pic.setTag(position);
        ll_main_container.addView(picture_type_view);
        set_header(picture_type_view, position);
        btn_scan = (Button_Lato_Regular)picture_type_view.findViewById(R.id.btn_scan);
        //implement button click
        btn_scan.setOnClickListener(new Select_pic_click_listener(position));
    }

    /**
     * Sets no header; the pincode input takes this position and the area input position+1,
     * matching the area definition that follows in the array.
     */
    private void add_pincode_type_view(int position) {
        View pincode_type_view = inflater.inflate(R.layout.layout_type_pincode, ll_main_container, false);
        ll_main_container.addView(pincode_type_view);

        edt_pincode = (Edittext_Lato_Regular)pincode_type_view.findViewById(R.id.edt_pincode);
        edt_pincode.setTag(position);

        edt_area = (Edittext_Lato_Regular)pincode_type_view.findViewById(R.id.edt_area);
        edt_area.setTag(position+1);
        // Tapping the area field starts the pincode lookup instead of letting the user type an
        // area.
        edt_area.setOnClickListener(this);
        edt_pincode.addTextChangedListener(this);
    }

    private void set_header(View profile_view_type, int position){
        Textview_Lato_Regular tv_header = (Textview_Lato_Regular)profile_view_type.findViewById(R.id.tv_header);
        // Locale.US keeps lowercasing the same on every device locale, for example it avoids the
        // dotless i of a Turkish locale.
        tv_header.setText(fields[position].getField_header().toLowerCase(Locale.US));
    }

    @Override
    public void onClick(View v) {
        // Only edt_area registers this activity as its click listener.
        switch (v.getId()) {
            case R.id.edt_area:
                get_areas();
                break;

        }
    }

    private void get_areas() {
        // Only the trimmed length is checked here; an empty entry and any length other than six
        // get different messages, and no request is sent for either.
        if(edt_pincode.getText().toString().trim().length()==0){
            edt_pincode.setError(getResources().getString(R.string.error_pincode_empty));
            edt_pincode.requestFocus();
        }
        else if(edt_pincode.getText().toString().trim().length() != 6) {
            // pincode should be of 6 digits
            edt_pincode.setError(getResources().getString(R.string.error_pincode_format));
            edt_pincode.requestFocus();
        }

        // if pincode is a valid six digits
        else if (RQUtil.isNetworkAvailable(this)) {
            // show progress dialog
            dialog_progress = RQUtil.get_progress_dialog(this);
            dialog_progress.setCancelable(false);
            dialog_progress.show();

            ArrayList<String> params = new ArrayList<>();
            // The parameter is passed in the name#value form that RestUtils.formGetRequestUrl
            // takes.
            params.add("pincode#" + edt_pincode.getText().toString().trim());
            String url = RestUtils.formGetRequestUrl("https://api.example/sandbox/getLocationByPincode", params);

            // make a network call to get locations from the pincode
            RestRequest req = new RestRequest(Request.Method.GET, url,
                    null, this, this,
                    RQUtil.getRQHeader(true), null, PincodeModel.class);

            // Volley starts with a 15 s timeout and a backoff multiplier of 1.0 doubles it on each
            // of up to 3 retries: 15, 30, 60 and 120 s, so one request can run about 225 s before
            // onErrorResponse.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
            // Requests go on the queue returned by the app's own RequestQueue helper, not a new
            // queue per call.
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);
        }
        else {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    /**
     * Offers camera or gallery; either choice returns through onActivityResult, which fills the
     * picture field stored in clicked_btn_scan_position.
     */
    protected void selectPicdialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage(R.string.txt_upload_image);
        myAlertDialog.setPositiveButton(R.string.txtTakePic, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // The timestamp is kept in the date field so the camera branch of onActivityResult
                // can rebuild the same file path.
                date = new SimpleDateFormat("ddMMyyyyhhmmss").format(Calendar.getInstance().getTime()).toString();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size image to this file on external storage instead
                // of returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + date + ".jpg")));
                startActivityForResult(intent, PIC_CAMERA_REQUEST);
            }
        });
        myAlertDialog.setNegativeButton(R.string.txtBrowsePic, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PIC_GALLERY_PICTURE);
            }
        });
        myAlertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PIC_GALLERY_PICTURE) {
            // -1 is Activity.RESULT_OK; a cancelled pick leaves the image and
            // picture_uploaded_list unchanged.
            if (resultCode == -1) {
                if (data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        // Let's read picture data
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Resolves the picked content URI to a file path, because the decoding and
                        // orientation helpers take a path; any failure in this chain falls to the
                        // error dialog below.
                        // Picture path is here
                        String picturePath = RQImageUtils.query_image_path(this, selectedImage, filePathColumn);

                        //logic to scale the image
                        userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(picturePath);

                        //Correctly rotate the image
                        Matrix matrix = new Matrix();
                        matrix.postRotate(RQImageUtils.getImageOrientation(picturePath));

                        // The matrix turns the decoded bitmap upright from the orientation the
                        // helper reads; with filtering on, a 90 degree turn of a 400x300 bitmap
                        // gives 300x400.
                        Bitmap rotatedBitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);

                        //set the selected image to the clicked image view
                        ImageView target_imgvw = (ImageView)ll_main_container.findViewWithTag(clicked_btn_scan_position);
                        target_imgvw.setImageBitmap(rotatedBitmap);

                        //remember the tag of the uploaded image
                        picture_uploaded_list.add(clicked_btn_scan_position);
                    } catch (Exception e) {
                        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.error_render_image))
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                }
            }
        } else if (requestCode == PIC_CAMERA_REQUEST) {
            if (resultCode == -1) {
                // Rebuilt from the same timestamp stored when the camera was launched, so it
                // points at the file the camera just wrote.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + date + ".jpg");
                userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(file.getAbsolutePath());

                Matrix matrix = new Matrix();
                matrix.postRotate(RQImageUtils.getImageOrientation(file.getAbsolutePath()));
                Bitmap rotatedBitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);

                //set the selected image to the clicked image view
                ImageView target_imgvw = (ImageView)ll_main_container.findViewWithTag(clicked_btn_scan_position);
                target_imgvw.setImageBitmap(rotatedBitmap);

                //remember the tag of the uploaded image
                picture_uploaded_list.add(clicked_btn_scan_position);
            }
        }
    }

    @Override
    public void date_set(int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Adding 1 and subtracting 1 cancel, so monthOfYear goes straight into Calendar.MONTH,
        // which counts from zero (January is 0).
        cal.set(Calendar.MONTH, monthOfYear + 1 - 1);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

       //set date in clicked edt
        Edittext_Lato_Regular target_edt = (Edittext_Lato_Regular)ll_main_container.findViewWithTag(clicked_edt_date_position);
        // The text is formatted by RQUtil.get_date_string; validate_field later converts it with
        // RQUtil.return_date_for_profile.
        target_edt.setText(RQUtil.get_date_string(cal));
    }

    /**
     * One instance per date field, holding that field's index so the shared date_set callback
     * knows where to write.
     */
    class Select_date_click_listener implements View.OnClickListener {
        int position;
        Select_date_click_listener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Saved before the picker opens, because date_set receives only the chosen date.
            clicked_edt_date_position = position;

            //show the previously selected date on the date selector
            Calendar cal = Calendar.getInstance();

            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // When the text is empty or not in yyyy-MM-dd form, the ParseException is only
                // logged and the picker opens on today's date.
                Date date = simpleDateFormat.parse(((Edittext_Lato_Regular) v).getText().toString());
                cal.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Custom_date_picker.setdate(ActivityDynamicProfile.this, cal);
        }
    }

    /**
     * One instance per picture field, holding that field's index for the shared picture dialog and
     * result handler.
     */
    class Select_pic_click_listener implements View.OnClickListener {
        int position;
        Select_pic_click_listener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clicked_btn_scan_position = position;
            selectPicdialog();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted; after a pick, typing one more digit
        // gives count 1 and clears the chosen area and pincode, while a whole six-character
        // replacement keeps them.
        if(!pincode.equalsIgnoreCase("") && count!=6) {
            edt_area.setText("");
            area_name = "";
            pincode = "";
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // If there is no dialog or the activity is finishing, the error is dropped without a
        // message.
        if(dialog_progress!=null && !isFinishing()){
            dialog_progress.dismiss();
            // get the error and show the error message as toast
            Errorhandler.handle_error(volleyError, ActivityDynamicProfile.this, ErrorModel.class);
        }
    }

    @Override
    public void onRestResult(Bundle response) {
        // Only the dialog dismissal is guarded; the result is still handled below.
        if(dialog_progress!=null && !isFinishing()){
            dialog_progress.dismiss();
        }

        Log.d("code", String.valueOf(response.getInt("statuscode")));

        Parcelable ob = response.getParcelable("object");
        if(ob != null) {
            // for areas fetched from pincode
            if(Parcels.unwrap((Parcelable)ob) instanceof PincodeModel) {
                PincodeModel pincode_ob = (PincodeModel)Parcels.unwrap((Parcelable) ob);

                // response received with failure message
                if(pincode_ob.getStatus()==0) {
                    // show a toast
                    RQUtil.show_toast(ActivityDynamicProfile.this, pincode_ob.getMesssage());
                }

                // response with areas
                else {
                    if(pincode_ob.getLocationDetails() != null) {
                        AreaModel[] areas = pincode_ob.getLocationDetails();

                        // An empty location list shows nothing, and the area field stays as it
                        // was.
                        if(areas.length != 0) {
                            // show in a list
                            areas_list = new ArrayList<>();
                            for (int i = 0; i< areas.length; i++) {
                                areas_list.add(areas[i]);
                            }
                            show_area_list(areas_list);
                        }
                    }
                }
            }
            //for dynamic profile submission
            else if(Parcels.unwrap((Parcelable) ob) instanceof SigninModel) {
                final SigninModel response_dynamic_profile = (SigninModel) Parcels.unwrap((Parcelable) ob);
                if (response_dynamic_profile.getStatus() == 0) {
                    //show message
                    if(!isFinishing()) {
                        new AlertDialog.Builder(ActivityDynamicProfile.this).setMessage(response_dynamic_profile.getMessage())
                                .setPositiveButton(android.R.string.ok, null).show();
                    }
                }
                else {
                    // With a null message nothing is shown and the screen stays open.
                    if(response_dynamic_profile.getMessage() != null){
                        //write the acccess token in pref
                        if(response_dynamic_profile.getAccess_token()!=null &&
                                !response_dynamic_profile.getAccess_token().equalsIgnoreCase(""))
                            RQUtil.writeDataInSharedPreference("PREF_ST_ACCESS_TOKEN",
                                    response_dynamic_profile.getAccess_token(),
                                    getSharedPreferences("RQ_PREFERENCES",0),true);

                        if(!isFinishing()) {
                            // show the message as a dialog with an ok button. on ok, finish the activity
                            AlertDialog success = new AlertDialog.Builder(ActivityDynamicProfile.this)
                                    .setMessage(response_dynamic_profile.getMessage())
                                    .setPositiveButton(android.R.string.ok, null).create();
                            // Finishing in the dismiss listener means the OK button, the back key
                            // or any other dismissal all return RESULT_OK and close the screen.
                            success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setResult(Activity.RESULT_OK);
                                    ActivityDynamicProfile.this.finish();
                                }
                            });
                            success.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects one answer per definition in order, sends them only when every value is non-empty,
     * and otherwise shows a message and drops what was gathered.
     */
    private void save_dynamic_profile() {
        //validate the field one by one and get its strigified value in a string
        String text_from_field;
        boolean are_fields_validated = true;

        if(fields==null)
            return;

        for(int i=0;i<fields.length;i++){

            //in case of pincode, there are 2 fields
            if(fields[i].getField_type()==7){
                // For a pincode pair the area entry is validated first with its own type, and only
                // its value gates the pair; both answers are then added, the pincode as read.
                text_from_field = validate_field(fields[i+1].getField_type(), i + 1);
                if(!text_from_field.equalsIgnoreCase("")){
                    //add an answer each for pincode and area
                    for(int j=i;j<=i+1;j++){
                        add_answer_object(j, validate_field(fields[j].getField_type(), j));
                    }
                }
                else {
                    are_fields_validated = false;
                    break;
                }
                // Skips the area entry, which was already answered with its pincode.
                i++;
            }
            else{
                text_from_field = validate_field(fields[i].getField_type(), i);
                if(!text_from_field.equalsIgnoreCase("")){
                    add_answer_object(i, text_from_field);
                }
                else {
                    are_fields_validated = false;
                    // The loop stops at the first empty field, so later fields are not read and
                    // the answers gathered so far are cleared below.
                    break;
                }
            }
        }

        // means, every field is filled correctly
        if(are_fields_validated) {
            //copy the collected answers into an array
            SubmitDynamicProfileAnswersObject answer_array[] = new SubmitDynamicProfileAnswersObject[answer_list.size()];

            // Copies the collected answers in order into the array the submit model holds.
            for(int i=0;i<answer_list.size();i++) {
                answer_array[i] = new SubmitDynamicProfileAnswersObject();
                answer_array[i] = answer_list.get(i);
            }

            answer_model.setAnswers(answer_array);

            //send the answer_list to server
            String answer_string = new Gson().toJson(answer_model);

            if (RQUtil.isNetworkAvailable(this)) {
                // hide soft keyboard
                RQUtil.hideKeyboard(this);

                // show progress dialog
                dialog_progress = RQUtil.get_progress_dialog(this);
                dialog_progress.setCancelable(false);
                dialog_progress.show();

                Map<String,String> params = new HashMap<>();
                // The JSON travels as a single form parameter named answer.
                params.put("answer", answer_string);

                // make a network call to save the profile answers
                com.solmetia.redquantairctc.rest.RestRequest req = new RestRequest(Request.Method.POST, "https://api.example/sandbox/updateDynamicShopperProfile",
                        null, this, this,
                        RQUtil.getRQHeader(true), params, SigninModel.class);

                req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f));
                req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
                req_queue.add(req);
            }
            else {
                RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
            }
        }

        //all the fields are not filled correctly. Show a message
        else {
            new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.error_please_fill_all_fields))
                    .setPositiveButton(android.R.string.ok, null).show();
            // Cleared so a later attempt starts from an empty list.
            answer_list.clear();
        }
    }

    /**
     * Each answer takes its field name and section id from the definition at that position and its
     * value as given.
     */
    private void add_answer_object(int field_position, String value) {
        answer_object = new SubmitDynamicProfileAnswersObject();
        answer_object.setField_answer(value);
        answer_object.setField_name(fields[field_position].getField_name());
        answer_object.setSection_id(fields[field_position].getSection_id());
        answer_list.add(answer_object);
    }

    /**
     * Reads the input tagged with this position and returns its value, or an empty string for an
     * unanswered field or an unknown type, which save_dynamic_profile treats as a validation
     * failure.
     */
    private String validate_field(int field_type, int field_position) {
        //keeps the value of the field
        String field_value = "";

        switch (field_type) {

            //dropdown
            case 1:
                Spinner sp_value = (Spinner)ll_main_container.findViewWithTag(field_position);
                //set the id of that element
                field_value = get_selected_id_from_dropdown(field_position,
                        fields[field_position].getField_array()[sp_value.getSelectedItemPosition()].getName());
                break;

            //text and number are same
            case 2:
                Edittext_Lato_Regular tv_value = (Edittext_Lato_Regular)ll_main_container.findViewWithTag(field_position);
                //get the entered text
                field_value = tv_value.getText().toString().trim();
                break;

            case 3:
                Edittext_Lato_Regular edt_value = (Edittext_Lato_Regular)ll_main_container.findViewWithTag(field_position);
                //get the entered text
                field_value = edt_value.getText().toString().trim();
                break;

            //date
            case 6:
                Edittext_Lato_Regular edt_date = (Edittext_Lato_Regular)ll_main_container.findViewWithTag(field_position);
                //convert the shown date for the profile; an empty field stays unanswered
                if (!edt_date.getText().toString().trim().equals(""))
                    field_value = RQUtil.return_date_for_profile(edt_date.getText().toString());
                break;
            //image
            case 4:
                for (int i = 0; i < picture_uploaded_list.size(); i++) {
                    // A field counts as answered only if its position was recorded; the drawable
                    // is expected to be the BitmapDrawable set by setImageBitmap.
                    if (picture_uploaded_list.get(i) == field_position) {
                        ImageView imageView = (ImageView) ll_main_container.findViewWithTag(field_position);
                        field_value = RQImageUtils.form_image_string(((BitmapDrawable) imageView.getDrawable()).getBitmap());
                    }
                }
                break;

            case 5:
                AutoCompleteTextView_Lato_Regular autotv_value = (AutoCompleteTextView_Lato_Regular)ll_main_container.findViewWithTag(field_position);
                //set the id of that element
                field_value = get_selected_id_from_dropdown(field_position, autotv_value.getText().toString().trim());
                break;

            case 7:
                Edittext_Lato_Regular edt_zip = (Edittext_Lato_Regular)ll_main_container.findViewWithTag(field_position);
                //get the entered pincode
                field_value = edt_zip.getText().toString().trim();

                break;

        }

        //if the value of field is returned empty, return empty string so that validation can occur
        return field_value;
    }

    private String get_selected_id_from_dropdown(int field_position, String sp_text) {
        ArrayObject[] field_array = fields[field_position].getField_array();

        // A linear, case-insensitive scan over the field's options that returns the id of the
        // first name that matches.
        for(int i=0;i<field_array.length;i++) {
            if(sp_text.equalsIgnoreCase(field_array[i].getName())){
                return String.valueOf(field_array[i].getId());
            }
        }

        // No match gives an empty string, which marks the field unanswered.
        return "";
    }

    private void show_area_list(ArrayList<AreaModel> areas_list) {
        area_adaptor = new AreaAdaptor(this, areas_list);

        final ListView lst_area = new ListView(this);
        lst_area.setSelector(android.R.color.transparent);
        lst_area.setAdapter(area_adaptor);

        final Dialog area_dialog = new Dialog(this);
        area_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No title and a transparent window background, so only the list rows show.
        area_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        area_dialog.setContentView(lst_area);
        area_dialog.show();

        lst_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaModel area = (AreaModel)lst_area.getAdapter().getItem(position);
                area_name = area.getAreaName();
                // Set before the edit texts change, so when edt_pincode.setText fires
                // onTextChanged the pincode is already non-empty and a six-character pincode gives
                // count 6, keeping the pick.
                pincode = area.getAreaPinCode();

                // set the name of area and pincode in corresponding edittext
                edt_area.setText(area_name);
                edt_pincode.setText(pincode);
                // Clears error marks left by an earlier check in get_areas.
                edt_area.setError(null);
                edt_pincode.setError(null);
                area_dialog.dismiss();
            }
        });
    }
}

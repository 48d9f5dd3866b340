/*
 * Lets the user edit the personal section of a profile: name, date of birth, gender, ID-proof
 * type, profile picture and ID-proof image. A ModelPersonal passed in the launching intent fills
 * the form, with the ID-proof spinner built from that model's own list. Pictures come from the
 * camera or the gallery through onActivityResult, which keeps rotated bitmaps and change flags.
 * update_personal_section later reads those flags, together with the form and the dob string kept
 * by fill_data or date_set. The POST result comes back through onRestResult or onErrorResponse,
 * and a confirmed success returns RESULT_OK to the caller.
 */
package com.solmetia.redquantairctc.Profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Edittext_Lato_Regular;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Profile.Interface.Custom_date_set;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ModelPersonal;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.Custom_date_picker;
import com.solmetia.redquantairctc.utils.RQImageUtils;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class ActivityPersonalDetails extends ActionBarActivity implements View.OnClickListener, Custom_date_set, Response.ErrorListener, OnRestResult {


    /**
     * tv_dob shows the formatted birth date, but the value actually posted is the separate dob
     * string.
     */
    private Textview_Lato_Medium tv_dob, tv_email;
    private Dialog dialog;
    private Toolbar toolbar;
    private ModelPersonal personal_ob;
    private Spinner sp_gender, sp_id_proof;
    /**
     * Parallel to id_proofs: index i of the spinner maps to id_proof_array[i], so the selected
     * position can be turned back into a server id. Both stay null when the model carries no proof
     * types.
     */
    private ArrayObject id_proof_array[];
    private List<String> id_proofs;
    private Button_Lato_Regular btn_save, btn_scan;
    /**
     * Day/month/year string with a 1-based month and no zero padding, for example "7/5/1990". It
     * is set only by fill_data or date_set, so it is null if neither has run.
     */
    private String dob;
    private ImageView imgvw_pic, imgvw_id_proof;
    // Android specific image variables.
    protected final static int PIC_CAMERA_REQUEST = 0;
    /**
     * Request codes tell onActivityResult both the source (camera or gallery) and the target
     * (profile picture or ID proof) of a returned image.
     */
    protected final static int PIC_GALLERY_PICTURE = 1;
    protected final static int PROOF_CAMERA_REQUEST = 2;
    protected final static int PROOF_GALLERY_PICTURE = 3;
    private Edittext_Lato_Regular edt_name;
    private RequestQueue req_queue;
    /**
     * Kept apart from what the ImageViews show because these are the bitmaps encoded into the POST
     * body. They are only sent when the matching is_*_changed flag is true.
     */
    private Bitmap pic_server_bitmap, proof_server_bitmap; //bitmaps to be uploaded on server
    /**
     * Stays 0 when no proof type matches, so the first entry is preselected by default.
     */
    private int selected_id_proof_pos = 0;
    /**
     * Timestamp used as the camera file name. It is written before the camera is launched and read
     * back in onActivityResult, so it is saved and restored across recreation to find the same
     * file.
     */
    String date;
    private Bitmap userProfilePic;
    private boolean is_pic_changed = false, is_proof_changed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file name in case the activity was destroyed while the camera app
        // was in front.
        if (savedInstanceState != null) {
            date = savedInstanceState.getString("date");
        }
        setContentView(R.layout.activity_personal_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(RQUtil.set_title(getResources().getString(R.string.txt_personal_details)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edt_name = (Edittext_Lato_Regular) findViewById(R.id.edt_name);
        tv_dob = (Textview_Lato_Medium) findViewById(R.id.tv_dob);
        tv_email = (Textview_Lato_Medium) findViewById(R.id.tv_email);
        sp_gender = (Spinner) findViewById(R.id.sp_gender);
        sp_id_proof = (Spinner) findViewById(R.id.sp_id_proof);
        imgvw_pic = (ImageView) findViewById(R.id.imgvw_pic);
        imgvw_id_proof = (ImageView) findViewById(R.id.imgvw_id_proof);
        btn_save = (Button_Lato_Regular) findViewById(R.id.btn_save);
        btn_scan = (Button_Lato_Regular) findViewById(R.id.btn_scan);
        if (getIntent().getExtras() != null) {
            personal_ob = (ModelPersonal) Parcels.unwrap(getIntent().getExtras().getParcelable("object"));


        }
        // Must run before fill_data, which selects positions in the adapters set up here.
        init_spinners();
        if (personal_ob != null) {
            fill_data();
        }
        btn_save.setOnClickListener(this);
        btn_scan.setOnClickListener(this);
        imgvw_pic.setOnClickListener(this);
        tv_dob.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("date", date);
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks for confirmation. Finishing from here sets no result, so the caller
        // sees a cancelled result and does not reload.
        AlertDialog.Builder exit_alert = RQUtil.create_alert_dialog_with_message(this, getResources().getString(R.string.txt_exit_profile_alert));
        exit_alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exit_alert.setNegativeButton(android.R.string.cancel, null);
        exit_alert.show();
    }

    private void init_spinners() {
        // The gender spinner position is itself the value: fill_data selects by the model's gender
        // number and update_personal_section sends the position back.
        sp_gender.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(getResources().getStringArray(R.array.gender_array))));
        // The ID-proof spinner gets an adapter only when the model supplies a non-empty proof
        // list. Otherwise id_proof_array stays null and the type is left out of the request.
        if (personal_ob != null && personal_ob.getId_proof_array() != null && personal_ob.getId_proof_array().length > 0){
            id_proof_array = personal_ob.getId_proof_array();
            id_proofs = new ArrayList<>();
            for (int i = 0; i < id_proof_array.length; i++) {
                id_proofs.add(id_proof_array[i].getName());
            }

            ArrayAdapter<String> adp_id = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, id_proofs);
            adp_id.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_id_proof.setAdapter(adp_id);
        }
    }

    private void fill_data() {
        edt_name.setText(personal_ob.getName());
        tv_email.setText(personal_ob.getEmail());
        if (!personal_ob.getPic_url().equalsIgnoreCase(""))
            Picasso.with(this).load(personal_ob.getPic_url()).placeholder(R.drawable.detail_blankimage_small).into(imgvw_pic);
        else
            imgvw_pic.setImageResource(R.drawable.detail_blankimage_small);
        sp_gender.setSelection(personal_ob.getGender());
        // Scans every entry, so if several share the model's id the last one wins. The null check
        // covers the case where init_spinners built no list.
        for (int i = 0; id_proof_array != null && i < id_proof_array.length; i++) {
            if (id_proof_array[i].getId() == personal_ob.getIdProofType()) {
                selected_id_proof_pos = i;
            }
        }
        sp_id_proof.setSelection(selected_id_proof_pos);
        if (!personal_ob.getIdProofUrl().equalsIgnoreCase("")) {
            Picasso.with(this).load(personal_ob.getIdProofUrl()).placeholder(R.drawable.detail_blankimage).into(imgvw_id_proof);
        } else {
            imgvw_id_proof.setImageResource(R.drawable.detail_blankimage);
        }
        tv_dob.setText(RQUtil.get_date_string(RQUtil.parse_date(personal_ob.getDob())));
        Calendar cal = RQUtil.parse_date(personal_ob.getDob());
        // Calendar months are 0-based, hence the +1: a birth date in May gives MONTH 4 and the
        // string "d/5/yyyy".
        dob = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow takes the same confirmation path as the back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_save:
                // Only the name is validated locally. Every other field is sent as it stands.
                if (edt_name.getText().toString().equalsIgnoreCase("")) {
                    RQUtil.show_toast(this, getResources().getString(R.string.error_name_empty));
                } else
                    update_personal_section();
                break;

            case R.id.imgvw_pic:
                RQUtil.hideKeyboard(this);
                selectPicdialog(true);
                break;

            case R.id.tv_dob:
                Calendar cal = Calendar.getInstance();
                // If the displayed text does not parse with this pattern, the exception is
                // swallowed and the picker opens on the current date instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(tv_dob.getText().toString());
                    cal.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The chosen date comes back through date_set, which this activity implements.
                Custom_date_picker.setdate(this, cal);
                break;
            case R.id.btn_scan:
                RQUtil.hideKeyboard(this);
                selectPicdialog(false);
                break;

        }
    }

    private void update_personal_section() {
        if (RQUtil.isNetworkAvailable(this)) {
            dialog = RQUtil.get_progress_dialog(this);
            dialog.setCancelable(false);
            dialog.show();

            //converting into post request parameters
            Map<String, String> map = new HashMap<>();
            // Section 1 is the personal section. ActivityProfileMain fetches the same section id,
            // so the two screens read and write the same data.
            map.put("section_id", String.valueOf(1));
            map.put("firstName", edt_name.getText().toString().trim());
            map.put("dob", dob);
            map.put("gender", String.valueOf(sp_gender.getSelectedItemPosition()));
            // Spinner returns -1 when nothing is selected; the >= 0 check skips the type then
            // instead of indexing with -1.
            int id_proof_pos = sp_id_proof.getSelectedItemPosition();
            if (id_proof_array != null && id_proof_pos >= 0)
                map.put("idProofType", String.valueOf(id_proof_array[id_proof_pos].getId()));
            map.put("email", tv_email.getText().toString().trim());
            // Image fields are added only when a new picture was picked in this session, so
            // unchanged images are not re-uploaded.
            if (is_pic_changed) {
                map.put("isProfileImageUpdate", String.valueOf(true));
                map.put("profileImageData", RQImageUtils.form_image_string(pic_server_bitmap));
                map.put("profileImageExtension", "png");
            }
            if (is_proof_changed) {
                map.put("isIdProofImageUpdate", String.valueOf(true));
                map.put("idProofImageData", RQImageUtils.form_image_string(proof_server_bitmap));
                map.put("idProofImageExtension", "png");
            }

            //now build Request

            RestRequest req = new RestRequest(Request.Method.POST, "https://api.profile-service.example/sandbox/ProfileDetails", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
            // 15-second initial timeout, up to 3 retries, and a backoff multiplier of 1 so the
            // timeout does not grow between attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(this);
            req_queue.add(req);

        } else {
            RQUtil.show_toast(this, getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void date_set(int year, int month, int day) {
        // The picker's month is 0-based. real_month makes it 1-based for the dob string, and
        // subtracting 1 again turns it back into a Calendar month. For example, year 1990, month
        // 4, day 7 gives dob "7/5/1990" and a Calendar set to May.
        int real_month = month + 1;
        dob = day + "/" + (real_month) + "/" + year;
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, real_month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        tv_dob.setText(RQUtil.get_date_string(cal));
    }


    /**
     * Method is called when user clicks on image to select it.Provides the user with options to browse and snap new image
     */

    protected void selectPicdialog(final boolean is_profile) {

        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage(R.string.txt_upload_image);

        myAlertDialog.setPositiveButton(R.string.txtTakePic, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // The name is a timestamp down to the second and is stored in the date field, so
                // onActivityResult can rebuild the same path once the camera returns.
                date = new SimpleDateFormat("ddMMyyyyhhmmss").format(Calendar.getInstance()
                        .getTime()).toString();

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Gives the camera a file to write into, so the full image lands on disk rather
                // than in the returned intent. This is why the camera branch below reads the file
                // and ignores data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory() + File.separator + date + ".jpg")));
                if (is_profile)
                    startActivityForResult(intent, PIC_CAMERA_REQUEST);
                else
                    startActivityForResult(intent, PROOF_CAMERA_REQUEST);
            }
        });

        myAlertDialog.setNegativeButton(R.string.txtBrowsePic, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                if (is_profile)
                    startActivityForResult(i, PIC_GALLERY_PICTURE);
                else
                    startActivityForResult(i, PROOF_GALLERY_PICTURE);
            }
        });

        myAlertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Gallery branch: needs a returned intent because the picked image's location is in
        // data.getData().
        if ((requestCode == PIC_GALLERY_PICTURE || requestCode == PROOF_GALLERY_PICTURE) && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                String picturePath = RQImageUtils.query_image_path(this, selectedImage, filePathColumn);

                // The decoded bitmap is rotated by the file's stored orientation, so the preview
                // and the uploaded copy appear upright.
                userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(picturePath);
                Matrix matrix = new Matrix();
                matrix.postRotate(RQImageUtils.getImageOrientation(picturePath));
                Bitmap rotatedBitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);

                if (requestCode == PIC_GALLERY_PICTURE) {
                    imgvw_pic.setImageBitmap(rotatedBitmap);
                    // A second bitmap is made with the same matrix so the upload source is a
                    // separate object from the one handed to the ImageView.
                    pic_server_bitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);
                    is_pic_changed = true;
                } else {
                    imgvw_id_proof.setImageBitmap(rotatedBitmap);
                    proof_server_bitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);
                    is_proof_changed = true;
                }

            } catch (Exception e) {
                new AlertDialog.Builder(this).setMessage("Unable to render image, please ensure image is present locally on device").setPositiveButton(android.R.string.ok, null).show();
            }
        }

        // Camera branch: the image is read from the file named by date, not from the intent, so
        // data may be null here.
        if ((requestCode == PIC_CAMERA_REQUEST || requestCode == PROOF_CAMERA_REQUEST) && resultCode == RESULT_OK) {

            File file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + date + ".jpg");

            userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(file.getAbsolutePath());
            // If the file cannot be decoded, nothing changes and no message is shown.
            if (userProfilePic != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(RQImageUtils.getImageOrientation(file.getAbsolutePath()));
                Bitmap rotatedBitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);

                if (requestCode == PIC_CAMERA_REQUEST) {
                    imgvw_pic.setImageBitmap(rotatedBitmap);
                    pic_server_bitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);
                    is_pic_changed = true;
                } else {
                    imgvw_id_proof.setImageBitmap(rotatedBitmap);
                    proof_server_bitmap = Bitmap.createBitmap(userProfilePic, 0, 0, userProfilePic.getWidth(), userProfilePic.getHeight(), matrix, true);
                    is_proof_changed = true;
                }

            }

        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is only shown while the progress dialog exists and the activity is still
        // alive, which avoids showing dialogs on a finishing window.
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

        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        // The response is only acted on when it unwraps to a SigninModel; any other payload is
        // ignored after the progress dialog closes.
        if (ob != null && Parcels.unwrap(ob) instanceof SigninModel) {
            final SigninModel signin_ob = Parcels.unwrap(ob);
            // Non-zero status means success. The screen only closes when the server also sent a
            // message, because closing is tied to dismissing that message's dialog.
            if (signin_ob.getStatus() != 0) {//success
                if (signin_ob.getMessage() != null && (!isFinishing())) {

                    AlertDialog success = new AlertDialog.Builder(this).setMessage(signin_ob.getMessage()).setPositiveButton(android.R.string.ok, null).create();
                    success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // RESULT_OK is what makes ActivityProfileMain refetch the profile.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    success.show();
                }
            } else {//error message
                if (!isFinishing()) {
                    new AlertDialog.Builder(this).setMessage(signin_ob.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
    }
}

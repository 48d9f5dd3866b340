/*
 * Lets the user pick a car model and attach a car RC image, then saves both as profile section 6.
 * A GET to getCarModelList returns a ModelOwnership. Its income_array fills the spinner and its
 * car_rc_url loads the current image; Save stays hidden until that list exists. Scan offers camera
 * or gallery, and onActivityResult decodes, rotates and previews the image, keeping a copy in
 * pic_server_bitmap and setting is_pic_changed so the POST carries it. The camera path rebuilds
 * its file name from date, so date is kept across instance-state saving. Replies to both requests
 * reach onRestResult and are told apart by type.
 */
package com.solmetia.redquantairctc.Profile.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solmetia.redquantairctc.Fonts.Button_Lato_Regular;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ModelOwnership;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.rest.ErrorModel;
import com.solmetia.redquantairctc.rest.Errorhandler;
import com.solmetia.redquantairctc.rest.OnRestResult;
import com.solmetia.redquantairctc.rest.RestRequest;
import com.solmetia.redquantairctc.utils.RQImageUtils;
import com.solmetia.redquantairctc.utils.RQUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class FragmentOwnership extends Fragment implements View.OnClickListener, Response.ErrorListener, OnRestResult {

    /**
     * onActivityResult tests the literals 0 and 1 instead of these constants, so their values have
     * to stay as they are for results to match.
     */
    protected static final int PIC_CAMERA_REQUEST = 0;
    protected static final int PIC_GALLERY_PICTURE = 1;

    private View main;

    private Spinner sp_car;

    private Button_Lato_Regular btn_save, btn_scan;

    private RequestQueue req_queue;

    private RelativeLayout rl_progress;

    private Activity activity;
    private ModelOwnership response_object;
    /**
     * Entries from the fetch reply; their names fill list_income in the same order, so a spinner
     * position indexes both up to the array's length.
     */
    private ArrayObject[] income_array;

    /**
     * Spinner labels. They may hold one extra trailing entry, the saved model when no array entry
     * matches it. The save request reads the selected label from here.
     */
    private List<String> list_income;
    private ImageView imgvw_car_rc;

    /**
     * Timestamp base name of the camera output file; it is saved and restored so the file can
     * still be found if the fragment is re-created while the camera app is open.
     */
    private String date;
    /**
     * Rotated copy of the picked image, encoded for upload; it is set only together with
     * is_pic_changed.
     */
    private Bitmap pic_server_bitmap;
    private Bitmap userProfilePic;


    /**
     * While false, the POST carries no image fields at all.
     */
    private boolean is_pic_changed = false;

    /**
     * Index into list_income; it stays 0 when the reply has no saved model.
     */
    private int selected_income_pos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main = inflater.inflate(R.layout.fragment_ownership, container, false);

        sp_car = (Spinner) main.findViewById(R.id.sp_car);
        btn_save = (Button_Lato_Regular) main.findViewById(R.id.btn_save);
        btn_scan = (Button_Lato_Regular) main.findViewById(R.id.btn_scan);
        rl_progress = (RelativeLayout) main.findViewById(R.id.rl_progress);
        imgvw_car_rc = (ImageView) main.findViewById(R.id.imgvw_car_rc);
        rl_progress.setVisibility(View.GONE);

        // Hidden until the model list has loaded; onRestResult shows it.
        btn_save.setVisibility(View.GONE);
        btn_save.setOnClickListener(this);
        btn_scan.setOnClickListener(this);

        get_data();
        return main;
    }

    private void get_data() {
        if (!RQUtil.isNetworkAvailable(activity)) {
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
        } else {
            rl_progress.setVisibility(View.VISIBLE);
            RestRequest req = new RestRequest(Request.Method.GET, "https://api.profile-service.example/sandbox/getCarModelList", null, this, this, RQUtil.getRQHeader(true), null, ModelOwnership.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }
    }

    private void fill_data() {
        income_array = response_object.getIncome_array();
        if (income_array != null && income_array.length > 0) {
            list_income = new ArrayList<>();
            for (int i = 0; i < income_array.length; i++) {
                list_income.add(income_array[i].getName());
            }
            // Example: names [A, B] with saved model "C" gives no match, so the position becomes 2
            // and the list [A, B, C], selecting C. With saved model "B" the position is 1.
            // Matching is exact and case-sensitive (contentEquals).
            if (response_object.getCar_model() != null && response_object.getCar_model().length() > 0) {
                boolean present = false;
                for (int i = 0; i < income_array.length; i++) {
                    if (income_array[i].getName().contentEquals(response_object.getCar_model())) {
                        present = true;
                        selected_income_pos = i;
                        break;
                    }
                }
                if (!present) {
                    selected_income_pos = income_array.length;
                    list_income.add(response_object.getCar_model());
                }
            }
            // The closed spinner and its dropdown both use simple_spinner_dropdown_item.
            ArrayAdapter<String> adp_income = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, list_income);
            adp_income.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_car.setAdapter(adp_income);
            sp_car.setSelection(selected_income_pos);
        }
        // Expects a non-null URL. An empty one shows the blank placeholder; otherwise Picasso
        // loads the URL and shows the same placeholder until it arrives.
        if (!response_object.getCar_rc_url().equalsIgnoreCase("")) {
            Picasso.with(activity).load(response_object.getCar_rc_url()).placeholder(R.drawable.detail_blankimage).into(imgvw_car_rc);
        } else {
            imgvw_car_rc.setImageResource(R.drawable.detail_blankimage);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file name saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            date = savedInstanceState.getString("date");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("date", date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                update_ownership_section();
                break;
            case R.id.btn_scan:
                // Hides the keyboard before the source dialog opens over the form.
                RQUtil.hideKeyboard(activity);
                selectPicdialog();
                break;

        }
    }

    private void update_ownership_section() {
        if (RQUtil.isNetworkAvailable(activity)) {
            rl_progress.setVisibility(View.VISIBLE);

            Map<String, String> map = new HashMap<>();
            map.put("section_id", String.valueOf(6));
            // Sends the label at the selected position, which may be the appended saved model
            // rather than an array entry.
            map.put("carName", list_income.get(sp_car.getSelectedItemPosition()));
            if (is_pic_changed) {
                map.put("isCarRcUpdated", String.valueOf(true));
                // The extension is always declared as png; RQImageUtils.form_image_string turns
                // the bitmap into the string value.
                map.put("carRcImageExtension", "png");
                map.put("carRcImageData", RQImageUtils.form_image_string(pic_server_bitmap));

            }


            RestRequest req = new RestRequest(Request.Method.POST, "https://api.profile-service.example/sandbox/ProfileDetails", null, this, this, RQUtil.getRQHeader(true), map, SigninModel.class);
            req.setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f));
            req_queue = com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(activity);
            req_queue.add(req);
        }else{
            RQUtil.show_toast(activity, activity.getResources().getString(R.string.error_no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {

        // Gallery result. The file path comes from the MediaStore DATA column. Any exception on
        // the way, including a null path or a bitmap that fails to decode, ends in the alert
        // dialog and leaves the previous image and flag unchanged.
        if (requestCode==1 && resultCode==activity.RESULT_OK) { // gallery

            if (imageReturnedIntent != null) {
                try {
                    Uri selectedImage = imageReturnedIntent.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    String picturePath = RQImageUtils.query_image_path(activity, selectedImage, filePathColumn);

                    userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(picturePath);
                    Matrix matrix = new Matrix();

                    matrix.postRotate(RQImageUtils
                            .getImageOrientation(picturePath));

                    // The same rotation is applied twice: one result is the preview, the other is
                    // kept for upload.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                            userProfilePic, 0, 0,
                            userProfilePic.getWidth(),
                            userProfilePic.getHeight(), matrix, true);

                    if (requestCode == 1) {
                        imgvw_car_rc.setImageBitmap(rotatedBitmap);
                        pic_server_bitmap = Bitmap.createBitmap(
                                userProfilePic, 0, 0,
                                userProfilePic.getWidth(),
                                userProfilePic.getHeight(), matrix, true);
                        is_pic_changed =true;
                    }
                } catch (Exception e) {
                    new AlertDialog.Builder(activity).setMessage("Unable to render image, please ensure image is present locally on device").setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
        // Camera result. The path is rebuilt from date, so it must match the one passed as
        // EXTRA_OUTPUT; if decoding returns null, the previous image and flag stay unchanged.
        if (requestCode==0 && resultCode==activity.RESULT_OK) { // camera
            File imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + date + ".jpg");
            userProfilePic = RQImageUtils.decodeSampledBitmapFromFile(imgFile.getAbsolutePath());
            if(userProfilePic!=null){
                Matrix matrix = new Matrix();

                matrix.postRotate(RQImageUtils
                        .getImageOrientation(imgFile.getAbsolutePath()));

                Bitmap rotatedBitmap = Bitmap.createBitmap(
                        userProfilePic, 0, 0,
                        userProfilePic.getWidth(),
                        userProfilePic.getHeight(), matrix, true);

                if (requestCode == 0) {
                    imgvw_car_rc.setImageBitmap(rotatedBitmap);
                    pic_server_bitmap = Bitmap.createBitmap(
                            userProfilePic, 0, 0,
                            userProfilePic.getWidth(),
                            userProfilePic.getHeight(), matrix, true);
                    is_pic_changed = true;
                }
            }
        }
    }

    /**
     * Positive button launches the camera with request code 0; negative button opens the gallery
     * with request code 1.
     */
    protected void selectPicdialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
        myAlertDialog.setMessage(R.string.txt_upload_image);

        myAlertDialog.setPositiveButton(R.string.txtTakePic,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Gives each capture a new file name and stores it in date, so
                        // onActivityResult can rebuild the same path.
                        date = new SimpleDateFormat("ddMMyyyyhhmmss")
                                .format(Calendar.getInstance().getTime())
                                .toString();

                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + date + ".jpg")));

                        // Uses the fragment's startActivityForResult, so the result is delivered
                        // to this fragment's onActivityResult.
                        startActivityForResult(intent, 0);

                    }
                });

        myAlertDialog.setNegativeButton(R.string.txtBrowsePic,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // The picked image comes back as a content URI in the result intent's
                        // data.
                        startActivityForResult(i, 1);
                    }
                });


        myAlertDialog.show();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The overlay is hidden only while the activity is not finishing; Errorhandler handles
        // every failure of either request.
        if (!activity.isFinishing()) {
            rl_progress.setVisibility(View.GONE);
        }
        Errorhandler.handle_error(volleyError, activity, ErrorModel.class);
    }

    @Override
    public void onRestResult(Bundle response) {
        if (!activity.isFinishing()) {
            rl_progress.setVisibility(View.GONE);
        }
        Log.d("code", String.valueOf(response.getInt("statuscode")));
        Parcelable ob = response.getParcelable("object");
        if (ob != null) {
            if (Parcels.unwrap(ob) instanceof ModelOwnership) {
                response_object = (ModelOwnership) Parcels.unwrap(ob);
                // Only a non-zero status fills the spinner, and Save is shown only once list_income
                // exists, so it is there before Save can be used.
                if (response_object != null && response_object.getStatus() != 0) {
                    fill_data();
                    if (list_income != null) {
                        btn_save.setVisibility(View.VISIBLE);
                    }

                }
            } else if (Parcels.unwrap(ob) instanceof SigninModel) {
                SigninModel post_ownership = (SigninModel) Parcels.unwrap(ob);
                // Both branches show the server message in an OK dialog; for a non-zero status it
                // is shown only when the message is non-null.
                if (post_ownership.getStatus() != 0) {
                    if (post_ownership.getMessage() != null && !activity.isFinishing()) {
                        AlertDialog success = new AlertDialog.Builder(activity).setMessage(post_ownership.getMessage()).setPositiveButton(android.R.string.ok, null).create();
                        success.show();
                    }
                } else if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setMessage(post_ownership.getMessage()).setPositiveButton(android.R.string.ok, null).show();
                }
            }
        }
    }
}

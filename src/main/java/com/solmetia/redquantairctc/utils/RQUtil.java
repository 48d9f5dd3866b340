/*
 * Static helpers used across the app: request headers signed with an HMAC, input checks,
 * SharedPreferences reads and writes, ready-made dialogs, date parsing and formatting, and Gson
 * storage of questionnaire and train data. getRQHeader reads the member id and access token from
 * the RQ_PREFERENCES file, and clearSessionPreferences removes them from that same file, so after
 * it runs the headers carry member id 0 and an empty token. Questionnaire objects live in the
 * preferencequestion file and zone and train lists in the preferencetrain file, each written by a
 * store method and read back by the matching load method.
 */
package com.solmetia.redquantairctc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.solmetia.redquantairctc.Bus.Event_Update_notification_count;
import com.solmetia.redquantairctc.Missions.Model.ArrayListZoneTrain;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.RedquantaApplication;
import com.squareup.otto.Bus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RQUtil {
    public static boolean is_home_visible = false;
    /**
     * Read and written through isFromQuestionAPI() and setFromQuestionAPI, though the field is
     * public as well.
     */
    public static boolean isFromQuestionAPI = false;

    public static void set_home_visible(boolean ishome) {
        is_home_visible = ishome;
    }

    /**
     * When isAuthenticated is false, or no UID is stored, the member id is 0 and the token empty,
     * and the stored REG_ID value is added as X_DEVICE_TOKEN.
     */
    public static Map<String, String> getRQHeader(boolean isAuthenticated) {
        Map<String, String> headers = new HashMap<String, String>();
        Context context = RedquantaApplication.getAppContext();
        SharedPreferences shredpref = context.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE);
        String deviceID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Seconds since the epoch as text; integer division drops the milliseconds, so 12345678 ms
        // gives "12345".
        String requestDateTime = Long
                .toString((new Date().getTime() / 1000));
        int mid = 0;
        String accessToken = "";
        if (isAuthenticated) {
            mid = shredpref.getInt("UID", 0);
            accessToken = shredpref.getString("PREF_ST_ACCESS_TOKEN", "");
        }
        // The signed string joins device id, time, member id and token in that order with no
        // separators, and the same values go out in the headers below; device "abc", time "12345",
        // member 0 and no token sign "abc123450".
        String signature = CryptUtil.getInstance().createHMAC(
                deviceID + requestDateTime + mid + accessToken);

        headers.put("X_REQUEST_GENERATED_TIME", requestDateTime);
        headers.put("X_DEVICE_ID", deviceID);
        headers.put("X_ACCESS_TOKEN", accessToken);
        headers.put("X_MID", String.valueOf(mid));
        headers.put("X_SIGNATURE", signature);
        headers.put("X_DEVICE_TYPE", "ANDROID");
        headers.put("X_DEVICE_MODEL", Build.MODEL);

        // Tests mid rather than isAuthenticated, so an authenticated call with no stored UID also
        // sends the device token.
        if (mid == 0) {
            headers.put("X_DEVICE_TOKEN", shredpref.getString("REG_ID", ""));
            Log.d("X_DEVICE_TOKEN", shredpref.getString("REG_ID", ""));
        }


        Log.d("REQUEST_GENERATED_TIME", "" + requestDateTime);
        Log.d("X_DEVICE_ID", "" + deviceID);
        Log.d("X_MID", "" + mid);
        Log.d("X_DEVICE_TYPE", "ANDROID");
        Log.d("X_DEVICE_MODEL", Build.MODEL);
        Log.e("X_MID", "" + mid);
        return headers;
    }

    /**
     * checks whether mail id is valid or not
     *
     * @param mailid
     * @return true if valid else false
     */
    public static boolean validateEmailAddress(String mailid) {
        boolean valid = false;
        // Needs a full match against the Android email pattern; a null mailid throws
        // NullPointerException from matcher.
        Pattern strPattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = strPattern.matcher(mailid);
        if (matcher.matches())
            valid = true;
        return valid;
    }

    /**
     * Brief info:Value enter for mobile no is in the pattern or not
     *
     * @param number
     * @return true if it is exactly 10 digits
     */
    public static boolean validatemobileNumber(String number) {
        // Exactly ten ASCII digits and nothing else: "0123456789" passes, while "01234 56789", a
        // leading "+" or nine digits fail; CASE_INSENSITIVE has no effect on digits.
        String exp = "^[0-9]{10}$";
        String num = number;
        CharSequence input = num;
        Pattern pattern = Pattern.compile(exp, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Brief info:this method will update the data in shared prefernces pass
     * the object of sharedpreferences from the class where data should be
     * written isstring variable is used to check weather data is string or
     * integer
     *
     * @param preferenceName
     * @param Value
     * @param mSharedPreferences
     * @param isstring
     */

    public static void writeDataInSharedPreference(String preferenceName,
                                                   Object Value, SharedPreferences mSharedPreferences, boolean isstring) {
        // Value must be a String when isstring is true and an Integer otherwise, or the cast
        // throws ClassCastException; commit writes synchronously before returning.
        SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
        if (isstring) {
            prefsEditor.putString(preferenceName, (String) Value);
        } else {
            prefsEditor.putInt(preferenceName, (Integer) Value);
        }
        prefsEditor.commit();
    }

    /**
     * this is used to check weather the device is connected to the internet or
     * not
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean value = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null and so false; otherwise the result is whatever isAvailable
        // reports.
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.isAvailable()) {
                value = true;
                Log.v("info", "info");
            }
        }
        return value;

    }

    public static void show_toast(Context con, String message) {
        Toast.makeText(con, message, Toast.LENGTH_SHORT).show();
    }

    public static Dialog get_progress_dialog(Context con) {
        Dialog dialog = new Dialog(con);
        LayoutInflater inflater = LayoutInflater.from(con);
        View popup = inflater.inflate(R.layout.progresswheel, null, false);
        // requestWindowFeature has to come before setContentView, as Android rejects it
        // afterwards; the zero-colour drawable is fully transparent so only the layout shows, and
        // clearing FLAG_DIM_BEHIND leaves the screen behind undarkened.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(popup);
        return dialog;
    }

    public static Dialog get_radius_dialog(Context con) {
        Dialog dialog = new Dialog(con);
        LayoutInflater inflater = LayoutInflater.from(con);
        View popup = inflater.inflate(R.layout.dialog_radius_select, null, false);
        // Same setup as get_progress_dialog, but the screen behind keeps its default dimming.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(popup);
        return dialog;
    }

    /**
     * REG_ID is not among the removed keys, so it survives this call and getRQHeader keeps sending
     * it as X_DEVICE_TOKEN.
     */
    public static void clearSessionPreferences(final Context ctx) {
        SharedPreferences.Editor sessionPreferences = ctx.getSharedPreferences("RQ_PREFERENCES", Context.MODE_PRIVATE).edit();
        sessionPreferences.remove("PREF_ST_ACCESS_TOKEN");
        sessionPreferences.remove("PREF_ST_USER_TYPE");
        sessionPreferences.remove("UID");
        sessionPreferences.remove("PREF_INT_MAX_DISTANCE");
        sessionPreferences.remove("PREF_INT_DISTANCE");
        sessionPreferences.remove("PREF_INT_CITY_ID");
        sessionPreferences.remove("PREF_ST_CATEGORY");
        sessionPreferences.remove("PREF_ST_LATITUDE");
        sessionPreferences.remove("PREF_ST_LONGITUDE");
        sessionPreferences.remove("PREF_ST_SORT");
        sessionPreferences.remove("PREF_ST_TYPE");
        sessionPreferences.remove("PREF_ST_CITY_NAME");
        sessionPreferences.remove("PREF_TIPS_SHOWN");
        sessionPreferences.remove("PREF_STRING_SEL_LOC_LAT");
        sessionPreferences.remove("PREF_STRING_SEL_LOC_LNG");
        sessionPreferences.remove("PREF_TODAY_COUNT");
        sessionPreferences.remove("PREF_WEEK_COUNT");
        sessionPreferences.remove("PREF_MONTH_COUNT");
        sessionPreferences.remove("PREF_TRAIN_NAME");
        sessionPreferences.remove("PREF_ZONE_NAME");
        sessionPreferences.commit();
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is caught, so the call then does nothing.
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }


    public static CharSequence set_title(CharSequence title) {
        CharSequence spanedTitleText = null;
        // Colours the whole title grey (#797979); a null title throws NullPointerException.
        Spannable sb = new SpannableString(title.toString());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#797979"));
        sb.setSpan(fcs, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanedTitleText = sb;
        return spanedTitleText;
    }

    public static boolean checkPlayServices(Activity con) {
        boolean isPlayServicesSupported = false;
        // When the user can fix the error, the library dialog is shown with request code 700,
        // which comes back to the activity's onActivityResult; the method still returns false in
        // that case.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(con);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, con, 700).show();
            } else {
                Log.i("GCM", "This device is not supported.");
            }
        } else {
            isPlayServicesSupported = true;
        }
        return isPlayServicesSupported;
    }


    public static AlertDialog.Builder create_alert_dialog(Context con, String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(con);
        dialog.setTitle(title);
        return dialog;
    }

    /**
     * True when either GPS or network location is turned on; an exception from either provider
     * check counts as off.
     */
    public static boolean location_enabled(Context con) {
        LocationManager lm = null;
        boolean gps_enabled = false, network_enabled = false;
        if (lm == null)
            lm = (LocationManager) con
                    .getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return gps_enabled || network_enabled;
    }

    /**
     * Cuts to count characters and adds a period only when the text is longer: limit("Hello
     * world", 5) gives "Hello.", while a five-character input stays as it is.
     */
    public static String limit(String current, int count) {
        StringBuilder buf = new StringBuilder(current);
        if (buf.length() > count) {
            buf.setLength(count);
            buf.append(".");
        }
        return buf.toString();
    }

    public static DisplayMetrics get_display_metrics(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Expects a date and time separated by a literal 'T', read in the device time zone; text after
     * the seconds is ignored, and unparseable text returns null after printing the stack trace.
     */
    public static Calendar parse_date(String dateStr) {
        Calendar cal = null;
        Date date = null;
        java.text.SimpleDateFormat sdf =
                new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            cal = Calendar.getInstance();
            cal.setTime(date);
        }
        return cal;
    }

    public static boolean isFromQuestionAPI() {
        return isFromQuestionAPI;
    }

    public static void setFromQuestionAPI(boolean isFromQuestionAPI1) {
        isFromQuestionAPI = isFromQuestionAPI1;
    }

    /**
     * Joins with commas and no spaces, the form get_selected_category reads back: [3, 7, 12] gives
     * "3,7,12" and an empty list gives "".
     */
    public static String form_category_string(ArrayList<Integer> cats) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < cats.size(); i++) {
            str.append(String.valueOf(cats.get(i)));
            if (i != (cats.size() - 1))
                str.append(",");
        }
        return str.toString();
    }

    /**
     * An empty string gives an empty list; an item with spaces throws NumberFormatException; a
     * single value with no comma becomes a one-element list.
     */
    public static ArrayList<Integer> get_selected_category(String cat_str) {
        ArrayList<Integer> cat_list = new ArrayList<Integer>();
        // split drops trailing empty strings, so "1,2," gives [1, 2], but an empty middle item as
        // in "1,,2" throws NumberFormatException.
        if (cat_str.contains(",")) {
            String[] temp = cat_str.split(",");
            for (int i = 0; i < temp.length; i++) {
                cat_list.add(Integer.parseInt(temp[i]));
            }
        } else if (!cat_str.isEmpty()) {
            cat_list.add(Integer.parseInt(cat_str));
        }
        return cat_list;
    }

    /**
     * Maps "1week" to "4week" onto 1 to 4; any other text gives 0, and null throws
     * NullPointerException from the string switch.
     */
    public static int set_date_seek(String range) {
        int prgrs = 0;
        switch (range) {
            case "1week":
                prgrs = 1;
                break;
            case "2week":
                prgrs = 2;
                break;
            case "3week":
                prgrs = 3;
                break;
            case "4week":
                prgrs = 4;
                break;
        }
        return prgrs;
    }

    public static String get_date_string(Calendar cal) {
        // Uses the device's default locale and time zone; the output is the pattern
        // return_date_for_profile parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(cal.getTime());
    }

    public static String get_date_string(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Turns yyyy-MM-dd into day/month/year without zero padding, adding 1 to the zero-based
     * Calendar month: month 03 and day 05 give "5/3/" followed by the year. If parsing fails, c
     * keeps the current time, so today's date is returned.
     */
    public static String return_date_for_profile(String date) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return String.valueOf(c.get(Calendar.DAY_OF_MONTH)) + "/"
                + String.valueOf(c.get(Calendar.MONTH) + 1) + "/"
                + String.valueOf(c.get(Calendar.YEAR));

    }

    /**
     * Day without padding, the short month name in the device locale, then the year, such as "5
     * Mar" and the year in an English locale; returns "" when parse_date fails.
     */
    public static String get_simple_date(String strdate) {
        String date = "";
        Calendar cal = parse_date(strdate);
        if (cal != null) {
            date = String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + " " +
                    new SimpleDateFormat("MMM").format(cal.getTime()) + " " +
                    String.valueOf(cal.get(Calendar.YEAR));
        }
        return date;
    }

    public static String get_simple_date(Calendar cal) {
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + " " +
                new SimpleDateFormat("MMM").format(cal.getTime()) + " " +
                String.valueOf(cal.get(Calendar.YEAR));
    }

    public static Float precision(int decimalPlace, Float d) {
        // Going through Float.toString works on the decimal the float prints as, so 2.345f rounds
        // half up to 2.35; the result is a float again and so holds the nearest binary value. A
        // null d throws NullPointerException on unboxing.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static void update_notification_count(Bus otto_bus, int count) {
        otto_bus.post(new Event_Update_notification_count(count));
    }

    /**
     * Tries the store app's market: link first and falls back to the web page when no app handles
     * it; if nothing handles the web link either, that second ActivityNotFoundException propagates
     * to the caller.
     */
    public static void rate_on_playstore(Context con) {
        try {
            con.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.solmetia.redquanta")));
        } catch (ActivityNotFoundException anfe) {
            con.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.solmetia.redquanta")));
        }
    }

    public static AlertDialog.Builder create_alert_dialog_with_message(Context con, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(con);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * A value that holds a serialized JSON object, as that object, so that it is sent nested; any
     * other value, text that only starts and ends with a brace included, as the text it is.
     */
    public static Object json_value(String value) {
        try {
            // A null value returns null through the plain branch.
            return value != null && value.startsWith("{") && value.endsWith("}") ? new JSONObject(value) : value;
        } catch (JSONException e) {
            return value;
        }
    }

    /**
     * Reads the whole file into memory and returns it Base64-encoded without line breaks, four
     * characters per three bytes; a missing or unopenable file returns "", and a read error midway
     * encodes only the bytes read so far.
     */
    public static String form_csv_string(String filename) {
        String str_img = "";
        File file = new File(filename);
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            str_img = Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
            inputStream.close();
        } catch (IOException es) {
            es.printStackTrace();
        }
        return str_img;
    }

    /**
     * Overwrites any earlier model under QUESTIONCURRENT in the preferencequestion file;
     * loadQuestionModel reads it back.
     */
    public static void storeQuestionModel(Context context, QuestionModel crnt) {
        SharedPreferences settings = context.getSharedPreferences("preferencequestion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(crnt);
        Log.d("Question", "_" + jsonFavorites);
        editor.putString("QUESTIONCURRENT", jsonFavorites);
        editor.commit();
    }

    /**
     * Same as storeQuestionModel, under ANSWERLIST; loadAnswerList reads it back.
     */
    public static void storeAnswerList(Context context, GetAnswerList crnt) {
        SharedPreferences settings = context.getSharedPreferences("preferencequestion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(crnt);
        Log.d("AnswerList", "_" + jsonFavorites);
        editor.putString("ANSWERLIST", jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    public static GetAnswerList loadAnswerList(Context context) {
        GetAnswerList crnt = null;
        SharedPreferences settings = context.getSharedPreferences("preferencequestion", Context.MODE_PRIVATE);
        if (settings.contains("ANSWERLIST")) {
            String jsonFavorites = settings.getString("ANSWERLIST", null);
            Gson gson = new Gson();
            crnt = gson.fromJson(jsonFavorites, GetAnswerList.class);
        }
        return crnt;
    }

    public static QuestionModel loadQuestionModel(Context context) {
        QuestionModel crnt = null;
        SharedPreferences settings = context.getSharedPreferences("preferencequestion", Context.MODE_PRIVATE);
        if (settings.contains("QUESTIONCURRENT")) {
            String jsonFavorites = settings.getString("QUESTIONCURRENT", null);
            Gson gson = new Gson();
            crnt = gson.fromJson(jsonFavorites, QuestionModel.class);
        }
        return crnt;
    }

    /**
     * Stores the list as a JSON array under the caller's key in preferencetrain; the key decides
     * how it is read back, since loadZoneArray expects ArrayListZoneTrain elements and
     * loadTrainArray ArrayObjectTrainList elements.
     */
    public static void storeZoneArray(Context context, List favorites, String name) {
        SharedPreferences settings = context.getSharedPreferences("preferencetrain", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(name, jsonFavorites);
        editor.commit();
    }

    public static ArrayList loadZoneArray(Context context, String name) {
        List favorites = null;
        SharedPreferences settings = context.getSharedPreferences("preferencetrain", Context.MODE_PRIVATE);
        if (settings.contains(name)) {


            String jsonFavorites = settings.getString(name, null);
            Gson gson = new Gson();
            ArrayListZoneTrain[] favoriteItems = gson.fromJson(jsonFavorites, ArrayListZoneTrain[].class);
            favorites = Arrays.asList(favoriteItems);
            // Arrays.asList is fixed-size, so the copy lets callers add and remove items.
            favorites = new ArrayList(favorites);
            return (ArrayList) favorites;
        } else {
            // favorites is still null here, so a missing key returns null rather than an empty
            // list.
            return (ArrayList) favorites;
        }
    }

    /**
     * Mirrors loadZoneArray for ArrayObjectTrainList elements, with the same null result for a
     * missing key.
     */
    public static ArrayList loadTrainArray(Context context, String name) {
        List favorites = null;
        SharedPreferences settings = context.getSharedPreferences("preferencetrain", Context.MODE_PRIVATE);
        if (settings.contains(name)) {


            String jsonFavorites = settings.getString(name, null);
            Gson gson = new Gson();
            ArrayObjectTrainList[] favoriteItems = gson.fromJson(jsonFavorites,
                    ArrayObjectTrainList[].class);
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList(favorites);
            return (ArrayList) favorites;
        } else {
            return (ArrayList) favorites;
        }
    }


}

/*
 * Volley request that sends either a JSON string body or form parameters and delivers the response
 * as a Bundle to an OnRestResult. parseNetworkResponse runs on a Volley worker thread. It stores
 * the status code, parses the body with Gson into resultclass under "object" and adds the tag.
 * When the static Constants question flag is set, it also turns the questionnaire answers into a
 * GetAnswerList under "answerList" and resets the flag. deliverResponse then hands the Bundle to
 * the listener on the main thread. parserAnswerOnly flattens each question's answer, whatever its
 * JSON shape, into one String array.
 */
package com.solmetia.redquantairctc.rest;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.utils.Constants;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class RestRequest extends Request<Bundle> {

    /**
     * When headers or params is null, the getters below fall back to Volley's defaults.
     */
    private Map<String,String> headers,params;
    /**
     * tag is copied into the result Bundle so that one listener can tell requests apart. The
     * shorter constructor leaves it as "".
     */
    private String requestbody, tag = "";
    private Class<?> resultclass;
    /**
     * Write position in the nine-slot references array. Because it is static, all instances and
     * threads share it.
     */
    private static int referenceIndex = 0;
    private OnRestResult response_listener;
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE_JSON =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    private static final String PROTOCOL_CONTENT_TYPE_FORM =
            String.format("application/x-www-form-urlencoded; charset=%s", PROTOCOL_CHARSET);

    /**
     * Leaves tag as the empty string.
     */
    public RestRequest(int method, String url,String requestbody, OnRestResult response_listener, Response.ErrorListener error_listener,
                       Map<String, String> headers, Map<String,String> params,Class<?> resultclass) {
        super(method, url, error_listener);

        this.headers=headers;
        this.params=params;
        this.resultclass=resultclass;
        this.response_listener=response_listener;
        this.requestbody=requestbody;
    }


    /**
     * Same as the first constructor, plus a tag that is copied into every result Bundle.
     */
    public RestRequest(int method, String url, String requestbody, OnRestResult response_listener, Response.ErrorListener error_listener,
                       Map<String, String> headers, Map<String,String> params, Class<?> resultclass, String tag) {
        super(method, url, error_listener);

        this.headers=headers;
        this.params=params;
        this.resultclass=resultclass;
        this.response_listener=response_listener;
        this.requestbody=requestbody;
        this.tag = tag;

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return headers!=null? headers : super.getHeaders();

    }

    @Override
    protected Map<String, String> getParams()  throws AuthFailureError {

        return params!=null? params :super.getParams();

    }

    @Override
    public String getBodyContentType() {

        // A non-null requestbody is sent as JSON. Otherwise Volley encodes params as a form body,
        // which matches the form content type.
        return requestbody==null?PROTOCOL_CONTENT_TYPE_FORM:PROTOCOL_CONTENT_TYPE_JSON;

    }

    @Override
    public byte[] getBody() throws AuthFailureError {

        if (requestbody == null) {
            return super.getBody();
        }
        try {
            // If the charset is rejected, this falls back to Volley's params-based body.
            return requestbody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return super.getBody();
        }

    }




    @Override
    protected Response<Bundle> parseNetworkResponse(NetworkResponse response) {


            // The status code is stored even when the body does not parse.
            Bundle bundle=new Bundle();
            bundle.putInt("statuscode",response.statusCode);

            String parsed;
            // Decodes with the platform default charset, which is UTF-8 on Android.
            parsed = new String(response.data);
            // The flag is cleared after one use, so a later response is converted only if the flag
            // is set again.
            if(Constants.isFromQuestionAPI()){
                GetAnswerList objectAnswerList = parserAnswerOnly(parsed);
                Constants.setFromQuestionAPI(false);
                bundle.putParcelable("answerList", Parcels.wrap(objectAnswerList));
            }


            // o stays null on a syntax error and is wrapped as it is, so listeners must check for
            // null.
            Object o=null;

            Log.d("networkResponse--->",parsed);


            try{

                o= new Gson().fromJson(parsed, resultclass);

            }

            catch (JsonSyntaxException e) {

                e.printStackTrace();

                Log.d("parse exception----->",e.toString());

            }

            bundle.putParcelable("object", Parcels.wrap(o));

            // tag is null only when null was passed to the tagged constructor.
            if(tag!=null){

                bundle.putString("tag",tag);

            }


            // A null cache entry means Volley does not cache this response.
            return Response.success(bundle, null);


    }


    /**
     * Nine empty strings: the answer of a question that has none.
     */
    private static String[] empty_answer() {
        String[] answer = new String[9];
        for (int ii = 0; ii < 9; ii++) {
            answer[ii] = "";
        }
        return answer;
    }

    /**
     * Adds one String[] per question in order. A string becomes one element. An array keeps its
     * items, or becomes [""] when empty. References fill nine slots. An image object gives its
     * thumbnail URL first, then its full URL, else "". A missing or null answer gives nine empty strings.
     */
    public GetAnswerList parserAnswerOnly(String complete) {
        GetAnswerList responseAnswerList = new GetAnswerList();
        List<String[]> addresses = new ArrayList<String[]>();
        try {
            JSONObject object = new JSONObject(complete);
            // Any JSONException stops parsing, but the entries read so far are still returned. A
            // missing "questions" key therefore yields an empty list.
            JSONArray questions = object.getJSONArray("questions");

            for (int i = 0; i < questions.length(); i++) {

                JSONObject myData = questions.getJSONObject(i);

                // isNull is true both for an absent key and for JSON null.
                if (!myData.isNull("answer")) {
                    Object ans = myData.get("answer");

                    // Only string, array and object answers add an entry. A number or boolean
                    // answer adds none.
                    if (ans instanceof String) {
                        String answer[] = new String[1];
                        answer[0] = (String) ans;
                        Log.v("answer====>", answer[0].toString());
                        // Writing arrays back into myData changes only this parsed copy, not the
                        // text that Gson parses.
                        myData.put("answer", answer);
                        addresses.add(answer);
                    } else if (ans instanceof JSONArray) {
                        JSONArray urlArray = (JSONArray) ans;
                        List<String> list = new ArrayList<String>();
                        for (int j = 0; j < urlArray.length(); j++) {

                            // getString coerces non-string items, so 5 becomes "5".
                            list.add(urlArray.getString(j));

                        }
                        // An empty array becomes [""] rather than a zero-length array.
                        if (urlArray.length() == 0) {

                            list.add("");
                        }
                        String[] answer = new String[list.size()];
                        answer = list.toArray(answer);
                        addresses.add(answer);
                    } else if (ans instanceof JSONObject) {
                        JSONObject urlObject = (JSONObject) ans;
                        if (urlObject.has("references")) {

                            JSONArray jsonArray = urlObject.getJSONArray("references");


                            // An empty references array adds nine empty strings, keeping one entry
                            // per question.
                            if (jsonArray.length() != 0) {

                                // Each reference fills three consecutive slots: name, email,
                                // phone. For example, two references fill slots 0 to 5 and leave
                                // slots 6 to 8 null.
                                String[] allans = new String[9];
                                // Each question's references start at slot 0; referenceIndex is
                                // static and shared by all requests.
                                referenceIndex = 0;

                                for (int c = 0; c < jsonArray.length(); c++) {
                                    // An empty reference object still takes three slots of "", so
                                    // later references stay aligned.
                                    if (jsonArray.getJSONObject(c).length() != 0) {

                                        allans[referenceIndex] = jsonArray.getJSONObject(c).getString("name");
                                        referenceIndex++;

                                        allans[referenceIndex] = jsonArray.getJSONObject(c).getString("email");
                                        referenceIndex++;
                                        allans[referenceIndex] = jsonArray.getJSONObject(c).getString("phone");
                                        referenceIndex++;
                                    } else {
                                        allans[referenceIndex] = "";
                                        referenceIndex++;
                                        allans[referenceIndex] = "";

                                        referenceIndex++;
                                        allans[referenceIndex] = "";
                                        referenceIndex++;

                                    }

                                }
                                addresses.add(allans);
                            } else {
                                addresses.add(empty_answer());
                            }
                        } else {
                            // The thumbnail URL wins when both keys are present. The full URL is
                            // used only when there is no thumbnail.
                            if (urlObject.has("imageThumbObjectURL")) {
                                String answe = urlObject.getString("imageThumbObjectURL");
                                String answer[] = new String[1];
                                answer[0] = answe;
                                Log.v("answer====>", answer[0].toString());
                                myData.put("answer", answer);
                                addresses.add(answer);
                            } else if (urlObject.has("imageObjectURL")) {
                                String answe = urlObject.getString("imageObjectURL");
                                String answer[] = new String[1];
                                answer[0] = answe;
                                Log.v("answer====>", answer[0].toString());
                                myData.put("answer", answer);
                                addresses.add(answer);

                            } else {
                                // An object with neither references nor an image URL gives [""].
                                String answe = "";


                                String answer[] = new String[1];
                                answer[0] = answe;
                                Log.v("answer====>", answer[0].toString());
                                myData.put("answer", answer);
                                addresses.add(answer);

                            }


                        }
                    }
                } else {
                    String[] answer = empty_answer();

                    Log.v("answer====>", answer[0].toString());
                    myData.put("answer", answer);
                    addresses.add(answer);

                }


            }

        } catch (JSONException e) {

            Log.i("", "============>" + e.getMessage());
            e.printStackTrace();

        }

        responseAnswerList.setAns(addresses);
        return responseAnswerList;
    }


    @Override
    protected void deliverResponse(Bundle response) {

        // The listener must be non-null. It receives the Bundle built in parseNetworkResponse.
        response_listener.onRestResult(response);

    }
}

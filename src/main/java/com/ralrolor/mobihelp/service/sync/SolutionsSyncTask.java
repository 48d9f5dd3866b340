/*
 * Downloads the public solutions knowledge base, made of categories, their folders and each
 * folder's articles, and rebuilds the local copy when the stored copy has expired. execute
 * compares the stored last-sync time with an expiry that the request chooses. When a sync time
 * exists, the download asks only for changes since then. A JSON array reply replaces the whole
 * store, and a JSON object flagged no_update counts as success without touching it. The finally
 * block sends a bare SolutionsUpdatedAction broadcast whether the refresh ran, was skipped or
 * threw, so listeners are notified in every case.
 */
package com.ralrolor.mobihelp.service.sync;

import android.content.Intent;
import android.text.format.Time;
import android.util.Log;

import com.ralrolor.mobihelp.model.SolutionArticle;
import com.ralrolor.mobihelp.model.SolutionCategory;
import com.ralrolor.mobihelp.model.SolutionFolder;
import com.ralrolor.mobihelp.data.SolutionStore;
import com.ralrolor.mobihelp.util.ApiClient;
import com.ralrolor.mobihelp.util.ApiRequest;
import com.ralrolor.mobihelp.util.ApiResponse;
import com.ralrolor.mobihelp.service.ServiceException;
import com.ralrolor.mobihelp.service.requests.SolutionsRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolutionsSyncTask extends BaseTask {

    /**
     * Created in init, so init must run before execute uses the store.
     */
    private SolutionStore solutionStore;

    @Override
    public void execute(Intent intent) throws ServiceException {
        try {
            validate();
            if (needsSolutionsRefresh((SolutionsRequest) getRequest())) {
                if (downloadSolutions()) {
                    // Records the current time as the last sync. For a no_update reply this is the
                    // only place the time is stamped; after a full download it has already been
                    // stamped inside downloadSolutions and is stamped again here.
                    clearUpdateTime();
                    Log.d("MOBIHELP", "Updated Solutions Sucessfully");
                    broadcastSuccess("com.ralrolor.mobihelp.actions.SolutionsUpdatedAction",
                            "Updated Sucessfully");
                }
            }
        } finally {
            // Runs even when no refresh was needed or an exception escaped, so after a successful
            // update listeners get this action twice: once with the success payload and once bare.
            getBroadcaster().sendBroadcast(new Intent(
                    "com.ralrolor.mobihelp.actions.SolutionsUpdatedAction"));
        }
    }

    @Override
    public void init() {
        solutionStore = new SolutionStore(getContext());
    }

    private boolean downloadSolutions() {
        try {
            ApiRequest request = new ApiRequest(
                    "mobihelp/solutions/articles?format=json&pt=android&sv=1.3.1");
            request.setPublicAccess();
            request.setApiVersion("2");
            // With no stored time the request has no updated_since parameter, so the server is
            // asked for everything; otherwise the time is sent in RFC 3339 form, not as an all-day
            // date.
            Time lastUpdated = getPrefs().getSolutionsUpdateTime();
            if (lastUpdated != null) {
                String formatted = lastUpdated.format3339(false);
                request.addParam("updated_since", formatted);
            }

            ApiResponse response = ApiClient.INSTANCE
                    .get(request);
            response.checkStatus();
            if (response.isReceived()) {
                getPrefs().setConfigInvalid(false);
                if (response.isJsonArray()) {
                    // The store is emptied before parsing starts. If a JSONException occurs
                    // partway, only the entries saved so far remain and false is returned, so no
                    // success broadcast follows.
                    solutionStore.clear();
                    JSONArray array = response.getJsonArray();
                    JSONArray solutions = new JSONArray();
                    List<SolutionCategory> catList = new ArrayList<SolutionCategory>();
                    for (int i = 0; i < array.length(); i++) {
                        List<SolutionFolder> folList = new ArrayList<SolutionFolder>();
                        SolutionCategory solutionCategory = new SolutionCategory();
                        JSONObject json = array.getJSONObject(i);
                        JSONObject categoryJson = json.getJSONObject("category");
                        JSONArray folders = categoryJson
                                .getJSONArray("public_folders");
                        String categoryId = categoryJson.getString("id");
                        solutionCategory.setId(categoryId);
                        solutionCategory.setName(categoryJson.getString("name"));
                        // The category position is its 1-based index in the reply, so the first
                        // element gets "1". Folder and article positions come from the server
                        // instead.
                        solutionCategory.setPosition(Integer.toString(i+1));
                        catList.add(solutionCategory);
                        for (int j = 0; j < folders.length(); j++) {
                            SolutionFolder solutionFolder = new SolutionFolder();
                            List<SolutionArticle> artList = new ArrayList<SolutionArticle>();
                            JSONObject json2 = folders.getJSONObject(j);
                            solutionFolder.setId(json2.getString("id"));
                            solutionFolder.setName(json2.getString("name"));
                            solutionFolder.setPosition(json2.getString("position"));
                            folList.add(solutionFolder);
                            JSONArray articles = json2
                                    .getJSONArray("published_articles");
                            for (int k = 0; k < articles.length(); k++) {
                                SolutionArticle solutionArticle = new SolutionArticle();
                                JSONObject json3 = articles.getJSONObject(k);
                                solutionArticle.setId(json3.getString("id"));
                                solutionArticle.setFolderId(json3
                                        .getString("folder_id"));
                                solutionArticle.setTitle(json3.getString("title"));
                                solutionArticle.setDescription(json3
                                        .getString("description"));
                                solutionArticle.setPosition(json3.getInt("position"));
                                artList.add(solutionArticle);
                            }
                            // Articles are saved one folder at a time, folders one category at a
                            // time keyed by category id, and categories once after the loop.
                            solutionStore.saveArticles(artList);
                        }
                        solutionStore.saveFolders(categoryId, folList);
                    }
                    solutionStore.saveCategories(catList);
                    clearUpdateTime();
                    // Content observers are told that articles and categories changed, so open
                    // lists reload from the rebuilt store.
                    getContext().getContentResolver().notifyChange(
                            SolutionStore.ARTICLES_URI, null);
                    getContext().getContentResolver().notifyChange(
                            SolutionStore.CATEGORIES_URI, null);

                    return true;
                } else if (response.isJsonObject()) {
                    JSONObject resp = response.getJsonObject();
                    // Only an explicit no_update of true counts as success; a missing or false
                    // flag falls through to return false.
                    if (resp.has("no_update") && resp.getBoolean("no_update")) {
                        return true;
                    }
                }
            }
        } catch (JSONException e1) {
            // Only JSON parsing errors are caught here; other exceptions reach execute, where the
            // finally block still broadcasts.
            Log.e("MOBIHELP", "Exception occured", e1);
        }
        return false;
    }

    /**
     * Returns true when no sync time is stored or more than the expiry has passed. For example,
     * with a recent-sync request and a last sync 4 minutes ago, 240000 is not above 300000, so
     * nothing happens; at 6 minutes, 360000 triggers a refresh. Otherwise the limit is one week
     * (604800000 ms).
     */
    private boolean needsSolutionsRefresh(SolutionsRequest solutionsRequest) {
        Time t = getPrefs().getSolutionsUpdateTime();
        boolean alarmed = false;
        // 5 minutes for a recent sync, one week otherwise
        Long expiryMillis = solutionsRequest.isRecentSync() ? 
                300000L : 604800000L;
        if (t == null) {
            alarmed = true;
        } else {
            Time now = new Time();
            now.setToNow();        
            // toMillis(true) ignores the daylight-saving flag, so both times are converted the
            // same way.
            if(now.toMillis(true) - t.toMillis(true) > expiryMillis) {
                alarmed = true;
            }
        }
        return alarmed;
    }

    private void clearUpdateTime() {
        getPrefs().saveSolutionsUpdateTime();
    }

}

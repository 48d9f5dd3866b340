// Stand-in for the support-desk SDK: one call to the support desk: a path (with its query)
// relative to the base URL, parameters (sent in the query of a GET, as a form body of a POST),
// and how it is authorised (see ApiClient).
package com.ralrolor.mobihelp.util;

import java.util.ArrayList;
import java.util.List;

public class ApiRequest {

    final String relativeUri;
    final List<String[]> params = new ArrayList<String[]>();
    boolean authenticated;
    String apiVersion;

    public ApiRequest(String relativeUri) {
        this.relativeUri = relativeUri;
    }

    public void setAuthenticated() {
        authenticated = true;
    }

    public void setPublicAccess() {
        authenticated = false;
    }

    public void setApiVersion(String version) {
        apiVersion = version;
    }

    public void addParam(String name, String value) {
        params.add(new String[]{name, value == null ? "" : value});
    }
}

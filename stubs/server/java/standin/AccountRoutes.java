/* Stand-in server: sign in, sign up, OTP, pincode lookup (issue: stand-in server, sign in and sign up). */
package standin;

import com.google.gson.JsonObject;

final class AccountRoutes {
    void register(Router r) {
        r.on("POST", "/sandbox/signInNew", AccountRoutes::signIn);
        r.on("GET", "/sandbox/getLocationByPincode", AccountRoutes::locations);
    }

    /** The areas of a pincode (seed: profiles.locations), as sign-up, contact details and the dynamic profile read them. */
    static Response locations(Request req, State state) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : state.map("profiles").getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("areaPinCode").getAsString().equals(req.param("pincode", "").trim())) found.add(e);
        }
        return found.size() == 0 ? Response.status(0, "No areas found for this pincode.") : Response.status(1, "", "locationDetails", found);
    }

    /** The email form (email, password) and the mobile form (mobileNo) of sign-in. */
    static Response signIn(Request req, State state) {
        if ("email".equals(req.param("login_type"))) {
            JsonObject a = state.find("accounts", "email", req.param("email"));
            if (a == null || !a.get("password").getAsString().equals(req.param("password"))) {
                return Response.error(400, "The email or password is incorrect.");
            }
            return signedIn(a, state);
        }
        return Response.error(400, "Unknown login type");
    }

    /** Starts a session and answers the account as the sign-in screens read it. */
    static Response signedIn(JsonObject a, State state) {
        boolean complete = a.get("profile_complete").getAsBoolean();
        return Response.status(complete ? 1 : 2, complete ? "Signed in" : "Please complete your profile to continue.",
                "uid", a.get("id").getAsInt(), "acc_token", state.signIn(a), "user_type", a.get("user_type").getAsString(),
                "fields", complete ? null : ProfileRoutes.dynamicFields(state));
    }
}

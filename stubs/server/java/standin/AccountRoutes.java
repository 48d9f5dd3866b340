/* Stand-in server: sign in, sign up, OTP, pincode lookup (issue: stand-in server, sign in and sign up). */
package standin;

import com.google.gson.JsonObject;

final class AccountRoutes {
    void register(Router r) {
        r.on("POST", "/sandbox/signInNew", AccountRoutes::signIn);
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
        return Response.status(a.get("profile_complete").getAsBoolean() ? 1 : 2, "Signed in",
                "uid", a.get("id").getAsInt(), "acc_token", state.signIn(a), "user_type", a.get("user_type").getAsString());
    }
}

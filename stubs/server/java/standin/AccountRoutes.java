/* Stand-in server: sign in, sign up, OTP, pincode lookup. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountRoutes {
    void register(Router r) {
        r.on("POST", "/sandbox/signInNew", AccountRoutes::signIn);
        r.on("POST", "/sandbox/reSendOtp", (req, state) -> otpSent(account(state, "mobile", req.param("mobileNo")), state));
        r.on("POST", "/sandbox/validateOtpAndSignIn", (req, state) -> signedIn(otpChecked(req, state), state));
        r.on("POST", "/sandbox/ForgotPassword", AccountRoutes::forgotPassword);
        r.on("GET", "/sandbox/getLocationByPincode", AccountRoutes::pincode);
        r.on("POST", "/sandbox/SignUp", (req, state) -> signedIn(newAccount(req, state, "name", "email", "password", "mobile",
                "area", "area_name", "pincode", "gender", "dob", "referral_code"), state));
        r.on("POST", "/sandbox/signUpNew", AccountRoutes::signUpNew);
        r.on("POST", "/sandbox/validateOtpAndSignUp", AccountRoutes::verified);
        r.on("POST", "/sandbox/getAadharNo", AccountRoutes::aadhaar);
        r.on("POST", "/sandbox/getPancardno", AccountRoutes::pan);
    }

    /** The email form (email, password) and the mobile form (mobileNo: an OTP is sent) of sign-in. */
    static Response signIn(Request req, State state) {
        if ("email".equals(req.param("login_type"))) {
            JsonObject a = state.find("accounts", "email", req.param("email"));
            if (a == null || !a.has("password") || !a.get("password").getAsString().equals(req.param("password"))) {
                return Response.error(400, "The email or password is incorrect.");
            }
            return signedIn(a, state);
        }
        if ("mobile".equals(req.param("login_type"))) return otpSent(account(state, "mobile", req.param("mobileNo")), state);
        return Response.error(400, "Unknown login type");
    }

    /** Starts a session and answers the account as the sign-in screens read it. */
    static Response signedIn(JsonObject a, State state) {
        boolean complete = a.get("profile_complete").getAsBoolean();
        return Response.status(complete ? 1 : 2, complete ? "Signed in" : "Please complete your profile to continue.",
                "uid", a.get("id").getAsInt(), "acc_token", state.signIn(a), "user_type", a.get("user_type").getAsString(),
                "fields", complete ? null : ProfileRoutes.dynamicFields(state));
    }

    static JsonObject account(State state, String field, String value) {
        JsonObject a = state.find("accounts", field, value);
        if (a == null) throw new Response.Failure(Response.error(400, "No account is registered with this mobile number."));
        return a;
    }

    /**
     * Sends an OTP to the account's mobile and answers a token that only the OTP calls accept
     * (kept in "otp_sessions" until the OTP is checked).
     */
    static Response otpSent(JsonObject a, State state) {
        String mobile = a.get("mobile").getAsString();
        state.sendOtp(mobile);
        String token = UUID.randomUUID().toString();
        state.map("otp_sessions").addProperty(token, a.get("id").getAsInt());
        return Response.status(1, "An OTP has been sent to +91-" + mobile, "acc_token", token);
    }

    /** The account of the OTP token in X_ACCESS_TOKEN (else 401) once mobileNo and otp match (else 400). */
    static JsonObject otpChecked(Request req, State state) {
        JsonObject pending = state.map("otp_sessions");
        String token = req.header("X_ACCESS_TOKEN");
        JsonObject a = token != null && pending.has(token) ? state.find("accounts", "id", pending.get(token).getAsInt()) : null;
        if (a == null) throw new Response.Failure(Response.error(401, "Not signed in"));
        if (!a.get("mobile").getAsString().equals(req.param("mobileNo")) || !state.checkOtp(req.param("mobileNo"), req.param("otp"))) {
            throw new Response.Failure(Response.error(400, "The OTP is incorrect. Please check it and try again."));
        }
        pending.remove(token);
        return a;
    }

    static Response forgotPassword(Request req, State state) {
        JsonObject a = state.find("accounts", "email", req.param("username"));
        if (a == null) return Response.status(0, "No account is registered with " + req.param("username") + ".");
        a.addProperty("password_reset_sent", true);
        return Response.status(1, "A link to reset your password has been sent to " + a.get("email").getAsString() + ".");
    }

    /** The areas of a seeded pincode (section "pincodes"). */
    static Response pincode(Request req, State state) {
        JsonObject p = state.find("pincodes", "pincode", req.param("pincode"));
        if (p == null) return Response.status(0, "No areas found for pincode " + req.param("pincode") + ".");
        JsonArray areas = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("areas")) {
            JsonObject area = new JsonObject();
            area.addProperty("areaName", e.getAsString());
            area.addProperty("areaPinCode", p.get("pincode").getAsString());
            area.addProperty("cityName", p.get("city").getAsString());
            areas.add(area);
        }
        return Response.status(1, areas.size() + " areas", "locationDetails", areas);
    }

    /** A new shopper account of the given values; a taken email or mobile is answered 400. */
    static JsonObject newAccount(Request req, State state, String... keys) {
        if (state.find("accounts", "email", req.param("email")) != null) {
            throw new Response.Failure(Response.error(400, "This email is already registered. Please sign in."));
        }
        if (state.find("accounts", "mobile", req.param("mobile")) != null) {
            throw new Response.Failure(Response.error(400, "This mobile number is already registered. Please sign in."));
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", state.nextId("accounts"));
        a.addProperty("user_type", "shopper");
        for (String k : keys) if (req.param(k) != null) a.addProperty(k, req.param(k));
        a.addProperty("profile_complete", true);
        state.list("accounts").add(a);
        return a;
    }

    /** New sign-up (login_type "mobile": OTP follows) and sign-up for another country (login_type "email"). */
    static Response signUpNew(Request req, State state) {
        if ("mobile".equals(req.param("login_type"))) {
            return otpSent(newAccount(req, state, "email", "mobile", "area_name", "country", "state", "pincode"), state);
        }
        return signedIn(newAccount(req, state, "name", "email", "password", "mobile", "area_name", "country", "state", "pincode"), state);
    }

    static Response verified(Request req, State state) {
        JsonObject a = otpChecked(req, state);
        a.addProperty("mobile_verified", true);
        return Response.status(1, "Your mobile number is verified.", "uid", a.get("id").getAsInt(), "acc_token", state.signIn(a),
                "user_type", a.get("user_type").getAsString());
    }

    static Response aadhaar(Request req, State state) {
        JsonObject a = req.account();
        if (!req.param("aadharNo", "").matches("[0-9]{12}")) return Response.status(0, "Please enter a valid 12-digit Aadhaar number.");
        if (!req.param("dob", "").matches("[0-9]{2}/[0-9]{2}/[0-9]{4}")) return Response.status(0, "Please enter your date of birth as DD/MM/YYYY.");
        if (!a.has("name")) a.addProperty("name", req.param("name"));
        a.addProperty("aadhar_no", req.param("aadharNo"));
        a.addProperty("dob", req.param("dob"));
        return Response.status(1, "Your Aadhaar details are saved.");
    }

    static Response pan(Request req, State state) {
        JsonObject a = req.account();
        if (!req.param("panNo", "").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return Response.status(0, "Please enter a valid PAN number.");
        a.addProperty("pan_no", req.param("panNo"));
        return Response.status(1, "Your PAN number is saved.");
    }
}

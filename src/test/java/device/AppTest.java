package device;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Base of the app's tests: the stand-in server (reset to its seed) and a new device for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    protected StandInServer server;
    protected Device device;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); LOG.write(b); }
            @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); LOG.write(b, off, len); }
        }, true));
    }

    @Before
    public void startDevice() {
        server = StandInServer.start();
        device = new Device();
    }

    /** Runs the steps in turn and returns the screen after the last. */
    protected String steps(String... lines) {
        String s = "";
        for (String l : lines) s = device.step(l);
        return s;
    }

    /** The app's preferences file of that name. */
    protected static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    /**
     * Signs in through the app's own email sign-in screen with a seeded account
     * (stubs/server/seed.json) and returns the screen that follows. An "irctc" account lands on
     * its dashboard; the app answers any other account with its "not authorised" toast, after
     * its session is stored, and the sign-in screen stays open.
     */
    protected String signIn(String email, String password) {
        device.step("start ActivitySignIn");
        device.step("type edt_username " + email);
        device.step("type edt_password " + password);
        return device.step("click btn_getmein");
    }

    /** Every OTP that the server's log lines gave for the mobile (`server: OTP for <mobile>: <code>`), oldest first. */
    protected static List<String> otps(String mobile) {
        Matcher m = Pattern.compile("server: OTP for " + mobile + ": (\\d+)").matcher(LOG.toString());
        List<String> codes = new ArrayList<>();
        while (m.find()) codes.add(m.group(1));
        return codes;
    }

    /** The last OTP sent to the mobile, as a user reads it on the server's log. */
    protected static String otp(String mobile) {
        List<String> codes = otps(mobile);
        return codes.get(codes.size() - 1);
    }
}

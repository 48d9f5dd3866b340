package device;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Base of the app's tests: the stand-in server (reset to its seed) and a new device for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected Device device;

    @Before
    public void startDevice() {
        server = StandInServer.start();
        device = new Device();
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
}

package device;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * ./start: runs the app under Robolectric as the device, with the stand-in server, and reads steps
 * on standard input, one per line, printing the screen after the launch and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures()) System.out.println("crash: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        Device d = new Device();
        System.out.print(d.launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                System.out.print(d.step(line));
            } catch (IllegalArgumentException | IllegalStateException e) {
                System.out.println("step failed: " + e.getMessage());
            }
            System.out.flush();
        }
    }
}

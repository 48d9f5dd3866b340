package scratch;
import org.junit.Test;
import device.AppTest;
public class ScratchTest extends AppTest {
    @Test
    public void run() throws Exception {
        for (String l : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/tmp/scratch.txt"))) {
            System.out.println("> " + l);
            System.out.print(device.step(l));
        }
    }
}

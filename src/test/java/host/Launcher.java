package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in, launches the app from its LAUNCHER
 * activity under Robolectric, lets it settle and prints what the screen shows. Not part of the
 * test run (surefire leaves it out unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        AppHost host = new AppHost();
        try {
            System.out.println("Backend stand-in: " + host.backend.url());
            host.launch();
            System.out.println(host.describe());
        } finally {
            host.stop();
        }
    }
}

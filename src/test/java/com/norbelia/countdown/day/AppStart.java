/*
 * The README's start command: runs the app under Robolectric as the host does when a user taps
 * its icon (MyApp.onCreate, the launcher SplashActivity, then the MainActivity it opens), with the
 * SDK's stub server (stubs/anguo-server) started first; prints the texts the screen shows and
 * saves a PNG of it to target/screens/main.png.
 * Named outside Surefire's test patterns, so it runs only when asked for with -Dtest=AppStart.
 */
package com.norbelia.countdown.day;

import android.content.Intent;

import com.norbelia.countdown.day.activity.MainActivity;
import com.norbelia.countdown.day.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.norbelia.anguo.stub.AnGuoServer;

import java.io.File;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
public class AppStart {

    /** Launches the app from its launcher activity and returns the screen the launcher opened. */
    static AppScreen launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppScreen screen = new AppScreen(main);
        screen.settle(6);
        return screen;
    }

    @Test
    public void start() throws IOException {
        AnGuoServer server = AnGuoServer.startForApp();
        try {
            AppScreen screen = launch();
            System.out.println("Screen texts:");
            for (String text : screen.texts()) {
                System.out.println("  " + text);
            }
            File png = screen.savePng(new File("target/screens/main.png"));
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}

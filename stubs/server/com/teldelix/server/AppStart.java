/*
 * The start: the app as a phone starts it, under Robolectric, against the server replacement.
 * Run with the README's start command (mvn test -Dtest=AppStart). With -Dstart.phone and
 * -Dstart.password the "phone" keeps that saved login. Each screen is written to
 * target/screens/NN-Name.png and its texts are printed.
 */
package com.teldelix.server;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        System.out.println("server replacement at " + runner.server.url());
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) runner.savedLogin(phone, System.getProperty("start.password", ""));
        List<Activity> shown = new ArrayList<>();
        runner.launch();
        long seconds = Long.getLong("start.seconds", 8);
        for (long t = 0; t < seconds * 1000; t += 250) {
            runner.run(250);
            Activity a = runner.current();
            if (a != null && !shown.contains(a)) {
                runner.run(500);
                shown.add(a);
                String name = String.format("%02d-%s", shown.size(), a.getClass().getSimpleName());
                File png = new File("target/screens/" + name + ".png");
                AppRunner.screenshot(a, png);
                System.out.println("== screen " + name + " (" + png + ")");
                for (String text : AppRunner.texts(a.getWindow().getDecorView())) System.out.println("   " + text);
            }
        }
        runner.stop();
    }
}

package com.privanex.pistol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the real MainActivity and plays the inputs of the system property
 * "inputs" (separated by ';'): tap X Y, swipe X1 Y1 X2 Y2, wait SECONDS, back,
 * press positive|negative|neutral, click TEXT (the shown dialog's view with that text), restart, screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    @Test
    public void run() throws java.io.IOException {
        Device device = new Device();
        for (String input : System.getProperty("inputs", "wait 1; screen").split(";")) {
            String[] w = input.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            System.out.println("> " + input.trim());
            switch (w[0]) {
                case "wait": device.waitFor(Double.parseDouble(w[1])); break;
                case "tap": device.tap(f(w[1]), f(w[2])); break;
                case "swipe": device.swipe(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                case "back": device.back(); break;
                case "press": if (device.dialog() != null) device.press(w[1]); else System.out.println("no dialog"); break;
                case "click": if (device.dialog() != null) device.click(input.trim().substring(5).trim()); else System.out.println("no dialog"); break;
                case "restart": device = device.restart(); break;
                case "screen": System.out.print(device.screen()); break;
                default: System.out.println("unknown input: " + input);
            }
        }
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }
}

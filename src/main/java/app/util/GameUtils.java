package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

import org.andengine.util.color.Color;

/** Random numbers, hex colours and the network check shared by the scenes and the house ads. */
public class GameUtils {
    public static final Random random = new Random();

    /** 0 .. n-1 */
    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    public static int randomIndex(int n) {
        return randomInt(n);
    }

    /** 0 .. f */
    public static float randomFloat(float f) {
        return random.nextFloat() * f;
    }

    public static float randomRange(float f) {
        return randomFloat(f);
    }

    /** -f .. f */
    public static float randomSignedFloat(float f) {
        return (random.nextFloat() * 2f - 1f) * f;
    }

    public static float randomSpread(float f) {
        return randomSignedFloat(f);
    }

    /** Two hex digits ("ff") as a colour channel 0..1. */
    public static float parseHexColor(String hex) {
        return Integer.parseInt(hex, 16) / 255f;
    }

    public static float hexComponent(String hex) {
        return parseHexColor(hex);
    }

    public static float parseColorComponent(String hex) {
        return parseHexColor(hex);
    }

    /** "rrggbb" as an opaque colour. */
    public static Color parseColor(String rgb) {
        return new Color(parseHexColor(rgb.substring(0, 2)), parseHexColor(rgb.substring(2, 4)), parseHexColor(rgb.substring(4, 6)));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Called once after a pooled smoke sprite is recycled; nothing to do here. */
    public static void pulse(int n) {
    }
}

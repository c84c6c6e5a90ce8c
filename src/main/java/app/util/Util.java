package app.util;

/** The feedback popup's name for GameUtils (parseColorComponent, random). */
public class Util extends GameUtils {
}

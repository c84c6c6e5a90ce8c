/*
 * Holds a Matcher together with its input string as a RegexResult.
 */
package text.regex;

import java.util.regex.Matcher;

public final class RegexMatch implements RegexResult {
	public final Matcher matcher;
	public final String input;
	public RegexMatch(Matcher m, String s) {
		matcher = m;
		input = s;
	}
}

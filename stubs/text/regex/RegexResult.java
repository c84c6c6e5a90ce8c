// Stand-in for Kotlin's regex match result (kotlin.text.MatchResult) under a renamed name, written from text/regex/RegexMatch; not the real library.
package text.regex;

public interface RegexResult {
}

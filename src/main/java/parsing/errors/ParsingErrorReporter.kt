/*
 * Gives a static entry point that takes a parse failure and its resolver and does nothing with
 * either.
 */
package parsing.errors

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.ExpressionResolver

object ParsingErrorReporter {

    // Parsing errors are ignored.
    @JvmStatic
    fun reportParsingError(resolver: ExpressionResolver?, e: ParsingException) {
    }
}

/*
 * Supplies a value computed from a stored source, with kind choosing the call. Kind 0 passes the
 * source, cast to TextView, to SpannedTextBuilder.b, and any other kind passes it, cast to
 * DivParsingHistogramReporter, to DivStorageModule.a. A source whose type does not match its kind
 * fails the cast in get().
 */
package P3;

import android.widget.TextView;

import com.yandex.div.core.dagger.DivStorageModule;
import com.yandex.div.core.view2.spannable.SpannedTextBuilder;
import com.yandex.div.histogram.DivParsingHistogramReporter;

import r4.ValueSupplier;

public final class DelegatingProvider implements ValueSupplier {
    public final Object source;
    public final int kind;

    public DelegatingProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return SpannedTextBuilder.b((TextView)this.source);
            default:
                return DivStorageModule.a((DivParsingHistogramReporter)this.source);
        }
    }
}

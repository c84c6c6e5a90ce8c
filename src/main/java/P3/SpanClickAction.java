/*
 * Carries the Div2View, BindingContext, TextView and item list used as an ImageSpan accessibility
 * click action; the constructor stores all four in final fields, and the shown class adds no
 * behaviour of its own.
 */
package P3;

import android.widget.TextView;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.spannable.ImageSpan;

import java.util.List;

public final class SpanClickAction implements ImageSpan.OnAccessibilityClickAction {
    public final Div2View divView;

    public final BindingContext bindingContext;

    public final TextView textView;

    public final List items;

    public SpanClickAction(Div2View divView, BindingContext bindingContext, TextView textView, List items) {
        this.divView = divView;
        this.bindingContext = bindingContext;
        this.textView = textView;
        this.items = items;
    }
}

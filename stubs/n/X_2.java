// Stand-in for androidx.core / appcompat internals under their obfuscated names, written from the game's calls; not the real library.
package n;

import android.content.Context;
import android.widget.ListView;

// Drop-down list view.
public class X_2 extends ListView {
    public X_2(Context context) {
        super(context);
    }
}

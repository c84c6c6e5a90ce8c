// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package T1;

import android.content.Context;
import android.content.SharedPreferences;

// AppSet id store: c = context, I(context) = its preferences.
public class e_2 {
    public Object c;

    public static SharedPreferences I(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}

// Stand-in for androidx.work internals under their obfuscated names, written from the game's calls; not the real library.
package y0;

import android.content.Context;

// Work manager: c(context).c.n().h(id) looks up a work spec (none are stored here).
public final class k_2 {
    private static final k_2 instance = new k_2();
    public final Database c = new Database();

    public static k_2 c(Context context) {
        return instance;
    }

    public static final class Database {
        private final SpecDao dao = new SpecDao();

        public SpecDao n() {
            return dao;
        }
    }

    public static final class SpecDao {
        public G0.i_2 h(String id) {
            return null;
        }
    }
}

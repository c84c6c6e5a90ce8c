// Stand-in for DivKit's DivStatePath (Yandex), written from the only call (app/tasks/PathBytesComparator); not the real library.
package com.yandex.div.core.state;

public final class DivStatePath {
    public static final Comparison Companion = new Comparison();
    private final String path;

    public DivStatePath(String path) {
        this.path = path;
    }

    public static final class Comparison {
        // Orders paths by their text.
        public int a(DivStatePath x, DivStatePath y) {
            return x.path.compareTo(y.path);
        }
    }
}

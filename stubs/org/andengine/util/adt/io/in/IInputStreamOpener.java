// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
    InputStream open() throws IOException;
}

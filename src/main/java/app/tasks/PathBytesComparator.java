/*
 * Comparator whose mode, fixed at construction, picks between raw byte-array ordering and
 * div-state path ordering.
 */
package app.tasks;

import com.yandex.div.core.state.DivStatePath;

import java.util.Comparator;

// Mode 0 orders byte arrays by length, then byte by byte; any other mode compares div-state paths.
public final class PathBytesComparator implements Comparator {
    public final int mode;

    public PathBytesComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                byte[] bArr = (byte[]) o1;
                byte[] bArr2 = (byte[]) o2;
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01, and the
                            // difference of two bytes always fits in an int.
                            return b - b2;
                        }
                    }
                    return 0;
                }
                // Differing lengths decide before any content is read: {9} sorts before {0, 0}
                // because 1 - 2 is negative.
                return bArr.length - bArr2.length;
            default:
                // Structural comparison of div-state paths.
                return DivStatePath.Companion.a((DivStatePath) o1, (DivStatePath) o2);
        }
    }
}

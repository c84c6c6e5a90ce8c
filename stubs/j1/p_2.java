// Stand-in for the Google Mobile Ads SDK, written from the game's calls; not the real library.
package j1;

// Ad listener (obfuscated name): e = failed to load, u = loaded, x = opened, c = closed,
// m = impression.
public abstract class p_2 {
    public p_2(int unused) {
    }

    public void e(j_2 error) {
    }

    public void u() {
    }

    public void x() {
    }

    public void c() {
    }

    public void m() {
    }

    public void onAdClicked() {
    }
}

// Stand-in for androidx.core / appcompat internals under their obfuscated names, written from the game's calls; not the real library.
package K;

// Auto-scroll ramp: e start, f last frame, g stop time, h ratio, i ramp-down, d direction;
// a(now) gives the ramp value 0..1.
public class a_2 {
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public float d;

    public float a(long now) {
        if (now < e) return 0f;
        long t = now - e;
        return Math.min(1f, t / 500f);
    }
}

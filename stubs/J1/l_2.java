// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package J1;

// API client manager: e = connect, c = the client.
public class l_2 {
    public I1.c_2 c = new I1.c_2();

    public void e() {
    }
}

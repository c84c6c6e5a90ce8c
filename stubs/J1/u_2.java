// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package J1;

// Connection holder: i = the client.
public class u_2 {
    public I1.c_2 i = new I1.c_2();
}

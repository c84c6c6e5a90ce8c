// Stand-in for Google Play services base / AppSet internals under their obfuscated names, written from the game's calls; not the real library.
package J1;

public class x_2 {
}

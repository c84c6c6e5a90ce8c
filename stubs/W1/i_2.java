// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

// Form load-failure callback.
public interface i_2 {
    void a(V4.t_2 error);
}

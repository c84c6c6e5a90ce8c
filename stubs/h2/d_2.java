// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package h2;

// Consent-information update, or form load, failed.
public interface d_2 {
    void a(V4.t_2 error);
}

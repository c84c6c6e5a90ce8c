// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package h2;

// Consent-information update succeeded.
public interface c_2 {
    void d();
}

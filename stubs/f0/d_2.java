// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package f0;

// Consent request parameters: a = the user is where consent is regulated (a form is required).
public final class d_2 {
    public final boolean a;

    public d_2(boolean consentRegulated) {
        this.a = consentRegulated;
    }
}

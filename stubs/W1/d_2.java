// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

// Form factory; a is the component.
public final class d_2 {
    public final c_2 a;

    d_2(c_2 component) {
        this.a = component;
    }
}

// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

// Marks that a consent form is available.
public final class m_2 {
}

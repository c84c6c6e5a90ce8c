/*
 * Callback interface receiving an integer action code from the popup's buttons.
 */
package app.menu;

public interface ActionListener {
	public void onAction(int action);

}

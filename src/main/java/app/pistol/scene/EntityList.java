/*
 * A raw ArrayList subtype that adds no members or behaviour.
 */
package app.pistol.scene;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class EntityList extends ArrayList{

	public EntityList ()
	{
		super();
	}
}

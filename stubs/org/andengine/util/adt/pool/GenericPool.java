// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.adt.pool;

/** A pool of reusable items; see PoolBase for why the members live there. */
public abstract class GenericPool<T> extends PoolBase {
}

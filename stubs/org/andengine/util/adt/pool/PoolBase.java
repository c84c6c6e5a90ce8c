// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

/**
 * The pool logic. It sits in a non-generic superclass of GenericPool so that obtainPoolItem()
 * keeps its own type variable on the game's raw GenericPool subclasses, where
 * "Item item = pool.obtainPoolItem();" compiles without a cast.
 */
public abstract class PoolBase {
    private final ArrayList<Object> available = new ArrayList<>();

    protected abstract Object onAllocatePoolItem();

    protected void onHandleObtainItem(Object pItem) {
    }

    protected void onHandleRecycleItem(Object pItem) {
    }

    /** The most recently recycled item, or a new one; handed to onHandleObtainItem first. */
    @SuppressWarnings("unchecked")
    public synchronized <R> R obtainPoolItem() {
        Object item = available.isEmpty() ? onAllocatePoolItem() : available.remove(available.size() - 1);
        onHandleObtainItem(item);
        return (R) item;
    }

    public synchronized void recyclePoolItem(Object pItem) {
        if (pItem == null) throw new IllegalArgumentException("Cannot recycle null item!");
        onHandleRecycleItem(pItem);
        available.add(pItem);
    }
}

// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.scene.background;

public interface IBackground {
}

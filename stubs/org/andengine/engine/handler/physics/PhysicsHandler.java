// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** Moves its entity by its velocity (pixels per second) on every update. */
public class PhysicsHandler implements IUpdateHandler {
    private final IEntity entity;
    private float velocityX, velocityY;

    public PhysicsHandler(IEntity pEntity) {
        entity = pEntity;
    }

    public void setVelocity(float pVelocityX, float pVelocityY) {
        velocityX = pVelocityX;
        velocityY = pVelocityY;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (velocityX != 0 || velocityY != 0) {
            entity.setPosition(entity.getX() + velocityX * pSecondsElapsed, entity.getY() + velocityY * pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        velocityX = 0;
        velocityY = 0;
    }
}

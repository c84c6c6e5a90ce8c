// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setAlpha(float pAlpha);

    void setRotation(float pRotation);

    void setScale(float pScaleX, float pScaleY);

    void setColor(float pRed, float pGreen, float pBlue);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);
}

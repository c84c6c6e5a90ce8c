// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Scene-graph node: position, rotation and scale (each about its own centre), colour, visibility,
 * z-index, children, entity modifiers and update handlers. An update runs, unless ignored, the
 * modifiers, then the update handlers, then the children.
 */
public class Entity implements IEntity {
    private float x, y, rotation, scaleX = 1, scaleY = 1;
    private float rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY, skewCenterX, skewCenterY;
    private float red = 1, green = 1, blue = 1, alpha = 1;
    private boolean visible = true, ignoreUpdate, cullingEnabled;
    private int zIndex;
    private Object userData;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<>();
    private final ArrayList<IEntityModifier> modifiers = new ArrayList<>();
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public void setX(float pX) { x = pX; }

    public void setY(float pY) { y = pY; }

    public void setPosition(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public float getRotation() { return rotation; }

    public void setRotation(float pRotation) { rotation = pRotation; }

    public void setRotationCenter(float pX, float pY) {
        rotationCenterX = pX;
        rotationCenterY = pY;
    }

    public float getScaleX() { return scaleX; }

    public float getScaleY() { return scaleY; }

    public void setScale(float pScale) { setScale(pScale, pScale); }

    public void setScale(float pScaleX, float pScaleY) {
        scaleX = pScaleX;
        scaleY = pScaleY;
    }

    public void setScaleX(float pScaleX) { scaleX = pScaleX; }

    public void setScaleY(float pScaleY) { scaleY = pScaleY; }

    public void setScaleCenter(float pX, float pY) {
        scaleCenterX = pX;
        scaleCenterY = pY;
    }

    /**
     * The skew centre is only stored. This stub has no skew, and neither localToParent nor
     * parentToLocal reads these fields, whereas AndEngine skews an entity about this point.
     */
    public void setSkewCenter(float pX, float pY) {
        skewCenterX = pX;
        skewCenterY = pY;
    }

    public float getRed() { return red; }

    public float getGreen() { return green; }

    public float getBlue() { return blue; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float pAlpha) { alpha = pAlpha; }

    public void setColor(float pRed, float pGreen, float pBlue) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        alpha = pColor.getAlpha();
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean pVisible) { visible = pVisible; }

    public boolean isIgnoreUpdate() { return ignoreUpdate; }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) { ignoreUpdate = pIgnoreUpdate; }

    /**
     * The flag is only stored and nothing reads it. In AndEngine an entity with culling enabled is
     * not drawn when it lies outside the camera, while this stub draws nothing at all.
     */
    public void setCullingEnabled(boolean pCullingEnabled) { cullingEnabled = pCullingEnabled; }

    public int getZIndex() { return zIndex; }

    public void setZIndex(int pZIndex) { zIndex = pZIndex; }

    public Object getUserData() { return userData; }

    public void setUserData(Object pUserData) { userData = pUserData; }

    // --- children ---

    public Entity getParent() { return parent; }

    public void attachChild(IEntity pEntity) {
        Entity child = (Entity) pEntity;
        if (child.parent != null) throw new IllegalStateException("pEntity already has a parent!");
        children.add(child);
        child.parent = this;
    }

    public boolean detachSelf() {
        Entity p = parent;
        if (p == null) return false;
        for (int i = 0; i < p.children.size(); i++) {
            if (p.children.get(i) == this) {
                p.children.remove(i);
                break;
            }
        }
        parent = null;
        return true;
    }

    public int getChildCount() { return children.size(); }

    public IEntity getChildByIndex(int pIndex) { return children.get(pIndex); }

    /** Stable sort of the children by z-index (draw order). */
    public void sortChildren() {
        Collections.sort(children, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
    }

    // --- modifiers and update handlers ---

    public void registerEntityModifier(IEntityModifier pModifier) { modifiers.add(pModifier); }

    public boolean unregisterEntityModifier(IEntityModifier pModifier) { return removeSame(modifiers, pModifier); }

    public void clearEntityModifiers() { modifiers.clear(); }

    public void registerUpdateHandler(IUpdateHandler pHandler) { updateHandlers.add(pHandler); }

    public boolean unregisterUpdateHandler(IUpdateHandler pHandler) { return removeSame(updateHandlers, pHandler); }

    public void clearUpdateHandlers() { updateHandlers.clear(); }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!ignoreUpdate) onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        if (!modifiers.isEmpty()) {
            // Callbacks may register, unregister or reset modifiers; work on a snapshot.
            for (IEntityModifier m : modifiers.toArray(new IEntityModifier[0])) {
                if (!containsSame(modifiers, m)) continue;
                m.onUpdate(pSecondsElapsed, this);
                if (m.isFinished()) removeSame(modifiers, m);
            }
        }
        if (!updateHandlers.isEmpty()) {
            for (IUpdateHandler h : updateHandlers.toArray(new IUpdateHandler[0])) {
                if (containsSame(updateHandlers, h)) h.onUpdate(pSecondsElapsed);
            }
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onUpdate(pSecondsElapsed);
        }
    }

    /** Back to the start state: visible, updating, unrotated, unscaled, white, modifiers re-armed. */
    @Override
    public void reset() {
        visible = true;
        ignoreUpdate = false;
        rotation = 0;
        scaleX = scaleY = 1;
        red = green = blue = alpha = 1;
        for (IEntityModifier m : modifiers) m.reset();
        for (int i = 0; i < children.size(); i++) children.get(i).reset();
    }

    /** Drawing hook; nothing is drawn. */
    protected void preDraw(GLState pGLState, Camera pCamera) {
    }

    // --- coordinates ---

    /** Converts a point of this entity's local space to its parent's space. */
    private void localToParent(float[] p) {
        float px = p[0], py = p[1];
        if (scaleX != 1 || scaleY != 1) {
            px = (px - scaleCenterX) * scaleX + scaleCenterX;
            py = (py - scaleCenterY) * scaleY + scaleCenterY;
        }
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float dx = px - rotationCenterX, dy = py - rotationCenterY;
            px = rotationCenterX + dx * c - dy * s;
            py = rotationCenterY + dx * s + dy * c;
        }
        p[0] = px + x;
        p[1] = py + y;
    }

    private void parentToLocal(float[] p) {
        float px = p[0] - x, py = p[1] - y;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float dx = px - rotationCenterX, dy = py - rotationCenterY;
            px = rotationCenterX + dx * c + dy * s;
            py = rotationCenterY - dx * s + dy * c;
        }
        if (scaleX != 1 || scaleY != 1) {
            px = (px - scaleCenterX) / scaleX + scaleCenterX;
            py = (py - scaleCenterY) / scaleY + scaleCenterY;
        }
        p[0] = px;
        p[1] = py;
    }

    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] p = {pX, pY};
        for (Entity e = this; e != null; e = e.parent) e.localToParent(p);
        return p;
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] p = parent == null ? new float[]{pX, pY} : parent.convertSceneToLocalCoordinates(pX, pY);
        parentToLocal(p);
        return p;
    }

    private static boolean containsSame(List<?> list, Object o) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == o) return true;
        return false;
    }

    private static boolean removeSame(List<?> list, Object o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == o) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}

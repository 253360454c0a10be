/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares only what this game calls; AndEngine's IEntity also has members such as colour, alpha
 * and child sorting.
 */
public interface IEntity {
	int getTag();

	void setTag(int tag);

	boolean isVisible();

	void setVisible(boolean visible);

	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setPosition(float x, float y);

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	void setScale(float scale);

	void setScale(float scaleX, float scaleY);

	float getRotation();

	void setRotation(float rotation);

	IEntity getParent();

	void setParent(IEntity parent);

	void attachChild(IEntity child);

	boolean detachChild(IEntity child);

	boolean detachSelf();

	IEntity getChildByTag(int tag);

	void registerEntityModifier(IEntityModifier modifier);

	void clearEntityModifiers();

	void clearUpdateHandlers();

	void onUpdate(float seconds);
}

/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * Position is the top left corner; scale and rotation act about the centre. An update runs the
 * entity's modifiers, then its children's updates, each over a copy of the list, since listeners
 * attach, detach and register during it.
 */
public class Entity implements IEntity {
	private final List<IEntity> children = new ArrayList<IEntity>();
	private final List<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
	private IEntity parent;
	private int tag;
	private boolean visible = true;
	private float x, y, width, height, scaleX = 1, scaleY = 1, rotation;

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public IEntity getParent() {
		return parent;
	}

	public void setParent(IEntity parent) {
		this.parent = parent;
	}

	public void attachChild(IEntity child) {
		if (child.getParent() != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		children.add(child);
		child.setParent(this);
	}

	public boolean detachChild(IEntity child) {
		if (child == null || !children.remove(child)) {
			return false;
		}
		child.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	public int getChildCount() {
		return children.size();
	}

	/**
	 * The most recently attached child with the tag, or null.
	 */
	public IEntity getChildByTag(int tag) {
		for (int i = children.size() - 1; i >= 0; i--) {
			if (children.get(i).getTag() == tag) {
				return children.get(i);
			}
		}
		return null;
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	/**
	 * Nothing registers update handlers, so there is none to clear.
	 */
	public void clearUpdateHandlers() {
	}

	public void onUpdate(float seconds) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(modifiers)) {
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(seconds, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : new ArrayList<IEntity>(children)) {
			if (child.getParent() == this) {
				child.onUpdate(seconds);
			}
		}
	}
}

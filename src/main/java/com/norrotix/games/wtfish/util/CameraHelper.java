/*
 * Keeps its own eased position, which update moves toward the target object and applyTo writes
 * into a camera's x and y before recomputing its matrices. With no target, update leaves the
 * position where it is.
 */
package com.norrotix.games.wtfish.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.norrotix.games.wtfish.objects.AbstractGameObject;

/**
 * Eases the world camera's position towards a target object; the camera is never rotated.
 */
public class CameraHelper
{
	private final Vector2 position;
	private AbstractGameObject target;
	
	public CameraHelper()
	{
		position = new Vector2();
	}
	
	public void setTarget(AbstractGameObject target)
	{
		this.target = target;
	}
	
	public Vector2 getPosition()
	{
		return position;
	}
	
	public void update(float deltaTime)
	{
		if(target == null) return;
		
		// Moves a fixed fraction of the gap on each call, independent of deltaTime; were the
		// divisor 4, a gap of 8 would close by 2, then by 1.5.
		position.x += (target.position.x - position.x) / Constants.GENERAL_LERP_DIVISOR;
		position.y += (target.position.y - position.y) / Constants.GENERAL_LERP_DIVISOR;
	}
	
	public void applyTo(OrthographicCamera camera)
	{
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.update();
	}
}

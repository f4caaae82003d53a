/*
 * Base for every game object: transform, tint, animation time, particle effects, a timed text
 * message, and motion that is either computed here or taken from a Box2D body. Each update
 * advances particles and the message timer, then, if active, either integrates velocity itself or,
 * once registerBody has created a body, applies acceleration as a force and copies the body's
 * position and angle back. Subclasses supply render, often through renderDefault, while
 * renderMessage maps the message from the world camera into the GUI camera held statically by
 * WorldRenderer.
 */
package com.norrotix.games.wtfish.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;

public abstract class AbstractGameObject implements Disposable {
	
	public static final String TAG = AbstractGameObject.class.getName();
	
	public Vector2 position;
	public Vector2 dimension;
	public Vector2 origin;
	public Vector2 scale;
	public float rotation;
	public float positionOffsetX;
	public float positionOffsetY;
	
	public boolean active;
	public boolean isDead;
	
	public float red;
	public float green;
	public float blue;
	public float alpha;
	
	public boolean flipX;
	public boolean flipY;
	
	public Animation<TextureRegion> animation;
	
	public float stateTime;
	
	/**
	 * Created lazily by addParticle; null means no effects, which the update, render and dispose
	 * loops check before iterating.
	 */
	public Array<ParticleEffect> particles;
	public float particleOffsetX;
	public float particleOffsetY;
	
	public BitmapFont font;
	public GlyphLayout layout;
	public float messageX;
	public float messageY;
	public Vector3 projected;
	public Vector3 unprojected;
	public float messageOffsetX;
	public float messageOffsetY;
	public float messageMinimumWidth;
    public String message;
	/**
	 * Seconds the message stays visible; updateMessage counts it down and renderMessage draws only
	 * while it is above zero.
	 */
	public float messageDuration;
	
	public Vector2 velocity;
	public Vector2 terminalVelocity;
	public Vector2 friction;
	public Vector2 acceleration;
	public Rectangle bounds;
	
	public BodyDef bodyDef;
	public FixtureDef fixtureDef;
	public Body body;
	public World world;
	public Shape shape;
	public boolean isSelected;
	/**
	 * Caps the body's speed as a vector length on the physics path, whereas terminalVelocity caps
	 * each axis on the simulated path.
	 */
	public float terminalVelocityPhysics;
	
	/**
	 * Attached as the Box2D body's user data in registerBody.
	 */
	public Object objectType;
	
	public AbstractGameObject () {
		
		position = new Vector2 ();
		dimension = new Vector2 (1,1);
		origin = new Vector2 ();
		scale = new Vector2 (1,1);
		rotation = 0;
		active = true;
		isDead = false;
		
		red = 1;
		green = 1;
		blue = 1;
		alpha = 1;
		
		flipX = false;
		flipY = false;
		
		// Read from the shared Assets instance, so assets must be loaded before any object is
		// constructed.
		font = Assets.instance.fonts.defaultBigger;
		layout = new GlyphLayout ();
		unprojected = new Vector3 ();
		messageMinimumWidth = 800.0f;
		
		velocity = new Vector2 ();
		terminalVelocity = new Vector2 (1,1);
		friction = new Vector2 ();
		acceleration = new Vector2 ();
		bounds = new Rectangle ();
		
		bodyDef = new BodyDef ();
		fixtureDef = new FixtureDef ();
		
		objectType = this;
		
	}/*AbstractGameObject ()*/
	
	/**
	 * Must run after dimension is set, since origin and bounds derive from it: dimension (2, 1)
	 * gives origin (1, 0.5) and bounds (0, 0, 2, 1).
	 */
	public void defaultValues () {
		
		origin.set (dimension.x / 2, dimension.y / 2);
		bounds.set (0, 0, dimension.x, dimension.y);
		
		terminalVelocity.set (2, 2);
		friction.set (0,0);
		acceleration.set (0,0);
		
		velocity.set (0,0);
		
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		terminalVelocityPhysics = 2;
		
		fixtureDef.density = 0.5f;
		fixtureDef.restitution = 0.5f;
		fixtureDef.friction = 0.5f;
		
	}/*defaultValues ()*/
	
	/**
	 * @param world
	 */
	public void registerBody (World world) {
		
		bodyDef.position.set (position);
		this.world = world;
		body = world.createBody (bodyDef);
		body.setUserData (objectType);
		
		fixtureDef.shape = shape;
		body.createFixture (fixtureDef);
		// Precondition: shape must be assigned before the call; Box2D copies it into the fixture,
		// so it is freed here and a fresh shape is needed for any later registration.
		shape.dispose ();
		
	}/*registerBody ()*/
	
	public Shape getDefaultShape () {
		
		PolygonShape shape = new PolygonShape ();
		// setAsBox takes half extents, so the box spans the full dimension centred on the body
		// position, matching the half-size origin from defaultValues.
		shape.setAsBox (dimension.x / 2, dimension.y / 2);
		return shape;
		
	}/* getDefaultShape ()*/
	
	public Shape getCircle (float radius) {
		
		CircleShape shape = new CircleShape ();
		shape.setRadius (radius);
		return shape;
		
	} /*getCircle(radius)*/
	
	public void destroy () {
		
		setActive (false);
		
		// A null world means no body was registered or it was already destroyed, so a repeat call
		// only deactivates; setActive runs first so it can still reach the body.
		if (world != null) {
			
			world.destroyBody (body);
			body = null;
			world = null;
			
		}/* if */
		
	}/* destroy () */
	
	/**
	 * @param active
	 */
	public void setActive (boolean active) {
		
		if (body != null) body.setActive (active);
		
		this.active = active;
		
	}/*setActive ()*/
	
	public abstract void render (SpriteBatch batch);
	
	/**
	 * @param deltaTime
	 */
	public void update (float deltaTime) {
		
		// Particles and the message timer advance even while inactive, so effects and text can
		// finish; animation time and motion stop.
		updateParticles (deltaTime);
		updateMessage (deltaTime);
		
		if (!active) return;
		
		updateStateTime (deltaTime);
		
		if (body == null) updateSimulated (deltaTime);
		else updatePhysics ();
		
	}/*update ()*/
	
	public void updateParticles (float deltaTime) {
		
		if (particles == null) return;
		
		for (ParticleEffect particle:particles) {
			
			particle.setPosition (position.x + particleOffsetX, position.y + particleOffsetY);
			particle.update (deltaTime);
			
		}/*for*/
		
	}/*updateParticles ()*/
	
	public void updateMessage (float deltaTime) {
		
		if (messageDuration > 0) messageDuration -= deltaTime;
		
	}/*updateMessage ()*/
	
	public void updateStateTime (float deltaTime) {
		
		stateTime += deltaTime;
		
	}/* updateStateTime () */
	
	private void updateSimulated (float deltaTime) {
		
		if (body != null) return;
		
		updateMotionX (deltaTime);
		updateMotionY (deltaTime);
		
		/* Update position */
		position.x += velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;
		
	}/*updateSimulated ()*/
	
	/**
	 * @param deltaTime
	 */
	protected void updateMotionX (float deltaTime) {
		
		// Friction slows toward zero but never reverses: velocity.x 1, friction.x 4, deltaTime 0.5
		// gives max(1 - 2, 0) = 0. Acceleration is added afterwards, then the clamp applies.
		if ( velocity.x != 0 ) {
			/*Apply friction*/
			
			if (velocity.x > 0) {
				/*Moving right*/
				velocity.x = Math.max ( (velocity.x - (friction.x * deltaTime) ), 0);
				
			} else {
				/*Moving left*/
				velocity.x = Math.min ( (velocity.x + (friction.x * deltaTime) ), 0);
				
			}/*if*/
			
		}/*if*/
		
		/*Apply acceleration*/
		velocity.x += (acceleration.x * deltaTime);
		
		/*Make sure the object's velocity does not exceed the maximum speed*/
		velocity.x = MathUtils.clamp (velocity.x, -terminalVelocity.x, terminalVelocity.x);
		
	}/*updateMotionX ()*/
	
	/**
	 * @param deltaTime
	 */
	protected void updateMotionY (float deltaTime) {
		
		if ( velocity.y != 0) {
			/*Apply friction*/
			
			if ( velocity.y > 0 ) {
				/*Moving up*/
				velocity.y = Math.max ( (velocity.y - (friction.y * deltaTime) ), 0);
				
			} else {
				/*Moving down*/
				velocity.y = Math.min ( (velocity.y + (friction.y * deltaTime) ), 0);
				
			}/*if*/
			
		}/*if*/
		
		/*Apply acceleration*/
		velocity.y += (acceleration.y * deltaTime);
		
		/*Make sure the object's velocity does not exceed the maximum speed*/
		velocity.y = MathUtils.clamp (velocity.y, -terminalVelocity.y, terminalVelocity.y);
		
	}/*updateMotionY ()*/
	
	private void updatePhysics () {
		
		if (body == null) return;
		
		// Here acceleration acts as a force rather than being added to velocity; dead objects get
		// no force but still follow their body.
		if (!isDead) body.applyForceToCenter (acceleration, true);
		
		position.set (body.getPosition ());
		
		/* Keep the rotation within [0, 360) degrees */
		rotation = body.getAngle () * MathUtils.radiansToDegrees;
		// Example: an angle of -π/2 gives -90 degrees, then 270 after adding 360; 400 degrees
		// becomes 40 after the modulo.
		if ( rotation < 0 ) rotation += 360;
		rotation %= 360;
		
		/* Limit the maximum velocity of this body */
		Vector2 velocity = body.getLinearVelocity ();
		float speed = velocity.len ();
		
		// Scales down while keeping direction: velocity (3, 4) has speed 5, and with a limit of 2
		// it is scaled by 0.4 to (1.2, 1.6).
		if ( speed > terminalVelocityPhysics ) {
			
			body.setLinearVelocity ( velocity.scl ( terminalVelocityPhysics / speed ) );
			
		}/* if */
		
	}/*updatePhysics ()*/
	
	/**
	 * @param batch
	 * @param reg
	 */
	public void renderDefault (SpriteBatch batch, TextureRegion reg) {
		
		if (!active) return;
		
		Texture texture = reg.getTexture ();
		// The draw corner is position minus origin plus the offsets; origin is also the pivot for
		// scale and rotation.
		float x = position.x - origin.x + positionOffsetX,
				y = position.y - origin.y + positionOffsetY,
				originX = origin.x,
				originY = origin.y,
				width = dimension.x,
				height = dimension.y,
				scaleX = scale.x,
				scaleY = scale.y;
		int srcX = reg.getRegionX (),
				srcY = reg.getRegionY (),
				srcWidth = reg.getRegionWidth (),
				srcHeight = reg.getRegionHeight ();
		
		// Tints with this object's colour and alpha, then restores white so later draws in the
		// same batch are untinted.
		batch.setColor (red, green, blue, alpha);
		batch.draw (texture, x, y, originX, originY, width, height,
				scaleX, scaleY, rotation, srcX, srcY, srcWidth, srcHeight, flipX, flipY);
		batch.setColor (1, 1, 1, 1);
		
	}/*renderDefault(batch, reg)*/
	
	public void renderMessage (SpriteBatch batch) {
		
		if (messageDuration <= 0) return;
		
		/* Convert from world to screen */
		unprojected.x = position.x - origin.x + dimension.x / 2;
		unprojected.y = position.y - origin.y + dimension.y;
		unprojected.z = 0;
		layout.setText (font, message, Color.WHITE, Math.max (messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), Align.center, true);
		// World point to screen pixels through the world camera, then back through the GUI camera,
		// so the text follows the object as the world camera moves.
		projected = WorldRenderer.camera.project (unprojected);
		/* Convert from screen to GUI coordinates */
		unprojected = WorldRenderer.cameraGui.unproject (projected);
		// Subtracting half the wrap width centres the block on the anchor, since the text is
		// centre-aligned within that width.
		messageX = unprojected.x - (Math.max (messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth) / 2) + messageOffsetX;
		// Y is mirrored against the GUI viewport height and shifted by a fixed 50 units plus
		// messageOffsetY.
		messageY = WorldRenderer.cameraGui.viewportHeight - unprojected.y - 50 + messageOffsetY;
		
		font.draw (batch, message, messageX, messageY, Math.max (messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), Align.center, true);
		
	}/*renderMessage()*/
	
	public void renderParticles (SpriteBatch batch) {
		
		if (particles == null) return;
		
		for (ParticleEffect particle:particles) {
			
			particle.draw (batch);
			
		}/*for*/
		
	}/*renderParticles ()*/
	
	/**
	 * @param animation
	 */
	public void setAnimation (Animation<TextureRegion> animation) {
		
		this.animation = animation;
		stateTime = 0;
		
	}/*setAnimation ()*/
	
	/**
	 * @param message
	 * @param duration
	 */
	public void setMessage (String message, float duration) {
		
		this.message = message;
		messageDuration = duration;
		
	}/*setMessage ()*/
	
	/**
	 * @param pathEffect
	 * @param pathImage
	 */
	public ParticleEffect addParticle (String pathEffect, String pathImage) {
		
		// Loads the effect from internal files and registers it so it tracks the object and is
		// disposed with it.
		ParticleEffect particle = new ParticleEffect ();
		particle.load (Gdx.files.internal (pathEffect), Gdx.files.internal (pathImage));
		addParticle (particle);
		return particle;
		
	}/* addParticle ()*/
	
	/**
	 * @param particle
	 */
	public void addParticle (ParticleEffect particle) {
		
		if (particles == null) particles = new Array<ParticleEffect> ();
		particles.add (particle);
		
	}/*addParticle ()*/
	
	/**
	 * @param objectX
	 * @param objectY
	 * @return
	 */
	public boolean contains (float objectX, float objectY) {
		
		// Edges are excluded: with position (5, 5), origin (0.5, 0.5) and dimension (1, 1), x must
		// lie strictly between 4.5 and 5.5.
		boolean checkX, checkY, contains;
		
		/*Check the x axis*/
		if ( objectX > position.x - origin.x && objectX < position.x - origin.x + dimension.x)
			checkX = true;
		else checkX = false;
		
		/*Check the y axis*/
		if ( objectY > position.y - origin.y && objectY < position.y - origin.y + dimension.y)
			checkY = true;
		else checkY = false;
		
		
		/*Return true if the object's position also contains the selected coordinates*/
		if ( checkX && checkY)
			contains = true;
		else contains = false;
		
		return contains;
		
	}/*contains ()*/
	
	public void executeSelected (WorldController worldController) {
		
		// The base only clears the selection flag; worldController is not used here.
		isSelected = false;
		
	}/*executeSelected ()*/

	/*(non-Javadoc)
	 * @see com.badlogic.gdx.utils.Disposable#dispose()*/
	@Override
	public void dispose() {
		
		// Frees the added particle effects; the body is released separately through destroy.
		if (particles == null) return;
		
		for (ParticleEffect particle:particles) {
			
			particle.dispose ();
		
		}/*for*/
	
	}/* dispose () */

}/*class*/

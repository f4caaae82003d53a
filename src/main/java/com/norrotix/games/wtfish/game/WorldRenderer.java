package com.norrotix.games.wtfish.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.utils.Disposable;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.util.Constants;

/**
 * Draws the world with a 16x9 camera that follows the controller's camera helper, then the GUI
 * with a camera set to 1080 units high, sharing one sprite batch.
 */
public class WorldRenderer implements Disposable{
	
	/**
	 * Static so game objects can convert message positions between world and GUI coordinates; set
	 * again on every construction.
	 */
	public static OrthographicCamera camera;
	public static OrthographicCamera cameraGui;
	public static final String TAG = WorldRenderer.class.getName();
	
	private WorldController worldController;
	public SpriteBatch batch;
	public GlyphLayout layout;
	public Box2DDebugRenderer debugRenderer;
	
	public WorldRenderer (WorldController worldController) {
		
		this.worldController = worldController;
		init ();
			
	}/*WorldRenderer ()*/
	
	public void init () {
		
		initVariables ();
		initCamera ();
		initCameraGui ();
		
	}/*init ()*/
	
	public void initVariables () {
		
		batch = new SpriteBatch ();
		layout = new GlyphLayout ();
		
	}/*initVariables ()*/
	
	public void initCamera () {
		
		// The world view stays 9 units tall; resizeCamera only widens or narrows it to match the
		// window's aspect ratio.
		camera = new OrthographicCamera (Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		camera.position.set (0,0,0);
		camera.update ();
		
	}/*initCamera ()*/
	
	public void initCameraGui () {
		
		// Any viewport given here is replaced by resizeCameraGui, which sets a 1080 unit height.
		cameraGui = new OrthographicCamera (Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		cameraGui.position.set (0,0,0);
		
		/**NOTE ::
		 * Setting to true will make this camera behave a little differently,
		 * positions an objects based on upper left corner rather than the
		 * center of the screen.
		 */
		cameraGui.setToOrtho (true);
		/**In order to maintain proper aspect ratios,
		 * the viewport is set manually when the screen resizes.
		 */
		
		/**This must go at the bottom else it will not be effective. */
		cameraGui.update ();
		
	}/*initCameraGui ()*/
	
	public void initDebugRenderer () {
		
		debugRenderer = new Box2DDebugRenderer ();
		
	}/*initDebugRenderer ()*/
	
	/**
	 * Order matters: the world goes first so the GUI text and buttons are drawn over it.
	 */
	public void render () {

		renderWorld (batch);
		renderGui (batch);
		renderDebug (batch);
		
	}/*render ()*/
	
	/**
	 * @param batch
	 */
	private void renderWorld (SpriteBatch batch) {
		
		// The helper must be applied before the projection matrix is copied, or the world draws
		// with last frame's view.
		worldController.cameraHelper.applyTo (camera);
		batch.setProjectionMatrix (camera.combined);

		batch.begin ();
		worldController.level.render (batch);
		batch.end ();
		
	}/*renderWorld ()*/
	
	/**
	 * @param batch
	 */
	private void renderGui (SpriteBatch batch) {
		
		// The GUI is drawn on the same batch with the y-down GUI projection, so it stays fixed on
		// screen as the world camera moves.
		batch.setProjectionMatrix (cameraGui.combined);
		
		batch.begin ();
		
		switch(worldController.gameState) {
		case MENU:
			renderText (batch);
			break;
		case PLAYING:
			renderText (batch);
			break;
		default:
			break;
		}
		
		/**Also render the buttons. */
		renderGuiButtons (batch);
		
		batch.end ();
		
	}/*renderGui ()*/
	
	/**
	 * @param batch
	 */
	private void renderText (SpriteBatch batch) {
		
		// Messages are drawn here rather than in renderWorld because renderMessage expects GUI
		// coordinates.
		for (AbstractGameObject object : worldController.level.allObjects) {
			object.renderMessage (batch);
		}
		
	}/*renderText ()*/
	
	/**
	 * @param batch
	 */
	@SuppressWarnings("unused")
	private void renderGuiFpsCounter (SpriteBatch batch) {
		
		// Pins the counter near the GUI viewport's far corner, 105 by 25 units in.
		float x = cameraGui.viewportWidth - 105f;
		float y = cameraGui.viewportHeight - 25f;
		int fps = Gdx.graphics.getFramesPerSecond ();
		BitmapFont fpsFont = Assets.instance.fonts.defaultNormal;
		
		if (fps >= 45) {
			/* 45 or more FPS is considered good */
			fpsFont.setColor (0, 1, 0, 1);
			
		} else if (fps >= 30) {
			/* 30 to 45 FPS is considered acceptable */
			fpsFont.setColor (1, 1, 0, 1);
			
		} else {
			/* Less than 30 FPS is considered bad */
			fpsFont.setColor (1, 0, 0, 1);
			
		}/* if */
		
		fpsFont.draw (batch, "FPS: " + fps, x, y);
		// The font is shared from Assets, so its colour is reset to white for later text.
		fpsFont.setColor (1,1,1,1);
		
	}/*renderGuiFpsCounter ()*/
	
	/**
	 * @param batch
	 */
	private void renderGuiButtons (SpriteBatch batch) {
		
		for (AbstractGameObject object : worldController.uiObjects) {
			object.render (batch);
		}/* for */
		
	}/*renderGuiButtons ()*/
	
	/**
	 * @param batch
	 */
	private void renderDebug (SpriteBatch batch) {
		
	}/*renderDebug ()*/
	
	/**
	 * @param width
	 * @param height
	 */
	public void resize (int width, int height) {
		
		resizeCamera (width, height);
		resizeCameraGui (width, height);
		
	}/*resize ()*/
	
	/**
	 * @param width
	 * @param height
	 */
	public void resizeCamera (int width, int height) {
		
		// Keeps the height at 9 units; a 1920x1080 window gives 9/1080*1920 = 16 units wide.
		camera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height) * width;
		camera.update ();
		
	}/*resizeCamera ()*/
	
	/**
	 * @param width
	 * @param height
	 */
	public void resizeCameraGui (int width, int height) {
		
		cameraGui.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		// A 1280x720 window gives 1080/720*1280 = 1920 units wide, 1080 high.
		cameraGui.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT / height) * width;
		
		// Centring the camera on half the viewport puts GUI coordinate (0,0) at a screen corner
		// rather than the centre.
		cameraGui.position.set ( (cameraGui.viewportWidth / 2), (cameraGui.viewportHeight / 2), 0);
		cameraGui.update ();
		
	}/*resizeCameraGui ()*/
	
	/*(non-Javadoc)
	 * @see com.badlogic.gdx.utils.Disposable#dispose()
	 */
	@Override
	public void dispose() {
		
		batch.dispose ();
		
	}/*dispose()*/

}/*class*/

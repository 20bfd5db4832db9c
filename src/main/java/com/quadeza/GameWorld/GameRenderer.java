/*
 * Draws one frame of the game from the world's current state, in an 800 by 480 space with y
 * growing downward. The constructor sets up the camera, the viewport and the two shared drawing
 * objects, and copies the world's object references into fields. Later render calls then read
 * positions straight from those objects as the world moves them. render picks the start screen,
 * the running scene with its game-over overlay, or the scripted ending. For the ending it also
 * advances the world's frame count, so the world's state 5 is set from here.
 */
package com.quadeza.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.FPHelpers.InputHandler;
import com.quadeza.GameObjects.Background;
import com.quadeza.GameObjects.BigRock;
import com.quadeza.GameObjects.Penguin;
import com.quadeza.GameObjects.Rock;
import com.quadeza.GameObjects.Stalactile;
import com.quadeza.GameObjects.Tile;

public class GameRenderer {

	private GameWorld myWorld;

	private OrthographicCamera cam;

	/**
	 * Static, so a second GameRenderer replaces the instances that dispose later frees.
	 */
	private static ShapeRenderer shapeRenderer;

	private static SpriteBatch batcher;

	public Background bg;
	public Background bg2;
	private Penguin penguin;

	public static BigRock bro;
	public static BigRock bro2;
	public static BigRock bro3;

	public static Rock ro;
	public static Rock ro1;
	public static Rock ro2;
	public static Rock ro3;
	public static Rock ro4;
	public static Rock ro5;
	public static Rock ro6;
	public static Rock ro7;

	public static Stalactile sta;
	public static Stalactile sta1;
	public static Stalactile sta2;
	public static Stalactile sta3;
	public static Stalactile sta4;
	public static Stalactile sta5;
	public static Stalactile sta6;
	public static Stalactile sta7;

	/**
	 * Must be given a world whose getters already return its objects, since the references are
	 * copied once here; the fields then follow those objects rather than the world.
	 */
	public GameRenderer(GameWorld world, int gameWidth, int gameHeight,
			int offsetX, int offsetY) {
		myWorld = world;
		penguin = myWorld.getPenguin();
		cam = new OrthographicCamera();
		// true flips y so 0 is the top edge; every draw coordinate below is in this 800 by 480
		// space, whatever gameWidth and gameHeight are.
		cam.setToOrtho(true, 800f, 480f);
		cam.update();

		// Maps that space onto a gameWidth by gameHeight area shifted by offsetX and offsetY in
		// the window.
		Gdx.gl.glViewport(offsetX, offsetY, gameWidth, gameHeight);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		bg = myWorld.getBg();
		bg2 = myWorld.getBg2();

		bro = myWorld.getBro();
		bro2 = myWorld.getBro2();
		bro3 = myWorld.getBro3();

		ro = myWorld.getRo();
		ro2 = myWorld.getRo2();
		ro3 = myWorld.getRo3();
		ro4 = myWorld.getRo4();
		ro5 = myWorld.getRo5();
		ro6 = myWorld.getRo6();
		ro7 = myWorld.getRo7();

		sta = myWorld.getSta();
		sta2 = myWorld.getSta2();
		sta3 = myWorld.getSta3();
		sta4 = myWorld.getSta4();
		sta5 = myWorld.getSta5();
		sta6 = myWorld.getSta6();
		sta7 = myWorld.getSta7();

	}

	public void render(float runTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The sky colour fills the whole space first, so any area the sprites leave uncovered
		// shows it; the shape pass ends before the batch begins because the two must not be active
		// at once.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(133 / 255.0f, 201 / 255.0f, 245 / 255.0f, 1);
		shapeRenderer.rect(0, 0, 800, 480);

		shapeRenderer.end();

		batcher.begin();

		// state 0: start screen
		if (myWorld.getState() == 0) {
			// Blending is off only for the full-screen backdrop and back on before the buttons, so
			// the overlays still blend over it.
			batcher.disableBlending();
			batcher.draw(AssetLoader.startingScreen, 0, 0);
			batcher.enableBlending();
			// A highlight is drawn under the button it marks, a few pixels up and left of it; on
			// this screen codes 3, 4 and 7 mark the sound, more and rate buttons at 715, 611 and
			// 507.
			if (myWorld.getBt() == 1) {
				batcher.draw(AssetLoader.coverControlB, 45, 45);
			}
			else if (myWorld.getBt() == 2) {
				batcher.draw(AssetLoader.coverExit, 495, 295);
			}
			else if (myWorld.getBt() == 3) {
				batcher.draw(AssetLoader.coverMenu, 712, 412);
			}
			else if (myWorld.getBt() == 4) {
				batcher.draw(AssetLoader.coverMenu, 608, 412);
			}
			else if(myWorld.getBt() == 7){
				batcher.draw(AssetLoader.coverMenu, 504, 412);
			} 
			batcher.draw(AssetLoader.controlB, 50, 50);
			batcher.draw(AssetLoader.exit, 500, 300);
			batcher.draw(AssetLoader.moreB, 611, 415);
			batcher.draw(AssetLoader.rateB, 507, 415);
			// The icon follows the world's mute flag: mute when it is set, music otherwise.
			if (myWorld.isMu()) {
				batcher.draw(AssetLoader.mute, 715, 415);
			} else {
				batcher.draw(AssetLoader.music, 715, 415);
			}
			if (InputHandler.control)
				batcher.draw(AssetLoader.controlMessage, 50, 84);

		} else {
			batcher.disableBlending();
			batcher.draw(AssetLoader.bg, bg.getBgX(), bg.getBgY());

			batcher.draw(AssetLoader.bg2, bg2.getBgX(),
					bg2.getBgY());
			batcher.enableBlending();
			// Below x 580 the run is in progress, or over in state 3; at 580 and beyond the ending
			// branch takes over.
			if (penguin.getX() < 580) {
				// Tiles are drawn first so the rocks, stalactites and penguin sit on top of them;
				// each tile is scaled to 41 by 41.
				for (int i = 0; i < myWorld.getTilearray().size(); i++) {
					Tile t = myWorld.getTilearray().get(i);
					batcher.draw(t.getTileImage(), t.getTileX(), t.getTileY(),
							41, 41);

				}

				batcher.draw(AssetLoader.bigrock, bro.getX(),
						bro.getY(), 45, 69);
				
				

				batcher.draw(AssetLoader.bigrock, bro2.getX(),
						bro2.getY(), 45, 69);

				batcher.draw(AssetLoader.bigrock, bro3.getX(),
						bro3.getY(), 45, 69);

				batcher.draw(AssetLoader.rock, ro.getX(),
						ro.getY(), 50, 56);	
				
				batcher.draw(AssetLoader.rock, ro2.getX(),
						ro2.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.rock, ro3.getX(),
						ro3.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.rock, ro4.getX(),
						ro4.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.rock, ro5.getX(),
						ro5.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.rock, ro6.getX(),
						ro6.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.rock, ro7.getX(),
						ro7.getY(), 50, 56);
				
				

				batcher.draw(AssetLoader.stalactile, sta.getX(),
						sta.getY(), 100, 101);
				
				

				batcher.draw(AssetLoader.stalactile, sta2.getX(),
						sta2.getY(), 100, 101);

				
				

				batcher.draw(AssetLoader.stalactile, sta3.getX(),
						sta3.getY(), 100, 101);

				
				

				batcher.draw(AssetLoader.stalactile, sta4.getX(),
						sta4.getY(), 100, 101);

				
				

				batcher.draw(AssetLoader.stalactile, sta5.getX(),
						sta5.getY(), 100, 101);

				
				

				batcher.draw(AssetLoader.stalactile, sta6.getX(),
						sta6.getY(), 100, 101);

				
				

				batcher.draw(AssetLoader.stalactile, sta7.getX(),
						sta7.getY(), 100, 101);

				

				
				
				// Only one penguin sprite is drawn, chosen in this order: ducked, drunk, flying,
				// jumping, running; the x and y offsets line each sprite's size up with the
				// penguin's position.
				if (penguin.isDucked())
					batcher.draw(AssetLoader.down, penguin.getX() - 10,
							penguin.getY() + 33, 70, 29);
				else {
					if (penguin.isDrunk())
						batcher.draw(AssetLoader.drunk, penguin.getX(),
								penguin.getY() - 17, 50, 79);
					else {
						if (penguin.isFlied())
							batcher.draw(
									AssetLoader.penguinAnim2.getKeyFrame(runTime),
									penguin.getX() - 22, penguin.getY() - 15,
									72, 77);
						else if (penguin.isJumped())
							batcher.draw(
									AssetLoader.penguinAnim3.getKeyFrame(runTime),
									penguin.getX(), penguin.getY(), 60, 58);
						else
							batcher.draw(
									AssetLoader.penguinAnim.getKeyFrame(runTime),
									penguin.getX(), penguin.getY(), 50, 62);
					}
				}
				// The star's x is 9140 minus the distance run, so it scrolls in from the right;
				// with Xlast at 8500 it is drawn at 640. It is hidden once the penguin flies.
				if(!penguin.isFlied())
				batcher.draw(AssetLoader.starAnim.getKeyFrame(runTime), 9140
						- myWorld.getXlast(), 160, 111, 40);
				
				
				// The killer is drawn at the world's killerX along the bottom, covering rows 368
				// to 480.
				batcher.draw(AssetLoader.killerAnim.getKeyFrame(runTime),
						myWorld.getKillerX(), 368, 230, 112);
				
				String score = Integer.toString(myWorld.getScore());
				// state 3: game over
				if (!(myWorld.getState() == 3)) {
					AssetLoader.shadow.draw(batcher, "Score: " + score, 10, 10);
					AssetLoader.font.draw(batcher, "Score: " + score, 10, 10);
				}
				
				if (myWorld.getState() == 3) {
					batcher.draw(AssetLoader.dead, 175, 123, 450, 223);
					
					// Here code 1 highlights the menu button at 715, the spot the sound button
					// holds on the start screen; codes 5 and 6 highlight share and replay.
					if (myWorld.getBt() == 1) {
						batcher.draw(AssetLoader.coverMenu, 712, 412);
					}
	
					batcher.draw(AssetLoader.menu, 715, 415);
					if (myWorld.getBt() == 4) {
						batcher.draw(AssetLoader.coverMenu, 608, 412);
					}
					batcher.draw(AssetLoader.moreB,
							611, 415);
					batcher.draw(AssetLoader.shareB, 415, 270, 110, 35);
					if (myWorld.getBt() == 5) {
						batcher.draw(AssetLoader.cover, 415,
								270, 110, 35);
					}
					

					AssetLoader.shadow.draw(batcher, "Your score: " + score,
							310, 223);
					AssetLoader.font.draw(batcher, "Your score: " + score, 310,
							223);
					batcher.draw(AssetLoader.replayB, 275, 270, 110, 35);
					if (myWorld.getBt() == 6) {
						batcher.draw(AssetLoader.cover, 275, 270, 110, 35);
					}
					if(myWorld.getBt() == 7){
						batcher.draw(AssetLoader.coverMenu, 504, 412);
					} 
					batcher.draw(AssetLoader.rateB,
							507, 415);
				}
			}

			else {

				// Only an x of exactly 580 runs the ending; any other x at or above 580 gets the
				// backgrounds alone.
				if (penguin.getX() == 580) {
					// the ending counts in the world's frame count, which restart() resets
					int frameCount = myWorld.getFrameCount() + 1;
					myWorld.setFrameCount(frameCount);

					// Each render call is one step of the timeline: the flying penguin shows for
					// steps 1 to 359, the moving killer for 1 to 329, and the won message from 121
					// to 269.
					if (frameCount > 0 && frameCount < 360) {
						batcher.draw(
								AssetLoader.cpenguinAnim2.getKeyFrame(runTime),
								penguin.getX() - 22, penguin.getY() - 15, 71,
								84);
					}
					if (frameCount > 0 && frameCount < 330)
						batcher.draw(AssetLoader.killerAnim.getKeyFrame(runTime),
								myWorld.getKillerX(), 368, 230, 112);

					if (frameCount > 120 && frameCount < 270)
						batcher.draw(AssetLoader.iwon, 440, penguin.getY() - 40,
								120, 61);
					// From 330 to 379 the eating sequence plays: small tongue at 340 to 349, long
					// tongue at 350 to 359, then the drunk penguin with the small tongue at 360 to
					// 369.
					if (frameCount >= 330 && frameCount < 380) {
						batcher.draw(AssetLoader.eat, 110, 320, 190, 182);

						if (frameCount >= 340 && frameCount < 350) {
							batcher.draw(AssetLoader.stongue, 256, 240, 180, 159);
						}
						if (frameCount >= 350 && frameCount < 360) {
							batcher.draw(AssetLoader.ltongue, 256, 96, 346, 303);
						}
						if (frameCount >= 360 && frameCount < 370) {
							batcher.draw(AssetLoader.drunk, 405, 188, 50, 79);
						}

						if (frameCount >= 360 && frameCount < 370) {
							batcher.draw(AssetLoader.stongue, 256, 240, 180, 159);
						}
					}
					// From 380 to 659 a still killer whale replaces the animation, with the
					// not-yet message from 440 to 599.
					if (frameCount >= 380 && frameCount < 660) {
						batcher.draw(AssetLoader.killerwhale,
								myWorld.getKillerX(), 368, 230, 106);
						if (frameCount >= 440 && frameCount < 600) {
							batcher.draw(AssetLoader.notyet, 320, 345, 120, 66);
						}
					}
					// state 5: end screen after the closing animation
					if (frameCount == 660) {
						myWorld.setState(5);
						// Clearing the selection means no end-screen button starts highlighted.
						myWorld.setBt(0);
					}

					// The count keeps rising after 660 and state 5 stays set, so this screen is
					// redrawn every later frame until restart resets both.
					if (myWorld.getState() == 5) {
						
						batcher.disableBlending();
						batcher.draw(AssetLoader.endScreen, 0, 0, 800, 480);
						batcher.enableBlending();
						if (myWorld.getBt() == 1) {
							batcher.draw(AssetLoader.coverMenu, 712, 412);
						}

						batcher.draw(AssetLoader.menu,
								715, 415);
						if (myWorld.getBt() == 4) {
							batcher.draw(AssetLoader.coverMenu, 608, 412);
						}
						batcher.draw(AssetLoader.moreB,
								611, 415);
						String score = Integer.toString(myWorld.getScore());

						AssetLoader.shadow.draw(batcher, "Your final score: " + score,
								275, 297);
						AssetLoader.font.draw(batcher, "Your final score: " + score,
								275, 297);
						batcher.draw(AssetLoader.shareB, 415, 332, 110, 35);
						if (myWorld.getBt() == 5) {
							batcher.draw(AssetLoader.cover, 415,
									332, 110, 35);
						}
						batcher.draw(AssetLoader.replayB, 275, 332, 110, 35);
						if (myWorld.getBt() == 6) {
							batcher.draw(AssetLoader.cover, 275,
									332, 110, 35);
						}
						if(myWorld.getBt() == 7){
							batcher.draw(AssetLoader.coverMenu, 504, 412);
						} 
						batcher.draw(AssetLoader.rateB,
								507, 415);

					}
				}
			}

		}

		batcher.end();

	}

	/**
	 * Frees the batch and shape renderer held in the static fields; no render call may follow.
	 */
	public static void dispose() {
		batcher.dispose();
		shapeRenderer.dispose();
	}

}

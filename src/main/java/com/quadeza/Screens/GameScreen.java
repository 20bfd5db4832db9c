/*
 * Sets up the game world, its renderer and the input handler, then drives them once per frame. The
 * constructor fits an 800x480 play area inside the window and centres it. The renderer and the
 * input handler get the same size and offsets. Each frame moves the world forward by the frame
 * time, then draws it.
 */
package com.quadeza.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.quadeza.FPHelpers.InputHandler;
import com.quadeza.GameWorld.GameRenderer;
import com.quadeza.GameWorld.GameWorld;
import com.quadeza.flyingpenguin.IActivityRequestHandler;

public class GameScreen implements Screen {

    private GameWorld world;
    private GameRenderer renderer;
    private float runTime = 0;

    public GameScreen(IActivityRequestHandler handler) {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        // the game's 800x480 fitted into the window, keeping its aspect
        float scale = Math.min(screenWidth / 800, screenHeight / 480);
        int gameWidth = (int) (800 * scale);
        int gameHeight = (int) (480 * scale);
        // The offsets centre the play area. For example, in a 1920x1080 window the scale is
        // min(2.4, 2.25) = 2.25, giving an 1800x1080 area at offsetX 60 and offsetY 0.
        int offsetX = (int) ((screenWidth - gameWidth) / 2);
        int offsetY = (int) ((screenHeight - gameHeight) / 2);

        world = new GameWorld(handler);
        renderer = new GameRenderer(world, gameWidth, gameHeight, offsetX, offsetY);
        Gdx.input.setInputProcessor(new InputHandler(world, offsetX, offsetY, scale, scale));
    }

    @Override
    public void render(float delta) {
        // Counts the total time since the screen was created and is never reset here.
        runTime += delta;
        // The world is updated before it is drawn, so each frame shows the state that was just
        // computed.
        world.update(delta);
        renderer.render(runTime);
    }

    /**
     * This is left empty, so the size and offsets worked out in the constructor stay the same when
     * the window is resized.
     */
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}

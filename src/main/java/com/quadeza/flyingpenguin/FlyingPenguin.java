/*
 * Starts the game by loading assets and then opening the game screen with the platform handler.
 * When the game closes, the base class is disposed first, then the shared assets and renderer
 * resources.
 */
package com.quadeza.flyingpenguin;

import com.badlogic.gdx.Game;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.GameWorld.GameRenderer;
import com.quadeza.Screens.GameScreen;

public class FlyingPenguin extends Game {

    private IActivityRequestHandler myRequestHandler;

    public FlyingPenguin(IActivityRequestHandler handler) {
        myRequestHandler = handler;
    }

    @Override
    public void create() {
        AssetLoader.load();
        setScreen(new GameScreen(myRequestHandler));
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
        GameRenderer.dispose();
    }
}

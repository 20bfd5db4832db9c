/*
 * Opens the game in an 800x480 desktop window. This matches the base size, so the game screen uses
 * a scale of 1 with zero offsets.
 */
package com.quadeza.flyingpenguin.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.quadeza.flyingpenguin.FlyingPenguin;

public class DesktopLauncher {

    public static void main(String[] args) {
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.title = "Flying Penguin";
        cfg.width = 800;
        cfg.height = 480;
        new LwjglApplication(new FlyingPenguin(new DesktopRequestHandler()), cfg);
    }
}

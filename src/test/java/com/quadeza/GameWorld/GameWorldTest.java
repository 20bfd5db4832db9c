package com.quadeza.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.quadeza.FPHelpers.InputHandler;
import com.quadeza.GameObjects.Penguin;
import com.quadeza.flyingpenguin.IActivityRequestHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class GameWorldTest {

    /** The moves that play the whole level: at that getXlast(), J jumps, D ducks, U lets go. */
    static final String LEVEL = "J440,J840,J1020,D1470,U1620,J1720,J2300,J2800,J3100,J3740,D3975,U4125,J4240,"
            + "D5610,U5760,J5825,D6055,U6205,J7020,D7250,U7400,J7480,D7690,U7840,J7965,J8130,J8330,J8520,J8700";

    final List<String> requests = new ArrayList<String>();
    GameWorld world;
    InputHandler input;
    Penguin penguin;
    int nextMove;

    @Before
    public void setUp() {
        Gdx.files = new LwjglFiles();
        InputHandler.control = false;
        world = new GameWorld(new IActivityRequestHandler() {
            public void showAds(int show) { requests.add("ads" + show); }
            public void moreGame() { requests.add("more"); }
            public void rateGame() { requests.add("rate"); }
            public void share() { requests.add("share"); }
        });
        world.setMu(true);
        // as GameScreen builds it for an 800x480 window
        input = new InputHandler(world, 0, 0, 1, 1);
        penguin = world.getPenguin();
    }

    void touch(int x, int y) {
        input.touchDown(x, y, 0, 0);
        input.touchUp(x, y, 0, 0);
    }

    void start() {
        touch(560, 320);
        nextMove = 0;
    }

    /** Runs frame by frame, making the plan's moves on time, until getXlast() reaches until or the run ends. */
    void play(String plan, int until) {
        String[] moves = plan.isEmpty() ? new String[0] : plan.split(",");
        while (world.getState() == 1 && world.getXlast() < until) {
            for (; nextMove < moves.length && world.getXlast() >= Integer.parseInt(moves[nextMove].substring(1)); nextMove++) {
                char move = moves[nextMove].charAt(0);
                if (move == 'J') {
                    touch(600, 240);
                } else if (move == 'D') {
                    input.touchDown(100, 240, 0, 0);
                } else {
                    input.touchUp(100, 240, 0, 0);
                }
            }
            world.update(1 / 60f);
        }
    }

    @Test
    public void runScrollsTheWorldOverTheMapsGround() {
        start();
        play(LEVEL, 200);
        assertEquals(338f, penguin.getY(), 0); // landed on row 10 (y 400)
        assertEquals(800 - 200, world.getBro().getX());
        while (world.getXlast() < 2200) {
            int x = world.getXlast();
            play(LEVEL, x + 5);
            assertEquals(x + 5, world.getXlast());
            int left = Math.min(world.getBg().getBgX(), world.getBg2().getBgX());
            assertEquals(1080, Math.abs(world.getBg().getBgX() - world.getBg2().getBgX()));
            assertTrue("gap at x " + world.getXlast(), left <= 0 && left + 2160 >= 800);
        }
        assertEquals(1, world.getState());
    }
}

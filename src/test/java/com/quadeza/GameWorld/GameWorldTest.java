/*
 * Tests GameWorld by sending simulated touches through its InputHandler and advancing it in fixed
 * 1/60 s frames, covering scrolling, jumping, ducking, collisions, scoring, menu buttons, muting
 * and platform requests. Each test gets a fresh world with a handler that records every platform
 * call, and the tests compare those records in order. play() consumes a comma-separated plan of
 * moves, firing each one once getXlast() reaches its position, and the run stops when the state
 * leaves 1. As the tests use them, state 0 is the menu, 1 a run, 3 a knock-out, 4 the star ending,
 * and 5 the end screen.
 */
package com.quadeza.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.FPHelpers.InputHandler;
import com.quadeza.GameObjects.Penguin;
import com.quadeza.flyingpenguin.IActivityRequestHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class GameWorldTest {

    /** The moves that play the whole level: at that getXlast(), J jumps, D ducks, U lets go. */
    static final String LEVEL = "J440,J840,J1020,D1470,U1620,J1720,J2300,J2800,J3100,J3740,D3975,U4125,J4240,"
            + "D5610,U5760,J5825,D6055,U6205,J7020,D7250,U7400,J7480,D7690,U7840,J7965,J8130,J8330,J8520,J8700";

    /** Where the player dies: the gap after the first rocks and stalactite. */
    static final String TO_THE_GAP = "J440,J840,J1020,D1470,U1620,J1720";

    /**
     * Each platform call is logged as a short string such as "ads1" or "share", so a test can
     * compare the whole sequence, duplicates included.
     */
    final List<String> requests = new ArrayList<String>();
    /**
     * Filled by the proxy sounds with entries of the form "name.method", in call order.
     */
    final List<String> played = new ArrayList<String>();
    GameWorld world;
    InputHandler input;
    Penguin penguin;
    /**
     * Index of the next unplayed move in the current plan. It survives between play calls, so one
     * plan can be played in pieces. For example, play(LEVEL, 200) followed by play(LEVEL, 400)
     * continues from where the first call stopped. start and replay reset it to 0.
     */
    int nextMove;

    @Before
    public void setUp() {
        // No libGDX application runs in a unit test, so a desktop file backend is put into
        // Gdx.files before the world is built.
        Gdx.files = new LwjglFiles();
        // control is static and would otherwise carry the info panel over from a previous test.
        InputHandler.control = false;
        world = new GameWorld(new IActivityRequestHandler() {
            public void showAds(int show) { requests.add("ads" + show); }
            public void moreGame() { requests.add("more"); }
            public void rateGame() { requests.add("rate"); }
            public void share() { requests.add("share"); }
        });
        // Every test starts muted; musicButtonMutesEverySound is the only one that turns sound on.
        world.setMu(true);
        // as GameScreen builds it for an 800x480 window
        input = new InputHandler(world, 0, 0, 1, 1);
        penguin = world.getPenguin();
    }

    /**
     * A full tap: the down and up events go at the same point within one frame.
     */
    void touch(int x, int y) {
        input.touchDown(x, y, 0, 0);
        input.touchUp(x, y, 0, 0);
    }

    /**
     * Every call on the returned Sound is recorded. The proxy returns 0L where the method returns
     * a long, as play does, and null otherwise, as for the void stop.
     */
    Sound sound(final String name) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    played.add(name + "." + method.getName());
                    return method.getReturnType() == long.class ? 0L : null;
                });
    }

    void start() {
        // The menu's start button.
        touch(560, 320);
        nextMove = 0;
    }

    /** The game-over panel's replay button. */
    void replay() {
        touch(330, 290);
        nextMove = 0;
    }

    /** Runs frame by frame, making the plan's moves on time, until getXlast() reaches until or the run ends. */
    void play(String plan, int until) {
        // An empty plan must become no moves, because "".split(",") gives one empty string, and
        // parseInt would fail on its substring.
        String[] moves = plan.isEmpty() ? new String[0] : plan.split(",");
        // The 5000-frame cap ends a run that never dies or reaches until. Stopping when the state
        // leaves 1 means a knock-out or the star ends the loop.
        for (int frame = 0; frame < 5000 && world.getState() == 1 && world.getXlast() < until; frame++) {
            // Every move whose position has been reached fires before this frame's update, so two
            // moves can fire in the same frame.
            for (; nextMove < moves.length && world.getXlast() >= Integer.parseInt(moves[nextMove].substring(1)); nextMove++) {
                char move = moves[nextMove].charAt(0);
                if (move == 'J') {
                    // A tap on the right half jumps. Ducking holds a press on the left half until
                    // the matching U move lifts it.
                    touch(600, 240);
                } else if (move == 'D') {
                    input.touchDown(100, 240, 0, 0);
                } else {
                    input.touchUp(100, 240, 0, 0);
                }
            }
            // The fixed step keeps positions reproducible, so exact pixel asserts are possible.
            world.update(1 / 60f);
        }
    }

    @Test
    public void runScrollsTheWorldOverTheMapsGround() {
        start();
        play(LEVEL, 200);
        assertEquals(338f, penguin.getY(), 0); // landed on row 10 (y 400)
        assertEquals(800 - 200, world.getBro().getX());
        // Background with X0 0 at Xlast 200: floorMod(0 - 200 + 1080, 2160) - 1080 = -200. For X0
        // 1080 the result is floorMod(1960, 2160) - 1080 = 880.
        assertEquals(-200, world.getBg().getBgX());
        assertEquals(1080 - 200, world.getBg2().getBgX());
        while (world.getXlast() < 2200) {
            int x = world.getXlast();
            play(LEVEL, x + 5);
            assertEquals(x + 5, world.getXlast());
            int left = Math.min(world.getBg().getBgX(), world.getBg2().getBgX());
            // The two backgrounds must stay exactly one background width apart.
            assertEquals(1080, Math.abs(world.getBg().getBgX() - world.getBg2().getBgX()));
            // The leftmost one must start at or left of 0, and the pair must reach past the 800-px
            // screen width.
            assertTrue("gap at x " + world.getXlast(), left <= 0 && left + 2160 >= 800);
        }
        assertEquals(1, world.getState());
    }

    @Test
    public void infoButtonShowsTheControlsUntilATouchElsewhere() {
        touch(100, 80);
        assertTrue(InputHandler.control);
        touch(560, 320); // the start button does not start while the controls show
        assertEquals(0, world.getState());
        assertTrue(InputHandler.control);
        touch(400, 200);
        assertFalse(InputHandler.control);
    }

    @Test
    public void musicButtonMutesEverySound() {
        AssetLoader.sdead = sound("dead");
        AssetLoader.coin = sound("coin");
        AssetLoader.sjump = sound("jump");
        AssetLoader.slide = sound("slide");
        AssetLoader.end = sound("end");
        world.setMu(false);
        touch(750, 450);
        assertTrue(world.isMu());
        start();
        play("D200,U210,J440", Integer.MAX_VALUE); // duck, jump, pass the big rock, crash into the rock
        assertEquals(3, world.getState());
        assertEquals(new ArrayList<String>(), played);

        touch(750, 450); // menu
        touch(750, 450); // music on
        assertFalse(world.isMu());
        start();
        play("D200,U210,J440", Integer.MAX_VALUE);
        // With sound on, the same plan plays the slide start and stop for the duck, the jump, the
        // coin for the passed rock, and then the death sound.
        assertEquals(Arrays.asList("slide.play", "slide.stop", "jump.play", "slide.stop", "coin.play", "dead.play"), played);
    }

    @Test
    public void startButtonBeginsAFreshRun() {
        start();
        play("J440", Integer.MAX_VALUE);
        assertEquals(3, world.getState());
        // J440 clears the big rock for one point before the next rock knocks it out.
        assertEquals(1, world.getScore());
        touch(750, 450);
        assertEquals(0, world.getState());
        touch(560, 320);
        assertEquals(1, world.getState());
        assertEquals(0, world.getScore());
        assertEquals(0, world.getXlast());
        // A fresh run puts the penguin back at x 280, y 100, not knocked out.
        assertEquals(280f, penguin.getX(), 0);
        assertEquals(100f, penguin.getY(), 0);
        assertFalse(penguin.isDrunk());
    }

    @Test
    public void jumpOnlyFromTheGround() {
        start();
        play("", 200);
        touch(600, 240);
        world.update(1 / 60f);
        // The first airborne frame rises 15 px and the next rises 14: 338 - 15 = 323, then 323 -
        // 14 = 309.
        assertEquals(338f - 15, penguin.getY(), 0);
        touch(600, 240); // a second jump in the air does nothing
        input.touchDown(100, 240, 0, 0); // nor does ducking
        world.update(1 / 60f);
        assertEquals(338f - 15 - 14, penguin.getY(), 0);
        assertFalse(penguin.isDucked());
        input.touchUp(100, 240, 0, 0);
        play("", 400);
        assertEquals(338f, penguin.getY(), 0);
    }

    @Test
    public void duckPassesUnderAStalactite() {
        start();
        play("J440,J840,J1020", Integer.MAX_VALUE); // standing, the stalactite knocks it out
        // Without ducking, the knock-out falls between the D1470 and U1620 positions, under the
        // stalactite.
        assertTrue(world.getXlast() > 1465 && world.getXlast() < 1615);
        assertEquals(3, world.getState());

        replay();
        play(LEVEL, 1480);
        assertTrue(penguin.isDucked());
        // Ducked, the hitbox is 29 px tall against 62 standing.
        assertEquals(29f, penguin.getRect().height, 0);
        play(LEVEL, 1625);
        assertFalse(penguin.isDucked());
        // The height is checked only after one more update following the release.
        world.update(1 / 60f);
        assertEquals(62f, penguin.getRect().height, 0);
        assertEquals(1, world.getState());
        assertFalse(penguin.isDrunk());
    }

    @Test
    public void crashIntoARockOrFallIntoAGapEndsTheRun() {
        start();
        play("", 475);
        assertTrue(penguin.isDrunk()); // the big rock knocks it out: it stops and falls slowly
        assertEquals(0, penguin.getMoveSpeed());
        play("", Integer.MAX_VALUE);
        // With move speed 0, Xlast stays at the crash point while the penguin falls to 415.
        assertEquals(475, world.getXlast());
        assertEquals(3, world.getState());
        assertEquals(415f, penguin.getY(), 0);

        replay();
        play(TO_THE_GAP, Integer.MAX_VALUE);
        assertEquals(3, world.getState());
        // 280 and 330 are the penguin's left and right edges on screen, so adding Xlast gives its
        // span in the world, which must lie inside the gap from 2640 to 2760.
        assertTrue(world.getXlast() + 280 >= 2640 && world.getXlast() + 330 <= 2760); // over the gap
    }

    @Test
    public void scoreCountsEachObstaclePassed() {
        start();
        play(LEVEL, 620);
        assertEquals(0, world.getScore());
        // A point is counted between Xlast 620 and 625, once the big rock is behind the penguin.
        play(LEVEL, 625); // the big rock passes
        assertEquals(1, world.getScore());
        play(LEVEL, 1680); // the rock, then the stalactite
        assertEquals(3, world.getScore());
    }

    @Test
    public void gameOverButtonsReplayShareAndGoToTheMenu() {
        start();
        play("", Integer.MAX_VALUE);
        // Game-over buttons: share at (470, 290), replay at (330, 290), menu at (750, 450).
        touch(470, 290);
        assertEquals(Arrays.asList("share"), requests);
        touch(330, 290);
        assertEquals(1, world.getState());
        assertEquals(0, world.getXlast());
        play("", Integer.MAX_VALUE);
        touch(750, 450);
        assertEquals(0, world.getState());
    }

    @Test
    public void moreGamesAndRateAskTheStore() {
        // More games and rate answer both on the menu and on the game-over panel.
        touch(650, 450);
        touch(540, 450);
        start();
        play("", Integer.MAX_VALUE);
        touch(650, 450);
        touch(540, 450);
        assertEquals(Arrays.asList("more", "rate", "more", "rate"), requests);
    }

    @Test
    public void adsBannerOnGameOverHiddenIntoTheNextRunAndAnInterstitialEveryTenthDeath() {
        start();
        play(TO_THE_GAP, Integer.MAX_VALUE);
        world.update(1 / 60f);
        assertEquals(Arrays.asList("ads1"), requests);
        replay();
        // The banner stays up into the next run until Xlast passes 1495. By 1500 the hide request
        // "ads0" has arrived.
        play(TO_THE_GAP, 5 * 299);
        assertEquals(Arrays.asList("ads1"), requests);
        play(TO_THE_GAP, 5 * 300);
        assertEquals(Arrays.asList("ads1", "ads0"), requests);
        // With the first death counted above, this loop makes deaths 2 to 10. The interstitial
        // request appears only once the tenth death is reached.
        for (int death = 2; death <= 10; death++) {
            assertFalse(requests.contains("ads2"));
            play(TO_THE_GAP, Integer.MAX_VALUE);
            replay();
        }
        assertEquals(1, Collections.frequency(requests, "ads2"));
    }

    @Test
    public void theStarEndsTheLevelAndTheEndScreenPlaysAgain() {
        start();
        play(LEVEL, Integer.MAX_VALUE);
        assertEquals(4, world.getState());
        assertEquals(17 + 3, world.getScore()); // every obstacle passed, and the star
        assertEquals(-570, world.getBro3().getX());
        // 200 frames give the ending time to slow the world to a stop.
        for (int frame = 0; frame < 200; frame++) {
            world.update(1 / 60f);
        }
        int stop = world.getXlast();
        world.update(1 / 60f);
        assertEquals(stop, world.getXlast()); // the world slowed to a stop
        assertEquals(580f, penguin.getX(), 0); // flown to where the ending plays
        assertTrue(penguin.isFlied());

        world.setState(5); // as GameRenderer does when the ending is over
        // End screen buttons sit lower than the game-over ones: share at (470, 350), replay at
        // (330, 350).
        touch(470, 350);
        assertEquals(Arrays.asList("share"), requests);
        touch(330, 350);
        assertEquals(1, world.getState());
        assertEquals(0, world.getScore());
        assertFalse(penguin.isFlied());
    }

    @Test
    public void snowTopSideKnocksOutWhereATopUnderfootLands() {
        start();
        play("J440,J840", Integer.MAX_VALUE); // runs into the first step up
        assertEquals(1080, world.getXlast()); // knocked out as its front meets the step's side (x 1400)
        assertEquals(3, world.getState());

        replay();
        play(LEVEL, 1200); // jumped onto it
        // Standing on the step top, y 298 is 40 px above the ground level of 338.
        assertEquals(298f, penguin.getY(), 0);
        assertFalse(penguin.isDrunk());
    }
}

/*
 * Turns touches into game actions for one GameWorld. Screen coordinates are first mapped into an
 * 800 by 480 game space, and then the world's current state number decides which rectangles count
 * as buttons. touchDown mostly sets a code through setBt and handles the penguin's press-time
 * moves, while touchUp performs the button's action and always resets setBt to 0. Those actions
 * are a restart, a state change or a request-handler call. The static flags control and
 * menuPressed carry state between the two calls, and key, drag, move and scroll events are
 * declined.
 */
package com.quadeza.FPHelpers;

import com.badlogic.gdx.InputProcessor;
import com.quadeza.GameObjects.Penguin;
import com.quadeza.GameWorld.GameWorld;

public class InputHandler implements InputProcessor {

    /**
     * Screen position of the game area's origin, subtracted before scaling.
     */
    private int orgX, orgY;
    private GameWorld myWorld;
    /**
     * Screen pixels per game unit on each axis; they are divisors in scaleX and scaleY and so must
     * be non-zero.
     */
    private float scaleFactorX, scaleFactorY;
    private Penguin penguin;
    /**
     * Public and static, so every handler shares them and other classes can read them. While
     * control is true, the state-0 buttons are disabled, and only the dismiss logic in touchDown
     * runs.
     */
    public static boolean control, menuPressed;

    public InputHandler(GameWorld world, int x, int y, float scaleFactorx, float scaleFactory) {
        myWorld = world;
        // The penguin reference is taken once here, so all later input acts on this same object.
        penguin = myWorld.getPenguin();
        scaleFactorX = scaleFactorx;
        scaleFactorY = scaleFactory;
        orgX = x;
        orgY = y;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        int mx, my;
        mx = scaleX(screenX);
        my = scaleY(screenY);
        // In state 1 the screen splits at game x 400. The right part (400 to 800 inclusive)
        // triggers onClick, the left part (0 to 399) ducks, and x exactly 400 counts as right.
        if (myWorld.getState() == 1) {
            if (mx >= 400 && mx <= 800) {
                penguin.onClick();
            }
            if ((mx < 400) && (mx >= 0)) {
                // Ducking is refused while the penguin is drunk or jumped, and the slide sound
                // plays only when isMu is false.
                if (!penguin.isDrunk() && !penguin.isJumped()) {
                    penguin.setDucked(true);
                    if (!myWorld.isMu()) {
                        AssetLoader.slide.play();
                    }
                }
            }
        }
        // States 3 and 5 share the three bottom buttons in the band y 415 to 478. Only the
        // play-again and share row differs, at y 270 to 305 in state 3 and at y 332 to 367 in
        // state 5.
        if ((myWorld.getState() == 3) || (myWorld.getState() == 5)) {
            if (mx >= 715 && mx <= 789 && my >= 415 && my <= 478) {
                //bottom menu
                myWorld.setBt(1);
                // Marks the press so the state-0 mute check, which uses this same rectangle, is
                // skipped until the next touchUp clears the flag.
                menuPressed = true;
            }
            if (mx >= 611 && mx <= 685 && my >= 415 && my <= 478) {
                //bottom more
                myWorld.setBt(4);
            }
            if (mx >= 507 && mx <= 581 && my >= 415 && my <= 478) {
                //bottom rate
                myWorld.setBt(7);
            }

            if (myWorld.getState() == 3) {
                //play again
                if ((mx >= 275 && mx <= 385 && my >= 270 && my <= 305)) {
                    myWorld.setBt(6);
                }
                //share
                if ((mx >= 415 && mx <= 525 && my >= 270 && my <= 305)) {
                    myWorld.setBt(5);
                }

            } else if (myWorld.getState() == 5) {
                if ((mx >= 275 && mx <= 385 && my >= 332 && my <= 367)) {
                    //play again
                    myWorld.setBt(6);
                }
                //share
                if ((mx >= 415 && mx <= 525 && my >= 332 && my <= 367)) {
                    myWorld.setBt(5);
                }
            }
        }
        if (myWorld.getState() == 0) {
            // While control is set, a tap inside the 800 by 480 area that misses all five button
            // rectangles clears it, and because it missed every button none of the checks below
            // fire. A tap on a button leaves control set, and the !control condition then skips
            // that button.
            if (control) {
                //main control
                if (!(mx >= 50 && mx <= 200 && my >= 50 && my <= 107)
                        && !(mx >= 500 && mx <= 623 && my >= 300 && my <= 348)
                        && !(mx >= 715 && mx <= 789 && my >= 415 && my <= 478)
                        && !(mx >= 611 && mx <= 685 && my >= 415 && my <= 478)
                        && !(mx >= 507 && mx <= 581 && my >= 415 && my <= 478)
                        && (mx >= 0 && mx <= 800 && my >= 0 && my <= 480)) {
                    control = false;
                }
            }
            if (mx >= 50 && mx <= 200 && my >= 50 && my <= 107 && !control) {
                //info
                control = true;
                myWorld.setBt(1);
            }
            if (mx >= 500 && mx <= 623 && my >= 300 && my <= 348 && !control) {
                //start
                myWorld.setBt(2);
            }
            if (mx >= 611 && mx <= 685 && my >= 415 && my <= 478 && !control) {
                //bottom more
                myWorld.setBt(4);
            }
            if (mx >= 507 && mx <= 581 && my >= 415 && my <= 478 && !control) {
                //bottom rate
                myWorld.setBt(7);
            }
            // Same rectangle as the menu button of states 3 and 5. Each press toggles isMu, for
            // example false to true, then back to false on the next press.
            if (mx >= 715 && mx <= 789 && my >= 415 && my <= 478 && !control && !menuPressed) {
                //bottom mute
                myWorld.setBt(3);
                if (!myWorld.isMu()) {
                    myWorld.setMu(true);
                } else {
                    myWorld.setMu(false);
                }
            }
        }
        // Returning true marks the touch as handled.
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drag and the other unused callbacks return false, leaving the event unhandled here.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int mx, my;
        mx = scaleX(screenX);
        my = scaleY(screenY);
        // Cleared on every release wherever it lands, so the mute toggle is blocked only between a
        // menu press and its release.
        menuPressed = false;
        if (myWorld.getState() == 1) {
            // Any release left of x 400 ends ducking, including negative x outside the area; slide
            // is stopped only when isMu is false.
            if ((mx < 400)) {
                penguin.setDucked(false);
            }
            if (!myWorld.isMu()) {
                AssetLoader.slide.stop();
            }
        }
        // Actions here depend only on the release point, so pressing one button and releasing over
        // another triggers the second one.
        if ((myWorld.getState() == 3) || (myWorld.getState() == 5)) {
            //bottom menu
            if ((mx >= 715 && mx <= 789 && my >= 415 && my <= 478)) {
                // After this the state checks below read 0, so the play-again and share branches
                // are skipped and the state-0 block runs in this same release. None of that
                // block's rectangles overlap the menu button.
                myWorld.setState(0);
            }
            //bottom more
            if (mx >= 611 && mx <= 685 && my >= 415 && my <= 478) {
                myWorld.getMyRequestHandler().moreGame();
            }

            if (mx >= 507 && mx <= 581 && my >= 415 && my <= 478) {
                myWorld.getMyRequestHandler().rateGame();
            }

            if (myWorld.getState() == 3) {
                //play again
                if ((mx >= 275 && mx <= 385 && my >= 270 && my <= 305)) {
                    myWorld.restart();
                }
                //share
                if ((mx >= 415 && mx <= 525 && my >= 270 && my <= 305)) {
                    myWorld.getMyRequestHandler().share();
                }

            } else if (myWorld.getState() == 5) {
                //play again
                if ((mx >= 275 && mx <= 385 && my >= 332 && my <= 367)) {
                    myWorld.restart();
                }
                //share
                if ((mx >= 415 && mx <= 525 && my >= 332 && my <= 367)) {
                    myWorld.getMyRequestHandler().share();
                }
            }
        }
        // Start uses the same rectangle that set code 2 in touchDown, and releasing on it restarts
        // the world.
        if (myWorld.getState() == 0) {
            //start
            if (mx >= 500 && mx <= 623 && my >= 300 && my <= 348 && !control) {
                myWorld.restart();
            }
            //bottom more
            if (mx >= 611 && mx <= 685 && my >= 415 && my <= 478 && !control) {
                myWorld.getMyRequestHandler().moreGame();
            }
            //bottom rate
            if (mx >= 507 && mx <= 581 && my >= 415 && my <= 478 && !control) {
                myWorld.getMyRequestHandler().rateGame();
            }
        }
        // Resets the code set in touchDown on every release, whether a button was hit or not.
        myWorld.setBt(0);
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    private int scaleX(int screenX) {
        // Gives an integer game coordinate, truncated toward zero: with orgX 100 and scaleFactorX
        // 0.5, screen x 500 gives (500 - 100) / 0.5 = 800.
        return (int) ((screenX - orgX) / scaleFactorX);
    }

    private int scaleY(int screenY) {
        return (int) ((screenY - orgY) / scaleFactorY);
    }

}

/*
 * A 40-by-65 obstacle that scrolls with the world and stops the penguin on contact. Each update
 * recomputes its screen X and hitbox, then tests that hitbox against the penguin's shared
 * rectangle.
 */
package com.quadeza.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.GameWorld.GameWorld;

public class BigRock {

    private int X, Y;
    private int X0;
    private int Xlast;

    private Rectangle hitbox;
    private GameWorld myWorld;
    private Penguin penguin;

    public BigRock(GameWorld world, int x, int y){
        myWorld = world;
        penguin = myWorld.getPenguin();
        X = x;
        X0 = x;
        Y = y;
        hitbox = new Rectangle();
    }

    public void update(){
        Xlast = myWorld.getXlast();
        // Screen X is the spawn X minus the world's scroll offset. For example, X0 600 and Xlast
        // 250 give X 350.
        X = X0 - Xlast;
        hitbox.set(X, Y, 40, 65);

        // The drunk check makes the hit fire only once. The -15 vertical speed plus the slow flag
        // start the slowed arc that Penguin.update plays out.
        if(collides(penguin) && !penguin.isDrunk()){
            penguin.setDrunk(true);
            penguin.setMoveSpeed(0);
            penguin.setJumped(false);
            penguin.setDucked(false);
            if(!myWorld.isMu())
                AssetLoader.sdead.play();
            penguin.setSpeedY(-15);
            penguin.setSlow(true);
        }
    }

    public boolean collides(Penguin penguin){
        return (Intersector.overlaps(penguin.getRect(), hitbox));
    }

    public int getX(){
        return X;
    }

    public int getY(){
        return Y;
    }

    public void setX(int X) {
        this.X = X;
    }

    public void setY(int Y) {
        this.Y = Y;
    }

}

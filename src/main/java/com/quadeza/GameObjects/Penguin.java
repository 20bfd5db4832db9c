/*
 * Runs the player's vertical motion and state flags. While Y is above 415, update applies speedY
 * and the pull dy each frame; at 415 it ends the run. It then sizes the collision rectangle that
 * obstacles and tiles test against. onClick starts a jump only when jumped, ducked and drunk are
 * all false. MoveSpeed and rect are static, so they are shared by every Penguin and by each caller
 * that changes them.
 */
package com.quadeza.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.GameWorld.GameWorld;

import java.util.concurrent.TimeUnit;

public class Penguin {

    public static int MoveSpeed = 5;
    public static Rectangle rect = new Rectangle(0,0,0,0);

    public float jumpSpeed = -15;
    public float X, Y;
    public float dy;
    public float speedY;
    private int width;
    private int height;
    private int adCounter = 0;

    private boolean jumped, ducked, drunk, slow, flied;

    private GameWorld myWorld;

    public Penguin(GameWorld world, float x, float y, int width, int height){
        this.myWorld = world;
        this.width = width;
        this.height = height;
        this.X = x;
        this.Y = y;
        this.dy = 1.0f;
        this.speedY = 0;
        jumped = false;
        ducked = false;
        drunk = false;
        slow = false;
        flied = false;
    }

    public void update(float delta) {
        // Y grows downward. With jumpSpeed -15 and dy 1, speedY rises by 1 per update, so a jump
        // peaks after 15 updates and then falls back toward 415.
        if(Y < 415)
        {
            if(!slow)
            {
                Y += speedY;
                speedY += dy;
                // A normal airborne update clears drunk, while the slowed branch leaves it set.
                drunk = false;
            }
            else
            {
                Y += speedY;
                speedY += dy;
                try
                {
                    // Each slowed update pauses the calling thread for 20 ms, which drags out the
                    // fall started by an obstacle hit.
                    TimeUnit.MILLISECONDS.sleep(20);
                }catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            if(!myWorld.isMu() && !drunk)
                AssetLoader.sdead.play();
            // Clamping Y at 415 and zeroing the static MoveSpeed halts the run. The world state is
            // then set to 3 and its Bt to 0.
            Y = 415;
            MoveSpeed = 0;
            jumped = false;
            drunk = true;
            myWorld.state = 3;
            myWorld.setBt(0);
            adCounter++;
            // adCounter grows on every update spent at 415, so showAds(2) runs on each tenth such
            // update.
            if(adCounter % 10 == 0)
                myWorld.getMyRequestHandler().showAds(2);
        }
        // Falling faster than 5 counts as jumped, so onClick cannot start a jump in mid-fall.
        if(speedY>5 && !drunk){
            jumped = true;
        }
        // Ducking uses a 70-by-29 box shifted 10 left and 33 down. While drunk and not ducked,
        // rect keeps its last bounds.
        if(ducked){
            rect.set(X-10,Y+33, 70,29);
        }else if(!drunk){
            rect.set(X,Y, width, height);
        }
    }

    public void onClick(){
        if(!jumped && !ducked && !drunk){
            speedY = jumpSpeed;
            jumped = true;
            if(!myWorld.isMu())
                AssetLoader.sjump.play();
        }
    }

    public float getX()
    {
        return X;
    }

    public float getY(){
        return Y;
    }

    public void setY(float newY){
        this.Y = newY;
    }

    public void setDy(float newDy){
        dy = newDy;
    }

    public float getDy(){
        return dy;
    }

    public float getWidth(){
        return width;
    }

    public float getHeight(){
        return height;
    }

    public Rectangle getRect(){ return rect; }

    public int getMoveSpeed(){
        return MoveSpeed;
    }

    public void setMoveSpeed(int moveSpeed){
        MoveSpeed = moveSpeed;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public boolean isJumped() {
        return jumped;
    }

    public boolean isDucked() {
        return ducked;
    }

    public void setJumped(boolean jumped) {
        this.jumped = jumped;
    }

    public void setDucked(boolean ducked) {
        this.ducked = ducked;
    }

    public boolean isDrunk() {
        return drunk;
    }

    public void setDrunk(boolean drunk){
        this.drunk = drunk;
    }

    public boolean isSlow(){
        return slow;
    }

    public void setSlow(boolean slow){
        this.slow = slow;
    }

    public boolean isFlied(){
        return flied;
    }

    public void setFlied(boolean flied){
        this.flied = flied;
    }

    public void setX(float newX){
        this.X = newX;
    }

}

package com.quadeza.GameObjects;

import com.quadeza.GameWorld.GameWorld;

public class Background {

    private int X, Y;
    private int X0;
    private int Xlast;

    private GameWorld myWorld;

    public Background(GameWorld world, int x, int y){
        myWorld = world;
        X = x;
        X0 = x;
        Y = y;
    }

    public void update(){
        Xlast = myWorld.getXlast();
        // the two 1080-px backgrounds take turns: one that leaves at the left comes back behind the other
        X = Math.floorMod(X0 - Xlast + 1080, 2160) - 1080;
    }

    public int getBgX(){
        return X;
    }

    public int getBgY(){
        return Y;
    }
}

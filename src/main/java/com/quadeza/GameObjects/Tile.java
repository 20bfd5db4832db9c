/*
 * A 40-pixel grid tile. Its grid coordinates are scaled to pixels, its texture is chosen by type,
 * and each update shifts its hitbox by the world's scroll offset. collides only reports overlap
 * with the penguin's rectangle and changes no state.
 */
package com.quadeza.GameObjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.GameWorld.GameWorld;

public class Tile {

    private Rectangle hitbox = new Rectangle(0,0,0,0);
    private GameWorld myWorld;
    private TextureRegion tileImage;
    private int type;
    private int tileX, tileY;
    private int X0, Xlast;

    public Tile(GameWorld world, int x, int y, int typeInt){
        myWorld = world;
        // Grid cells are 40 pixels, so grid (3, 10) starts at pixel (120, 400).
        tileX = x * 40;
        X0 = x * 40;
        tileY = y * 40;
        this.type = typeInt;

        // Types 1 to 6 each select a texture. Any other value is stored as 0 and leaves tileImage
        // null.
        if(this.type == 1)
            tileImage = AssetLoader.tilesnowtop_left;
        else if (this.type == 2)
            tileImage = AssetLoader.tilesnowtop;
        else if (this.type == 3)
            tileImage = AssetLoader.tilesnowtop_right;
        else if (this.type == 4)
            tileImage = AssetLoader.tilemid_left;
        else if (this.type == 5)
            tileImage = AssetLoader.tilemid;
        else if (this.type == 6)
            tileImage = AssetLoader.tilemid_right;
        else
            this.type = 0;

    }

    public void update(){
        Xlast = myWorld.getXlast();
        tileX = X0 - Xlast;
        // Before the first update the hitbox is an empty rectangle at the origin, so update has to
        // run before collides gives a meaningful result.
        hitbox.set(tileX, tileY, 40, 40);
    }

    public boolean collides(Penguin penguin){
        return (Intersector.overlaps(penguin.getRect(), hitbox));
    }

    public TextureRegion getTileImage(){
        return tileImage;
    }

    public int getTileX(){
        return tileX;
    }

    public int getTileY(){
        return tileY;
    }

    public int getType(){
        return type;
    }
}

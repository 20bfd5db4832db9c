/*
 * Loads every texture region, animation, font and sound the game uses into public static fields,
 * from two texture atlases and single files under data/. It also releases the native resources
 * again. load must run before any field is read, since every field starts as null. All regions
 * except logo, and both fonts, are flipped vertically, so they share one y-axis direction. dispose
 * releases only the atlases, fonts and sounds; the regions and animations draw from the atlas
 * textures and are unusable after that.
 */
package com.quadeza.FPHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

    /**
     * Regions looked up by name in one of the two atlases; all but logo are flipped vertically by
     * load.
     */
    public static TextureRegion logo, tilesnowtop, tilesnowtop_left, tilesnowtop_right, tilemid, tilemid_left, tilemid_right, bg, bg2,
            character, character2, jumped, jumped2, down, drunk,
            flypenguin, flypenguin1, cflypenguin, cflypenguin1, killerwhale, killerwhale2, bigrock, rock, stalactile, star, star1,
            startingScreen, endScreen, controlMessage, dead, shareB, moreB, replayB, cover, rateB,
            controlB, exit, menu, music, mute, coverMenu, coverControlB, coverExit, ltongue, stongue, iwon, notyet, eat;

    /**
     * Animations built in load from the regions above, each looping ping-pong over two or four
     * frames.
     */
    public static Animation penguinAnim, penguinAnim2, penguinAnim3, cpenguinAnim2, starAnim, killerAnim;

    public static BitmapFont font, shadow;

    public static Sound sdead, coin, sjump, slide, end;

    /**
     * Owners of the textures behind every region, so disposing them invalidates all regions and
     * animations.
     */
    public static TextureAtlas tAtlas, tAtlas2;

    public static void load() {
        // findRegion returns null for a name missing from the atlas, and the flip call on that
        // region would then throw a NullPointerException, so every name below must exist in its
        // atlas file.
        tAtlas = new TextureAtlas(Gdx.files.internal("data/texture.txt"));
        tAtlas2 = new TextureAtlas(Gdx.files.internal("data/texture2.txt"));

        // logo is the only region left unflipped.
        logo = tAtlas.findRegion("logo");
        tilesnowtop_left = tAtlas2.findRegion("tilesnowtop_left");

        //flip x, flip y
        tilesnowtop_left.flip(false, true);
        // TextureRegion.flip toggles the current orientation, so each region is flipped exactly
        // once after its lookup; a second flip would turn it back.
        tilesnowtop = tAtlas2.findRegion("tilesnowtop");
        tilesnowtop.flip(false, true);
        tilesnowtop_right = tAtlas2.findRegion("tilesnowtop_right");
        tilesnowtop_right.flip(false, true);

        tilemid_left = tAtlas2.findRegion("tilemid_left");
        tilemid_left.flip(false, true);
        tilemid = tAtlas2.findRegion("tilemid");
        tilemid.flip(false, true);
        tilemid_right = tAtlas2.findRegion("tilemid_right");
        tilemid_right.flip(false, true);

        bg = tAtlas2.findRegion("background");
        bg.flip(false, true);

        bg2 = tAtlas2.findRegion("background2");
        bg2.flip(false, true);

        character = tAtlas.findRegion("character");
        character.flip(false, true);

        jumped = tAtlas.findRegion("jumped");
        jumped.flip(false, true);

        jumped2 = tAtlas.findRegion("jumped2");
        jumped2.flip(false, true);

        character2 = tAtlas.findRegion("character2");
        character2.flip(false, true);

        down = tAtlas.findRegion("down");
        down.flip(false, true);

        drunk = tAtlas.findRegion("drunk");
        drunk.flip(false, true);

        flypenguin = tAtlas.findRegion("flypenguin");
        flypenguin.flip(false, true);

        flypenguin1 = tAtlas.findRegion("flypenguin1");
        flypenguin1.flip(false, true);

        cflypenguin = tAtlas.findRegion("cflypenguin");
        cflypenguin.flip(false, true);

        cflypenguin1 = tAtlas.findRegion("cflypenguin1");
        cflypenguin1.flip(false, true);

        bigrock = tAtlas.findRegion("bigrock");
        bigrock.flip(false, true);

        rock = tAtlas.findRegion("rock");
        rock.flip(false, true);
        
        stalactile = tAtlas.findRegion("stalactile");
        stalactile.flip(false, true);
        
        star = tAtlas.findRegion("star");
        star.flip(false, true);
        
        star1 = tAtlas.findRegion("star1");
        star1.flip(false, true);
        
        killerwhale = tAtlas.findRegion("killerwhale");
        killerwhale.flip(false, true);
        
        killerwhale2 = tAtlas.findRegion("killerwhale2");
        killerwhale2.flip(false, true);

        //animations
        TextureRegion[] penguin = {character, character2};
        // With two frames, ping-pong shows frame 0, then frame 1, and repeats, so at 0.1 s per
        // frame the pose changes ten times a second and one cycle lasts 0.2 s.
        penguinAnim = new Animation(0.1f, penguin);
        penguinAnim.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] penguinJ = {jumped, jumped2};
        // Half the frame time of penguinAnim, so the two jump frames alternate twice as fast.
        penguinAnim3 = new Animation(0.05f, penguinJ);
        penguinAnim3.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] penguin2 = {flypenguin, flypenguin1};
        penguinAnim2 = new Animation(0.11f, penguin2);
        penguinAnim2.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] penguin3 = {cflypenguin, cflypenguin1};
        cpenguinAnim2 = new Animation(0.11f, penguin3);
        cpenguinAnim2.setPlayMode(Animation.LOOP_PINGPONG);

        TextureRegion[] Star = {star, star1};
        starAnim = new Animation(0.09f, Star);
        starAnim.setPlayMode(Animation.LOOP_PINGPONG);

        // Repeating killerwhale lengthens its share of the cycle: ping-pong over four frames plays
        // indices 0,1,2,3,2,1, so killerwhale2 shows for 0.2 s of every 1.2 s cycle and
        // killerwhale for the other 1.0 s.
        TextureRegion[] Killer = {killerwhale, killerwhale, killerwhale, killerwhale2};
        killerAnim = new Animation(0.2f, Killer);
        killerAnim.setPlayMode(Animation.LOOP_PINGPONG);

        //texture game
        startingScreen = tAtlas.findRegion("StartingScreen");
        startingScreen.flip(false, true);

        endScreen = tAtlas.findRegion("EndScreen");
        endScreen.flip(false, true);

        controlMessage = tAtlas.findRegion("controlMessage");
        controlMessage.flip(false, true);

        dead = tAtlas.findRegion("dead");
        dead.flip(false, true);

        shareB = tAtlas.findRegion("shareB");
        shareB.flip(false, true);
        
        moreB = tAtlas.findRegion("moreB");
        moreB.flip(false, true);

        replayB = tAtlas.findRegion("replayB");
        replayB.flip(false, true);

        cover = tAtlas.findRegion("cover");
        cover.flip(false, true);

        rateB = tAtlas.findRegion("rateB");
        rateB.flip(false, true);

        controlB = tAtlas.findRegion("controlB");
        controlB.flip(false, true);

        exit = tAtlas.findRegion("exit");
        exit.flip(false, true);

        menu = tAtlas.findRegion("menu");
        menu.flip(false, true);

        music = tAtlas.findRegion("music");
        music.flip(false, true);

        mute = tAtlas.findRegion("mute");
        mute.flip(false, true);

        coverMenu = tAtlas.findRegion("coverMenu");
        coverMenu.flip(false, true);

        coverControlB = tAtlas.findRegion("coverControlB");
        coverControlB.flip(false, true);

        coverExit = tAtlas.findRegion("coverExit");
        coverExit.flip(false, true);

        ltongue = tAtlas.findRegion("ltongue");
        ltongue.flip(false, true);

        stongue = tAtlas.findRegion("stongue");
        stongue.flip(false, true);
        
        iwon = tAtlas.findRegion("iwon");
        iwon.flip(false, true);
        
        notyet = tAtlas.findRegion("notyet");
        notyet.flip(false, true);
        
        eat = tAtlas.findRegion("eat");
        eat.flip(false, true);

        //text
        font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        // The negative y scale mirrors the glyphs vertically to match the flipped regions, and
        // 0.35 draws them at 35 percent of the size given in text.fnt.
        font.setScale(0.35f, -0.35f);

        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(0.35f, -0.35f);

        //sound
        sdead = Gdx.audio.newSound(Gdx.files.internal("data/dead.wav"));
        coin = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));
        sjump = Gdx.audio.newSound(Gdx.files.internal("data/jump.wav"));
        slide = Gdx.audio.newSound(Gdx.files.internal("data/slide.wav"));
        end = Gdx.audio.newSound(Gdx.files.internal("data/end.wav"));
    }

    public static void dispose() {
        // Only the objects created with new in load own native resources, so regions and
        // animations need no disposal of their own. Calling this before load throws a
        // NullPointerException on the still-null tAtlas.
        tAtlas.dispose();
        tAtlas2.dispose();
        font.dispose();
        shadow.dispose();
        sdead.dispose();
        coin.dispose();
        sjump.dispose();
        slide.dispose();
        end.dispose();
    }
}

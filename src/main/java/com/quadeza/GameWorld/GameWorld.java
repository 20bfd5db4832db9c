/*
 * Holds and advances the game: the penguin, two scrolling backgrounds, obstacles placed at set x
 * positions, and tiles built from a text map. update moves everything once per call while state is
 * 1 or 4 and resolves tile landings and crashes. gameRun then counts points, detects the finish
 * and drives the ending run. In other non-zero states update asks the request handler to show ads.
 * GameRenderer reads these objects, state, score, killerX, Xlast and the button selection each
 * frame, and restart puts the run counters and the penguin back to their start values.
 */
package com.quadeza.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.quadeza.FPHelpers.AssetLoader;
import com.quadeza.GameObjects.Background;
import com.quadeza.GameObjects.BigRock;
import com.quadeza.GameObjects.Penguin;
import com.quadeza.GameObjects.Rock;
import com.quadeza.GameObjects.Stalactile;
import com.quadeza.GameObjects.Tile;
import com.quadeza.flyingpenguin.IActivityRequestHandler;

import java.applet.AudioClip;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class GameWorld {

	private int score = 0;
	public Penguin penguin;
	public Background bg;
	public Background bg2;
	public BigRock bro;
	public BigRock bro2;
	public BigRock bro3;

	public Rock ro;
	public Rock ro1;
	public Rock ro2;
	public Rock ro3;
	public Rock ro4;
	public Rock ro5;
	public Rock ro6;
	public Rock ro7;

	public Stalactile sta;
	public Stalactile sta1;
	public Stalactile sta2;
	public Stalactile sta3;
	public Stalactile sta4;
	public Stalactile sta5;
	public Stalactile sta6;
	public Stalactile sta7;

	public static FileHandle mapFile;
	public static InputStream mapStream;
	public ArrayList<Tile> tilearray = new ArrayList<Tile>();
	private IActivityRequestHandler myRequestHandler;
	/**
	 * 0 is the start screen, 3 game over and 5 the end screen; restart sets 1, gameRun sets 4 at
	 * the finish, and only 1 and 4 advance the world.
	 */
	public int state = 0;
	/**
	 * The button the renderer highlights; what each code marks depends on the screen.
	 */
	private int selectedButton = 0;
	public boolean ad = false;
	public boolean mu = false;
	/**
	 * Steps of the ending, advanced by the renderer, not by update.
	 */
	private int frameCount = 0;
	/**
	 * Counts updates in state 1 while ad is set; see update.
	 */
	private int adTimer = 0;
	static AudioClip sdead;
	AudioClip scoin;
	AudioClip sslide;
	AudioClip sjump;
	private int killerX = 5;
	private int killerSpeedStep = 0;
	private int dxrunner = 0;
	private int slowdownStep = 0;
	/**
	 * Sum of the penguin's moveSpeed over every update since restart; the renderer places the star
	 * at 9140 minus it.
	 */
	private int Xlast;

	public GameWorld(IActivityRequestHandler handler) {
	    
	    setMyRequestHandler(handler);
	    
		this.penguin = new Penguin(this, 280, 100, 50, 62);
		this.bg = new Background(this, 0, 0);
		this.bg2 = new Background(this, 1080, 0);
		this.bro = new BigRock(this, 800, 334);
		this.bro2 = new BigRock(this, 4100, 292);
		// Obstacle x values grow along the course, up to 8330 for bro3, whose x reaching -570
		// marks the finish in gameRun.
		this.bro3 = new BigRock(this, 8330, 292);
		this.ro = new Rock(this, 1200, 345);
	
		this.ro2 = new Rock(this, 3160, 345);
		this.ro3 = new Rock(this, 2080, 305);
		this.ro4 = new Rock(this, 4600, 305);
		this.ro5 = new Rock(this, 6185, 305);
		this.ro6 = new Rock(this, 7380, 305);
		this.ro7 = new Rock(this, 7840, 305);

		this.sta = new Stalactile(this, 1805, 220);
		
		this.sta2 = new Stalactile(this, 4310, 220);
		this.sta3 = new Stalactile(this, 5945, 220);
		this.sta4 = new Stalactile(this, 6390, 220);
		this.sta5 = new Stalactile(this, 6870, 180);
		this.sta6 = new Stalactile(this, 7585, 220);
		this.sta7 = new Stalactile(this, 8025, 220);

		// The stream is opened here, before loadMap, which reads its lines from it.
		mapFile = Gdx.files.internal("data/map.txt");
		mapStream = mapFile.read();

		try {
			loadMap("data/map.txt");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every character with a numeric value becomes a Tile at column i, row j, with that value as
	 * its type; for example '2' at column 5 of row 3 gives type 2, letters count too with 'a'
	 * giving 10, and '.' gives nothing. Only the first 12 lines are used, and a map with fewer
	 * lines throws IndexOutOfBoundsException.
	 */
	private void loadMap(String filename) throws IOException {
    ArrayList<String> lines = new ArrayList<String>();
    int width = 0;
    int height = 0;

    // open the file 
    BufferedReader reader = new BufferedReader(new InputStreamReader(mapStream));
    while (true) {
        String line = reader.readLine();
        // no more lines to read
        if (line == null) {
            reader.close();
            break;
        }

        lines.add(line);
        // width is the longest line; shorter lines end early through the i < line.length() check.
        width = Math.max(width, line.length());
    }

    height = lines.size();
   
    for (int j = 0; j < 12; j++) {
        String line = lines.get(j);
        for (int i = 0; i < width; i++) {

            if (i < line.length()) {
                char ch = line.charAt(i);
                 if(Character.getNumericValue(ch) !=-1)
                 {Tile t = new Tile(this,i ,j,Character.getNumericValue(ch));
                
                 tilearray.add(t);}

            }
        }
    }

    

}

	public void update(float delta) {
		// The order matters: the penguin moves first, then tiles resolve collisions against its
		// new position, and gameRun tests the obstacle x values only after all of them have moved.
		if (state == 1 || state == 4) {
			penguin.update(delta);
			
			updateTiles();
			Xlast += penguin.getMoveSpeed();
			bg.update();
			bg2.update();

			bro.update();
			bro2.update();
			bro3.update();
			ro.update();
			ro2.update();
			ro3.update();
			ro4.update();
			ro5.update();
			ro6.update();
			ro7.update();

			sta.update();
			sta2.update();
			sta3.update();
			sta4.update();
			sta5.update();
			sta6.update();
			sta7.update();

		    gameRun();
			// The ad counter runs only in state 1 after a non-running state has set ad; at 300
			// counted updates it calls showAds(0) and clears the flag.
			if(ad&&state==1)
			adTimer++;
			if(adTimer==300){
				adTimer=0;
				ad=false;
			    myRequestHandler.showAds(0);
				}
		}
		else if(state!=0)
		{
			
			 // Called on every update in any non-zero state other than 1 and 4, such as 3 and 5.
			 myRequestHandler.showAds(1);
			 ad=true;
		}
	}

public void gameRun() {
		
		// A point is scored on the update where an obstacle's x equals exactly 175 for rocks or
		// 125 for stalactites; two obstacles matching at once still give one point.
		if (bro2.getX() == 175 || ro.getX() == 175 || ro2.getX() == 175
				|| ro3.getX() == 175 || ro4.getX() == 175 || ro5.getX() == 175
				|| ro6.getX() == 175 || ro7.getX() == 175 || bro.getX() == 175
				|| bro3.getX() == 175
				|| sta.getX() ==125 || sta2.getX() == 125
				|| sta3.getX() == 125 || sta4.getX() == 125 || sta5.getX() ==125
				|| sta6.getX() == 125 || sta7.getX() == 125) {

			score++;
			if(!isMu())
			AssetLoader.coin.play();

		}

		// Finish: bro3 at x -570 with the penguin at y 138 gives 3 extra points and starts the
		// ending run.
		if (bro3.getX() == -570 && penguin.getY() == 138) {
			score = score + 3;
			state = 4;
            if(!isMu())
			AssetLoader.end.play();

		}
		if (state == 4) {

			penguin.setDy(0);
			
			penguin.setFlied(true);
			// slowdownStep/80 is integer division, so the first 79 steps take nothing off, steps
			// 80 to 159 take 1 each, and so on, until the speed is no longer positive.
			if(penguin.getMoveSpeed()>0){
				slowdownStep++;
				penguin.setMoveSpeed(penguin.getMoveSpeed()-(slowdownStep/80));}

			

			if (penguin.getX() < 580) {
				dxrunner++;
				
			// The penguin moves right 3 per update for the first 179 steps and 2 for the next 180,
			// and rises by dxrunner/40 as y shrinks upward; it stops once x reaches 580, where the
			// renderer's ending branch starts.
			penguin.setX((penguin.getX() + 3) - dxrunner/180);
			penguin.setY(penguin.getY()-(dxrunner/40));
			 
		}

			// From 5 the killer gains 1 per update, so after 95 updates it reaches 100 and stops,
			// long before killerSpeedStep/500 would shrink the step.
			if (killerX < 100) {
				killerSpeedStep++;
				killerX = killerX + 1 - killerSpeedStep/500;
			}

		}
	}

	

	/**
	 * Tile types 1 to 3 are solid and other types are passed over; every tile is updated whether
	 * or not it collides.
	 */
	private void updateTiles() {
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);

			if (t.collides(penguin)) {
				if (!(t.getType() == 0)) {
					if (t.getType() == 1 || t.getType() == 2
							|| t.getType() == 3) {
						
						// landing on top of the tile, otherwise a crash
						if((penguin.getY()+30)<=t.getTileY())
						{
						// With a tile top at 400, a penguin whose y is up to 370 lands and is
						// snapped to 400 minus its height; tiles leave a drunk penguin alone.
						if (!penguin.isDrunk()) {

							penguin.setSpeedY(0);
							penguin.setJumped(false);

							penguin.setY(t.getTileY() - penguin.getHeight());

						}}
						else
						{
							// Hitting a tile's side or underside crashes the penguin once, since
							// the drunk flag blocks repeats: its speed drops to 0 and speedY is
							// set to -15.
							if (!penguin.isDrunk()) {
								penguin.setDrunk(true);
								penguin.setMoveSpeed(0);

								penguin.setJumped(false);
								penguin.setDucked(false);
								if(!isMu())
								AssetLoader.sdead.play();
								penguin.setSpeedY(-15);
								
								penguin.setSlow(true);
						
							}
						}
						
						
					}

				}

			}
			t.update();

		}
	}

	/**
	 * Puts the counters, score and penguin back to their start values and enters state 1;
	 * frameCount must be 0 so the renderer's ending timeline starts again from step 1.
	 */
	public void restart() {
		this.setFrameCount(0);
		this.Xlast=0;
		score = 0;
		killerX=5;
		killerSpeedStep = 0;
		dxrunner = 0;
		slowdownStep = 0;
		penguin.setFlied(false);
		penguin.setDrunk(false);
		penguin.setSlow(false);
		penguin.setX(280);
		penguin.setY(100);
		penguin.setMoveSpeed(5);
		penguin.setDy(1);
		state = 1;
		
		
		

	}

	public Penguin getPenguin() {

		return penguin;
	}

	public int getXlast() {
		return Xlast;
	}
	public Background getBg() {
		return bg;
	}

	public Background getBg2() {
		return bg2;
	}

	public BigRock getBro() {
		return bro;
	}

	public Rock getRo() {
		return ro;
	}

	public Stalactile getSta() {
		return sta;
	}

	public BigRock getBro2() {
		return bro2;
	}

	public BigRock getBro3() {
		return bro3;
	}

	public Rock getRo1() {
		return ro1;
	}

	public Rock getRo2() {
		return ro2;
	}
	public Rock getRo3() {
		return ro3;
	}
	public Rock getRo4() {
		return ro4;
	}
	public Rock getRo5() {
		return ro5;
	}
	public Rock getRo6() {
		return ro6;
	}
	public Rock getRo7() {
		return ro7;
	}

	public int getState() {
		return state;
	}

	public void setState(int st) {
		this.state = st;

	}

	public Stalactile getSta1() {
		return sta1;
	}

	public Stalactile getSta2() {
		return sta2;
	}
	public Stalactile getSta3() {
		return sta3;
	}
	public Stalactile getSta4() {
		return sta4;
	}
	public Stalactile getSta5() {
		return sta5;
	}

	public Stalactile getSta6() {
		return sta6;
	}
	public Stalactile getSta7() {
		return sta7;
	}
	public int getKillerX() {
		return killerX;
	}

	public void setKillerX(int d) {
		this.killerX = d;

	}

	public int getBt() {
		return selectedButton;

	}
	public boolean isMu() {
		return this.mu;

	}

	public void setBt(int b) {
		this.selectedButton = b;

	}
	public void setMu(boolean m) {
		this.mu = m;

	}

	public int getScore() {
		return score;

	}

	public int getFrameCount() {
		return this.frameCount;
	}

	public void setFrameCount(int t) {

		this.frameCount = t;

	}
   

	public ArrayList<Tile> getTilearray() {
		return tilearray;
	}

	public IActivityRequestHandler getMyRequestHandler() {
	    return myRequestHandler;
	}
 
	public void setMyRequestHandler(IActivityRequestHandler myRequestHandler) {
	    this.myRequestHandler = myRequestHandler;
	}
}

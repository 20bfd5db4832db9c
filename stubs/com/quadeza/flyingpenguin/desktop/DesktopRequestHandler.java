/*
 * Stand-in, not the real thing: on the desktop there is no phone platform, so its ad network,
 * store (more games, rate) and share sheet are not rebuilt. This only reports each request in the log.
 */
package com.quadeza.flyingpenguin.desktop;

import com.badlogic.gdx.Gdx;
import com.quadeza.flyingpenguin.IActivityRequestHandler;

public class DesktopRequestHandler implements IActivityRequestHandler {

    private static final String TAG = "Platform stand-in";
    private boolean bannerShown = false;

    @Override
    public void showAds(int show) {
        if (show == 2) {
            Gdx.app.log(TAG, "interstitial ad");
        } else if ((show == 1) != bannerShown) {
            // the world asks each frame: report only a change
            bannerShown = show == 1;
            Gdx.app.log(TAG, bannerShown ? "banner shown" : "banner hidden");
        }
    }

    @Override
    public void moreGame() {
        Gdx.app.log(TAG, "more games");
    }

    @Override
    public void rateGame() {
        Gdx.app.log(TAG, "rate");
    }

    @Override
    public void share() {
        Gdx.app.log(TAG, "share");
    }
}

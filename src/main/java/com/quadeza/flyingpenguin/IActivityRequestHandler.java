package com.quadeza.flyingpenguin;

/** The platform that hosts the game: its ad network, store and share sheet. */
public interface IActivityRequestHandler {

    /** 0 hides the banner, 1 shows it, 2 asks for an interstitial. */
    public void showAds(int show);

    public void moreGame();

    public void rateGame();

    public void share();
}

package com.zenvetec.goldenmatka;

// The gali desawar game stage: the same screen in its own layout.
public class MMAPPSGGameStage extends ZENVETECGameStage {
    /**
     * The layout must hold gamename1, time1 and time2, which the inherited onCreate fills.
     */
    public MMAPPSGGameStage() {
        super(R.layout.activity_ggame_stage);
    }
}

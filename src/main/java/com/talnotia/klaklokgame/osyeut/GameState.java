/*
 * Names the three game phases: OSBEAR, CHECK and GAMEOVER.
 */
package com.talnotia.klaklokgame.osyeut;

public enum GameState {
    OSBEAR, CHECK, GAMEOVER;
}

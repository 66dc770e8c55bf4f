/*
 * Loads and holds every shared game resource in static fields: the packed atlas regions, the coin
 * animation, two bitmap fonts, the music, the sound effects and a 4x4 explosion sprite sheet.
 * load() must run before any field is read, and dispose() releases what load() created. The sound
 * and music helpers play or pause only when Preference.soundEnabled is set, so Preference must be
 * loaded first.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Assets {
	/**
	 * The regions below point into this atlas's textures, so they stay usable only until the atlas
	 * is disposed.
	 */
	public static TextureAtlas atlas;
	public static TextureRegion spaceship,galaxy,healthBar,healthBar_yellow,healthBar_red,asteroid,nave_grande,enemyspaceship,bg_spacialanomaly1,bg_spacialanomaly2,healtBarFrame,luzEnemigos,nodrisa,planetsunrise,laserbeam_red,laserbeam_blue,candado,botonLevelRojo,botonLevelVerde,tap;
	public static TextureRegion spaceshipLaser,titulo,fondogristrasparente,help,settings,play,moregames,boton_highscores,boton_achievements,help_down,moregames_down,settings_down,play_down,soundoff,soundon,quit,playagain,flechaizquierda,gameover,explosion;
	public static Texture TextureExplosion;
	public static TextureRegion[] keyFrames;
	public static Animation<TextureRegion> animGoldCoin;
	public static TextureAtlas.AtlasRegion goldCoin;
	public static BitmapFont defaultNormal,defaultBig;
	public static Music music;
	public static Sound hitSound,crashsound,lasersound,collectedcoinsound,golpe_asteroide_sound;

    
    public static void load() {
		atlas = new TextureAtlas(Gdx.files.internal("fastandduriouspacker.pack"));
		
		// Linear filtering applies to every page of the atlas, which smooths sprites that are
		// drawn scaled.
		for(Texture t : atlas.getTextures()) {
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		botonLevelVerde = atlas.findRegion("botonlevel_verde");
		botonLevelRojo = atlas.findRegion("botonlevel_rojo");
		candado = atlas.findRegion("candado");
		tap = atlas.findRegion("tap");
		asteroid = atlas.findRegion("asteroid");
		spaceship = atlas.findRegion("Spaceship2_rojo");
		spaceshipLaser = atlas.findRegion("Spaceship2_claro");
		nodrisa = atlas.findRegion("nodrisa");
		luzEnemigos = atlas.findRegion("luzEnemigos");
		nave_grande = atlas.findRegion("nave_grande");
		healthBar = atlas.findRegion("health_bar");
		healthBar_yellow = atlas.findRegion("health_bar_yellow");
		healthBar_red = atlas.findRegion("health_bar_red");
		healtBarFrame = atlas.findRegion("health_bar_frame");
		galaxy = atlas.findRegion("bg_galaxy");
		planetsunrise = atlas.findRegion("bg_planetsunrise");
		bg_spacialanomaly1 = atlas.findRegion("bg_spacialanomaly");
		bg_spacialanomaly2 = atlas.findRegion("bg_spacialanomaly2");
		laserbeam_red = atlas.findRegion("laserbeam_red");
		laserbeam_blue = atlas.findRegion("laserbeam_blue");
		enemyspaceship = atlas.findRegion("enemy_spaceship");
		titulo = atlas.findRegion("titulo");
		fondogristrasparente = atlas.findRegion("transparenciagrisportada");
		help_down = atlas.findRegion("botonhelp_down");
		settings_down = atlas.findRegion("botonsettings_down");
		play_down = atlas.findRegion("botonplay_down");
		moregames = atlas.findRegion("moregames");
		moregames_down = atlas.findRegion("moregames_down");
		help = atlas.findRegion("botonhelp");
		settings = atlas.findRegion("botonsettings");
		play = atlas.findRegion("botonplay");
		boton_highscores = atlas.findRegion("boton_highscores");
		boton_achievements = atlas.findRegion("boton_achievements");
		soundon = atlas.findRegion("soundonicon");
		soundoff = atlas.findRegion("soundofficon");
		quit = atlas.findRegion("exiticonobscuro");
		playagain = atlas.findRegion("playagain");
		flechaizquierda = atlas.findRegion("flezaizquierda");
		gameover = atlas.findRegion("gameover");
		explosion = atlas.findRegion("explosion2");

	    // findRegions gathers all regions named anim_coin in their index order, so the animation's
	    // frame order follows the indices in the pack file.
	    Array <TextureAtlas.AtlasRegion> regions = atlas.findRegions("anim_coin");
	   	// Each frame lasts 0.1 s, and ping-pong plays the frames forward, then backward. With 5
	   	// frames, the sequence is 0,1,2,3,4,3,2,1 and then repeats.
	   	animGoldCoin = new Animation<TextureRegion>(0.1f, regions,Animation.PlayMode.LOOP_PINGPONG);

		goldCoin = atlas.findRegion("gold_coin");




		// The boolean false keeps the font's y axis pointing up, matching a standard y-up camera.
		defaultNormal = new BitmapFont(Gdx.files.internal("arial50-50.fnt"),false);
		defaultBig = new BitmapFont(Gdx.files.internal("arial50arial50.fnt"),false);
		// A scale of 1 draws the big font at the native size of its glyph page.
		defaultBig.getData().setScale(1);

		
		// Both fonts get linear filtering so their glyphs stay smooth when drawn scaled.
		defaultNormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		defaultBig.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The music streams from the file rather than loading fully into memory. It loops at 30 %
		// volume until stopped.
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		golpe_asteroide_sound = Gdx.audio.newSound(Gdx.files.internal("explosion2.mp3"));
		music.setLooping(true);
		music.setVolume(0.3f);
		
		collectedcoinsound = Gdx.audio.newSound(Gdx.files.internal("collected_coin.mp3"));
		crashsound = Gdx.audio.newSound(Gdx.files.internal("golpe_nave.mp3"));
		lasersound = Gdx.audio.newSound(Gdx.files.internal("laser.mp3"));

        // The explosion sheet is a separate texture outside the atlas, which is why dispose()
        // frees it on its own.
        TextureExplosion = new Texture(Gdx.files.internal("explode.png"));
        TextureExplosion.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        // The sheet is cut into 16 cells of 64x64 in row-major order, so index = i*4 + j. For
        // example, keyFrames[6] is row 1, column 2, which is the region at x=128, y=64.
        keyFrames = new TextureRegion[16];
        int index = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                keyFrames[index++] = new TextureRegion(TextureExplosion, j * 64, i * 64, 64, 64);
            }
        }
	}
    
	/**
	 * Releases the atlas, the music track, the sounds, both fonts and the explosion texture.
	 */
	public static void dispose() {
		atlas.dispose();
		music.stop();
		music.dispose();
		golpe_asteroide_sound.dispose();
		collectedcoinsound.dispose();
		crashsound.dispose();
		lasersound.dispose();
		defaultNormal.dispose();
		defaultBig.dispose();
		TextureExplosion.dispose();
	}
	
	/**
	 * Plays at the stored sound volume with normal pitch (1) and centered pan (0). When sound is
	 * disabled, the call does nothing.
	 */
	public static void playSound(Sound sound) {
		if(Preference.soundEnabled) sound.play(Preference.volSound, 1, 0);
	}

	/**
	 * Music start and pause are gated by soundEnabled, not by Preference.musicEnabled.
	 */
	public static void playMusic() {
		if(Preference.soundEnabled) music.play();
	}	

	public static void pauseMusic() {
		if(Preference.soundEnabled) music.pause();
	}


}

/*
 * Starts the game at its menu on the headless harness and checks the loaded assets and the sound
 * toggle. It also checks saving and cancelling the options window, the ways of quitting, and
 * saving on close. Finally, it checks that Android and iOS launchers are asked to show or hide
 * ads. Touches are window pixels on a 480x800 window, with y growing down.
 */
package com.lorneren.spaceships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import pantallas.MenuScreen;
import pantallas.ScreenSelectLevel;

public class MenuTest extends GameHarness {

	@Test
	public void startLoadsEverythingAndShowsTheMenu() {
		start();
		frames(2);
		assertTrue(game.getScreen() instanceof MenuScreen);
		// start has loaded the atlas, the coin animation, the font and the 16 explosion frames.
		assertNotNull(Assets.atlas.findRegion("nodrisa"));
		assertEquals(2, Assets.animGoldCoin.getKeyFrames().length);
		assertNotNull(Assets.defaultNormal.getData().getGlyph('S'));
		assertEquals(16, Assets.keyFrames.length);
	}

	@Test
	public void soundIconTurnsSoundAndMusicOffThenOn() {
		start();
		Assets.music = mock(Music.class);
		// Window (70, 710) is the sound icon; one touch turns sound and music off and pauses the
		// music, and the next turns them back on.
		touchPolled(70, 710);
		assertFalse(Preference.soundEnabled);
		assertFalse(Preference.musicEnabled);
		verify(Assets.music).pause();
		touchPolled(70, 710);
		assertTrue(Preference.soundEnabled);
		assertTrue(Preference.musicEnabled);
		verify(Assets.music).play();
	}

	@Test
	public void optionsSaveStoresTheWidgetsAndCancelKeepsPreference() {
		start();
		Preference.soundEnabled = true;
		Preference.volSound = 0.6f;
		// Window (240, 515) opens the options window; 90 frames let it finish appearing.
		tap(240, 515);
		frames(90);
		Stage stage = (Stage) ((MenuScreen) game.getScreen()).getInputProcessor();
		Window window = find(stage.getRoot(), Window.class).first();
		CheckBox chkSound = find(window, CheckBox.class).first();
		Slider sldSound = find(window, Slider.class).first();
		assertTrue(chkSound.isChecked());
		assertEquals(0.6f, sldSound.getValue(), 0.001f);

		// The checkbox tap clears sound; the slider is set directly.
		tap(chkSound);
		sldSound.setValue(0.2f);
		// Save's left end, over the sound icon's region
		tap(70, 717);
		assertFalse(Preference.soundEnabled);
		assertTrue(Preference.musicEnabled);
		Preference.soundEnabled = true;
		// Reloading after sound was set to true gives back the saved false.
		Preference.load();
		assertFalse(Preference.soundEnabled);
		assertEquals(0.2f, Preference.volSound, 0.001f);

		frames(90);
		tap(240, 515);
		frames(90);
		tap(chkSound);
		sldSound.setValue(0.9f);
		// Cancel's right end, over the quit icon's region
		tap(370, 717);
		// Cancel keeps Save's sound off and volume 0.2, and the tap never reaches the quit icon
		// beneath it.
		assertFalse(Preference.soundEnabled);
		assertEquals(0.2f, Preference.volSound, 0.001f);
		verify(app, never()).exit();
	}

	@Test
	public void quitIconEscapeAndClosingExitAndSave() {
		start();
		// Window (408, 710) is the quit icon.
		touchPolled(408, 710);
		verify(app).exit();

		start();
		tap(240, 435);
		assertTrue(game.getScreen() instanceof ScreenSelectLevel);
		// Escape on the level select exits too.
		processor.keyDown(Input.Keys.ESCAPE);
		verify(app, times(2)).exit();

		Preference.level2Completed = true;
		// pause and dispose save Preference, as the reload shows.
		game.pause();
		game.dispose();
		Preference.level2Completed = false;
		Preference.load();
		assertTrue(Preference.level2Completed);
	}

	@Test
	public void androidHandlerIsAskedForAdsAndSignIn() {
		// On Android, the handler is asked to show ads at start, to sign in at Play, and to hide
		// ads when a level starts.
		when(app.getType()).thenReturn(Application.ApplicationType.Android);
		IActivityRequestHandler handler = mock(IActivityRequestHandler.class);
		game = new SpaceShipsGame(handler);
		game.create();
		game.resize(480, 800);
		game.render();
		verify(handler).showAds(true);
		tap(240, 435);
		verify(handler).loginGPGS();
		tap(134, 392);
		verify(handler).showAds(false);
	}

	@Test
	public void iosListenersAreCalledWithShowAndHide() {
		// On iOS, starting the game calls the SHOWAD listener, and only starting a level calls
		// HIDEAD.
		when(app.getType()).thenReturn(Application.ApplicationType.iOS);
		Listener show = mock(Listener.class), hide = mock(Listener.class);
		when(show.type()).thenReturn(ListenerManager.ListenerType.SHOWAD);
		when(hide.type()).thenReturn(ListenerManager.ListenerType.HIDEAD);
		game = new SpaceShipsGame();
		game.addListener(show);
		game.addListener(hide);
		game.create();
		game.resize(480, 800);
		game.render();
		verify(show).call();
		verify(hide, never()).call();
		tap(240, 435);
		tap(134, 392);
		verify(hide).call();
	}
}

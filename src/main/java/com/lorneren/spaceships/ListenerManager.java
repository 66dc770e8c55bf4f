/*
 * Keeps listeners in the order they were added, and call runs every one whose type matches; a
 * listener added twice is called twice, and with no match nothing runs.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.utils.Array;

/**
 * Holds the listeners a launcher adds through SpaceShipsGame.addListener, e.g. the iOS one that
 * shows or hides ads, and calls those of one type.
 */
public class ListenerManager {
	public enum ListenerType { SHOWAD, HIDEAD }

	private Array<Listener> listeners = new Array<Listener>();

	public void add(Listener l) {
		listeners.add(l);
	}

	public void call(ListenerType type) {
		for (Listener l : listeners) {
			if (l.type() == type) l.call();
		}
	}
}

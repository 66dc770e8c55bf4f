/*
 * A callback pairing call() with the ListenerManager.ListenerType it reports.
 */
package com.lorneren.spaceships;

public interface Listener {
	void call();
	ListenerManager.ListenerType type();	
}

/*
 * Common type for the timed game phases, with one method to start and one to stop.
 */
package de.TelneVan.skywars.methods.countdowns;

public abstract class Countdown {
	
	public abstract void start();
	public abstract void stop();
}

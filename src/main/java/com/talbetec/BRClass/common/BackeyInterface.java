package com.talbetec.BRClass.common;

/**
 * Implemented by views that handle the back key while they are on screen. The activity gives the
 * key to the newest such view and consumes it.
 */
public interface BackeyInterface {
	void eventBackkey();
}

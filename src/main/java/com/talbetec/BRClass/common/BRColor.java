/*
 * Opaque ARGB color values (alpha 0xff) shared across the UI.
 */
package com.talbetec.BRClass.common;

public class BRColor {

	public static int Black = 0xff444444;
	public static int White = 0xffffffff;
	public static int Gray = 0xffAAAAAA;
	public static int DarkGray = 0xff888888;

}

/*
 * Stand-in for Google's ads library: only the banner size that RegistView asks for.
 */
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int m_nHeight;

	public AdSize(int width, int height){ m_nHeight = height; }
	public int getHeight(){ return m_nHeight; }
}

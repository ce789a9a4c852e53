/*
 * Package-private holder of a per value, a text and a color.
 */
package com.talbetec.chouse.view.sub;

class InputData {
	float per = 0;
	String text;
	int color;
	public InputData(float per, String text, int color){
		this.per = per;
		this.text = text;
		this.color = color;
	}
}

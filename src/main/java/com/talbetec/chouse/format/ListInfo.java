/*
 * A list item's text and whether it is selected; a new item starts unselected.
 */
package com.talbetec.chouse.format;

public class ListInfo
{
    public String text;
    public boolean select;

    public ListInfo( String text )
    {
        select = false;
        this.text = text;
    }
}

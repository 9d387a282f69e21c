// Stand-in for the font editor's symbol: a char, its bounds in the font image and its offset.
package com.mivora.fonteditor.font;

public class Symbol implements Comparable<Symbol> {

    private final char c;
    private final int boundsX;
    private final int boundsY;
    private final int boundsWidth;
    private final int boundsHeight;
    private final int offsetX;
    private final int offsetY;

    public Symbol(char c, int boundsX, int boundsY, int boundsWidth, int boundsHeight, int offsetX, int offsetY) {
        this.c = c;
        this.boundsX = boundsX;
        this.boundsY = boundsY;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public char getChar() {
        return c;
    }

    public int getBoundsX() {
        return boundsX;
    }

    public int getBoundsY() {
        return boundsY;
    }

    public int getBoundsWidth() {
        return boundsWidth;
    }

    public int getBoundsHeight() {
        return boundsHeight;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int compareTo(Symbol other) {
        return Character.compare(c, other.c);
    }
}

// Stand-in for the font editor's font: an image file, a size and one symbol per char.
package com.mivora.fonteditor.font;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Font {

    private final File imageFile;
    private final int size;
    private final Map<Character, Symbol> symbols = new LinkedHashMap<Character, Symbol>();

    // imageFile is null when the font has none.
    public Font(File imageFile, int size) {
        this.imageFile = imageFile;
        this.size = size;
    }

    // Replaces a symbol already there for the char.
    public void addSymbol(Symbol symbol) {
        symbols.put(symbol.getChar(), symbol);
    }

    public File getImageFile() {
        return imageFile;
    }

    public int getSize() {
        return size;
    }

    // Returns null when there is no symbol for the char.
    public Symbol getSymbol(char c) {
        return symbols.get(c);
    }

    public Collection<Symbol> getSymbols() {
        return symbols.values();
    }
}

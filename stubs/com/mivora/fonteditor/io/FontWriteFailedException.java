// Stand-in for the font editor's exception for a font that could not be written.
package com.mivora.fonteditor.io;

public class FontWriteFailedException extends Exception {

    public FontWriteFailedException(Throwable cause) {
        super(cause);
    }
}

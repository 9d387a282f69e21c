/*
 * Writes a font as a plain-text FNTDSC description, alongside a copy of its glyph image.
 * write(String) only wraps the path in a File and calls write(File), which does all the work. That
 * method copies the image first, then builds the whole text in memory: a header followed by one
 * line per non-space symbol. Only after that does it open the destination file and dump the buffer
 * into it.
 */
package com.mivora.fntdscfontplugin;

import com.mivora.fonteditor.font.Font;
import com.mivora.fonteditor.font.Symbol;
import com.mivora.fonteditor.io.FontWriteFailedException;
import com.mivora.fonteditor.plugin.FontWriterPlugin;
import com.mivora.util.Utilities;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.TreeSet;

import javax.swing.filechooser.FileFilter;

public class FNTDSCFontWriterPlugin implements FontWriterPlugin {

    /**
     * Written as spaceWidth when the font has no space symbol.
     */
    private static final int DEFAULT_SPACE_WIDTH = 1;
    private static final String[] formatNames = new String[] {"fntdsc"};

    private final FileFilter fileFilter = new FNTDSCFileFilter();

    public FNTDSCFontWriterPlugin() {
    }

    public String getName() {
        return "FNTDSCFontWriterPlugin";
    }

    public String getVersion() {
        return "1.0.0";
    }

    public String getProvider() {
        return "MivoRa";
    }

    public String getDescription() {
        return "Writes font to format compatible with MivoRa AnimEditor's format";
    }

    public String[] getFormatNames() {
        // Returns a copy so callers cannot alter the shared static array.
        return formatNames.clone();
    }

    public FileFilter getFileFilter() {
        return fileFilter;
    }

    public void write(String path, Font font) throws FontWriteFailedException {
        write(new File(path), font);
    }

    public void write(File destinationFile, Font font) throws FontWriteFailedException {

        OutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Writer writer = null;

        try {

            // Copy image file
            File originalImageFile = font.getImageFile();
            File copiedImageFile = null;
            Symbol spaceSymbol = font.getSymbol(' ');
            if (originalImageFile != null) {
                // The copy's path comes from the destination file and the original image's
                // extension, so the fontPath line below can name the image by file name alone.
                String newImagePath = Utilities.addExtension(Utilities.removeExtension(destinationFile), Utilities.getExtension(originalImageFile));
                copiedImageFile = new File(newImagePath);
                // The image is copied before any text is built, so a later failure can leave the
                // copied image without a description file.
                Utilities.copyFile(originalImageFile, copiedImageFile, false);
            }

            // Write file out (to ByteArrayOutputStream first, then to FileOutputStream - so as to make sure file is not written if errors occur)
            baos = new ByteArrayOutputStream();
            // UTF-8 keeps non-ASCII symbol characters intact.
            writer = new BufferedWriter(new OutputStreamWriter(baos, "UTF-8"));

            // Write image filename
            if (copiedImageFile != null) {
                // Only the bare file name is written, not a full path.
                writer.write("fontPath " + addQuotes(copiedImageFile.getName()) + "\n");
            } else {
                // A font with no image still gets a fontPath line, with an empty quoted value.
                writer.write("fontPath " + addQuotes("") + "\n");
            }

            // Write number of characters
            writer.write("chars " + ((spaceSymbol != null) ? font.getSymbols().size() - 1 : font.getSymbols().size()) + "\n");

            // Write height
            writer.write("height " + font.getSize() + "\n");

            // Write space width
            if (spaceSymbol != null) {
                // Space width is the symbol's width plus its x offset; for example, width 3 and
                // offset 1 give spaceWidth 4.
                writer.write("spaceWidth " + (spaceSymbol.getBoundsWidth() + spaceSymbol.getOffsetX()) + "\n");
            } else {
                writer.write("spaceWidth " + DEFAULT_SPACE_WIDTH + "\n");
            }

            // Sort symbols by their natural ordering
            TreeSet<Symbol> symbolsTreeSet = new TreeSet<Symbol>(font.getSymbols());

            // Write symbols out, skipping spaces
            for (Symbol symbol : symbolsTreeSet) {
                // The space symbol gets no line here; this matches the chars count above, which
                // subtracts one when a space exists. For example, 96 symbols including space give
                // chars 95 and 95 symbol lines.
                if (symbol.getChar() != ' ') {
                    StringBuffer lineBuffer = new StringBuffer();
                    // The character is written in quotes, and a lone double quote is escaped so
                    // that it does not close the quoting early.
                    lineBuffer.append(addQuotes(addLeadingSlash(String.valueOf(symbol.getChar()))) + " ");
                    // Fields follow in a fixed order, separated by spaces: x, y, width, height, x
                    // offset, y offset.
                    lineBuffer.append(symbol.getBoundsX() + " ");
                    lineBuffer.append(symbol.getBoundsY() + " ");
                    lineBuffer.append(symbol.getBoundsWidth() + " ");
                    lineBuffer.append(symbol.getBoundsHeight() + " ");
                    lineBuffer.append(symbol.getOffsetX() + " ");
                    lineBuffer.append(symbol.getOffsetY() + "\n");
                    writer.write(lineBuffer.toString());
                }
            }

            // Without this flush, characters still held by the BufferedWriter would not reach baos
            // before writeTo, and the file would be truncated.
            writer.flush();

            // ... done writing to ByteArrayOutputStream.
            // Copy to destination file.
            fos = new BufferedOutputStream(new FileOutputStream(destinationFile));
            baos.writeTo(fos);
            fos.flush();

        } catch (Exception  e) {
            // Every exception, unchecked ones included, is wrapped in the single type that callers
            // handle.
            throw new FontWriteFailedException(e);
        } finally {
            // Close failures are only printed, so they never replace an exception already thrown
            // from the try block.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) { // non-fatal
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) { // non-fatal
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) { // non-fatal
                    e.printStackTrace();
                }
            }
        }
    }

    private String addQuotes(String s) {
        return "\"" + s + "\"";
    }

    /**
     * Only the one-character string consisting of a double quote changes, becoming a backslash
     * followed by the quote.
     */
    private String addLeadingSlash(String s) { // escapes a double quote
        if ("\"".equals(s)) {
            s = "\\" + s;
        }
        return s;
    }
}

/*
 * Checks the fntdsc writer plug-in through its FontWriterPlugin interface, each test building a
 * Font in a fresh JUnit temporary folder and reading back what write produced. The expected text
 * pins the whole format: fontPath, the count of non-space symbols, the font size as height,
 * spaceWidth, then one quoted line per symbol sorted by char.
 */
package com.mivora.fntdscfontplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mivora.fonteditor.font.Font;
import com.mivora.fonteditor.font.Symbol;
import com.mivora.fonteditor.io.FontWriteFailedException;
import com.mivora.fonteditor.plugin.FontWriterPlugin;

import java.io.File;
import java.nio.file.Files;

import javax.swing.filechooser.FileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FNTDSCFontWriterPluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FontWriterPlugin plugin = new FNTDSCFontWriterPlugin();

    @Test
    public void writesHeaderSymbolsInCharOrderAndCopiesImage() throws Exception {
        File image = folder.newFile("glyphs.png");
        byte[] imageBytes = {(byte) 0x89, 'P', 'N', 'G', 0};
        Files.write(image.toPath(), imageBytes);
        Font font = new Font(image, 8);
        font.addSymbol(new Symbol('B', 6, 0, 5, 7, 0, 1));
        // The space symbol is left out of the chars count and the symbol lines; the expected
        // spaceWidth 4 equals its width 3 plus its offsetX 1.
        font.addSymbol(new Symbol(' ', 0, 0, 3, 0, 1, 0));
        font.addSymbol(new Symbol('"', 12, 0, 2, 3, 0, 0));
        font.addSymbol(new Symbol('A', 0, 0, 5, 7, 0, 1));
        File destination = new File(folder.getRoot(), "out.fntdsc");

        plugin.write(destination, font);

        // Symbols were added as B, space, quote, A but come out as quote (34), A (65), B (66), the
        // order Symbol.compareTo gives; a quote inside its quotes is escaped with a backslash.
        assertEquals("fontPath \"out.png\"\nchars 3\nheight 8\nspaceWidth 4\n"
                + "\"\\\"\" 12 0 2 3 0 0\n\"A\" 0 0 5 7 0 1\n\"B\" 6 0 5 7 0 1\n", Files.readString(destination.toPath()));
        // The image is copied unchanged beside the output and named after it, so out.fntdsc gives
        // out.png.
        assertArrayEquals(imageBytes, Files.readAllBytes(new File(folder.getRoot(), "out.png").toPath()));
    }

    @Test
    public void writesEmptyFontPathAndDefaultSpaceWidthWithoutImageOrSpace() throws Exception {
        Font font = new Font(null, 5);
        font.addSymbol(new Symbol('b', 4, 0, 3, 5, 0, 0));
        font.addSymbol(new Symbol('a', 0, 0, 4, 5, 1, 0));
        File destination = new File(folder.getRoot(), "plain.fntdsc");

        plugin.write(destination, font);

        // With a null image the path is empty, and with no space symbol spaceWidth falls back to
        // 1.
        assertEquals("fontPath \"\"\nchars 2\nheight 5\nspaceWidth 1\n"
                + "\"a\" 0 0 4 5 1 0\n\"b\" 4 0 3 5 0 0\n", Files.readString(destination.toPath()));
    }

    @Test
    public void failedWriteThrowsAndLeavesNoDestination() {
        Font font = new Font(new File(folder.getRoot(), "missing.png"), 8);
        font.addSymbol(new Symbol('A', 0, 0, 5, 7, 0, 1));
        File destination = new File(folder.getRoot(), "out.fntdsc");

        try {
            plugin.write(destination.getPath(), font);
            // fail throws an AssertionError, which the catch below does not take, so a write that
            // succeeds fails the test.
            fail("write should fail without its image");
        } catch (FontWriteFailedException e) {
            assertFalse(destination.exists());
        }
    }

    @Test
    public void filterAcceptsFoldersAndFntdscFilesInAnyCase() throws Exception {
        FileFilter filter = plugin.getFileFilter();

        assertTrue(filter.accept(folder.newFolder("fonts")));
        assertTrue(filter.accept(new File("x.fntdsc")));
        assertTrue(filter.accept(new File("x.FNTDSC")));
        assertFalse(filter.accept(new File("x.png")));

        // Changing the returned array must not change the next result, so each call has to return
        // its own array.
        plugin.getFormatNames()[0] = "changed";
        assertArrayEquals(new String[] {"fntdsc"}, plugin.getFormatNames());
    }
}

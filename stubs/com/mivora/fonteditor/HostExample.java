// Stand-in for the font editor: builds a font from the command line and saves it with the plug-in.
package com.mivora.fonteditor;

import com.mivora.fntdscfontplugin.FNTDSCFontWriterPlugin;
import com.mivora.fonteditor.font.Font;
import com.mivora.fonteditor.font.Symbol;
import com.mivora.fonteditor.io.FontWriteFailedException;
import com.mivora.fonteditor.plugin.FontWriterPlugin;
import com.mivora.util.ExtensionFileFilter;
import com.mivora.util.Utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class HostExample {

    public static void main(String[] args) {
        if (args.length < 4) {
            System.err.println("usage: HostExample destination image|\"\" height C:x,y,width,height,offsetX,offsetY...");
            System.exit(2);
        }
        Font font = new Font(args[1].isEmpty() ? null : new File(args[1]), Integer.parseInt(args[2]));
        for (int i = 3; i < args.length; i++) {
            String[] values = args[i].substring(2).split(",");
            int[] n = new int[6];
            for (int j = 0; j < n.length; j++) {
                n[j] = Integer.parseInt(values[j]);
            }
            font.addSymbol(new Symbol(args[i].charAt(0), n[0], n[1], n[2], n[3], n[4], n[5]));
        }

        FontWriterPlugin plugin = new FNTDSCFontWriterPlugin();
        FileFilter filter = plugin.getFileFilter();
        System.out.println(plugin.getName() + " " + plugin.getVersion() + " by " + plugin.getProvider());
        System.out.println(plugin.getDescription());
        System.out.println("formats: " + String.join(", ", plugin.getFormatNames()) + "; filter: " + filter.getDescription());

        // As a save dialog does: a name typed without an extension gets the filter's.
        File destination = new File(args[0]);
        if (Utilities.getExtension(destination).isEmpty()) {
            destination = new File(Utilities.addExtension(args[0], ((ExtensionFileFilter) filter).getExtension()));
        }
        if (!filter.accept(destination)) {
            System.err.println(destination + " is refused: not " + filter.getDescription());
            System.exit(1);
        }
        try {
            plugin.write(destination, font);
            System.out.println("wrote " + destination);
        } catch (FontWriteFailedException e) {
            System.err.println("could not write " + destination + ": " + e.getCause());
            System.exit(1);
        }
    }
}

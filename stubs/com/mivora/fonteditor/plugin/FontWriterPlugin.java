// Stand-in for the font editor's interface for font writer plug-ins.
package com.mivora.fonteditor.plugin;

import com.mivora.fonteditor.font.Font;
import com.mivora.fonteditor.io.FontWriteFailedException;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public interface FontWriterPlugin {

    String getName();

    String getVersion();

    String getProvider();

    String getDescription();

    String[] getFormatNames();

    FileFilter getFileFilter();

    void write(String path, Font font) throws FontWriteFailedException;

    void write(File destinationFile, Font font) throws FontWriteFailedException;
}

// Stand-in for the maker's util library: a chooser filter by file extension.
package com.mivora.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders, so a chooser can browse, and files whose extension equals one of
 * <code>extensions</code>, ignoring case.
 */
public abstract class ExtensionFileFilter extends FileFilter {

    protected String[] extensions;

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String extension = Utilities.getExtension(file);
        for (String accepted : extensions) {
            if (accepted.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the extension a save dialog adds to a name typed without one
     */
    public abstract String getExtension();
}

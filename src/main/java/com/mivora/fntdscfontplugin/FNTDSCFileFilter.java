/*
 * Lets a Swing file chooser list FNTDSC files by giving the inherited extension filter one
 * extension, plus a display label and a lowercase default extension.
 */
package com.mivora.fntdscfontplugin;

import com.mivora.util.ExtensionFileFilter;

/**
 * Simple <code>FileFilter</code> for displaying FNTDSC (font description) files.
 *
 */
public class FNTDSCFileFilter extends ExtensionFileFilter {

    private static final String[] EXTENSIONS = new String[] {"FNTDSC"};

    public FNTDSCFileFilter() {
        extensions = EXTENSIONS;
    }

    public String getDescription() {
        return "FNTDSC (*.FNTDSC)";
    }

    public String getExtension() {
        return "fntdsc";
    }
}

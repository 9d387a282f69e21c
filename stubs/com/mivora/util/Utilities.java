// Stand-in for the maker's util library: file name and copy helpers.
package com.mivora.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Utilities {

    // The part of the name after its last dot, or "" when there is none.
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return (dot < 0) ? "" : name.substring(dot + 1);
    }

    // The path, folder kept, without the dot and extension of the name.
    public static String removeExtension(File file) {
        String path = file.getPath();
        int dot = file.getName().lastIndexOf('.');
        return (dot < 0) ? path : path.substring(0, path.length() - file.getName().length() + dot);
    }

    public static String addExtension(String path, String extension) {
        return extension.isEmpty() ? path : path + "." + extension;
    }

    // Replaces a file already at to; keeps the source's modified time only when keepDate is true.
    public static void copyFile(File from, File to, boolean keepDate) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (keepDate) {
            to.setLastModified(from.lastModified());
        }
    }
}

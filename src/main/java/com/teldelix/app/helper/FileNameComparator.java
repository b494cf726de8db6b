package com.teldelix.app.helper;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, ascending. Clips written by the cropper are named by their creation time,
 * so this is also oldest first.
 */
public class FileNameComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        // Plain String order by char value: case-sensitive, and "10" sorts before "9".
        return first.getName().compareTo(second.getName());
    }
}

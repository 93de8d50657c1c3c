/*
 * Constants for jar and file names and the class-file suffix, plus a pattern compiled
 * case-insensitive.
 */
package com.torritix.utils;

import java.util.regex.Pattern;

public class UtilsDict {
    public static final Pattern INNER_PATTERN = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    public static final String JAR = "jar";
    public static final String CLASS_SUFFIX = ".class";
    public static final String FILE = "file";
}

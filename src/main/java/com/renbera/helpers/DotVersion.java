/*
 * Orders versions part by part as numbers, so "10.0" comes after "9.9" where a plain string
 * compare would not.
 */
package com.renbera.helpers;

/**
 * A dotted version such as "40.11.0"; an int version is read as XXYYZZ (170400 is 17.4.0).
 */
public class DotVersion implements Comparable<DotVersion> {
    private final String version;

    public DotVersion(String version) {
        this.version = version;
    }

    public DotVersion(int version) {
        // 40110 gives 40110/10000=4, 40110/100%100=1 and 40110%100=10, so "4.1.10".
        this(version / 10000 + "." + version / 100 % 100 + "." + version % 100);
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int compareTo(DotVersion other) {
        String[] mine = version.split("\\.");
        String[] theirs = other.version.split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            // A part one side lacks counts as 0, so "1.2" equals "1.2.0"; a part that is not a
            // number throws NumberFormatException.
            int a = i < mine.length ? Integer.parseInt(mine[i].trim()) : 0;
            int b = i < theirs.length ? Integer.parseInt(theirs[i].trim()) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }
}

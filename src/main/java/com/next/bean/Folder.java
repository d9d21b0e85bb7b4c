/*
 * Plain holder for one folder entry of the photo picker; id and name are fixed, while count and
 * coverPath can be changed after creation.
 */
package com.next.bean;

/**
 * A photo folder (media bucket) of the picker: its image count, bucket id, name and cover image path.
 * The "all" entry has id "all" and a count of -1.
 */
public final class Folder {
    public int count;
    public final String id;
    public final String name;
    public String coverPath;

    public Folder(int count, String id, String name, String coverPath) {
        this.count = count;
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
    }
}

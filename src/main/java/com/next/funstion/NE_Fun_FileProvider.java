package com.next.funstion;

import c0.c_2;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public class NE_Fun_FileProvider extends c_2 {
    public NE_Fun_FileProvider() {
    }
}

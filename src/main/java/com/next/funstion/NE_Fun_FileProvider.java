/*
 * Subclasses the support library FileProvider and adds only an empty constructor.
 */
package com.next.funstion;

import androidx.core.content.FileProvider;

public class NE_Fun_FileProvider extends FileProvider {
    public NE_Fun_FileProvider() {
    }
}

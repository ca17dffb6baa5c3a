/*
 * Stand-in for com.zhihu.matisse.MimeType (see Matisse): the kinds of media a pick may return.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*");

    final String mType;

    MimeType(String type) {
        mType = type;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}

package com.valmedex.wiwj.photoview;

/**
 * One picked picture, the element type of Bimp.tempSelectBitmap. No caller reads or writes any
 * of its members: the list is only counted and cleared.
 */
public class ImageItem {
}

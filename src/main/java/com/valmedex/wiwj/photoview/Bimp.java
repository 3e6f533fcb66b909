/*
 * Keeps a shared static list of selected images and a counter, and decodes an image file into a
 * Bitmap subsampled by a power of two until both sides fit within 1000 pixels.
 */
package com.valmedex.wiwj.photoview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
  public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();   //选择的图片的临时列表
  public static int max = 0;

  public static Bitmap revitionImageSize(String path) throws IOException{
    BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));

    BitmapFactory.Options options = new BitmapFactory.Options();
    // This pass reads only the size into outWidth and outHeight, so the stream is closed and
    // reopened for the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(in,null,options);
    in.close();
    int i = 0;
    Bitmap bitmap = null;
    while(true){
      // Example: a 3000x2000 image fails at i=0 (3000) and i=1 (1500), then passes at i=2
      // (750x500), so inSampleSize is 4.
      if((options.outWidth >> i <=1000) && (options.outHeight >> i <= 1000)){
        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D,i);
        options.inJustDecodeBounds = false;
        try {
          bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
          in.close();
        }
        break;
      }
      i += 1;
    }
    return bitmap;
  }
}

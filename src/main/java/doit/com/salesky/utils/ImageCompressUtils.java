/*
 * Decodes an image from a resource, a bitmap, a stream or a file path into a smaller bitmap by
 * subsampling. Each overload first decodes only the bounds to read the source width and height. It
 * takes inSampleSize as the larger of the two ceiling ratios of source size to requested size. It
 * then decodes again with that sample size. The decoder rounds the sample size down to a power of
 * two, so the result can come out somewhat larger or smaller than requested.
 */
package doit.com.salesky.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressUtils {

    /**
     * 将指定的图片从Resource中载入内存，并根据指定的像素高度/宽度对图片进行采样计算
     * 从而按照一定的缩放比例 将图片载入内存
     *
     * @param rescId    图片资源文件ID
     * @param reqWidth  要求图片的宽度
     * @param reqHeight 要求图片的高度
     * @return Bitmap
     */
    public static Bitmap compressBySize(Context context, int rescId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();

        //禁止图片缩放处理
        options.inScaled = false;
        //inJustDecodeBounds设置为true，当获取图片资源时不将整个图片创建到内存中，
        //但option 对象的一些属性outWidth、outHeight等是已经赋值的，
        //所以可以从option中获取到宽高。
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), rescId, options);
        int width = options.outWidth;
        int height = options.outHeight;

        int heightSampleSize = 0, widthSampleSize = 0;

        if (reqWidth > 0) widthSampleSize = (int) Math.ceil(width / (float) reqWidth);

        if (reqHeight > 0) heightSampleSize = (int) Math.ceil(height / (float) reqHeight);

        // Example: a 3000x2000 image with an 800x800 request gives ceil(3.75)=4 and ceil(2.5)=3,
        // so inSampleSize is 4 and the decode is 750x500. A request that is not positive leaves
        // its side at 0; if both are 0, the decoder treats 0 as 1 and the image decodes at full
        // size.
        options.inSampleSize = Math.max(widthSampleSize, heightSampleSize);

        options.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeResource(context.getResources(), rescId, options);

        // 按照计算好的缩放比例重新将图片加载到内存
        bitmap = BitmapFactory.decodeResource(context.getResources(), rescId, options);

        return bitmap;
    }

    /**
     * 将指定的图片载入内存，并根据指定的像素高度/宽度对图片进行采样计算
     * 从而按照一定的缩放比例 将图片载入内存
     *
     * @param bitmap    要使用图片资源
     * @param reqWidth  要求图片的宽度
     * @param reqHeight 要求图片的高度
     * @return Bitmap
     */
    public static Bitmap compressBySize(Bitmap bitmap, int reqWidth, int reqHeight) {

        // The caller's bitmap is re-encoded as lossless PNG just to read its bounds. Alpha is
        // kept, and the caller's bitmap is not recycled.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality value is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // The requested sizes are divided without a positive check; a request of 0 against a
        // positive source size gives an infinite ratio, which the int cast turns into
        // Integer.MAX_VALUE.
        int heightSampleSize = (int) Math.ceil(height / (float) reqHeight);
        int widthSampleSize = (int) Math.ceil(width / (float) reqWidth);
        inSampleSize = Math.max(widthSampleSize, heightSampleSize);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // bitmap here is the null result of the bounds-only decode, so this call does nothing.
        recycleBitmap(bitmap);
        bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
        return bitmap;
    }

    /**
     * 将图片数据流载入内存，并根据指定的像素高度/宽度对图片进行采样计算
     * 从而按照一定的缩放比例 将图片载入内存
     *
     * @param in        要使用图片资源
     * @param reqWidth  要求图片的宽度
     * @param reqHeight 要求图片的高度
     * @return Bitmap
     */
    public static Bitmap compressBySize(InputStream in, int reqWidth, int reqHeight) {
        // The whole stream is buffered in memory so it can be decoded twice. A read error returns
        // null, and the stream is left open for the caller.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int read;
            byte[] buff = new byte[1024];
            while ((read = in.read(buff)) != -1) {
                baos.write(buff, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        byte[] data = baos.toByteArray();

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Same calculation as the bitmap overload, again with no positive check on the requested
        // sizes.
        int heightSampleSize = (int) Math.ceil(height / (float) reqHeight);
        int widthSampleSize = (int) Math.ceil(width / (float) reqWidth);
        inSampleSize = Math.max(widthSampleSize, heightSampleSize);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        recycleBitmap(bitmap);
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap;
    }

    /**
     * 将指定的图片文件载入内存，并根据指定的像素高度/宽度对图片进行采样计算
     * 从而按照一定的缩放比例 将图片载入内存  图片的呈现肯定会有损耗 ,使用时要慎重
     *
     * @param pathName  图片文件路径名称
     * @param reqWidth  要求图片的宽度
     * @param reqHeight 要求图片的高度
     * @return Bitmap
     */
    public static Bitmap compressBySize(String pathName, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        //禁止图片缩放处理
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        // Bounds-only decode of the file; when the file is missing or cannot be decoded, outWidth
        // and outHeight are set to -1.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        int width = options.outWidth;
        int height = options.outHeight;

        int heightSampleSize = 0, widthSampleSize = 0;

        if (reqWidth > 0) widthSampleSize = (int) Math.ceil(width / (float) reqWidth);

        if (reqHeight > 0) heightSampleSize = (int) Math.ceil(height / (float) reqHeight);

        options.inSampleSize = Math.max(widthSampleSize, heightSampleSize);

        options.inJustDecodeBounds = false;

        //先创建bitmap 然后recycle
        recycleBitmap(bitmap);
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * Skips null and already recycled bitmaps; System.gc is only a hint to collect after
     * recycling.
     */
    private static void recycleBitmap(Bitmap bitmap){

        if (null!=bitmap){
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }

    }
}

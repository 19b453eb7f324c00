/*
 * Shrinks image files and writes the results as new files, returning the new paths in input order.
 * The list methods first create the shared folder in absolutepath if it is missing. Scale and
 * Scale1 then decode each entry, reduce it by sampling or JPEG quality, and write a
 * timestamp-named file into that folder. Scale112 sends each entry through
 * compressImage(String,...), which resolves a content URI, fits the image in a box, corrects EXIF
 * rotation, lowers quality under a size limit and saves to a separate external folder.
 * Scale1(Activity,...) passes each file and the screen size to PhotoBitmapUtils. dele and deled
 * empty the shared folder, and the Bitmap helpers work in memory only.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;

public class PhotoScale {
   /**
    * Resolved once when the class loads and shared by Scale, Scale112, Scale1,
    * Scale1(Activity,...) and dele, so every call in the process uses the same folder.
    */
   static String absolutepath= FileUtil.filePath(1);

    /**
     * Returns one output path per input path, even when decoding or writing failed, so callers
     * must not assume each returned file holds an image.
     */
    public static List<String> Scale(List<String > path1)
    {
        File file1=new File(absolutepath);
        if (!file1.exists()){
                file1.mkdirs();
        }

        List<String> list_s=new ArrayList<>();
        for (String path2:path1){

            int inSampleSize = 1;
            BitmapFactory.Options options=new BitmapFactory.Options();
            // 设置成了true,BitmapFactory.decodeFile(pathName, opts);返回的bitmap为null，
            // 但是opt.outWidth、opt.outHeight为原图片的宽度和高度
            options.inJustDecodeBounds=true;
            // On a failed bounds decode the outWidth and outHeight values are -1, so the division
            // below gives 0 and the clamp to 1 still applies.
            BitmapFactory.decodeFile(path2,options);

            options.inJustDecodeBounds=false;
            int w=options.outWidth;
            int h=options.outHeight;
            int hh=300;
            int ww=300;

            // The longer side decides the factor. For a 4000x3000 photo, 4000/300 = 13, which the
            // decoder rounds down to a power of two, 8, giving about 500x375.
            if(w > h)
            {
                inSampleSize=w/ww;
            }else
            {
                inSampleSize=h/hh;
            }

            // Images with both sides under 300 give 0 here, such as 200/300, and are decoded at
            // full size.
            if (inSampleSize <= 0)
            {
                inSampleSize=1;
            }
            options.inSampleSize=inSampleSize;
            //设置为false,解析一个图片
            Bitmap bitmap=BitmapFactory.decodeFile(path2, options);
            // The name is the current millisecond time plus the entry index, so the list holds
            // this path even if writing it failed.
            String nameStr=absolutepath+"/"+new Date().getTime()+"_"+list_s.size()+".png";
            File file=new File(nameStr);
            try {
                FileOutputStream fileOutputStream=new FileOutputStream(file);
                try {
                    if(bitmap!=null && bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream))
                    {
                        fileOutputStream.flush();
                    }
                } finally {
                    fileOutputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Added after the try block, so a failed write still leaves its path in the result.
            list_s.add(nameStr);
        }

                  return list_s;
    }
    /**
     * Each entry becomes at most 600x600 and about 100 KB. A failed entry adds null instead of a
     * path, and the files go to compressImage's own output folder.
     */
    public static List<String> Scale112(List<String > path1)
    {
        File file1=new File(absolutepath);
        if (!file1.exists()){
            file1.mkdirs();
        }

        List<String> list_s=new ArrayList<>();
        for (String path2:path1){
            list_s.add(PhotoScale.compressImage(path2,600,600,100));
        }

        return list_s;
    }

    public static void dele()
    {
        File file=new File(absolutepath);

        deled(file);

    }
    /**
     * Deletes depth first because a directory can only be removed once its children are gone. A
     * plain file or an empty directory is deleted directly.
     */
    public static void deled(File file)
    {
        if (file.isDirectory())
        {
            if(file.length() > 0)
            { File[] files=file.listFiles();
                for (File file1:files)
                {
                    deled(file1) ;
                }
                file.delete() ;
            }else
            {
                file.delete() ;
            }
        }else
        {
            file.delete() ;
        }
    }

    public static Bitmap ScaleBitmap(Bitmap bitmap)
    {
        Matrix matrix = new Matrix();
        // Halves both sides, so 1000x800 becomes 500x400.
        matrix.postScale(0.5f,0.5f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }
    public static Bitmap ScaleBitmap2(Bitmap bitmap)
    {

        // Forces 120x120 whatever the source ratio, so non-square images are stretched or
        // squashed.
        return Bitmap.createScaledBitmap(bitmap, 120, 120, true);

    }

    /**
     * Keeps full resolution and only lowers JPEG quality in memory, then stores the result as PNG.
     * The name uses only the millisecond, so two entries written in the same millisecond share a
     * name and the later one overwrites the earlier one.
     */
    public static List<String> Scale1(List<String > path1)
    {
        File file1=new File(absolutepath);
        if (!file1.exists()){
            file1.mkdirs();
        }

        List<String> list_s=new ArrayList<>();
        for (String path2:path1){

            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds=false;

            Bitmap bitmap=BitmapFactory.decodeFile(path2, options);
            if (bitmap!=null) bitmap=compressImage(bitmap);
            String nameStr=absolutepath+"/"+new Date().getTime()+".png";
            File file=new File(nameStr);
            try {
                FileOutputStream fileOutputStream=new FileOutputStream(file);
                try {
                    if(bitmap!=null && bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream))
                    {
                        fileOutputStream.flush();
                    }
                } finally {
                    fileOutputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            list_s.add(nameStr);
        }

        return list_s;
    }

    /**
     * Width and height are unchanged. Only JPEG artefacts are introduced, and any transparency is
     * lost on the JPEG round trip.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int quality=100;
        // The integer division means anything under 101 KB passes. The steps are 100, 90 and so on
        // down to 0, after which the loop stops even if the data is still too large.
        while ( baos.toByteArray().length / 1024>100 && quality>0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            quality-=10;//图片质量每次减少10
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中

        Bitmap bitmap=BitmapFactory.decodeStream(bais, null, null);  // 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Writes one PNG into the FileUtil.filePath(1) folder and returns its canonical path, or null
     * if opening or writing the file failed. The 85 has no effect because PNG ignores the quality
     * argument.
     */
    public static String getPath(Bitmap bitmap) {
        File appDir = new File(FileUtil.filePath(1));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = new Date().getTime() + ".png";
        File file = new File(appDir.getAbsolutePath()+File.separator+fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
            return file.getCanonicalPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<String> Scale1(Activity context,List<String > path1)
    {

        File file1=new File(absolutepath);
        if (!file1.exists()){
            file1.mkdirs();
        }

        List<String> list_s=new ArrayList<>();
        for (String path2:path1){
            //           压缩自己的定义
            DisplayMetrics dm = new DisplayMetrics();
            // Re-read for every entry. The height is passed before the width in the array handed
            // to PhotoBitmapUtils.
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 获取宽高
            int windowsWidth = dm.widthPixels;
            int windowsHeight = dm.heightPixels;
            Bitmap bitmap = PhotoBitmapUtils.createNewBitmapAndCompressByFile(path2, new int[]{windowsHeight, windowsWidth});
            String targetImg = PhotoBitmapUtils.saveMyBitmap(path2, bitmap);
            list_s.add(targetImg);
        }

        return list_s;
    }


    /**
     * Accepts either a content URI or a plain path. It returns the path of a JPEG-encoded copy, or
     * null if the source cannot be resolved, decoded, rotated or written.
     */
    public static String compressImage(String tragetPath, int width, int height, int sampleKB) {

        String path = getFilePathFromUri(tragetPath);

        //获取原文件的宽高，限定压缩后的目标宽高，根据这四个数值得到压缩比。
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, mOptions);
        float srcWidth = mOptions.outWidth;
        float srcHeight = mOptions.outHeight;
        float destWidth = width;
        float destHeight = height;
        float srcRatio = srcWidth / srcHeight;
        float destRatio = destWidth / destHeight;
        // Fits the source inside the box while keeping its ratio. For 4000x3000 into 600x600,
        // srcRatio 1.33 is above destRatio 1, so the height becomes 600/1.33 = 450 and the target
        // is 600x450. A source already inside the box keeps its own size.
        if (srcWidth > destWidth || srcHeight > destHeight) {
            if (srcRatio < destRatio) {
                destWidth = destHeight * srcRatio;
            } else if (srcRatio > destRatio) {
                destHeight = destWidth / srcRatio;
            }
        } else {
            destWidth = srcWidth;
            destHeight = srcHeight;
        }
        // Sampling first keeps memory low. The exact target size is reached by createScaledBitmap
        // afterwards.
        mOptions.inSampleSize = computSampleSize(mOptions, destWidth, destHeight);
        mOptions.inJustDecodeBounds = false;

        Bitmap targetBitmap, sourceBitmap;
        try {
            sourceBitmap = BitmapFactory.decodeFile(path, mOptions);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            sourceBitmap = null;
        }
        if (sourceBitmap == null) {
            return null;
        }
        //创建压缩后的图片
        targetBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) destWidth, (int) destHeight, true);
        // createScaledBitmap can return the source itself when the size already matches, and
        // recycling it then would break targetBitmap.
        if (targetBitmap != sourceBitmap) {
            sourceBitmap.recycle();
        }
        //如果图片有旋转角度，纠正旋转角度。
        Bitmap resultBitmap;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Orientations other than the three rotations, including flips, leave the matrix as
            // identity.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            resultBitmap = Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.getWidth(), targetBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        //进行质量压缩并保存图片至文件流
        ByteArrayOutputStream streamQuality = new ByteArrayOutputStream();
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, streamQuality);
        int quality = 100;
        // Unlike the Bitmap overload, quality is clamped and one final pass at 0 is made before
        // stopping, so the result can still exceed sampleKB.
        while (streamQuality.toByteArray().length / 1024 > sampleKB) {
            streamQuality.reset();
            quality -= 10;
            quality = Math.max(0, quality);
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, quality, streamQuality);
            if (quality == 0) {
                break;
            }
        }
        resultBitmap.recycle();
        // The output name is the source file name inside a fixed folder on external storage, so
        // sources with the same name overwrite each other.
        String outputPath = getOutputFileName(path);
        FileOutputStream fosQuality = null;
        try {
            fosQuality = new FileOutputStream(outputPath);
            BufferedOutputStream bosQuality = new BufferedOutputStream(fosQuality);
            bosQuality.write(streamQuality.toByteArray());
            bosQuality.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            outputPath = null;
        } catch (IOException e) {
            e.printStackTrace();
            outputPath = null;
        } finally {
            try {
                streamQuality.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fosQuality != null) {
                try {
                    fosQuality.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return outputPath;
    }

    /**
     * When the resolver returns no cursor, the parsed URI's path part is used directly. A cursor
     * without a DATA column, or an empty cursor, gives null.
     */
    private static String getFilePathFromUri(String uriPath) {
        Uri uri = Uri.parse(uriPath);
        ContentResolver cr = App.context.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index < 0 || !cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Picks the smaller rounded ratio so the sampled decode stays at or above the target size. For
     * 4000x3000 to 600x450 both ratios round to 7, which the decoder lowers to 4 and decodes at
     * 1000x750.
     */
    private static int computSampleSize(BitmapFactory.Options options, float targetWidth, float targetHeight) {
        int sampleSize = 1;
        float widthScale = options.outWidth / targetWidth;
        float heightScale = options.outHeight / targetHeight;
        if (options.outWidth > targetWidth || options.outHeight > targetHeight) {
            sampleSize = Math.round(widthScale) < Math.round(heightScale) ? Math.round(widthScale) : Math.round(heightScale);
        }

        return sampleSize;
    }

    private static String getOutputFileName(String path) {
        File imgFile = new File(path);
        File outputFileDir = new File(
                Environment.getExternalStorageDirectory().getPath(),
                "LGImgCompressor/Images");
        if (!outputFileDir.exists()) {
            outputFileDir.mkdirs();
        }
        return outputFileDir.getAbsolutePath() + File.separator + imgFile.getName();
    }

}

// Stand-in for the image-selector library's ImageSelectorActivity: a grid of the device's pictures (and a camera cell) from which the user picks; returns the paths in "outputList", written from its callers.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Preview and crop are not offered: a tap selects. */
public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String EXTRA_RESULT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    private static final int REQUEST_CAMERA = 67;

    private int maxSelectNum;
    private int mode;
    private boolean enableCamera;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;

    public static void start(Activity activity, List<String> selected, int maxSelectNum, int mode,
                             boolean enableCamera, boolean enablePreview, boolean enableCrop) {
        start(activity, selected, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, REQUEST_IMAGE);
    }

    public static void start(Activity activity, List<String> selected, int maxSelectNum, int mode,
                             boolean enableCamera, boolean enablePreview, boolean enableCrop, int requestCode) {
        // The intent carries only the preselected paths, the limit, the mode and the camera flag.
        // enablePreview and enableCrop go no further than this signature, whereas the library
        // passes them on to its preview and crop screens.
        activity.startActivityForResult(intent(activity, selected, maxSelectNum, mode, enableCamera), requestCode);
    }

    public static void startByFragment(Fragment fragment, List<String> selected, int maxSelectNum, int mode,
                                       boolean enableCamera, boolean enablePreview, boolean enableCrop) {
        startByFragment(fragment, selected, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, REQUEST_IMAGE);
    }

    public static void startByFragment(Fragment fragment, List<String> selected, int maxSelectNum, int mode,
                                       boolean enableCamera, boolean enablePreview, boolean enableCrop, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity(), selected, maxSelectNum, mode, enableCamera), requestCode);
    }

    private static Intent intent(Context context, List<String> selected, int maxSelectNum, int mode, boolean enableCamera) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putStringArrayListExtra("selected", selected == null ? new ArrayList<String>() : new ArrayList<>(selected));
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("mode", mode);
        intent.putExtra("enableCamera", enableCamera);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = Math.max(1, getIntent().getIntExtra("maxSelectNum", 9));
        mode = getIntent().getIntExtra("mode", MODE_MULTIPLE);
        enableCamera = getIntent().getBooleanExtra("enableCamera", true);
        ArrayList<String> already = getIntent().getStringArrayListExtra("selected");
        if (already != null) selected.addAll(already);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new Cells();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (enableCamera && position == 0) {
                    // No EXTRA_OUTPUT file is given, so the camera app hands back only the
                    // thumbnail bitmap that onActivityResult saves. The library instead has the
                    // camera write the full-size picture to a file it created beforehand.
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (camera.resolveActivity(getPackageManager()) != null) startActivityForResult(camera, REQUEST_CAMERA);
                    else Toast.makeText(ImageSelectorActivity.this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                    return;
                }
                toggle(images.get(position - (enableCamera ? 1 : 0)));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /** The device's pictures, newest first; none when they cannot be read. */
    private void loadImages() {
        // The pictures are queried on the main thread into one flat list, newest first. The
        // library loads them in the background through a loader and lets the user switch between
        // folders.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (RuntimeException e) {
            images.clear();
        }
    }

    private void toggle(String path) {
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "最多选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxSelectNum + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** A camera picture arrives as a small bitmap; it is saved to the cache and picked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) return;
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        images.add(0, file.getAbsolutePath());
        if (mode == MODE_SINGLE || selected.size() < maxSelectNum) toggle(file.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    private class Cells extends BaseAdapter {
        public int getCount() { return images.size() + (enableCamera ? 1 : 0); }
        public Object getItem(int position) { return position; }
        public long getItemId(int position) { return position; }

        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            FrameLayout cell = new FrameLayout(ImageSelectorActivity.this);
            cell.setLayoutParams(new AdapterView.LayoutParams(size, size));
            TextView label = new TextView(ImageSelectorActivity.this);
            label.setGravity(Gravity.CENTER);
            if (enableCamera && position == 0) {
                label.setText("拍照");
                cell.setBackgroundColor(Color.DKGRAY);
                label.setTextColor(Color.WHITE);
                cell.addView(label);
                return cell;
            }
            String path = images.get(position - (enableCamera ? 1 : 0));
            ImageView image = new ImageView(ImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            // Each cell decodes its picture again at one eighth size on every bind, with no cache.
            // The library hands thumbnail loading to an image-loading library.
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            cell.addView(image);
            if (selected.contains(path)) {
                label.setText("\u2713");
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(0x80000000);
                cell.addView(label);
            }
            return cell;
        }
    }
}

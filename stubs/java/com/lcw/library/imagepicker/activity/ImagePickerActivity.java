// Replacement for the lcw ImagePicker library, which no registry serves: the picking screen, a grid of the device's pictures and/or videos from MediaStore, with an optional camera cell.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.SelectionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private final List<String> paths = new ArrayList<>();
    private final ImagePicker picker = ImagePicker.getInstance();
    private final SelectionManager selection = SelectionManager.getInstance();
    private TextView done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pictures are listed first and videos after them, each run newest first by date added, in
        // one grid with no folder choice, unlike the library, which lets the user switch between
        // folders.
        if (picker.isShowImage()) paths.addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        if (picker.isShowVideo()) paths.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(picker.getTitle());
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setTextSize(16);
        done.setOnClickListener(v -> finishWithSelection());
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(2);
        grid.setVerticalSpacing(2);
        adapter = new CellAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (hasCamera() && position == 0) {
                openCamera();
            } else if (!selection.addImageToSelectList((String) adapter.getItem(position))) {
                Toast.makeText(this, "最多只能选择" + selection.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            }
            showCount();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private List<String> query(Uri uri) {
        List<String> list = new ArrayList<>();
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) list.add(path);
            }
        } catch (SecurityException e) {
            // Without the storage permission the grid stays empty.
        }
        return list;
    }

    private boolean hasCamera() {
        return picker.isShowCamera();
    }

    private void showCount() {
        done.setText("完成(" + selection.getSelectPaths().size() + "/" + selection.getMaxCount() + ")");
        done.setEnabled(!selection.getSelectPaths().isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void finishWithSelection() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES,
                new ArrayList<>(selection.getSelectPaths())));
        finish();
    }

    private void openCamera() {
        Intent intent = new Intent(picker.isShowImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** A photo comes back as a bitmap, saved here to a file; a video comes back as a MediaStore uri. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) return;
        // No output file is passed to the camera, so a photo arrives only as the small thumbnail
        // bitmap in the "data" extra and is saved at that size, unlike the library, which has the
        // camera write the full picture to a file it provides.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        String path = photo instanceof Bitmap ? save((Bitmap) photo) : pathOf(data.getData());
        if (path == null) return;
        if (selection.addImageToSelectList(path)) {
            finishWithSelection();
        } else {
            Toast.makeText(this, "最多只能选择" + selection.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
        }
    }

    private String save(Bitmap bitmap) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private String pathOf(Uri uri) {
        if (uri == null) return null;
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        }
        return uri.getPath();
    }

    private class CellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size() + (hasCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position - (hasCamera() ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return hasCamera() && position == 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            if (getItemViewType(position) == 1) {
                TextView camera = new TextView(ImagePickerActivity.this);
                camera.setText(picker.isShowImage() ? "拍照" : "录像");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.LTGRAY);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImagePickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                int m = size / 4;
                cell.addView(mark, new FrameLayout.LayoutParams(m, m, Gravity.TOP | Gravity.END));
            }
            String path = (String) getItem(position);
            if (picker.getImageLoader() != null) picker.getImageLoader().loadImage((ImageView) cell.getChildAt(0), path);
            // The mark shows the pick order.
            int index = selection.getSelectPaths().indexOf(path);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setBackgroundColor(index >= 0 ? 0xFF3F9BF0 : 0x66000000);
            return cell;
        }
    }
}

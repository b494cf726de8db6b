/*
 * Stand-in for GPreviewActivity of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): the
 * full-screen preview GPreviewBuilder.start() opens. A black ViewPager of BasePhotoFragment pages,
 * one per image, each loaded through the loader registered with ZoomMediaLoader, and an "n/total"
 * counter when there is more than one image. No zoom or open/close animation. Views are built in
 * code. Must be registered in the manifest.
 */
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    private final List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private int currentIndex;
    private ViewPager viewPager;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ArrayList<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (data != null) {
            imgUrls.addAll(data);
        }
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        if (currentIndex < 0 || currentIndex >= imgUrls.size()) {
            currentIndex = 0;
        }
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        boolean drag = getIntent().getBooleanExtra(GPreviewBuilder.KEY_DRAG, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indexText, indexParams);
        setContentView(root);

        viewPager.setAdapter(new PhotoPagerAdapter(singleFling, drag));
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndex();
            }
        });
        updateIndex();
    }

    private void updateIndex() {
        if (imgUrls.size() > 1) {
            indexText.setVisibility(View.VISIBLE);
            indexText.setText((currentIndex + 1) + "/" + imgUrls.size());
        } else {
            indexText.setVisibility(View.GONE);
        }
    }

    public List<IThumbViewInfo> getImgUrls() {
        return imgUrls;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Closes the preview (the real one first animates back to the thumbnail). */
    public void transformOut() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        } catch (NullPointerException ignored) {
            // no loader registered: nothing was cached
        }
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        private final boolean singleFling;
        private final boolean drag;

        PhotoPagerAdapter(boolean singleFling, boolean drag) {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.singleFling = singleFling;
            this.drag = drag;
        }

        @Override
        public Fragment getItem(int position) {
            return BasePhotoFragment.getInstance(imgUrls.get(position), singleFling, drag);
        }

        @Override
        public int getCount() {
            return imgUrls.size();
        }
    }
}

/*
 * Stand-in for BasePhotoFragment of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): one
 * page of GPreviewActivity. It shows one image through the registered IZoomMediaLoader (GIFs
 * through displayGifImage), with a spinner until the loader reports. A tap on the image closes the
 * preview, a tap on the black area only when "single fling" is on, and with "drag" on a vertical
 * drag of a quarter of the page closes it. Views are built in code.
 */
package com.previewlibrary.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {

    private static final String KEY_ITEM = "key_item";
    private static final String KEY_SINGLE_FLING = "isSingleFling";
    private static final String KEY_DRAG = "isDrag";

    private IThumbViewInfo beanViewInfo;
    private boolean isSingleFling;
    private boolean isDrag;
    private ImageView imageView;
    private ProgressBar loading;

    public static BasePhotoFragment getInstance(IThumbViewInfo item, boolean singleFling, boolean drag) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        args.putBoolean(KEY_DRAG, drag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            beanViewInfo = args.getParcelable(KEY_ITEM);
            isSingleFling = args.getBoolean(KEY_SINGLE_FLING, false);
            isDrag = args.getBoolean(KEY_DRAG, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A plain ImageView, so pages here cannot be pinch-zoomed, unlike the library's page,
        // whose image view zooms.
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(inflater.getContext());
        root.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setOnTouchListener(new CloseTouchListener(root));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage();
    }

    private void loadImage() {
        String url = beanViewInfo == null ? null : beanViewInfo.getUrl();
        if (url == null || url.isEmpty()) {
            loading.setVisibility(View.GONE);
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                if (loading != null) loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (loading != null) loading.setVisibility(View.GONE);
                if (errorDrawable != null && imageView != null) imageView.setImageDrawable(errorDrawable);
            }
        };
        String lower = url.toLowerCase();
        int query = lower.indexOf('?');
        if (query >= 0) lower = lower.substring(0, query);
        if (lower.endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imageView = null;
        loading = null;
    }

    private void close() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GPreviewActivity) {
            ((GPreviewActivity) activity).transformOut();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /** Tap and drag handling for the page: see the class comment. */
    private class CloseTouchListener implements View.OnTouchListener {
        private final View page;
        private final int touchSlop;
        private float downX;
        private float downY;

        CloseTouchListener(View page) {
            this.page = page;
            this.touchSlop = ViewConfiguration.get(page.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (isDrag && imageView != null) {
                        imageView.setTranslationY(event.getY() - downY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (imageView != null) imageView.setTranslationY(0);
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        Rect hit = new Rect();
                        if (imageView != null) imageView.getHitRect(hit);
                        if (hit.contains((int) downX, (int) downY) || isSingleFling) {
                            close();
                        }
                    } else if (isDrag && Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > page.getHeight() / 4f) {
                        close();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (imageView != null) imageView.setTranslationY(0);
                    return true;
                default:
                    return false;
            }
        }
    }
}

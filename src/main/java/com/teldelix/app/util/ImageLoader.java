/*
 * Wrappers over Glide that load an image source into an ImageView, either plain, cropped to a
 * circle, with rounded corners, or stretched to screen width. The plain, circular and rounded
 * variants share the same loading placeholder, which is also shown on error, and differ only in
 * the transform applied. The scaled variant instead hands the loaded drawable to
 * ScaledImageTarget, which sizes the view itself.
 */
package com.teldelix.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldelix.app.R;
import com.teldelix.app.view.transform.CircleRoundTransform;
import com.teldelix.app.view.transform.CircleTransform;

/**
 * 使用glide进行图片加载的工具类型
 * 
 */
public class ImageLoader {

	/**
	 * 显示圆形图片
	 */
	public static void loadCircleImage(Context context, Object source, ImageView image) {
		RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_loading).error(R.mipmap.image_loading);
		requestOptions = requestOptions.transform(new CircleTransform());
		// Glide.with(context) ties the request to that context's lifecycle.
		Glide.with(context).load(source).apply(requestOptions)
				.into(image);
	}

	/**
	 * 显示图片
	 */
	public static void loadImage(Context context, Object source, ImageView image) {
		RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_loading).error(R.mipmap.image_loading);
		Glide.with(context).load(source).apply(requestOptions)
				.into(image);
	}

	/**
	 * 按屏幕宽度减去边距显示图片，保持宽高比
	 */
	public static void loadScaledImage(Context context, Object source, int margin,ImageView image) {
		// No placeholder or error image is applied here; the view is resized and filled only when
		// ScaledImageTarget receives the loaded drawable.
		Glide.with(context).load(source).into(new ScaledImageTarget(image, context,margin));
	}


	/**
	 * 显示圆角图片
	 */
	public static void loadRoundedImage(Context context, Object source, int radius,ImageView image) {
		RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_loading).error(R.mipmap.image_loading);
		requestOptions = requestOptions.transform(new CircleRoundTransform(radius));
		Glide.with(context).load(source).apply(requestOptions)
				.into(image);
	}
}

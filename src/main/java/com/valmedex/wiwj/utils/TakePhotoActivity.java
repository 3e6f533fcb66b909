/*
 * Runs a full-screen camera screen that shows a live preview, takes one JPEG, turns it a quarter
 * turn, saves it in an "image" folder on external storage and returns the file path to the caller.
 * The camera is opened only in surfaceCreated and released in surfaceDestroyed, so camera is null
 * outside that window. The take button calls capture, which uses isCapturing to ignore repeat
 * taps. myJpegCallback then either finishes with result code 101 and the path, or restarts the
 * preview so the user can try again.
 */
package com.valmedex.wiwj.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.newversion.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TakePhotoActivity extends BaseActivity implements OnClickListener {
	private Button tv_cancle;
	private ImageView tv_take;
	private SurfaceHolder surfaceHodler;
	private SurfaceView surfaceview;
	private Camera camera;
	private long currentTimeMillis;
	private File imageDir;
	private File photoFile;
	/**
	 * True from the takePicture call until the activity finishes, the save fails or the surface is
	 * destroyed.
	 */
	private boolean isCapturing;

	@Override
	protected void addToList() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.take_photo);
		initWidget();
		surfaceview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHodler = surfaceview.getHolder();
		// Ties the camera's lifetime to the preview surface, because the preview display can only
		// be attached once the surface exists.
		surfaceHodler.addCallback(new Callback() {

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				try {
					initCamera();
				} catch (Exception e) {
					showToast("打开相机失败");
					finish();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// camera is still null here if initCamera failed before opening it.
				if (null != camera) {
					camera.stopPreview();
					camera.release();
					camera = null;
				}
				isCapturing = false;
			}
		});
	}

	private void initWidget() {
		tv_cancle = (Button) findViewById(R.id.tv_cancle);
		tv_take = (ImageView) findViewById(R.id.tv_take);
		surfaceview = (SurfaceView) findViewById(R.id.surfaceview);
		tv_cancle.setOnClickListener(this);
		tv_take.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancle:
			finish();
			break;
		case R.id.tv_take:
			capture();
			break;
		}
	}

	@SuppressLint("NewApi")
	private void initCamera() {
		// Opens the first back-facing camera and returns null if the device has none. The 90°
		// display rotation makes the preview upright in portrait.
		camera = Camera.open();
		if (camera != null) {
			camera.setDisplayOrientation(90);
		}
		if (camera != null) {
			Parameters params = camera.getParameters();
			params.setPictureFormat(ImageFormat.JPEG);
			params.setJpegQuality(100);

			params.setJpegThumbnailQuality(100);
			// 设置连续自动对焦
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

			// 取第一个有效的预览尺寸，同时用作拍照尺寸
			List<Size> sizeList = params.getSupportedPreviewSizes();
			// A value of 0 means no usable size was found, so the size settings below are skipped.
			int width = 0;
			int height = 0;
			// The first size with non-negative dimensions becomes the preview size, and the picture
			// size too when the camera supports it; otherwise the defaults are kept.
			if (sizeList != null && sizeList.size() > 0) {
				for (Size size : sizeList) {
					if (size.width < 0 || size.height < 0) {
						continue;
					} else {
						width = size.width;
						height = size.height;
						break;

					}
				}
			}
			if (width > 0 && height > 0) {
				params.setPreviewSize(width, height);
				// The preview size also becomes the picture size only when the exact pair is
				// listed. For example, 1280x720 is applied to pictures only if 1280x720 appears
				// among the supported picture sizes.
				List<Size> pictureSizeList = params.getSupportedPictureSizes();
				if (pictureSizeList != null) {
					for (Size size : pictureSizeList) {
						if (size.width == width && size.height == height) {
							params.setPictureSize(width, height);
							break;
						}
					}
				}
			}

			camera.setParameters(params);
			try {
				// The preview display must be set before startPreview. If this fails, the preview
				// still starts but shows nothing.
				camera.setPreviewDisplay(surfaceHodler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 开始预览
			camera.startPreview();

		}
	}

	AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
		}
	};

	public void capture() {
		if (null != camera && !isCapturing) {
			isCapturing = true;
			// Only the third callback (JPEG) does any work. The shutter and raw callbacks are
			// empty.
			camera.takePicture(new ShutterCallback() {
				public void onShutter() {
				}
			}, new PictureCallback() {
				public void onPictureTaken(byte[] data, Camera camera) {
				}
			}, myJpegCallback);
		}
	}

	PictureCallback myJpegCallback = new PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			LogUtil.e("TAG", "拍照的字节的长度==>" + data.length);
			// The bitmap is rotated by the same 90° as the preview, so the saved photo matches
			// what the user saw.
			Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);

			android.graphics.Matrix matrix = new android.graphics.Matrix();
			matrix.reset();
			matrix.postRotate(90);
			bm = android.graphics.Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

			FileOutputStream out = null;
			try {
				currentTimeMillis = System.currentTimeMillis();
				if (imageDir == null) {
					imageDir = new File(Environment.getExternalStorageDirectory() + "/" + "image");
					if (!imageDir.exists()) {
						// mkdir creates only the last folder level, under the external storage
						// root.
						imageDir.mkdir();
					}
				}
				// The file name is the millisecond time plus ".jpg".
				photoFile = new File(imageDir, currentTimeMillis + ".jpg");
				out = new FileOutputStream(photoFile.getPath());
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
																// 100表示最高质量
				Intent intent = new Intent();
				intent.putExtra("photo", photoFile.getPath());
				// Callers read result code 101 and the "photo" extra to find the saved file.
				setResult(101, intent);
				finish();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				showToast("保存照片失败");
				// The preview stops after takePicture, so it is restarted here and the flag is
				// cleared so the next tap can capture.
				camera.startPreview();
				isCapturing = false;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
	};
}

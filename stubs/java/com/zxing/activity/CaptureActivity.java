// Stand-in for the zxing Android demo's scanner screen (not served by any registry here). There
// is no camera: the frame is the picture FRAME_FILE in the app's files folder, decoded with
// com.google.zxing:core. It returns RESULT_OK with the text under "result" and the "patientId"
// it was given, or RESULT_CANCELED when there is no readable picture.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

public class CaptureActivity extends Activity {
	/** The camera frame's file name in getFilesDir(). */
	public static final String FRAME_FILE = "capture_frame.png";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = decode(new File(getFilesDir(), FRAME_FILE));
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			Intent data = new Intent();
			data.putExtra("result", text);
			data.putExtra("patientId", getIntent().getStringExtra("patientId"));
			setResult(RESULT_OK, data);
		}
		finish();
	}

	private static String decode(File file) {
		Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
			return new MultiFormatReader().decode(image).getText();
		} catch (ReaderException e) {
			return null;
		}
	}
}

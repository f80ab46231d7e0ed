/*
 * Turns the text typed in QrCodeActivity into a QR code bitmap and shows it in that activity's
 * image view. Empty input shows a short toast instead, and an encoding failure is only printed.
 */
package com.galtevik;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.zxing.encoding.EncodingHandler;

/**
 * Click specific functionality to generate the qr code
 */
 class GenerateClickListener implements View.OnClickListener {
	final QrCodeActivity activity;

	GenerateClickListener(QrCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			String text = activity.inputText.getText().toString();
			if(!"".equals(text)) {
				// 350 is the requested size of the generated image.
				Bitmap qrCodeBitmap = EncodingHandler.createQRCode(text, 350);
				activity.qrImageView.setImageBitmap(qrCodeBitmap);				
			} else {
				Toast.makeText(activity, "Text can not be empty", Toast.LENGTH_SHORT).show();
			}
			
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

}

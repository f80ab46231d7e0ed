package com.galtevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This activity scans qr codes and generates a qr code from the entered text
 */
public class QrCodeActivity extends Activity {

	/**
	 * Package-private so GenerateClickListener can read the input and set the image.
	 */
	ImageView qrImageView;
	EditText inputText;
	private TextView resultText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		resultText = (TextView) this.findViewById(R.id.tv_scan_result);
		inputText = (EditText) this.findViewById(R.id.et_qr_string);
		qrImageView = (ImageView) this.findViewById(R.id.iv_qr_image);

		//Click handler for the button involves in Scan associated functions
		((Button) findViewById(R.id.btn_scan_barcode))
				.setOnClickListener(new ScanClickListener(this));

		// Click handler for the button involves in Generate associated functions
		((Button) findViewById(R.id.btn_add_qrcode))
				.setOnClickListener(new GenerateClickListener(this));

	}

	/**
	 * After getting the result from the scanner, show it in the result text view
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful scan updates the text; a cancelled scan leaves the previous result on
		// screen.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			// The scan screen has to put its text under the "result" extra, or null is shown.
			String scanResult = bundle.getString("result");
			resultText.setText(scanResult);
		}
	}

}

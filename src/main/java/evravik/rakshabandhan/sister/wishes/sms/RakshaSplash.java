/*
 * Entry screen showing a banner ad; a tap anywhere on the splash layout opens RakshaActivity and
 * finishes this activity, so the message screen does not lead back here.
 */
package evravik.rakshabandhan.sister.wishes.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RakshaSplash extends Activity {
	RelativeLayout splash;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		AdView adView1 = findViewById(R.id.banner2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView1.loadAd(adRequest);

		splash=findViewById(R.id.splash);
		splash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RakshaSplash.this,RakshaActivity.class));
				finish();			}
		});
	}
}

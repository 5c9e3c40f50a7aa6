/*
 * Shows one wish message at a time from the newsms string array, with next and back buttons that
 * step through it in a circle and a share button that sends the shown text through the system
 * chooser. Both navigation handlers share the index i and the counter calladd, so every sixth
 * press of either button, counted together, asks AddManager to show an interstitial. Back opens an
 * exit dialog instead of closing the screen; both of its buttons also request an interstitial, and
 * only Confirm finishes the activity.
 */
package evravik.rakshabandhan.sister.wishes.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import evravik.rakshabandhan.sister.wishes.sms.addmanager.AddManager;

public class RakshaActivity extends Activity {
	TextView tv;
	/**
	 * Loaded once in onCreate; the array must not be empty, since messages[0] is shown at once.
	 */
	String[] messages;
	/**
	 * Index of the message on screen, kept within 0 to messages.length-1 by the wrap-around in
	 * both handlers.
	 */
	int i = 0;
	/**
	 * Presses of next and back since the last interstitial request; it goes back to 0 once it
	 * reaches 6.
	 */
	int calladd=0;
    AddManager addmanager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Created before the listeners are set, so the handlers and the exit dialog can use it;
		// its constructor starts loading the interstitial.
		addmanager = new AddManager(this);
		AdView adView1 = findViewById(R.id.banner2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView1.loadAd(adRequest);

		tv = findViewById(R.id.tv);
		Button next = findViewById(R.id.next);
		Button back = findViewById(R.id.back);
		Button share = findViewById(R.id.share);
		messages = getResources().getStringArray(R.array.newsms);
		tv.setText(messages[i]);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				calladd++;
				// Example: after five presses, the sixth makes calladd 6, requests the ad and
				// resets the count to 0.
				if(calladd>=6){
					addmanager.showInterstitial();
					calladd=0;
				}
				String message;
				// At the last index a press wraps to the first; with 10 messages, i goes from 9 to
				// 0.
				if (i == messages.length - 1) {
					i = 0;
					message = messages[i];
				} else {
					i++;
					message = messages[i];
				}
				tv.setText(message);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				calladd++;
				if(calladd>=6){
					calladd=0;
					addmanager.showInterstitial();

				}
				String message;
				if (i == 0) {
					// wrap around to the last message
					i = messages.length;
					i--; // do not get ArrayIndexOutOfBoundsException
					message = messages[i];
				} else {
					i--;
					message = messages[i];
				}
				tv.setText(message);
			}
		});
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Shares the text on screen, which is always messages[i].
				sharingIntent.putExtra(Intent.EXTRA_TEXT, tv.getText().toString());
				startActivity(Intent.createChooser(sharingIntent, "Share using"));

			}
		});

	}
	/**
	 * Replaces the default finish-on-back with the exit dialog.
	 */
	@Override
    public void onBackPressed() {
        showDialog();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            showDialog();
        }

        // Back is consumed so that it only opens the exit dialog; other keys go on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public void showDialog(){

        // A new dialog is built on each call; setCancelable(false) means only its two buttons
        // close it, not back or a touch outside.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        // set icon
        alertDialogBuilder.setIcon(R.drawable.ic_launcher);
        // set title
        alertDialogBuilder.setTitle("RakshaBandhan");
        // set dialog message

        alertDialogBuilder
                .setMessage("Do you want to Exit ?")
                .setCancelable(false)
                .setPositiveButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                // The positive button is labelled Cancel and keeps the user on
                                // this screen after the interstitial request.
                                addmanager.showInterstitial();
                                // close the dialog box and stay
                                dialog.cancel();
                            }
                        }).setNegativeButton("Confirm",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {addmanager.showInterstitial();
                        // Confirm ends this activity after the ad request; RakshaSplash finished
                        // itself when it opened this screen, so back does not return to it.
                        finish();
                    }
                });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
}

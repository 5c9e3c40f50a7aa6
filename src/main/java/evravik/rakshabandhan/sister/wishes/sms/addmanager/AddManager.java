/*
 * Wraps one Google Mobile Ads interstitial for an activity: the constructor starts loading it with
 * the fixed unit id, and showInterstitial displays it only once loading has completed. Each
 * instance requests one ad a single time; nothing here loads another after it is shown.
 */
package evravik.rakshabandhan.sister.wishes.sms.addmanager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

    public class AddManager {

        private InterstitialAd interstitial;
        private AdRequest adRequest;
        private String ADunitid = "ca-app-pub-0000000000000000/0000000000";
        private Activity activity;
        /**
         * The activity is kept because the InterstitialAd is built with it as its context.
         */
        public AddManager(Activity activity){
            this.activity = activity;
            try{
                LoadMopub();
            }catch (Exception e){

            }

        }


        private void LoadMopub(){
            interstitial = new InterstitialAd(activity);
            interstitial.getAdListener();
            interstitial.setAdUnitId(ADunitid);
            adRequest = new AdRequest.Builder().build();

            interstitial.loadAd(adRequest);
            Log.e("add is loaded succesfully","add is loaded succesfully");
        }

        public void showInterstitial(){
            // The isLoaded check stops a show before the request has finished; when it is false
            // the call only logs.
            if(interstitial.isLoaded()){
                interstitial.show();
            }
            Log.e("Here we show adds succesfully","Here we show adds succesfully");
        }
    }

/*
 * Shows the splash layout, waits two seconds on a background thread, then starts MainActivity and
 * finishes itself. In parallel, onCreate reads the display's pixel size and stores a square box
 * size and an s3 flag in static CommonData fields.
 */
package com.lornetro.last20surahs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class SplashActivity extends Activity {

	/**
	 * Kept as a field so onDestroy can interrupt it.
	 */
	Thread background;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		background = new Thread() {
            public void run() {
                  
                // An interrupt during sleep throws here and is swallowed, so run simply ends.
                try {
                    // Thread will sleep for 2 seconds
                    sleep(2*1000);
                       
                    // After 2 seconds redirect to another intent
                    Intent i=new Intent(getBaseContext(),MainActivity.class);
                    startActivity(i);
                       
                    //Remove activity
                    finish();
                     
                } catch (Exception e) {
                     
                }
            }
        };
         
        // start thread
        background.start();
        
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthpix = dm.widthPixels;
		int heightpix = dm.heightPixels;
		
		// Checks run in order and the first match wins. For example, 800x1280 gets 300, 720x1280
		// gets 330 with s3, 1080x1920 gets 500, and 600x1024 gets 250.
		if(widthpix>=800&&heightpix<=1280){
			CommonData.boxHeight=300;
			CommonData.boxWidth=300;
		}else if(widthpix==720&&heightpix==1280){
			CommonData.s3=true;
			CommonData.boxHeight=330;
			CommonData.boxWidth=330;
		}else if(widthpix==1080&&heightpix<=1920){
			CommonData.s3=true;
			CommonData.boxHeight=500;
			CommonData.boxWidth=500;
		}else if(widthpix>=600&&heightpix<=1280){
			CommonData.boxHeight=250;
			CommonData.boxWidth=250;
		}else if(widthpix<=480&&heightpix<=800){
			CommonData.boxHeight=210;
			CommonData.boxWidth=210;
		} else{
			// Fallback converts the dimension resources to pixels for the current density.
			CommonData.boxHeight=getResources().getDimensionPixelSize(R.dimen.height);
			CommonData.boxWidth=getResources().getDimensionPixelSize(R.dimen.width);
		} 
		
		
	}

	// Interrupting the sleep ends the thread without starting MainActivity, so a recreated splash
	// starts it only once.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		background.interrupt();
	}

	// Back is ignored while the splash screen is shown
	@Override
	public void onBackPressed() {
	}
	
}

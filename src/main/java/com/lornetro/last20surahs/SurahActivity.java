/*
 * Shows one surah's ayas as rows of Arabic, translation and transliteration, plays the surah's
 * recitation from a raw audio resource, and keeps the highlighted row in step with playback using
 * a per-surah table of start times in milliseconds. While audio plays, a self-reposting runnable
 * compares the player position with timeDelayArray[delayIndex], sets CommonData.pos, notifies the
 * adapter and advances delayIndex. Play, pause, stop, row taps and completion all adjust that
 * index and the shared position. Separately, a worker thread sleeps timerValue milliseconds and
 * then messages myHandler, which rotates local banner images or, when online, loads a live ad
 * before starting a new thread. onResume starts that cycle and onPause ends it along with
 * playback.
 */
package com.lornetro.last20surahs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;
import com.lornetro.adapter.CustomAyaListAdapter;
import com.lornetro.adapter.TranslatedSuraDataParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * The Class SurahActivity.
 */
public class SurahActivity extends Activity implements Runnable,OnCompletionListener{
    
    /** The ayah list view. */
    private ListView ayahListView;
    
    /** The xpp. */
    XmlPullParser xpp;
    
    /** The sura position. */
    int suraPosition=0;
    
    /** The num ayas. */
    int numAyas=0;
    
    /** The pos. */
    int pos=0;
    
    /** The araypos. */
    int araypos=0;
    
    /** The sura name. */
    String suraName;
    
    /** The mp. */
    MediaPlayer mp;
    
    /** The btn play. */
    ImageButton btnPlay;
    
    /** The btn stop. */
    ImageButton btnStop;
    
    /** The play. */
    int play=0;
    
    /** The delay index. */
    int delayIndex=0;
    
    /** The custom adapter. */
    CustomAyaListAdapter customAdapter;
    
    /** The handler. */
    private final Handler handler = new Handler();
    
    /** The sendupdatestoui. */
    private Runnable sendUpdatesToUI=new Runnable(){
    	@Override
    	public void run(){
    		focusOnView();
    		// Reposting itself with no delay makes focusOnView run again on each pass of the main
    		// loop. removeCallbacks in onPlay, reset and onPause is what ends the loop.
    		handler.postDelayed(this, 0);
    	}
    };
    
    /** The adview. */
    AdView adview;
    
    /** The ad request. */
    AdRequest adRequest;
    
    /** The thread. */
    Thread thread;
    
    /** The ad count. */
    int adCount=1;
    
    /** The ad img. */
    ImageView adImg;
    
    /** The timer value. */
    int timerValue=3000;
    
    /** The set listener. */
    Boolean setListener=false;
    
    /** The time delay array. */
    int[] timeDelayArray={};
    @SuppressLint("HandlerLeak")
    
    /** The my handler. */
    private Handler myHandler=new Handler(){
    	@Override
	    public void handleMessage(Message msg){
	    	
    		// adCount starts at 1 and is incremented before the checks, so the first message shows
    		// banner 2. Counts 1 to 4 each pick a local banner with a 3-second wait, and any
    		// larger count goes to the live-ad branch.
    		adCount++;
	    	if(adCount==1){
	    		adImg.setImageResource(R.drawable.adbanner1);
	    		timerValue=3000;
	    	}
	    	else if(adCount==2){
	    		adImg.setImageResource(R.drawable.adbanner2);
	    		timerValue=3000;
	    	}
	    	else if(adCount==3){
	    		adImg.setImageResource(R.drawable.adbanner3);
	    		timerValue=3000;
	    	}
	    	else if(adCount==4){
	    		adImg.setImageResource(R.drawable.adbanner4);
	    		timerValue=3000;
	    	}
	    	else{
	    		// When online, the listener is registered once, an ad is requested and the next
	    		// message comes after 15 seconds. adCount keeps rising, so later messages stay in
	    		// this branch. When offline, the image is shown again, adCount is set to 0 and
	    		// timerValue to 1, so the next message comes almost at once and shows banner 1.
	    		if(isNetworkConnected()){
	    		if(!setListener){
	    			adview.setAdListener(new MyAdListener());
	    			setListener=true;
	    		}
	    		adRequest = new AdRequest();
		        adview.loadAd(adRequest);
		        timerValue=15000;
	    		}
	    		else{
	    			if(adImg.getVisibility()==View.GONE){
	    				adImg.setVisibility(View.VISIBLE);
	    				adview.setVisibility(View.GONE);
	    			}
	    			adCount=0;
	    			timerValue=1;
	    			setListener=false;
	    			adview.stopLoading();
	    		}
	    	}
	    	// Every message ends by replacing the worker with a new thread that sleeps the
	    	// timerValue just chosen, and that keeps the rotation going.
	    	thread.interrupt();
		    thread=new Thread(SurahActivity.this);
		    thread.start();
         
	    }
    };
	
 
    /** The time delay surah95. */
    final int []timeDelaySurah95= {0,3100,5100,7100,9600,14100,17600,24500,28000,40000};
 
    /** The time delay surah96. */
    final int []timeDelaySurah96={0,3000,6200,9700,11800,14100,17600,21200,23400,26000,28100,30400,33200,35000,38500,42200,47000,50300,52000,54000,65000};
 
    /** The time delay surah97. */
    final int []timeDelaySurah97={0,3100,7100,10100,13700,20800,30000};
 
    /** The time delay surah98. */
    final int []timeDelaySurah98={0,3300,12700,17100,19700,27700,39900,51400,58300,80000};
 
    /** The time delay surah99. */
    final int []timeDelaySurah99={0,3500,8500,12800,17800,23300,27800,36400,43400,55000};
 
    /** The time delay surah100. */
    final int []timeDelaySurah100={0,3500,6500,9500,12800,15700,19400,26200,31300,37200,43500,47700,65000};
 
    /** The time delay surah101. */
    final int []timeDelaySurah101={0,3500,5400,7400,11700,18100,25400,30200,34000,39000,42500,48000,60000};
 
    /** The time delay surah102. */
    final int []timeDelaySurah102={0,3400,6400,9200,12200,16800,22800,27000,32900,50000};
 
    /** The time delay surah103. */
    final int []timeDelaySurah103={0,3600,4900,8700,30000};
 
    /** The time delay surah104. */
    final int []timeDelaySurah104={0,3800,7600,11700,16200,21000,25200,28100,32400,37000,50000};
 
    /** The time delay surah105. */
    final int []timeDelaySurah105={0,4000,10000,14500,20500,27500,40000};
 
    /** The time delay surah106. */
    final int []timeDelaySurah106={0,3800,7400,14400,19900,30200,35000};
 
   
    /** The time delay surah107. */
    final int []timeDelaySurah107={0,3800,7400,11300,16200,18600,24500,29100,34900,38000};
   
    /** The time delay surah108. */
    final int []timeDelaySurah108={0,3700,8400,11600,17000,20000};
    
    /** The time delay surah109. */
    final int []timeDelaySurah109={0,3800,7300,11000,15800,20400,25100,30800,35000};
   
    
    /** The time delay surah110. */
    final int []timeDelaySurah110={0,3800,8900,16400,26500,32000};
  
    /** The time delay surah111. */
    final int []timeDelaySurah111={0,4200,9400,14600,19500,23900,30100,35000};
  
    /** The time delay surah112. */
    final int []timeDelaySurah112={0,4200,7200,9700,12400,17000,20000};
   
    /** The time delay surah113. */
    final int []timeDelaySurah113={0,4400,7500,10300,14800,19800,25300,30000};
   
    /** The time delay surah114. */
    final int []timeDelaySurah114={0,4000,7500,9600,13100,19100,24200,29900,35000};
 
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_surah);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		adImg=findViewById(R.id.adimg);
		adview = this.findViewById(R.id.adView);
		adview.setVisibility(View.GONE);
		ayahListView=findViewById(R.id.aya_ListView);
		btnPlay=findViewById(R.id.play);
		btnStop=findViewById(R.id.stop);
        btnStop.setEnabled(false);
		Bundle extras = getIntent().getExtras(); 		
		// The starting Intent supplies the surah number, its display name and its aya count. The
		// surah number drives both parsing and the choice of audio and timing table.
		suraPosition=extras.getInt("Position");
		suraName=extras.getString("SurahName");
		numAyas=extras.getInt("NumAyas");
		TextView tvSuraName=findViewById(R.id.txt_SurahName);
		tvSuraName.setText(suraName);
		// The same parser is run over three XML resources with the same surah number, and each
		// call gets its own literal as the last argument. This gives three parallel lists for the
		// adapter.
		xpp=getResources().getXml(R.xml.quran_simple);		
		ArrayList<String> arabicAyaList=TranslatedSuraDataParser.getTranslatedAyaList(this,xpp,suraPosition,"\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650");
		
		xpp=getResources().getXml(R.xml.ensahih);		
		ArrayList<String> translatedAyaList=TranslatedSuraDataParser.getTranslatedAyaList(this,xpp,suraPosition,"In the name of Allah, the most Beneficent, the Marciful.");
		
		xpp=getResources().getXml(R.xml.entransliteration);		
		ArrayList<String> transAyaList=TranslatedSuraDataParser.getTranslatedAyaList(this,xpp,suraPosition,"Bismi Allahi arrahmani arraheem");
	    // A value of -1 marks no highlighted row before the list is first drawn.
	    CommonData.pos=-1;
		customAdapter = new CustomAyaListAdapter(this,arabicAyaList,translatedAyaList,transAyaList,suraPosition);
		ayahListView.setAdapter(customAdapter);
		initializeAudios();
        
		
		ayahListView.setOnItemClickListener(new OnItemClickListener()
        {

         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position,
           long id)
         {

        	 // Every row tap is handled by chkSelection with the tapped index.
        	 chkSelection(position);
              
         }
        });
		}
	
	/**
	 * 
	 * Loading the media player.
	 */
	public void initializeAudios(){

		mp = new MediaPlayer();
		// getIdentifier returns 0 when no raw resource "surah_<position>" exists. In that case mp
		// stays the bare MediaPlayer created above; otherwise it is released and replaced.
		int resrcAudio=getResources().getIdentifier("surah_"+suraPosition,"raw", getPackageName());
		// Picks the timing table for surahs 95 to 114. For any other position, timeDelayArray
		// stays the empty array.
		if(suraPosition==95){
			timeDelayArray=timeDelaySurah95;
		}else if(suraPosition==96){
			timeDelayArray=timeDelaySurah96;
		}else if(suraPosition==97){
			timeDelayArray=timeDelaySurah97;
		}
		else if(suraPosition==98){
			timeDelayArray=timeDelaySurah98;
		}
		else if(suraPosition==99){
			timeDelayArray=timeDelaySurah99;
		}
		else if(suraPosition==100){
			timeDelayArray=timeDelaySurah100;
		}
		else if(suraPosition==101){
			timeDelayArray=timeDelaySurah101;
		}
		
		else if(suraPosition==102){
			timeDelayArray=timeDelaySurah102;
		}
		else if(suraPosition==103){
			timeDelayArray=timeDelaySurah103;
		}
		else if(suraPosition==104){
			timeDelayArray=timeDelaySurah104;
		}
		else if(suraPosition==105){
			timeDelayArray=timeDelaySurah105;
		}
		else if(suraPosition==106){
			timeDelayArray=timeDelaySurah106;
		}		
		else if(suraPosition==107){
			timeDelayArray=timeDelaySurah107;
		}
		else if(suraPosition==108){
			timeDelayArray=timeDelaySurah108;
		}
		else if(suraPosition==109){
			timeDelayArray=timeDelaySurah109;
		}
		else if(suraPosition==110){
			timeDelayArray=timeDelaySurah110;
		}
		else if(suraPosition==111){
			timeDelayArray=timeDelaySurah111;
		}
		else if(suraPosition==112){
			timeDelayArray=timeDelaySurah112;
		}
		else if(suraPosition==113){
			timeDelayArray=timeDelaySurah113;
		}
		else if(suraPosition==114){
			timeDelayArray=timeDelaySurah114;
		}
		// MediaPlayer.create returns a prepared player. The completion listener sends the end of
		// the audio to reset.
		if(resrcAudio>0){
		mp.release();
		mp=MediaPlayer.create(this, resrcAudio);
		mp.setOnCompletionListener(this);
		}
	}

	/**
	 * On play.
	 *
	 * @param v the v
	 */
	public void onPlay(View v){
		// The value of play is 0 when stopped or paused and 1 when playing, so the button toggles.
		// After a row tap while paused (rowClick), playback seeks to that row's start, scrolls to
		// it, and moves delayIndex past it so focusOnView waits for the next row. For example,
		// tapping row 3 seeks to timeDelayArray[3] and sets delayIndex to 4.
		if(play==0&&mp!=null){
			play=1;
			if(rowClick){
				rowClick=false;
				mp.seekTo(timeDelayArray[delayIndex]);
			    mp.start();
			    ayahListView.setSelection(delayIndex);
			    delayIndex++;
			}	
			else{
			mp.start();
			}
			handler.removeCallbacks(sendUpdatesToUI);
			handler.postDelayed(sendUpdatesToUI, 0);
			btnPlay.setImageResource(R.drawable.pause_btn);
			
		}
		else{
			// Pausing keeps the player position and delayIndex, so the next press resumes where
			// playback left off.
			handler.removeCallbacks(sendUpdatesToUI);
			if(mp.isPlaying())
				mp.pause();
			play=0;
			btnPlay.setImageResource(R.drawable.play_btn);
			
		}
		btnStop.setEnabled(true);
	}
	
	/**
	 * On stop.
	 *
	 * @param v the v
	 */
	public void onStop(View v){
		reset();
       
	}
	
	/**
	 * Reset.
	 */
	public void reset(){
		// Used by both the stop button and audio completion. It ends the sync loop, rewinds to 0,
		// clears the highlight and resets delayIndex and play, so the next play starts from row 0.
		handler.removeCallbacks(sendUpdatesToUI);
		btnPlay.setImageResource(R.drawable.play_btn);
		btnStop.setEnabled(false);
		if(mp.isPlaying())
			mp.pause();
		mp.seekTo(0);
		CommonData.pos=-1;
		customAdapter.notifyDataSetChanged();
		delayIndex=0;
		play=0;
		
	}
	
	 // Highlights and scrolls to the next aya once playback reaches its start time.
    /**
	 * Focus on view.
	 */
	private final void focusOnView() {
		 // For surah 108, if delayIndex is 1 and the position is 3800 ms, then 3800 >= 3700, so
		 // row 1 is highlighted and delayIndex becomes 2. The next row waits for 8400 ms. Each
		 // call advances at most one row.
		 if(mp.getCurrentPosition()>=timeDelayArray[delayIndex]){
	     	CommonData.pos = delayIndex;
			customAdapter.notifyDataSetChanged();
				 ayahListView.setSelection(CommonData.pos);
				 delayIndex++;	
	     }
   }
    
    /** The row click. */
    Boolean rowClick=false;
    
    /**
     * Chk selection.
     *
     * @param position the tapped row
     */
    public void chkSelection(int position){
    	// If audio is playing, playback jumps at once: it seeks to the tapped row's start,
    	// highlights that row, sets delayIndex to position+1 and restarts the sync loop. If not,
    	// it only highlights the row and sets rowClick, so onPlay seeks there later.
    	if(mp!=null){
    		if(mp.isPlaying()){
    			mp.pause();
    			delayIndex=position;
    			play=1;
        		CommonData.pos = delayIndex;
    			customAdapter.notifyDataSetChanged();
    				 ayahListView.setSelection(CommonData.pos);
    				 delayIndex++;				
    			mp.seekTo(timeDelayArray[position]);
    			mp.start();
    			handler.removeCallbacks(sendUpdatesToUI);
    			handler.postDelayed(sendUpdatesToUI, 0);
    		}
    		else{
    			rowClick=true;
    			delayIndex=position;
    			CommonData.pos=position;
    			customAdapter.notifyDataSetChanged();
    		}
    	}
    }
	
	/* (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	@Override
    public void onCompletion(MediaPlayer mp) {
		// The parameter hides the field, but reset works on the field mp.
		reset();
      }
	
	  /* (non-Javadoc)
  	 * @see android.app.Activity#onDestroy()
  	 */
  	@Override
	   protected void onDestroy() {
	      super.onDestroy();
	      // Stop and release the media player when the Activity is destroyed.
	      mp.stop();
		  mp.release();
	   }

	@Override
	public void run() {
		try {
			// Runs on the worker thread. It sleeps, then messages myHandler, so image and ad
			// changes happen in handleMessage. An interrupt during the sleep lands in the catch,
			// so no message is sent, and this is how onPause stops the cycle.
			Thread.sleep(timerValue);
			myHandler.sendEmptyMessage(0);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 /**
 	 * On click ad image.
 	 *
 	 * @param v the v
 	 */
 	public void onClickAdImage(View v){
	    	 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.quran-app.example/"));
	         startActivity(browserIntent);
		}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume starts a new ad cycle with a 3-second first wait.
		timerValue=3000;
		thread=new Thread(this);
		thread.start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Interrupting the sleeping worker stops the ad cycle. The audio is paused rather than
		// rewound, and play returns to 0 so the next press resumes.
		adview.stopLoading();
		thread.interrupt();
		handler.removeCallbacks(sendUpdatesToUI);
		if(mp.isPlaying())
			mp.pause();
		play=0;
		btnPlay.setImageResource(R.drawable.play_btn);
	}
	
	/**
	 * This ad listener contains various callback functions.
	 *
	 * @see AdListener
	 */
	private class MyAdListener implements AdListener {

		@Override
		public void onReceiveAd(Ad ad) {
			// A received ad replaces the local banner image.
			if(adview.getVisibility()==View.GONE){
				adview.setVisibility(View.VISIBLE);
				adImg.setVisibility(View.GONE);
			}

		}
    @Override
    public void onDismissScreen(Ad ad) {
	ad.stopLoading();
    }
 
    @Override
    public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
    	// A failed ad request does what the offline branch does: it shows the image again, sets
    	// adCount to 0 and timerValue to 1, and starts a new thread so banner 1 appears almost at
    	// once.
    	if(adImg.getVisibility()==View.GONE){
			adImg.setVisibility(View.VISIBLE);
			adview.setVisibility(View.GONE);
		}
	adCount=0;
	timerValue=1;
	setListener=false;
	adview.stopLoading();
	thread.interrupt();
    thread=new Thread(SurahActivity.this);
    thread.start();
    }
 
    @Override
    public void onLeaveApplication(Ad ad) {
 
    }
 
    @Override
    public void onPresentScreen(Ad ad) {
 
    }
}
	
	 /**
	  * Checks if is network connected.
	  *
	  * @return true, if is network connected
	  */
	 public boolean isNetworkConnected() {
		  // Reports true only when there is an active network that is both connected and
		  // available.
		  ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo netInfo = mgr.getActiveNetworkInfo();
		  return (netInfo != null 
		      && netInfo.isConnected() 
		      && netInfo.isAvailable());
    }
}

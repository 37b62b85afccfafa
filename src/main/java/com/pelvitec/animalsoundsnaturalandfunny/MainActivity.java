/*
 * A soundboard screen: tapping any of 45 animal images plays that animal's bundled sound and shows
 * the image's content description in a text label. One MediaPlayer field holds the only player.
 * Each play call releases the old player, creates a new one and starts it. Completion, the stop
 * button, an incoming or answered call, the back dialog and onStop all stop and release it and set
 * the field back to null. A repeat toggle decides whether the player loops, and an options item
 * shows an About dialog.
 */
package com.pelvitec.animalsoundsnaturalandfunny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Single click handler for every image, the stop button and the repeat toggle; onClick tells them
 * apart by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener{
	
	 /**
	  * Repeat toggle; its checked state is read when a sound starts and when the toggle is tapped,
	  * to set looping on the current player.
	  */
	 ToggleButton repeat;
	 Button stop;
	 /**
	  * Status label. While a sound plays it shows the animal's content description; otherwise it
	  * is reset to the label's own content description, which serves as its idle text.
	  */
	 TextView text;
	 /**
	  * The one player this screen owns. Null means nothing is loaded; every path that releases it
	  * also sets it back to null, so a non-null value is always a live, unreleased player.
	  */
	 MediaPlayer mp = null;
	 /**
	  * Appended to the app name in the About dialog message.
	  */
	 CharSequence ver =  " v1.8";
	 /**
	  * Text for the label while a sound plays, set from the tapped image's content description
	  * just before noti() shows it.
	  */
	 CharSequence notifis;
	 /**
	  * One view per animal, bound in onCreate to imageView1 through imageView45 in this order;
	  * onClick maps the same ids back to the matching play method, so the two lists must stay in
	  * step.
	  */
	 ImageView alligator, bat, bear, cat, cheetah , cow, crocodile, crow, dog, dolphin, donkey, duck, eagle, elephant, frog, goat, gorilla, rooster, hippopotamus, horse, housefly, jaguar, kangaroo, kingcobra, kingfisher, lion, monkey, mosquito, owl, panda, parrot, peacock, penguin, pig, pigeon, rat, rattlesnake, seal, squirrel, tiger, whale, wolf, woodpecker, wildebeest, zebra ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 // Every view lookup must run after setContentView, or findViewById finds nothing to
		 // return.
		 stop = (Button)findViewById(R.id.button1);
		 repeat = (ToggleButton)findViewById(R.id.toggleButton1);
		 text = (TextView) findViewById(R.id.textView1);		
		 alligator = (ImageView) findViewById(R.id.imageView1);
		 bat = (ImageView) findViewById(R.id.imageView2);
		 bear = (ImageView) findViewById(R.id.imageView3);
		 cat = (ImageView) findViewById(R.id.imageView4);
		 cheetah = (ImageView) findViewById(R.id.imageView5);
		 cow = (ImageView) findViewById(R.id.imageView6);
		 crocodile = (ImageView) findViewById(R.id.imageView7);
		 crow = (ImageView) findViewById(R.id.imageView8);
		 dog = (ImageView) findViewById(R.id.imageView9);
		 dolphin = (ImageView) findViewById(R.id.imageView10);
		 donkey = (ImageView) findViewById(R.id.imageView11);
		 duck = (ImageView) findViewById(R.id.imageView12);
		 eagle = (ImageView) findViewById(R.id.imageView13);
		 elephant = (ImageView) findViewById(R.id.imageView14);
		 frog = (ImageView) findViewById(R.id.imageView15);
		 goat = (ImageView) findViewById(R.id.imageView16);
		 gorilla = (ImageView) findViewById(R.id.imageView17);
		 rooster = (ImageView) findViewById(R.id.imageView18); 
		 hippopotamus = (ImageView) findViewById(R.id.imageView19);
		 horse = (ImageView) findViewById(R.id.imageView20);
		 housefly = (ImageView) findViewById(R.id.imageView21);
		 jaguar = (ImageView) findViewById(R.id.imageView22);
		 kangaroo = (ImageView) findViewById(R.id.imageView23);
		 kingcobra = (ImageView) findViewById(R.id.imageView24);
		 kingfisher = (ImageView) findViewById(R.id.imageView25);
		 lion = (ImageView) findViewById(R.id.imageView26);
		 monkey = (ImageView) findViewById(R.id.imageView27);
		 mosquito = (ImageView) findViewById(R.id.imageView28);
		 owl = (ImageView) findViewById(R.id.imageView29);
		 panda = (ImageView) findViewById(R.id.imageView30);
		 parrot = (ImageView) findViewById(R.id.imageView31);
		 peacock = (ImageView) findViewById(R.id.imageView32);
		 penguin = (ImageView) findViewById(R.id.imageView33);
		 pig = (ImageView) findViewById(R.id.imageView34);
		 pigeon = (ImageView) findViewById(R.id.imageView35);
		 rat = (ImageView) findViewById(R.id.imageView36);
		 rattlesnake = (ImageView) findViewById(R.id.imageView37);
		 seal = (ImageView) findViewById(R.id.imageView38);
		 squirrel = (ImageView) findViewById(R.id.imageView39);
		 tiger = (ImageView) findViewById(R.id.imageView40);
		 whale = (ImageView) findViewById(R.id.imageView41);
		 wolf = (ImageView) findViewById(R.id.imageView42);
		 woodpecker = (ImageView) findViewById(R.id.imageView43);
		 wildebeest = (ImageView) findViewById(R.id.imageView44);
		 zebra = (ImageView) findViewById(R.id.imageView45);
		 // All 47 clickable views share this activity as their listener, so adding an image means
		 // adding its id case in onClick as well.
		 alligator.setOnClickListener(this);
		 bat.setOnClickListener(this);
		 bear.setOnClickListener(this);
		 cat.setOnClickListener(this);
		 cheetah.setOnClickListener(this);
		 cow.setOnClickListener(this);
		 crocodile.setOnClickListener(this);
		 crow.setOnClickListener(this);
		 dog.setOnClickListener(this);
		 dolphin.setOnClickListener(this);
		 donkey.setOnClickListener(this);
		 duck.setOnClickListener(this);
		 eagle.setOnClickListener(this);
		 elephant.setOnClickListener(this);
		 frog.setOnClickListener(this);
		 goat.setOnClickListener(this);
		 gorilla.setOnClickListener(this);
		 rooster.setOnClickListener(this); 
		 hippopotamus.setOnClickListener(this);
		 horse.setOnClickListener(this);
		 housefly.setOnClickListener(this);
		 jaguar.setOnClickListener(this);
		 kangaroo.setOnClickListener(this);
		 kingcobra.setOnClickListener(this);
		 kingfisher.setOnClickListener(this);
		 lion.setOnClickListener(this);
		 monkey.setOnClickListener(this);
		 mosquito.setOnClickListener(this);
		 owl.setOnClickListener(this);
		 panda.setOnClickListener(this);
		 parrot.setOnClickListener(this);
		 peacock.setOnClickListener(this);
		 penguin.setOnClickListener(this);
		 pig.setOnClickListener(this);
		 pigeon.setOnClickListener(this);
		 rat.setOnClickListener(this);
		 rattlesnake.setOnClickListener(this);
		 seal.setOnClickListener(this);
		 squirrel.setOnClickListener(this);
		 tiger.setOnClickListener(this);
		 whale.setOnClickListener(this);
		 wolf.setOnClickListener(this);
		 woodpecker.setOnClickListener(this);
		 wildebeest.setOnClickListener(this);
		 zebra.setOnClickListener(this);
		 
		 stop.setOnClickListener(this);
		 repeat.setOnClickListener(this);
		 
		 // Stop playback when a call comes in or is answered
		 PhoneStateListener phoneStateListener = new PhoneStateListener() {
			    @Override
				public void onCallStateChanged(int state, String incomingNumber) {
			    	// Ringing and off-hook (answered or dialing) both stop and release the player.
			    	// Idle does nothing, so a sound cut off by a call does not resume when the
			    	// call ends.
			    	switch (state) {
					case TelephonyManager.CALL_STATE_OFFHOOK:
						if(mp != null){
							stopall();
						}
						break;
					case TelephonyManager.CALL_STATE_RINGING:
						if(mp != null){
							stopall();
						}
						break;
					case TelephonyManager.CALL_STATE_IDLE:
						
					break;
					}
			        super.onCallStateChanged(state, incomingNumber);
			    }
			};
			// The telephony service can be absent on devices without phone hardware, so
			// registration is skipped when it comes back null and calls then have no effect on
			// playback.
			TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			if(mgr != null) {
			    mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    // The superclass result is ignored, and the method returns true for every item, handled or
    // not.
    super.onOptionsItemSelected(item);
    switch (item.getItemId()) {
      
      // Shows the About dialog, whose message is the app name followed by ver. OK has no listener
      // and only closes the dialog; cancelable lets back or an outside tap close it too.
      case R.id.menu_settings:
    	  AlertDialog.Builder dlgAlert; 
    	  dlgAlert  = new AlertDialog.Builder(this); 
    	   dlgAlert.setMessage(getString(R.string.app_name)+ver); 
    	   dlgAlert.setTitle("About"); 
    	   dlgAlert.setPositiveButton("OK", null); 
    	   dlgAlert.setCancelable(true); 
    	   dlgAlert.create().show(); 
		break;
      
      
    }
    return true;
  }
	@Override
	public void onClick(View v) {
		// Dispatches by view id. Each image id from imageView1 to imageView45 goes to its own play
		// method; the toggle and stop button are handled first.
		switch(v.getId()) {
		 case R.id.toggleButton1: 
			 // A ToggleButton flips its checked state before its click listener runs, so isChecked
			 // here is already the new state; tapping it when it was off reads true and shows
			 // "Repeat: ON".
			 if(repeat.isChecked()){
			 Toast toast1 = Toast.makeText(getApplicationContext(), "Repeat: ON", Toast.LENGTH_SHORT);
			 toast1.show();
			 } else{
				 Toast toast1 = Toast.makeText(getApplicationContext(), "Repeat: OFF", Toast.LENGTH_SHORT);
				 toast1.show();
			 }
			 // Applies the new setting to a sound already playing. With no player the setting is
			 // only stored in the toggle and read by playall on the next tap.
			 if(mp != null){
				 if(repeat.isChecked()){
					 mp.setLooping(true);
				 } else{
					 // With looping off the sound can finish again, so a completion listener is
					 // set to release the player when it ends.
					 mp.setLooping(false);
					 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								stopall(); } });
				 }
			 }
			 
		    break;
		 // The stop button.
		 case R.id.button1: 
			stopbutton();
			
		    break;
		 case R.id.imageView1: 
			play_alligator();
		    break;
		 case R.id.imageView2: 
			 play_bat();
		    break;
		 case R.id.imageView3: 
			 play_bear();
		    break;
		 case R.id.imageView4: 
			 play_cat();
		    break;
		 case R.id.imageView5: 
			 play_cheetah();
		    break;
		 case R.id.imageView6: 
			 play_cow();
		    break;
		 case R.id.imageView7: 
			 play_crocodile();
		    break;
		 case R.id.imageView8: 
			 play_crow();
		    break;
		 case R.id.imageView9: 
			 play_dog();
		    break;
		 case R.id.imageView10:
			 play_dolphin();
		    break;
		 case R.id.imageView11: 
			 play_donkey();
		    break;
		 case R.id.imageView12: 
			 play_duck();
		    break;
		 case R.id.imageView13: 
			 play_eagle();
		    break;
		 case R.id.imageView14:
			 play_elephant();
		    break;
		 case R.id.imageView15: 
			 play_frog();
		    break;
		 case R.id.imageView16: 
			 play_goat();
		    break;
		 case R.id.imageView17: 
			 play_gorilla();
		    break;
		 case R.id.imageView18: 
			 play_rooster();
		    break;
		 case R.id.imageView19:
			 play_hippopotamus();
		    break;
		 case R.id.imageView20: 
			 play_horse();
		    break;
		 case R.id.imageView21: 
			 play_housefly();
		    break;
		 case R.id.imageView22: 
			 play_jaguar();
		    break;
		 case R.id.imageView23:
			 play_kangaroo();
		    break;
		 case R.id.imageView24: 
			 play_kingcobra();
		    break;
		 case R.id.imageView25: 
			 play_kingfisher();
		    break;
		 case R.id.imageView26:
			 play_lion();
		    break;
		 case R.id.imageView27: 
			 play_monkey();
		    break;
		 case R.id.imageView28: 
			 play_mosquito();
		    break;
		 case R.id.imageView29: 
			 play_owl();
		    break;
		 case R.id.imageView30:
			 play_panda();
		    break;
		 case R.id.imageView31: 
			 play_parrot();
		    break;
		 case R.id.imageView32: 
			 play_peacock();
		    break;
		 case R.id.imageView33: 
			 play_penguin();
		    break;
		 case R.id.imageView34:
			 play_pig();
		    break;
		 case R.id.imageView35: 
			 play_pigeon();
		    break;
		 case R.id.imageView36: 
			 play_rat();
		    break;
		 case R.id.imageView37: 
			 play_rattlesnake();
		    break;
		 case R.id.imageView38:
			 play_seal();
		    break;
		 case R.id.imageView39: 
			 play_squirrel();
		    break;
		 case R.id.imageView40: 
			 play_tiger();
		    break;
		 case R.id.imageView41: 
			 play_whale();
		    break;
		 case R.id.imageView42:
			 play_wolf();
		    break;
		 case R.id.imageView43: 
			 play_woodpecker();
		    break;
		 case R.id.imageView44: 
			 play_wildebeest();
		    break;
		 case R.id.imageView45: 
			 play_zebra();
		    break;
		}
	}
	/**
	 * Stops the current sound if one is loaded, with a toast; with no player it does nothing and
	 * shows no toast.
	 */
	private void stopbutton() {
		if(mp != null){
			 Toast toast = Toast.makeText(getApplicationContext(), "Audio Stopped.", Toast.LENGTH_SHORT);
			 toast.show();
			stopallnull();
		 }
	}
	/**
	 * Pattern shared by every play method: release any previous player and reset the label, create
	 * a new player for this animal's raw resource, start it through playall, then show the image's
	 * content description. Tapping the same animal again therefore restarts its sound from the
	 * beginning instead of overlapping it.
	 */
	private void play_zebra() {
		// Must run first so that at most one player exists; without it the old player would keep
		// playing and never be released.
		stopallnull();
		if(mp == null){
			// MediaPlayer.create returns a player that is already prepared, so playall can start
			// it at once.
			mp = MediaPlayer.create(this, R.raw.zebra);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			// Set after playall, so the label changes only once playback has been started.
			notifis = zebra.getContentDescription();
			noti();
			
			
		}
	}
	/**
	 * Same steps as play_zebra, for the wildebeest image and resource.
	 */
	private void play_wildebeest() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.wildebeest);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = wildebeest.getContentDescription();
			noti();
		}
	}
	private void play_woodpecker() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.woodpecker);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = woodpecker.getContentDescription();
			noti();
		}	
	}
	private void play_wolf() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.wolf);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = wolf.getContentDescription();
			noti();
		}	
	}
	/**
	 * Same steps as play_zebra, for the whale image and resource.
	 */
	private void play_whale() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.whale);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = whale.getContentDescription();
			noti();
		}	
	}
	private void play_tiger() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.tiger);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = tiger.getContentDescription();
			noti();
		}	
	}
	private void play_squirrel() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.squirrel);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = squirrel.getContentDescription();
			noti();
		}	
	}
	private void play_seal() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.seal);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = seal.getContentDescription();
			noti();
		}	
	}
	private void play_rattlesnake() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.rattlesnake);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = rattlesnake.getContentDescription();
			noti();
		}	
	}
	private void play_rat() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.rat);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = rat.getContentDescription();
			noti();
		}	
	}
	private void play_pigeon() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.pigeon);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = pigeon.getContentDescription();
			noti();
		}	
	}
	private void play_pig() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.pig);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = pig.getContentDescription();
			noti();
		}	
	}
	private void play_penguin() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.penguin);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = penguin.getContentDescription();
			noti();
		}	
	}
	private void play_peacock() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.peacock);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = peacock.getContentDescription();
			noti();
		}	
	}
	private void play_parrot() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.parrot);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = parrot.getContentDescription();
			noti();
		}	
	}
	private void play_panda() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.panda);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = panda.getContentDescription();
			noti();
		}	
	}
	private void play_owl() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.owl);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = owl.getContentDescription();
			noti();
		}	
	}
	private void play_mosquito() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.mosquito);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
		notifis = mosquito.getContentDescription();
		noti();
		}	
	}
	/**
	 * Same steps as play_zebra; only the raw resource name differs in spelling from the image
	 * field.
	 */
	private void play_monkey() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.monckey);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = monkey.getContentDescription();
			noti();
		}	
	}
	private void play_lion() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.lion);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = lion.getContentDescription();
			noti();
		}	
	}
	private void play_kingfisher() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.kingfisher);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = kingfisher.getContentDescription();
			noti();
		}	
	}
	private void play_kingcobra() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.kingcobra);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = kingcobra.getContentDescription();
			noti();
		}	
	}
	private void play_kangaroo() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.kangaroo);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = kangaroo.getContentDescription();
			noti();
		}	
	}
	private void play_jaguar() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.jaguar);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = jaguar.getContentDescription();
			noti();
		}	
	}
	private void play_housefly() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.housefly);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = housefly.getContentDescription();
			noti();
		}	
	}
	private void play_horse() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.horse);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = horse.getContentDescription();
			noti();
		}	
	}
	private void play_hippopotamus() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.hippopotamus);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = hippopotamus.getContentDescription();
			noti();
		}	
	}
	private void play_rooster() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.rooster);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = rooster.getContentDescription();
			noti();
		}	
	}
	/**
	 * Same steps as play_zebra, with its own raw resource.
	 */
	private void play_gorilla() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.gorlla);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = gorilla.getContentDescription();
			noti();
		}	
	}
	private void play_goat() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.goat);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = goat.getContentDescription();
			noti();
		}	
	}
	private void play_frog() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.frog);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = frog.getContentDescription();
			noti();
		}	
	}
	private void play_elephant() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.elephant);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = elephant.getContentDescription();
			noti();
		}	
	}
	private void play_eagle() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.eagle);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = eagle.getContentDescription();
			noti();
		}	
	}
	private void play_duck() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.duck);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = duck.getContentDescription();
			noti();
		}	
	}
	/**
	 * Same steps as play_zebra, with its own raw resource.
	 */
	private void play_donkey() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.donckey);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = donkey.getContentDescription();
			noti();
		}	
	}
	private void play_dolphin() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.dolphin);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = dolphin.getContentDescription();
			noti();
		}	
	}
	private void play_dog() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.dog);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = dog.getContentDescription();
			noti();
		}	
	}
	private void play_crow() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.crow);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = crow.getContentDescription();
			noti();
		}	
	}
	private void play_crocodile() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.crocodile);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = crocodile.getContentDescription();
			noti();
		}	
	}
	private void play_cow() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.cow);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = cow.getContentDescription();
			noti();
		}	
	}
	private void play_cheetah() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.cheetah);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = cheetah.getContentDescription();
		noti();
		}	
	}
	private void play_cat() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.cat);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = cat.getContentDescription();
			noti();
		}	
	}
	private void play_bear() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.bear);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = bear.getContentDescription();
			noti();
		}	
	}
	private void play_bat() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.bat);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = bat.getContentDescription();
			noti();
		}	
	}
	/**
	 * Same steps as play_zebra, for the first image, imageView1.
	 */
	private void play_alligator() {
		stopallnull();
		if(mp == null){
			mp = MediaPlayer.create(this, R.raw.alligator);
		}
		if(mp.isPlaying()){ 
			mp.seekTo(0);
			mp.start();
		} else { 
			playall();
			notifis = alligator.getContentDescription();
			noti();
		}
		
	}
	
/**
 * Puts the animal text chosen by the last play method into the label.
 */
private void noti() {
		text.setText(notifis);
	}

/**
 * Releases the current player and resets the label. It does nothing when mp is null, which lets
 * every play method call it without checking first.
 */
private void stopallnull() {
	
	
	if(mp != null){
		// Stop, then release to free the player's native resources, then null the field so later
		// checks see that nothing is loaded.
		mp.stop();
		mp.release();
		mp = null;
		text.setText(text.getContentDescription());
	}

}
/**
 * Starts mp, which must be non-null and prepared. Looping is set only when the toggle is on; a
 * freshly created player does not loop, so no else branch is needed.
 */
private void playall() {
	if(repeat.isChecked()){
		mp.setLooping(true);
	}
	mp.start();
	// A looping player never reports completion, so this listener runs only for a single play; it
	// then releases the player and resets the label, leaving mp null for the next tap.
	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
			stopall(); text.setText(text.getContentDescription()); } });
	
}

/**
 * Resets the label, then stops and releases the player and nulls the field. It needs mp non-null;
 * each direct caller here checks that first, apart from completion listeners, which run for a live
 * player.
 */
private void stopall() {
	text.setText(text.getContentDescription());
	mp.stop();
	mp.release();
	mp = null;
	
}
@Override
public void onBackPressed() { 
	// Back never simply closes the screen. It asks first, and both buttons finish the screen and end
	// in a direct call to onStop(), which ends the process.
	new AlertDialog.Builder(this)
	.setMessage("Do you like to rate this app?")
	.setCancelable(true)
	.setPositiveButton("RATE NOW",
	new DialogInterface.OnClickListener() {
	// Cancels the dialog first so it is closed before the store page opens and the screen
	// finishes.
	public void onClick(DialogInterface dialog, int id) {
		 dialog.cancel();
		// Opens the store page for this package through a market link, where an app handles
		// one. Then the screen finishes and onStop() is called, which ends this app's process.
		try {
		// Without an app that handles the market link, the exception is caught and ignored, and
		// the screen still finishes and the process ends without any message.
		startActivity(new Intent(Intent.ACTION_VIEW,
		Uri.parse("market://details?id=" +getPackageName())));
		} catch (ActivityNotFoundException e) {
		}
		finish();
		onStop();
	}
	})
	.setNegativeButton("Exit", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int id) {
		// Releases any sound before finishing, so nothing plays while the screen closes.
		if(mp != null){
			stopall();
		}
		
		finish();
		onStop();
	}
	})
	.show();
	}

/**
 * Pairs with the activityStop call in onStop so the analytics library sees each visible period of
 * this screen.
 */
@Override
public void onStart() {
    // Superclass call must come first, as Android requires for lifecycle callbacks.
    super.onStart();
    EasyTracker.getInstance().activityStart(this);
}

/**
 * Runs both from the system and from the back dialog. Each run releases the player. Once the screen
 * is finishing, as after the back dialog, it then ends the whole process.
 */
@Override
public void onStop() {
    super.onStop();
    // Releasing here means leaving the screen in any way, such as pressing Home, silences the
    // sound; on return a tap creates a new player.
    if(mp != null){
		stopall();
	}
    // Ends the process once the screen finishes, so no state survives it. The next launch starts
    // fresh in onCreate. Home, a turn of the device or the screen turning off leave the app running.
    EasyTracker.getInstance().activityStop(this);
    // isFinishing is true only after finish(), as in both back dialog buttons; a plain stop from
    // leaving the app is false and the process keeps running.
    if(isFinishing()){
    	System.exit(0);
    }
  }

	
}

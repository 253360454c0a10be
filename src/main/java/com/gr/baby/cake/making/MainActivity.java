/*
 * Runs an AndEngine game inside an Android layout and acts as the hub that every screen calls back
 * into. The engine is sized to the display in pixels, the splash atlases and all audio are loaded,
 * and the splash scene is built. After a one-second modifier on the background finishes, a
 * menuScene is created. Other screens call this class for percentage sizes, numbered atlases,
 * numbered sounds, chained entrance animations and texture unloading. It also tracks the current
 * scene name for the back-key quit dialog, shows a rating dialog from a home button, and forwards
 * pause and resume to the StartApp ad object.
 */
package com.gr.baby.cake.making;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.IModifier;

public class MainActivity extends SimpleLayoutGameActivity {
	private Scene scene;
	/**
	 * These defaults are overwritten by initliazeVariable before the engine options are built.
	 * They are the pixel base for every getSize percentage.
	 */
	private float cameraH=768,cameraW=480;
	protected int limit=2;
	private SmoothCamera camera;
	private Sprite background,title,loading;
	protected menuScene menuS; 
	
	/**
	 * Each cue is created once in loadMusicFiles. shakerSound is the only one of these that is a
	 * Sound and not a Music.
	 */
	private Music themeSound,clickSound,butterSound,milkSound,eggSound,sugarSound,flourSound,vanilaSound,timerSound,tick;
	private Sound shakerSound;
	/**
	 * The splash pair is loaded in onCreateResources and the rest in loadXmlFiles.
	 * getLoadedTexture hands most of them out by number, and unloadAllTextures releases them.
	 */
	private texturePacker textureClass,textureClassBg,textureClassMenu,textureClassMenuBg,textureClassPlay,textureClassPlayBg,
				butterAnimation,remaining,milkAnimation,flourAnimation,sugarAnimation,vanilaAnimation,eggAnimation,shakerAnimation,
							bakingTexture,timerTexture,bakedCakeTexture,decorationBgTexture,decorationTexture,itemHolderTexture,
							single,singleIcing,dbl,dblIcing,triple,tripleIcing,frexna,finalScreenTexture,ratingDialog;
	private Sprite ratingDialogs, ratingLater,ratingLikes,ratingMore;
	private texturePacker playScreenBaby;
	protected menuScene decoration;
	public RelativeLayout adViewAdMobBannerLayout;
	public RelativeLayout adStartApp;
	public StartAppAd startAppAds;
	private decorationScreen deco;
	/**
	 * Set through setSceneType and read only by onKeyDown.
	 */
	private String currentScene;
	private Button home;
	private texturePacker blue,pink,yellow;
	
	/**
	 * Must run before the EngineOptions are built, because both the resolution policy and the
	 * camera take cameraW and cameraH.
	 */
	private void initliazeVariable(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		cameraH=dm.heightPixels;
		cameraW=dm.widthPixels;
	}
	
	/**
	 * Turns a percentage of the screen into pixels. Any string other than "w" means height. For
	 * example, with cameraW 800, getSize("w",13) gives 13/100*800 = 104, and with cameraH 480,
	 * getSize("h",5) gives 24.
	 */
	public float getSize(String dimension,float size){
		float x;
		if(dimension.equals("w")){
			x=(size/100) * cameraW;
		}else{
			x=(size/100) * cameraH;
		}
		return x;
	}
	@Override
	public EngineOptions onCreateEngineOptions() {
		initliazeVariable();
		// The SmoothCamera arguments after the size are its maximum x and y velocities, 500 and
		// 200, and a zoom-change rate of 0.
		EngineOptions engineOptions=new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraW, cameraH),
					camera=new SmoothCamera(0, 0, cameraW, cameraH, 500, 200, 0));
		// The music and sound managers that loadMusicFiles uses exist only when these audio flags
		// are set here.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Only the splash atlases are loaded at this point, because they are all the first scene
		// needs. The rest load in onCreateScene through loadXmlFiles.
		textureClass=new texturePacker("splash.xml",this);
		textureClassBg=new texturePacker("splashBg.xml",this);
		loadMusicFiles();
		mEngine.enableVibrator(this);
		// This finds the button in the layout that onSetContentView installed.
		home=findViewById(R.id.button1);
	}
	
	private void loadMusicFiles(){
		// All cues share one try block. If any asset fails, the cues after it are never created
		// and their fields stay null.
		try {
			themeSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/theme_music.ogg");
			clickSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/click.ogg");
			butterSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/salt.ogg");
			milkSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/milk.ogg");
			eggSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/egg_crash.ogg");
			sugarSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/suger.ogg");
			flourSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/flour.ogg");
			vanilaSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/oil.ogg");
			shakerSound=SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/shaker.mp3");
			timerSound=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/clock_time.ogg");
			tick=MusicFactory.createMusicFromAsset(getMusicManager(), this, "mfx/ting.ogg");
		} catch (IOException e) {
			toastOnUIThread("error loading music file");
		}
	}
	
	/**
	 * Every atlas for the menu, play, baking, decoration and final screens is loaded here in one
	 * pass, while the splash scene is being built.
	 */
	public void loadXmlFiles(){
		textureClassMenu=new texturePacker("menu.xml",this);
		textureClassMenuBg=new texturePacker("menuBg.xml",this);		
		textureClassPlay=new texturePacker("play.xml",this);
		textureClassPlayBg=new texturePacker("playBg.xml",this);
		playScreenBaby=new texturePacker("childPlayScreen.xml",this);
		milkAnimation=new texturePacker("milkAnimation.xml",this);
		butterAnimation=new texturePacker("butterAnimation.xml",this);
		flourAnimation=new texturePacker("flour_anim.xml",this);
		sugarAnimation=new texturePacker("sugarAnimation.xml",this);
		vanilaAnimation=new texturePacker("vanilaAnimation.xml",this);
		eggAnimation=new texturePacker("egg_anim.xml",this);
		shakerAnimation=new texturePacker("shakerAnimation.xml",this);
		bakingTexture=new texturePacker("baking.xml",this);
		timerTexture=new texturePacker("timer.xml",this);
		bakedCakeTexture=new texturePacker("bakedCakes.xml",this);
		decorationBgTexture = new texturePacker("decorationBg.xml",this);
		blue=new texturePacker("blueBg.xml",this);
		pink=new texturePacker("pinkBg.xml",this);
		yellow=new texturePacker("yellowBg.xml",this);
		decorationTexture= new texturePacker("decoration.xml",this);
		itemHolderTexture=new texturePacker("itemHolder.xml",this);
		single = new texturePacker("singleHR.xml",this);
		singleIcing = new texturePacker("singleIcing.xml",this);
		dbl = new texturePacker("dblHR.xml",this);
		dblIcing = new texturePacker("dblIcing.xml",this);
		triple = new texturePacker("tripleHR.xml",this);
		tripleIcing= new texturePacker("tripleIcing.xml",this);
		frexna = new texturePacker("FrExNa.xml",this);
		finalScreenTexture= new texturePacker("finalScreen.xml",this);
		ratingDialog=new texturePacker("rating_dialog.xml",this);
	}
	
	@Override
	protected Scene onCreateScene() {
		// The background is attached before the headers, so the title and loading sprites draw on
		// top of it. The atlases load synchronously before the scene is returned.
		scene=new Scene();
		attachBackground();
		attachHeaders();
		loadXmlFiles();
		startTimeInterval(0.1f);
		
		return scene;
	}
	
	private void intiateChartBost(){
	}
	
	/**
	 * The MoveXModifier serves only as a one-second timer on the background. When it finishes, its
	 * listener builds the menuScene with the splash atlases and no sprite list.
	 */
	private void startTimeInterval(final float seconds){
		MoveXModifier mover=new MoveXModifier(1, background.getX(), background.getY());
		background.registerEntityModifier(mover);

		IEntityModifier.IEntityModifierListener listener=new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					menuS=new menuScene(MainActivity.this, textureClass, textureClassBg,null);
			}
		};
		mover.addModifierListener(listener);
	}
	
	private void attachHeaders(){
		// Positions and sizes are screen percentages. The title sits at 13% across and 5% down and
		// is 76% wide by 65% tall, so it spans 13% to 89% of the width.
		title=new Sprite(getSize("w", 13), getSize("h", 5), getSize("w",76), getSize("h",65), textureClass.getRegion(splash.BOOBOO_BIRTHDAY_SPLASH_SCREEN_ID),getVertexBufferObjectManager());
		loading=new Sprite(getSize("w",30), getSize("h", 80), getSize("w", 45), getSize("h", 15), textureClass.getRegion(splash.FEEDER_ID),getVertexBufferObjectManager());
		scene.attachChild(title);
		scene.attachChild(loading);
	}
	
	private void attachBackground(){
		// The background covers the full screen from the origin and is attached first, so it stays
		// behind everything else.
		background=new Sprite(getSize("w", 0), getSize("h", 0), getSize("w",100), getSize("h", 100), textureClassBg.getRegion(splashBg.BOOBOO_BIRTHDAY_BG_ID),getVertexBufferObjectManager());
		scene.attachChild(background);
	}

	
	public Scene getScene(){
		return scene;
	}

	public SmoothCamera getCamera(){
		return camera;
	}
	
	/**
	 * Runs a two-stage entrance chain. When modi ends with scaleFirst true, the method calls
	 * itself with a one-second scale from 0.5 to 1 and scaleFirst false. When that second stage
	 * ends, the unload and back atlases are released, and then only the first non-null screen,
	 * checked in the order menu, play, decort, gets its atlas and attaches its buttons.
	 */
	public void applyModifier(final Sprite sprite,IEntityModifier modi,final boolean scaleFirst,final texturePacker unload,
								final texturePacker back,final menuScene menu,final playScreen play,final decorationScreen decort,final ArrayList<Sprite> detach){
		sprite.registerEntityModifier(modi);
		IEntityModifier.IEntityModifierListener listener=new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				if(scaleFirst){
					// The recursive call passes the same atlases, screens and detach list, so the
					// second stage acts on them.
					applyModifier(sprite, new ScaleModifier(1 , 0.5f, 1),false,unload,back,menu,play,decort,detach);
				}else{
					// Both atlases must be non-null. If either one is null, neither is unloaded.
					if(unload!=null && back!=null){
						unload.unloadTexture();
						back.unloadTexture();
					}
					if(menu!=null){
						menu.setTexture(textureClassMenu);
						menu.attachButtons();
					}else if(play!=null){
						play.setTexture(textureClassPlay);
						play.attachButtons();
					}else if(decort!=null){
						decort.setTexture(frexna);
						decort.attachButtons();
					}
				}
			}
		};
		modi.addModifierListener(listener);
	}
	
	/**
	 * Maps the numbers 1 to 29 to loaded atlases. For example, 21 gives frexna and 29 gives
	 * ratingDialog. Any other value, including 0, gives null, and the splash, menu-front and
	 * play-front atlases cannot be reached this way.
	 */
	public texturePacker getLoadedTexture(int i){
		return (i==1)?textureClassMenuBg:(i==2)?textureClassPlayBg:(i==3)?playScreenBaby:(i==4)?butterAnimation:(i==5)?milkAnimation
				:(i==6)?flourAnimation:(i==7)?sugarAnimation:(i==8)?vanilaAnimation:(i==9)?eggAnimation:(i==10)?shakerAnimation:
					(i==11)?bakingTexture:(i==12)?timerTexture:(i==13)?bakedCakeTexture:(i==14)?decorationBgTexture:(i==15)?decorationTexture
					:(i==16)?blue:(i==17)?pink:(i==18)?yellow:(i==19)?bakedCakeTexture:(i==20)?itemHolderTexture:(i==21)?frexna
					:(i==22)?finalScreenTexture:(i==23)?single:(i==24)?singleIcing:(i==25)?dbl:(i==26)?dblIcing:(i==27)?triple
					:(i==28)?tripleIcing:(i==29)?ratingDialog:null;
	}
	
	/**
	 * Keeps the base atlas for the chosen layer count and unloads the other two: 1 keeps single, 2
	 * keeps dbl and 3 keeps triple. Any other value unloads nothing, and the icing atlases are
	 * never touched here.
	 */
	public void unloadTexture(int i){
		if(i==1){
			dbl.unloadTexture();
			triple.unloadTexture();
		}else if(i==2){
			single.unloadTexture();
			triple.unloadTexture();
		}else if(i==3){
			single.unloadTexture();
			dbl.unloadTexture();
		}
	}
	
	public void unloadAllTextures(){
		// The unloading is queued on the engine's update thread, so this method returns before any
		// atlas has been released.
		runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				textureClass.unloadTexture();
				textureClassBg.unloadTexture();
				textureClassPlayBg.unloadTexture();
				textureClassPlay.unloadTexture();
				textureClassMenuBg.unloadTexture();
				textureClassMenu.unloadTexture();
				playScreenBaby.unloadTexture();
				milkAnimation.unloadTexture();
				butterAnimation.unloadTexture();
				flourAnimation.unloadTexture();
				sugarAnimation.unloadTexture();
				vanilaAnimation.unloadTexture();
				eggAnimation.unloadTexture();
				shakerAnimation.unloadTexture();
				bakingTexture.unloadTexture();
				timerTexture.unloadTexture();
				bakedCakeTexture.unloadTexture();
				decorationBgTexture.unloadTexture();
				blue.unloadTexture();
				pink.unloadTexture();
				yellow.unloadTexture();
				decorationTexture.unloadTexture();
				itemHolderTexture.unloadTexture();
				single.unloadTexture();
				singleIcing.unloadTexture();
				dbl.unloadTexture();
				dblIcing.unloadTexture();
				triple.unloadTexture();
				tripleIcing.unloadTexture();
				frexna.unloadTexture();
				finalScreenTexture.unloadTexture();
				// remaining is never loaded in this class
				if(remaining!=null){
					remaining.unloadTexture();
				}
				ratingDialog.unloadTexture();
			}
		});
	}
	
	/**
	 * The theme starts playing and is then set to loop until it is paused.
	 */
	public void startMusicTrack(){
		themeSound.play();
		themeSound.setLooping(true);
	}
		
	/**
	 * Codes 1 to 10 each play one cue, and any other value plays nothing. Codes 8 (shaker) and 9
	 * (timer) loop until stopShakerSound or stopTimerSound is called.
	 */
	public void playSound(int i){
		if(i==1){
			clickSound.play();
		}else if(i==2){
			butterSound.play();
		}else if(i==3){
			milkSound.play();
		}else if(i==4){
			eggSound.play();
		}else if(i==5){
			flourSound.play();
		}else if(i==6){
			sugarSound.play();
		}else if(i==7){
			vanilaSound.play();
		}else if(i==8){
			shakerSound.play();
			shakerSound.setLooping(true);
		}else if(i==9){
			timerSound.play();
			timerSound.setLooping(true);
		}else if(i==10){
			tick.play();
		}
	}
	
	/**
	 * Acts as a toggle: a theme that is playing is paused, and one that is not playing is started
	 * again through startMusicTrack.
	 */
	public void stopAndPlayThemeMusic(){
		if(themeSound.isPlaying()){
			themeSound.pause();
		}else{
			startMusicTrack();
		}
	}
	
	public void stopShakerSound(){
		shakerSound.stop();
	}
	
	public void stopTimerSound(){
		// The timer is paused, not stopped, so the next playSound(9) continues from where it left
		// off.
		timerSound.pause();
	}

	/**
	 * The tag must belong to a Sprite already attached to the scene. The sprite pulses between 0.8
	 * and 0.6 scale, 0.6 seconds each way, and becomes touchable.
	 */
	public void applyDominentEffect(int tag){
		getScene().getChildByTag(tag).registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6f, 0.8f, 0.6f),new ScaleModifier(0.6f, 0.6f, 0.8f))));
		getScene().registerTouchArea((Sprite)getScene().getChildByTag(tag));
	}
	
	@Override
	protected int getLayoutID() {
		return 0;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// Matches the surface view that onSetContentView looks up in layout_ads.
		return R.id.AdSurfaceView;
	}
	
	public ImageView getImageId(){
		return findViewById(R.id.imageView1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		// The key is consumed only on the "menu" and "decorating" scenes; elsewhere, and before
		// setSceneType has run, false lets the system handle it.
		if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_CALL)) {
			// Choosing Yes closes the activity and ends the process. Cancel has no listener and
			// only dismisses the dialog. If building or showing the dialog throws, the exception
			// is swallowed and the key is still consumed.
			if("decorating".equals(currentScene)||"menu".equals(currentScene)){
				try{
					new AlertDialog.Builder(this).setIcon(R.drawable.booboo_maker)
							.setTitle("Quit").setMessage("Are You Sure to Quit")
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
									// This ends the whole process, not only the activity.
									System.exit(0);
								}
							}).setNegativeButton("Cancel", null).show();
				}catch(Exception e){
					e.getMessage();
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// themeSound stays null until loadMusicFiles has created it, and it also stays null if
		// that load failed early.
		if(themeSound!=null){
			themeSound.pause();
		}
		// startAppAds is assigned in onSetContentView.
		startAppAds.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(themeSound!=null){
			// Every resume restarts the theme, even one that stopAndPlayThemeMusic had paused.
			themeSound.play();
		}
		startAppAds.onResume();
	}

	/**
	 * Only the values "menu" and "decorating" change how onKeyDown behaves.
	 */
	public void setSceneType(String string) {
		this.currentScene=string;	
	}
	
	/**
	 * The screen is kept in deco because the Later button's touch handler reads its array. Tapping
	 * the button hides the image view and the button itself, then shows the rating dialog.
	 */
	public void setHomeButtonVisible(decorationScreen screen){
		home.setBackgroundResource(R.drawable.home);
		deco=screen;
		home.setVisibility(RelativeLayout.VISIBLE);
		home.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				getImageId().setVisibility(RelativeLayout.GONE);
				home.setVisibility(RelativeLayout.GONE);
				// The click comes on the UI thread; the dialog's sprites join the scene on the
				// engine's update thread.
				runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						showRatingDialog();
					}
				});
			}
		});
	}
	
	
	@Override
	protected void onSetContentView() {
		// The layout must contain AdSurfaceView, lay_startapp, button1 and imageView1, because
		// this class looks up each of them by id.
		super.setContentView(R.layout.layout_ads);
		mRenderSurfaceView = findViewById(R.id.AdSurfaceView);
		mRenderSurfaceView.setRenderer(mEngine, this);
		
		// The slider is shown before the interstitial object is created. That object is then used
		// by the pause, resume and interstitial methods.
		StartAppAd.showSlider(this);
		startAppAds = new StartAppAd(this);
		adStartApp = findViewById(R.id.lay_startapp);
	}
	
	/**
	 * The ad calls are posted to the UI thread. The ad that is ready is shown, and the next one
	 * starts loading right away.
	 */
	public void showStartAppIntersial(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppAds.showAd(); // show the ad
				startAppAds.loadAd(); // load the next ad
			}
		});
	}
	
	/**
	 * The dialog panel sits at 10% across and the top edge, and measures 60% by 70% of the screen.
	 */
	private void ratingDialogs(){
		ratingDialogs=new Sprite(getSize("w",10), getSize("h", 0), getSize("w",60), getSize("h", 70),ratingDialog.getRegion(rating_dialog.MAIN_DIALOGUE_ID),getVertexBufferObjectManager());
		getScene().attachChild(ratingDialogs);
	}
	
	private void ratingLater(){
		// The Later button is 13% by 18% of the screen and sits at 20% across and 52% down, inside
		// the panel.
		ratingLater=new Sprite(getSize("w",20), getSize("h",52),getSize("w",13), getSize("h", 18),ratingDialog.getRegion(rating_dialog.BTN_LATER_ID),getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Acts on touch down. The menuScene gets no textures, only the decoration
					// screen's array, which then holds this dialog too.
					Collections.addAll(deco.getArray(), ratingDialogs, ratingLater, ratingLikes, ratingMore);
					new menuScene(MainActivity.this, null, null,deco.getArray());
				} else if (pSceneTouchEvent.isActionUp()) {
				} else if (pSceneTouchEvent.isActionMove()) {
				}
				return true;
			}
		};
		// This loops 0.8 to 1 to 0.8 scale, half a second each way. The other two buttons use the
		// same pulse.
		ratingLater.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1f),new ScaleModifier(0.5f, 1f, 0.8f))));
		getScene().registerTouchArea(ratingLater);
		getScene().attachChild(ratingLater);
	}
	
	private void ratingMore(){
		// The More button sits lower than the other two buttons, at 57% down.
		ratingMore=new Sprite(getSize("w",35), getSize("h",57),getSize("w",13), getSize("h", 18),ratingDialog.getRegion(rating_dialog.BTN_MORE_GAMES_ID),getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					String urlPlayStore = "https://play.google.com/store/search?q=sampledeveloper";
					// On touch down, a store search is opened through launch.
					launch(urlPlayStore);
				} else if (pSceneTouchEvent.isActionMove()) {
				}
				return true;
			}
		};
		ratingMore.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1),new ScaleModifier(0.5f, 1, 0.8f))));
		getScene().registerTouchArea(ratingMore);
		getScene().attachChild(ratingMore);
	}
	
	private void ratingLikes(){
		ratingLikes=new Sprite(getSize("w",50), getSize("h", 52),getSize("w",13), getSize("h", 18),ratingDialog.getRegion(rating_dialog.BTN_LIKE_IT_ID),getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					try {
						// The market scheme is tried first. If no activity handles it, the web
						// store page for the same package is opened.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gr.baby.cake.making")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.gr.baby.cake.making")));
					}
				} else if (pSceneTouchEvent.isActionUp()) {
				} else if (pSceneTouchEvent.isActionMove()) {
				}
				return true;
			}
		};
		ratingLikes.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1f),new ScaleModifier(0.5f, 1f, 0.8f))));
		getScene().registerTouchArea(ratingLikes);
		getScene().attachChild(ratingLikes);
	}
	
	/**
	 * The panel is attached before the buttons so they draw above it. All four fields are set
	 * before any touch can arrive, so the Later handler finds them all filled.
	 */
	private void showRatingDialog(){
		ratingDialogs();
		ratingLater();
		ratingLikes();
		ratingMore();
	}

	/**
	 * Builds a VIEW intent for the url and starts it. queryIntentActivities lists the activities
	 * that match the intent with MATCH_DEFAULT_ONLY.
	 */
	public void launch(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		PackageManager pm = getPackageManager();
		List<ResolveInfo> ls = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

		if (ls.size() == 0) {
			i.setData(Uri.parse(url));
		}
		startActivity(i);
	}
	
}

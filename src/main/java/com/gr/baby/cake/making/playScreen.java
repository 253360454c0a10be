/*
 * Runs the ingredient and baking stage of the cake game on the activity's AndEngine scene. It
 * slides in a background, lays out ingredient jars, cupboard doors, speech bubbles and a pointing
 * hand, then walks the player through a fixed order of touches. Sprites are found again by integer
 * tag through getChildByTag, so the tag numbers are the state shared by the touch handlers, and
 * most attached sprites are also recorded in detach for the next screen. Ingredients are poured
 * into the bowl, a shaker mixes them, the player picks one of six cake shapes, and that cake bakes
 * behind a timer before a press builds decorationScreen with the chosen cakeType. textureClass
 * must be set through loadTexture or setTexture before attachButtons runs.
 */
package com.gr.baby.cake.making;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;

public class playScreen {
	private MainActivity activity;
	private texturePacker textureClassBg;
	private texturePacker baby;
	private texturePacker butterTexture;
	private texturePacker milkTexture;
	protected texturePacker flourTexture;
	private texturePacker sugarTexture;
	private texturePacker vanilaTexture;
	private texturePacker eggTexture;
	private texturePacker shakerTexture;
	protected Sprite cheese1;
	private Sprite egg;
	private Sprite oven;
	private Sprite ovenDoor;
	/**
	 * Chooses which speech-bubble pair the door handlers retire and create. A jar whose
	 * sameActions call passes true sets it, and a door press that finds it true clears it.
	 */
	protected boolean rackOpened;
	private Sprite background;
	private Sprite door;
	private Sprite door1;
	private Sprite door2;
	private Sprite door3;
	private Sprite bowl;
	private Sprite bigBowl;
	private Sprite butter;
	private Sprite cheese;
	private Sprite milk;
	private Sprite flour;
	private Sprite sugar;
	private Sprite vanila;
	private Sprite child;
	private Sprite shaker;
	private texturePacker textureClass;
	private AnimatedSprite eyeOne;
	private AnimatedSprite eyeTwo;
	/**
	 * Set only when door 10 finishes lifting; until then the bowl (tag 1) ignores presses.
	 */
	protected boolean touchBowl;
	/**
	 * Resting spot of the chosen cake, set to 59 and 30 by actions. finalSett moves the cake from
	 * here into the oven, and showTimer brings the baked cake back here.
	 */
	protected int xCord;
	protected int yCord;
	/**
	 * Mixer animation, tag 103, created only in the milk branch of finalSettings and driven by
	 * attachShaker.
	 */
	protected AnimatedSprite shakes;
	/**
	 * Oven target that finalActions always ends up setting to 45 and 2; showTimer starts the baked
	 * cake's return from toYCord.
	 */
	protected int toYCord;
	protected int toXCord;
	/**
	 * Tag of the plain chosen cake, 90 to 95. Its coloured copy uses cakeTag plus 100, so a single
	 * round cake gives 90 and 190.
	 */
	protected int cakeTag;
	/**
	 * Name of the chosen shape, handed to decorationScreen.
	 */
	protected String cakeType;
	/**
	 * Sprites this screen attaches are added here so the next screen can take them down.
	 */
	ArrayList<Sprite> detach=new ArrayList<Sprite>();
	private texturePacker bakingTexture;
	/**
	 * List received from the previous screen; setTexture detaches its sprites and empties it.
	 */
	ArrayList<Sprite> detach2=new ArrayList<Sprite>();
	private texturePacker timerTexture;
	private AnimatedSprite clock;
	private texturePacker bakedTexture;
	
	/**
	 * Fetches the packed textures at indices 2 to 13 from the activity, places the background and
	 * starts its slide into view.
	 */
	public playScreen(MainActivity activity,texturePacker texturetoUnload,texturePacker textureClassBg,ArrayList<Sprite> detach) {
		this.activity = activity;
		// other textures
		this.textureClassBg=activity.getLoadedTexture(2);
		this.baby=activity.getLoadedTexture(3);
		this.butterTexture=activity.getLoadedTexture(4);
		this.milkTexture=activity.getLoadedTexture(5);
		this.flourTexture=activity.getLoadedTexture(6);
		this.sugarTexture=activity.getLoadedTexture(7);
		this.vanilaTexture=activity.getLoadedTexture(8);
		this.eggTexture=activity.getLoadedTexture(9);
		this.shakerTexture=activity.getLoadedTexture(10);
		this.bakingTexture=activity.getLoadedTexture(11);
		this.timerTexture=activity.getLoadedTexture(12);
		this.bakedTexture=activity.getLoadedTexture(13);
		// actions start here
		attachBackground();// attach background
		activity.setSceneType("play");
		// Keeps the previous screen's sprites so setTexture can remove them later.
		detach2=detach;
		// attachBackground put the background one full width to the right. The move slides it to x
		// 0 over 0.8 s, and this screen and the sprite list are passed along to applyModifier.
		background.setScale(0.5f);
	activity.applyModifier(background, new MoveXModifier(0.8f, background.getX(),activity.getSize("w", 0)), true, null, null, null, this, null, detach);
	}
	
	/**
	 * Lays out eight ingredient jars (tags 1 to 8) that scale in, and four cupboard doors (tags 10
	 * to 13) that drop from above. Only the bowl and door 10 take touches at first. Each later jar
	 * is armed by the step before it, either through nextSprite or through a direct
	 * registerTouchArea.
	 */
	public void attachButtons() {
		createButton(bowl, 19, 5, 7, 8, play.BOWL1_ID,1,true,false,true,0,0);// bowl
		createButton(milk, 32, 5, 5, 8, play.MILK1_ID,2,false,false,true,0,0);// milk
		createButton(sugar,65, 5, 5, 8, play.SUGAR1_ID,3,false,false,true,0,0);// sugar
		createButton(cheese, 77, 5, 5, 8, play.CHEESE1_ID,4,false,false,true,0,0);// cheese
		createButton(butter, 19, 19, 7, 8, play.BUTTER1_ID,5,false,false,true,0,0);// butter
		createButton(egg, 31, 19, 8, 6,play.EGGS1_ID,6,false,false,true,0,0);// egg
		createButton(flour, 64, 18, 7, 9, play.FLOUR1_ID,7,false,false,true,0,0);// flour
		createButton(vanila, 77, 18, 5, 8, play.VANILLA1_ID,8,false,false,true,0,0);// vanila
		// Doors pass scale false, so createButton drops them from y -100 instead of scaling them
		// in.
		createButton(door, 16, -100, 12, 27, play.CABIN_DOOR_1_ID, 10,true,false,false,0,0);// door
		createButton(door1, 28.3f, -100, 12, 27, play.CABIN_DOOR_1_ID, 11,false,false,false,0,0);// door
		createButton(door2, 61, -100, 12, 27, play.CABIN_DOOR_1_ID, 12,false,false,false,0,0);// door
		createButton(door3, 73.4f, -100, 12, 27, play.CABIN_DOOR_1_ID, 13,false,false,false,0,0);// door
		attachChild();
		// Bubbles and hand get tags 20, 21 and 22, and the hand sways between x 1 and 4.
		attachText(10,24, 35,35, 16,33, 21,16, 1,6,15,15,1,4);
		// The shaker waits off screen to the right at x 143 under tag 99 until attachShaker slides
		// it in. A press on the mixer later removes tag 99.
		shaker=new Sprite(activity.getSize("w", 143), activity.getSize("h", 25), activity.getSize("w", 20), activity.getSize("h", 40), sugarTexture.getRegion(sugarAnimation.SHAKER_03_ID), activity.getVertexBufferObjectManager());
		shaker.setTag(99);
		activity.getScene().attachChild(shaker);
		detach.add(shaker);
	}

	/**
	 * Creates the intro bubbles as tags 20 and 21 and the looping hand as tag 22. sameActions and
	 * doorActions look these tags up, and the egg step calls this again for the second round.
	 */
	private void attachText(int x1,int y1,int wid1,int hei1,int x2,int y2,int wid2,int hei2,int x3,int y3,int wid3,int hei3,int movexfrom,int movexto) {
		createButton(door3, x1, y1, wid1, hei1, play.SPEECH_10_ID,20,false,false,true,0,0);// text
		createButton(door3, x2, y2, wid2, hei2, play.SPEECH_1_ID,21,false,false,true,0,0);// text
		createButton(door3, x3, y3, wid3, hei3, play.HAND_ID,22,false,true,true,movexfrom,movexto);// text
	}

	/**
	 * Adds the child model (tag 100) and its two animated eyes (tags 101 and 102). The table's
	 * slide-in later removes all three through removeExtras.
	 */
	private void attachChild() {
		child=new Sprite(activity.getSize("w",  42), activity.getSize("h", 14), activity.getSize("w", 15), activity.getSize("h", 50), baby.getRegion(childPlayScreen.MODEL_ID), activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(child);
		detach.add(child);
		// The region's frames run closed, left, normal, right, which the eye methods index as 0 to
		// 3.
		eyeOne=new AnimatedSprite(activity.getSize("w", 44), activity.getSize("h", 39), activity.getSize("w", 3), activity.getSize("h", 7), baby.getAnimatedRegion(new int[]{childPlayScreen.EYECLOSED1_ID,childPlayScreen.EYELEFT1_ID,childPlayScreen.EYE_NORM_1_ID,childPlayScreen.EYERIGHT1_ID}), activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(eyeOne);
		detach.add(eyeOne);
		eyeTwo=new AnimatedSprite(activity.getSize("w", 51), activity.getSize("h", 39), activity.getSize("w", 3), activity.getSize("h", 7), baby.getAnimatedRegion(new int[]{childPlayScreen.EYECLOSED2_ID,childPlayScreen.EYELEFT2_ID,childPlayScreen.EYE_NORM_2_ID,childPlayScreen.EYERIGHT1_ID}), activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(eyeTwo);
		detach.add(eyeTwo);
		child.setTag(100);
		eyeOne.setTag(101);
		eyeTwo.setTag(102);
		leftEyes();
	}
	
	/**
	 * Blink loop: the closed frame shows for 200 ms, then frame 1 for 900 ms, repeating.
	 * normalEyes and rightEyes differ only in the second frame, 2 or 3.
	 */
	private void leftEyes() {
		eyeOne.animate(new long[]{200,900}, new int[]{0,1},true);
		eyeTwo.animate(new long[]{200,900}, new int[]{0,1},true);
	}
	
	private void normalEyes() {
		eyeOne.animate(new long[]{200,900}, new int[]{0,2},true);
		eyeTwo.animate(new long[]{200,900}, new int[]{0,2},true);
	}
	
	private void rightEyes() {
		eyeOne.animate(new long[]{200,900}, new int[]{0,3},true);
		eyeTwo.animate(new long[]{200,900}, new int[]{0,3},true);
	}
	
	/**
	 * Builds a sprite from the play atlas, tags it and attaches it. The tag alone decides
	 * behaviour, because the single onAreaTouched switches on getTag. With scale it grows from 0
	 * to 0.8 in 0.9 s; otherwise it drops from y -100 to 2 in 0.1 s. applyModifier adds an endless
	 * x sway between fromxCord and toXCord, 0.4 s each way, and touchEvent arms it at once.
	 */
	private void createButton(final Sprite sprite,float x,float y,float wid,float hei,final int titleId,final int tag,final boolean touchEvent,final boolean applyModifier,boolean scale,final float fromxCord,final float toXCord) {
	final Sprite sprite1=new Sprite(activity.getSize("w", x), activity.getSize("h", y), activity.getSize("w", wid), activity.getSize("h", hei), textureClass.getRegion(titleId), activity.getVertexBufferObjectManager()){
		public boolean onAreaTouched(TouchEvent e, float x, float y) {//action events happen here
				// Only action-down counts, so each press acts once; a branch runs only while its
				// sprite is a registered touch area.
				if (e.isActionDown()) {
				activity.playSound(1);
				// Example: door 10 lifted, so the bowl retires bubble 71 and shows 72. It shrinks
				// the jar, puts the big bowl at (35,55) as tag 14, re-drops door 10 and arms
				// butter (5) when the shrink ends.
				if (getTag() == 1) {// bowl
					if (touchBowl) {
						sameActions(1, true, false, false, 0, 0, 35, 55, 30, 25, 14, play.BOWL1_ID, this, (Sprite)activity.getScene().getChildByTag(10),16,5,10,71,72);	
					}
				}
				else if (getTag() == 2) {// milk
					// Milk follows the common jar pattern: retire the previous bubble, show the
					// next, move the item to the counter under its item tag and arm the next jar,
					// here the egg (6).
					sameActions(2, true, false, false, 0, 0, 80, 35, 20, 45, 16, play.MILK1_ID, this, (Sprite)activity.getScene().getChildByTag(11),28.3f,6,11,75,76);	
				}
				else if (getTag() == 3) {// sugar
					sameActions(3, true, false, false, 0, 0, 5, 45, 12, 25, 18, play.SUGAR1_ID, this, (Sprite)activity.getScene().getChildByTag(12),61,7,12,71,72);	
				}
				else if (getTag() == 4) {// cheese
					sameActions(4, true, false, false, 0, 0, 10, 60, 28, 20, 25, play.CHEESE1_ID, this, (Sprite)activity.getScene().getChildByTag(13),73.4f,8,13,75,76);	
				}
				else if (getTag() == 5) {// butter
					// Butter also replaces the hand with one swaying between x 12 and 15, and the
					// next line arms door 11.
					sameActions(5, false, true, false, 12, 15, 10, 55, 30, 25, 15, play.BUTTER1_ID, this, null,16,2,10,73,74);	
					activity.getScene().registerTouchArea((Sprite)activity.getScene().getChildByTag(11));
				}
				else if (getTag() == 6) {// egg
					// The egg closes the first round. removeText clears bubbles 20 to 22 and
					// disarms doors 10 and 11, then relay bubbles 71 to 78 go and the eyes look
					// ahead. 16 is the milk item's tag.
					sameActions(6, false, false, true, 0, 0, 60, 60, 30, 18, 17, play.EGGS1_ID, this, null,28.3f,3,11,77,78);	
					activity.applyDominentEffect(16);
					removeExtras(71,true);
					removeExtras(73,true);
					removeExtras(72,true);
					removeExtras(74,true);
					removeExtras(75,true);
					removeExtras(76,true);
					removeExtras(77,true);
					removeExtras(78,true);
					normalEyes();
				}
				else if (getTag() == 7) {// flour
					// Flour arms the cheese jar (4) and, on the next line, door 13.
					sameActions(7, false, true, false, 55, 58, 60, 30, 30, 50, 19, play.FLOUR1_ID, this, null,61,4,13,73,74);	
					activity.getScene().registerTouchArea((Sprite)activity.getScene().getChildByTag(13));
				}
				else if (getTag() == 8) {// vanila
					// Vanilla ends the second round the way the egg ends the first; 19 is the
					// flour item's tag, and nextSprite 0 arms no jar.
					sameActions(8, true, false, true, 0, 0, 84, 32, 15, 50, 26, play.VANILLA1_ID, this, null,73.4f,0,13,77,78);	
					activity.applyDominentEffect(19);
					removeExtras(71,true);
					removeExtras(73,true);
					removeExtras(72,true);
					removeExtras(74,true);
					removeExtras(75,true);
					removeExtras(76,true);
					removeExtras(77,true);
					removeExtras(78,true);
					normalEyes();
				}
				else if (getTag() == 9) {
				}
				else if (getTag() == 10) {
					// Doors 10 and 12 use bubbles 21, 71, 72 and 73; doors 11 and 13 use 74 to 77.
					// Example: closed door 10 needs intro bubble 21 and replaces it with 71; after
					// the bowl sets rackOpened, the same door replaces 72 with 73.
					int newTag=0,oldTag=0;
					if (rackOpened){
						newTag=73;
						oldTag=72;
					}
					else{
						newTag=71;
						oldTag=21;
					}
					doorActions(this,10,play.SPEECH_3_ID,play.SPEECH_8_ID,newTag,oldTag);	
				}
				else if (getTag() == 11) {// open/close rack door
					// Door 11 takes over from butter's bubble 74 when closed, or from milk's 76
					// once milk has opened the rack.
					int newTag=0,oldTag=0;
					if (rackOpened){
						newTag=77;
						oldTag=76;
					}
					else{
						newTag=75;
						oldTag=74;
					}
					doorActions(this,11,play.SPEECH_7_ID,play.SPEECH_5_ID,newTag,oldTag);	
				}
				else if (getTag() == 12) {
					int newTag=0,oldTag=0;
					if (rackOpened){
						newTag=73;
						oldTag=72;
					}
					else{
						newTag=71;
						oldTag=21;
					}
					doorActions(this,12,play.SPEECH_6_ID,play.SPEECH_4_ID,newTag,oldTag);	
				}
				else if (getTag() == 13) {// open/close rack door
					int newTag=0,oldTag=0;
					if (rackOpened){
						newTag=77;
						oldTag=76;
					}
					else{
						newTag=75;
						oldTag=74;
					}
					doorActions(this,13,play.SPEECH_9_ID,play.SPEECH_2_ID,newTag,oldTag);	
				}
				else if (getTag() == 14) {
				}
				else if (getTag() == 15) {// butter
					// The butter item moves from (10,55) to (45,6) while tilting by -40, then
					// plays five frames as tag 40 and slides off to x -50. 17 is the egg item's
					// tag, passed on as the next step.
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 38), activity.getSize("h", 13), activity.getSize("w", 24), activity.getSize("h", 52), butterTexture.getAnimatedRegion(new int[]{butterAnimation.BUTTER1_ID,butterAnimation.BUTTER2_ID,butterAnimation.BUTTER3_ID,butterAnimation.BUTTER4_ID,butterAnimation.BUTTER5_ID}), activity.getVertexBufferObjectManager());
					finalSettings(this, 10, 45, 55, 6, -40,blob, new long[]{100,100,100,100,100}, new int[]{0,1,2,3,4}, -50, -10, 17, false,40,2);
				}
				else if (getTag() == 16) {// milk
					// Milk repeats frames 2 and 3, giving eight 100 ms steps over six images, and
					// shake true also creates the mixer. 15 is the butter item's tag.
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 38), activity.getSize("h", 25), activity.getSize("w", 24), activity.getSize("h", 52), milkTexture.getAnimatedRegion(new int[]{milkAnimation.MILK1_ID,milkAnimation.MILK2_ID,milkAnimation.MILK3_ID,milkAnimation.MIILK4_ID,milkAnimation.MILK5_ID,milkAnimation.MILK6_ID}), activity.getVertexBufferObjectManager());
					finalSettings(this, 80, 52, 35, 13, -60, blob, new long[]{100,100,100,100,100,100,100,100}, new int[]{0,1,2,3,2,3,4,5}, -50, -10, 15, true,41,3);
				}
				else if (getTag() == 17) {
					rightEyes();
					// Egg frames are picked by index 0 to 5. xCord 0 keeps the egg in place,
					// disarms tag 17 and restarts the bubbles with the hand at x 45 to 48. Tag 0
					// skips applyDominentEffect.
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 40), activity.getSize("h", 33), activity.getSize("w", 20), activity.getSize("h", 32), eggTexture.getAnimatedRegion(new int[]{0,1,2,3,4,5}), activity.getVertexBufferObjectManager());
					finalSettings(this, 5, 40, 45, 20, 80, blob, new long[]{100,100,100,100,100,100}, new int[]{0,1,2,3,4,5}, 0, 10, 0,false,42,4);
					// The egg item is hidden at once, leaving only its crack animation, and door
					// 12 is armed for the second round.
					activity.getScene().getChildByTag(17).setVisible(false);
					activity.getScene().registerTouchArea((Sprite)activity.getScene().getChildByTag(12));
				}
				else if (getTag() == 18) {// sugar
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 40), activity.getSize("h", 33), activity.getSize("w", 20), activity.getSize("h", 32), sugarTexture.getAnimatedRegion(new int[]{sugarAnimation.SUGAR1_ID,sugarAnimation.SUGAR2_ID,sugarAnimation.SUGAR3_ID}), activity.getVertexBufferObjectManager());
					// Sugar alternates frames 0 and 1 three times before frame 2, 700 ms in all.
					// It exits to x 150, past the right edge, and hands on to vanilla's item tag
					// 26.
					finalSettings(this, 5, 44, 45, 20, 80, blob, new long[]{100,100,100,100,100,100,100}, new int[]{0,1,0,1,0,1,2}, 150, 10, 26, false,43,5);
				}
				else if (getTag() == 19) {// flour
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 40), activity.getSize("h", 33), activity.getSize("w", 20), activity.getSize("h", 32), flourTexture.getAnimatedRegion(new int[]{flour_anim.FLOUR1_ID,flour_anim.FLOUR2_ID,flour_anim.FLOUR3_ID,flour_anim.FLOUR4_ID}), activity.getVertexBufferObjectManager());
					// Flour holds frame 2 for two steps and hands on to sugar's item tag 18.
					finalSettings(this, 55, 45, 30, 15, -60, blob, new long[]{100,100,100,100,100}, new int[]{0,1,2,2,3}, -50, -10, 18, false,44,6);
				}
				else if (getTag() == 25) {//shaker 
					// The cheese item (25) leaves a cheese sprite in the bowl, hides itself and
					// starts the mixing sequence.
					activity.getScene().unregisterTouchArea(this);
					cheese1=new Sprite(activity.getSize("w", 45), activity.getSize("h", 56), activity.getSize("w", 10), activity.getSize("h", 7), sugarTexture.getRegion(sugarAnimation.CHEESE_03_ID), activity.getVertexBufferObjectManager());
					activity.getScene().attachChild(cheese1);
					activity.getScene().getChildByTag(25).setVisible(false);
					attachShaker();
				}
				else if (getTag() == 26) {//vanila 
					AnimatedSprite blob=new AnimatedSprite(activity.getSize("w", 40), activity.getSize("h", 33), activity.getSize("w", 20), activity.getSize("h", 32), vanilaTexture.getAnimatedRegion(new int[]{vanilaAnimation.VANILA1_ID,vanilaAnimation.VANILA2_ID,vanilaAnimation.VANILA3_ID,vanilaAnimation.VANILA4_ID,vanilaAnimation.VANILA5_ID}), activity.getVertexBufferObjectManager());
					// Vanilla's fourth frame lasts 300 ms, and it hands on to the cheese item, tag
					// 25.
					finalSettings(this, 84, 54, 32, 20, -60, blob, new long[]{100,100,100,300,100}, new int[]{0,1,2,3,4}, -50, -10, 25, false,45,7);
				}
			}
		// Returns true for every event, marking it handled.
		return true;
		};
	};
	// Scale-in sprites start at 0 so they don't show at full size before the modifier runs.
	if (scale) {
	sprite1.setScale(0);
	}
	sprite1.setTag(tag);
	activity.getScene().attachChild(sprite1);
	detach.add(sprite1);
	if (scale) {
		sprite1.registerEntityModifier(new ScaleModifier(0.9f, 0,0.8f));
	}
	else{
		sprite1.registerEntityModifier(new MoveYModifier(0.1f, -100,activity.getSize("h", 2)));
	}
	if (applyModifier) {
		sprite1.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.4f, activity.getSize("w", fromxCord), activity.getSize("w",toXCord)),new MoveXModifier(0.4f, activity.getSize("w", toXCord), activity.getSize("w",fromxCord)))));
	}
	if (touchEvent) {
		activity.getScene().registerTouchArea(sprite1);
	}
}
	/**
	 * Mixing runs in three chained stages, each started from the previous one's finish listener.
	 * The shaker slides from x 143 to 43 in 1 s. Twelve moves between x 40 and 47 then shake it:
	 * four pairs of 0.5+0.6 s and two of 0.6+0.7 s, 7 s in all. Finally it leaves to x -50 while
	 * tilting to -30 over 0.5 s, and the cake choices appear.
	 */
	protected void attachShaker() {
		shaker.registerEntityModifier(new MoveXModifier(1.0f, activity.getSize("w", 143), activity.getSize("w", 43), new IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				shaker.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						// Vibration asks for 6000 ms against the 7 s shake. The mixer loops frames
						// 1 and 2 while the pour animations (tags 40 to 45), the bowl item (14),
						// the cheese sprite and the cheese item's touch are removed on the update
						// thread.
						activity.getEngine().vibrate(6000);
						shakes.animate(new long[]{100,100},new int[]{1,2},true);
						activity.runOnUpdateThread(new Runnable() {
							public void run() {
								if (activity.getScene().getChildByTag(40)!=null) {
									activity.getScene().getChildByTag(40).detachSelf();
								}
								if (activity.getScene().getChildByTag(41)!=null) {
									activity.getScene().getChildByTag(41).detachSelf();
								}
								if (activity.getScene().getChildByTag(42)!=null) {
									activity.getScene().getChildByTag(42).detachSelf();
								}
								if (activity.getScene().getChildByTag(43)!=null) {
									activity.getScene().getChildByTag(43).detachSelf();
								}
								if (activity.getScene().getChildByTag(44)!=null) {
									activity.getScene().getChildByTag(44).detachSelf();
								}
								if (activity.getScene().getChildByTag(45)!=null) {
									activity.getScene().getChildByTag(45).detachSelf();
								}
								if (activity.getScene().getChildByTag(14)!=null) {
									activity.getScene().getChildByTag(14).detachSelf();
								}
								if (cheese1!=null) {
									cheese1.detachSelf();
								}
								if (activity.getScene().getChildByTag(25)!=null) {
									activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(25)));	
								}
							}
						});
					}
					
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
						// Holds the mixer on frame 2 while the shaker leaves.
						shakes.stopAnimation(2);
						shaker.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
								activity.playSound(8);
							}
							public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
								activity.stopShakerSound();
								// Table tag 51 slides in with no touch, and six shapes, tags 52 to
								// 57, grow in and take touches. Columns x 23, 41 and 59 hold
								// single, double and triple cakes; in each, the upper one is round
								// and the lower heart, matching the cakeType set when pressed.
								showSelectionDialog(-100, 5, 90, 90,bakingTexture.getRegion(baking.TABLE_ID), 51, false,false,true);
								showSelectionDialog(23, 40, 15, 12,bakingTexture.getRegion(baking.CAKE3_ID), 52, true,true,true);
								showSelectionDialog(23, 70, 15, 12,bakingTexture.getRegion(baking.CAKE6_ID), 53, true,true,true);
								showSelectionDialog(41, 36, 15, 16,bakingTexture.getRegion(baking.CAKE2_ID), 54, true,true,true);
								showSelectionDialog(41, 66, 15, 16,bakingTexture.getRegion(baking.CAKE5_ID), 55, true,true,true);
								showSelectionDialog(59, 32, 15, 20,bakingTexture.getRegion(baking.CAKE1_ID), 56, true,true,true);
								showSelectionDialog(59, 62, 15, 20,bakingTexture.getRegion(baking.CAKE4_ID), 57, true,true,true);
							}
						}, new MoveXModifier(0.5f, activity.getSize("w", 40), activity.getSize("w", -50)),new RotationModifier(0.5f, 0, -30)));
					}
				}, new MoveXModifier(0.5f, activity.getSize("w", 43), activity.getSize("w", 47)),new MoveXModifier(0.6f, activity.getSize("w", 47), activity.getSize("w", 40)),
				new MoveXModifier(0.5f, activity.getSize("w", 40), activity.getSize("w", 47)),new MoveXModifier(0.6f, activity.getSize("w", 47), activity.getSize("w", 40)),
				new MoveXModifier(0.5f, activity.getSize("w", 40), activity.getSize("w", 47)),new MoveXModifier(0.6f, activity.getSize("w", 47), activity.getSize("w", 40)),
				new MoveXModifier(0.5f, activity.getSize("w", 40), activity.getSize("w", 47)),new MoveXModifier(0.6f, activity.getSize("w", 47), activity.getSize("w", 40)),
				new MoveXModifier(0.6f, activity.getSize("w", 40), activity.getSize("w", 47)),new MoveXModifier(0.7f, activity.getSize("w", 47), activity.getSize("w", 40)),
				new MoveXModifier(0.6f, activity.getSize("w", 40), activity.getSize("w", 47)),new MoveXModifier(0.7f, activity.getSize("w", 47), activity.getSize("w", 40))
				));
			}
		}));
	}

	/**
	 * Creates a sprite from any region and tag, carrying the shape-pick and bake press handler.
	 * visible false attaches it hidden, to be shown later by tag. With scale it grows to 0.8 in
	 * 0.9 s; without it, it slides in from x -100 to 5 and then removes the child and eyes.
	 */
	private void showSelectionDialog(float x, float y, float wid, float hei,TextureRegion textureRegion, final int tag, boolean touchEvent,boolean scale,final boolean visible) {
		Sprite sprite=new Sprite(activity.getSize("w", x), activity.getSize("h", y), activity.getSize("w", wid), activity.getSize("h", hei), textureRegion, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The oven is built off screen at x -50 on a press. showOven slides the
					// field's oven in later, so a press has to come before the plain cake finishes
					// growing.
					oven=new Sprite(activity.getSize("w", -50), activity.getSize("h", 1), activity.getSize("w", 47), activity.getSize("h", 93), bakingTexture.getRegion(baking.OVEN_ID), activity.getVertexBufferObjectManager());
					activity.getScene().attachChild(oven);
					activity.playSound(1);
					int check=-1;
					// A tick marks the pick, all six options stop taking touches, and actions
					// shrinks the table, every option and the tick over 1 s. The chosen ids ride
					// on the entity one tag below the pressed one, here 51 for the single round,
					// and the rest pass -1. Because every shrink lasts the same second, this
					// offset changes nothing.
					if (getTag() == 52) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="singleRound";
						actions(51, baking.CAKE3_ID, 90, bakedCakes.ROUND_1_ID);
						actions(52, check, check,check);	
						actions(53, check, check,check);	
						actions(54, check, check,check);		
						actions(55, check, check,check);	
						actions(56, check, check,check);	
						actions(57, check, check,check);
						actions(88, check, check,check);
					}
					else if (getTag() == 53) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="singleHeart";
						actions(51, check, check,check);
						actions(52, baking.CAKE6_ID, 91, bakedCakes.HEART_1_ID);
						actions(53, check, check,check);
						actions(54, check, check,check);
						actions(55, check, check,check);
						actions(56, check, check,check);
						actions(57, check, check,check);
						actions(88, check, check,check);
					}
					else if (getTag() == 54) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="doubleRound";
						actions(51, check, check,check);
						actions(52, check, check,check);
						actions(53, baking.CAKE2_ID, 92, bakedCakes.ROUND_2_ID);
						actions(54, check, check,check);
						actions(55, check, check,check);
						actions(56, check, check,check);
						actions(57, check, check,check);
						actions(88, check, check,check);
					}	
					else if (getTag() == 55) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="doubleHeart";
						actions(51, check, check,check);
						actions(52, check, check,check);
						actions(53, check, check,check);
						actions(54, baking.CAKE5_ID, 93, bakedCakes.HEART_2_ID);
						actions(55, check, check,check);
						actions(56, check, check,check);
						actions(57, check, check,check);
						actions(88, check, check,check);
					}
					else if (getTag() == 56) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="tripleRound";
						actions(51, check, check,check);
						actions(52, check, check,check);
						actions(53, check, check,check);
						actions(54, check, check,check);
						actions(55, baking.CAKE1_ID, 94, bakedCakes.ROUND_3_ID);
						actions(56, check, check,check);
						actions(57, check, check,check);
						actions(88, check, check,check);
					}	
					else if (getTag() == 57) {
						activity.getScene().attachChild(getTick(getX(), getY()));
						unRegisterTouchareas();
						cakeType="tripleHeart";
						actions(51, check, check,check);
						actions(52, check, check,check);
						actions(53, check, check,check);
						actions(54, check, check,check);
						actions(55, check, check,check);
						actions(56, baking.CAKE4_ID, 95, bakedCakes.HEART_3_ID);
						actions(57, check, check,check);
						actions(88, check, check,check);
					}
					else if (getTag() == 190) {
						// Presses on the coloured cake, tags 190 to 195, start baking; the mixer
						// press arms that cake.
						finalActions();
					}
					else if (getTag() == 191) {
						finalActions();	
					}
					else if (getTag() == 192) {
						finalActions();
					}
					else if (getTag() == 193) {
						finalActions();
					}
					else if (getTag() == 194) {
						finalActions();
					}
					else if (getTag() == 195) {
						finalActions();
					}
				}
				return true;
			}
		};
		if (scale) {
			sprite.setScale(0);
		}
		sprite.setTag(tag);
		// Hidden sprites are still attached and recorded, so the mixer press and showTimer can
		// reveal them by tag later.
		if (!visible) {
			sprite.setVisible(false);
		}
		activity.getScene().attachChild(sprite);	
		detach.add(sprite);
		if (scale) {
			sprite.registerEntityModifier(new ScaleModifier(0.9f, 0,0.8f,new IEntityModifierListener() {
				public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
				public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
					// Only the plain cake, a visible tag from 90 up, gets here. Its coloured (190
					// and up) and baked (500) copies are hidden, so the oven is shown once. 103 is
					// the mixer's tag.
					if (tag>=90 && visible) {
					activity.applyDominentEffect(103);
					showOven();	
					}
				}
				}));
		}
		else{
			sprite.registerEntityModifier(new MoveXModifier(0.8f, -100, activity.getSize("w", 5),new IEntityModifierListener() {
				public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
				public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
					// When the table arrives, the child and both eyes are removed.
					removeExtras(100,true);	
					removeExtras(101,true);	
					removeExtras(102,true);	
				}
				}));
		}
		if (touchEvent) {
			activity.getScene().registerTouchArea(sprite);
		}
	}

	/**
	 * Slides the oven built at the shape press from x -50 to 2 in 0.4 s and attaches the door at x
	 * -28, where it waits until finalSett closes it.
	 */
	protected void showOven() {
		 ovenDoor=new Sprite(activity.getSize("w", -28), activity.getSize("h", 52), activity.getSize("w", 32), activity.getSize("h", 40), bakingTexture.getRegion(baking.DOOR_ID), activity.getVertexBufferObjectManager());
		oven.registerEntityModifier(new MoveXModifier(0.4f, activity.getSize("w", -50), activity.getSize("w", 2)));
		activity.getScene().attachChild(ovenDoor);
		detach.add(ovenDoor);
	}

	/**
	 * On the update thread, stops the coloured cake's grow-in and disarms both the coloured and
	 * the plain cake. It then sends the coloured cake and the hidden baked copy (500) to the same
	 * oven target.
	 */
	protected void finalActions() {
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				activity.getScene().getChildByTag(cakeTag+100).clearEntityModifiers();
				activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(cakeTag+100)));	
				activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(cakeTag)));	
				if (cakeTag+100==190 || cakeTag+100==191) {
					toYCord=65;
					toXCord=3;
				}
				else if (cakeTag+100==192 || cakeTag+100==193) {
					toYCord=55;
					toXCord=3;
				}
				else{
					toYCord=45;
					toXCord=2;
				}
				 toYCord=45;toXCord=2;
				// Both start from the fields xCord and yCord, so the baked copy follows the
				// coloured one into the oven unseen.
				finalSett(cakeTag+100, toYCord, toXCord);	
				finalSett(500, toYCord, toXCord);	
					}
				});
	}

	/**
	 * Moves the tagged sprite from (xCord, yCord) to the given target in 0.4 s while shrinking it
	 * from 1 to 0.5 in 0.3 s; the parameters shadow the fields of the same name. When the move
	 * ends, all touch areas are cleared and, for tags up to 200, the door slides shut from -28 to
	 * 3. When both parts end, tags below 200 start the timer. Example: 192 closes the door and
	 * shows the timer, while 500 does neither.
	 */
	protected void finalSett(final int tag, int toYCord, int toXCord) {
				activity.getScene().getChildByTag(tag).registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
								public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
									if (tag<200) {
									showTimer();
									}
								}
							},		new MoveModifier(0.4f, activity.getSize("w", xCord),activity.getSize("w",toXCord),activity.getSize("h", yCord),activity.getSize("h",toYCord), new IEntityModifierListener() {
								public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
								public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
									activity.runOnUpdateThread(new Runnable() {
										public void run() {
											activity.getScene().clearTouchAreas();
										}
									});
									if (tag<=200) {
										ovenDoor.registerEntityModifier(new MoveXModifier(0.3f, activity.getSize("w", -28), activity.getSize("w", 3)));	
									}
								}
							}),new ScaleModifier(0.3f, 1, 0.5f)));
	}

	/**
	 * Drops the clock from y -120 to 20 in 0.5 s, then plays four frames five times at 200 ms
	 * each, 4 s, without looping. At the end the clock rises away, the baked cake replaces the
	 * coloured one, the oven door opens, and a next arrow (tag 200) appears.
	 */
	private void showTimer() {
		clock=new AnimatedSprite(activity.getSize("w", 60), activity.getSize("h", -120), activity.getSize("w", 32), activity.getSize("h", 80), timerTexture.getAnimatedRegion(new int[]{timer.TIMER_1_ID,timer.TIMER_2_ID,timer.TIMER_3_ID,timer.TIMER_4_ID}), activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(clock);
		detach.add(clock);
		clock.registerEntityModifier(new MoveYModifier(0.5f, activity.getSize("h", -120), activity.getSize("h", 20),new IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				activity.playSound(9);
				int time=200;
				clock.animate(new long[]{time,time,time,time,time,time,time,time,time,time,time,time,time,time,time,time,time,time,time,time}, new int[]{0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3,0,1,2,3},false,new IAnimationListener() {
					public void onAnimationStarted(AnimatedSprite arg0, int arg1) {}
					public void onAnimationLoopFinished(AnimatedSprite arg0, int arg1,int arg2) {}
					public void onAnimationFrameChanged(AnimatedSprite arg0, int arg1,	int arg2) {}
					public void onAnimationFinished(final AnimatedSprite arg0) {
						activity.stopTimerSound();
						activity.playSound(10);
						clock.registerEntityModifier(new MoveYModifier(0.5f, activity.getSize("h", 20), activity.getSize("h", -100)));
						activity.getScene().getChildByTag(500).setVisible(true);
						activity.getScene().getChildByTag(cakeTag+100).setVisible(false);
						// The baked cake starts at x 3 and y toYCord, near where finalSett left
						// it, and grows from 0.5 to 0.7 on its way back to the cake spot.
						activity.getScene().getChildByTag(500).registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.4f, activity.getSize("w", 3),activity.getSize("w",xCord),activity.getSize("h", toYCord),activity.getSize("h",yCord)),new ScaleModifier(0.4f, 0.5f, 0.7f)));
						ovenDoor.registerEntityModifier(new MoveXModifier(0.4f, activity.getSize("w", 3), activity.getSize("w", -28),new IEntityModifierListener() {
							public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
							public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
								// No size is given, so the arrow takes its region's own size.
								Sprite next=new Sprite(activity.getSize("w", 80), activity.getSize("h", 80), bakingTexture.getRegion(baking.ITEEM_HOLDER_SCREEN_11_ID), activity.getVertexBufferObjectManager()){
									public boolean onAreaTouched(TouchEvent e, float x, float y) {
										if (e.isActionDown()) {
											activity.playSound(1);
											setVisible(false);
											removeExtras(200,true);
											activity.runOnUpdateThread(new Runnable() {
												public void run() {
													// Touch areas, scene modifiers and update handlers
													// are cleared before decorationScreen is built, so
													// no handler from this stage fires there. The detach
													// list goes along so that screen can remove these
													// sprites.
													activity.getScene().clearTouchAreas();
													activity.getScene().clearEntityModifiers();
													activity.getScene().clearUpdateHandlers();
													new decorationScreen(activity,bakedTexture,bakingTexture,textureClassBg,timerTexture,cakeType,detach);
												}
											});
										}
										return true;
									};
								};
								activity.getScene().attachChild(next);
								detach.add(next);
								next.setTag(200);
								activity.applyDominentEffect(200);
							}
						}));
						
					}
				});
			}
		}));
	}
	
	/**
	 * Runs once a shape is picked, so a second press on another option does nothing; the options
	 * stay visible until actions shrinks them.
	 */
	protected void unRegisterTouchareas() {
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(52)));	
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(53)));	
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(54)));	
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(55)));	
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(56)));	
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(57)));	
	}

	/**
	 * Places the tick 10 units above the option, using its scene coordinates directly without
	 * getSize. Tag 88 lets actions shrink it with the rest, and the caller attaches it.
	 */
	protected IEntity getTick(float x, float y) {
		Sprite tick= new Sprite(x, y-10, bakingTexture.getRegion(baking.TICK_ID), activity.getVertexBufferObjectManager());
		tick.setTag(88);
		detach.add(tick);
		return tick;
	}

	/**
	 * Shrinks the sprite with this tag from 1 to 0 over 1 s. On finish, a call with imageId other
	 * than -1 picks the coloured image, then stacks three sprites at (59,30), size 40 by 52: the
	 * plain cake (newImageTag), a hidden coloured copy (+100) and a hidden baked copy (500).
	 * Example: CAKE2_ID maps to CAKE9_11_ID with tags 92, 192 and 500.
	 */
	protected void actions(int tag,final int imageId,final int newImageTag,final int bakedImageId) {
		activity.getScene().getChildByTag(tag).registerEntityModifier(new ScaleModifier(1f, 1,0f,new IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				if (imageId!=-1) {
					int colouredCakeId=0;
					int x=0,y=0,wid=0,hei=0;
					if (imageId==baking.CAKE3_ID || imageId==baking.CAKE6_ID) {//single
						if (imageId==baking.CAKE3_ID) {
						    colouredCakeId=baking.CAKE10_11_ID;
						}
						else{
						    colouredCakeId=baking.CAKE6_11_ID;
						}
					   x=59;y=30;wid=40;hei=52;
					}
					else if (imageId==baking.CAKE2_ID || imageId==baking.CAKE5_ID) {//double
						if (imageId==baking.CAKE2_ID) {
						    colouredCakeId=baking.CAKE9_11_ID;
						}
						else{
							colouredCakeId=baking.CAKE5_11_ID;	
						}
					    x=59;y=30;wid=40;hei=52;
					}
					else if (imageId==baking.CAKE1_ID) {//triple round
					    colouredCakeId=baking.CAKE8_09_ID;
					    x=59;y=30;wid=40;hei=52;
					}
					else{//triple heart
					    colouredCakeId=baking.CAKE4_09_ID;	
					    x=59;y=30;wid=40;hei=52;
					}
					showSelectionDialog(x, y, wid, hei,bakingTexture.getRegion(imageId), newImageTag, false,true,true);
					showSelectionDialog(x, y, wid, hei,bakingTexture.getRegion(colouredCakeId), newImageTag+100, false,true,false);
					showSelectionDialog(x, y, wid, hei,bakedTexture.getRegion(bakedImageId), 500, false,true,false);
					cakeTag=newImageTag;
					xCord=x;yCord=y;
				}
			}
		}));	
	}

	/**
	 * Common jar step: disarms the jar, removes bubble oldTag, shows bubble newTag, then
	 * animateAndRemove shrinks the jar, places its counter item under itemTag and re-drops the
	 * door. Bubbles 71 to 78 form a relay, since each door press checks for the bubble the
	 * previous step created. Options set rackOpened, replace the hand, or clear the intro bubbles.
	 */
	protected void sameActions(int tag, boolean isRackOpened,boolean createNewHand,boolean removeText,float handFromX,float handToX,int x,int y,int wid,int hei,int itemTag,int imageId,Sprite sprite,Sprite doorSprite,float doorX,int nextSprite,int doorTag,int oldTag,int newTag) {
		activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(tag)));
			removeExtras(oldTag,true);
			createButton(door3, 16, 33, 21, 16, play.SPEECH_1_ID,newTag,false,false,true,0,0);// operations
			animateAndRemove(x, y, wid, hei, itemTag, imageId, sprite,new ScaleModifier(0.5f, 1, 0), play.CABIN_DOOR_1_ID,doorSprite,doorX,nextSprite,doorTag);
			if (isRackOpened) {
				rackOpened=true;	
			}
			if (createNewHand) {
				// The old hand shrinks while a new one with the same tag 22 is created at (5,6).
				activity.getScene().getChildByTag(22).registerEntityModifier(new ScaleModifier(0.4f, 1, 0));	
				createButton(door3, 5, 6, 15, 15, play.HAND_ID,22,false,true,true,handFromX,handToX);// operations
			}
			if (removeText) {
				if (activity.getScene().getChildByTag(20)!=null) {
					activity.getScene().getChildByTag(20).registerEntityModifier(new ScaleModifier(0.4f, 1, 0));	
				}
				if (activity.getScene().getChildByTag(21)!=null) {
					activity.getScene().getChildByTag(21).registerEntityModifier(new ScaleModifier(0.4f, 1, 0));	
				}
				if (activity.getScene().getChildByTag(22)!=null) {
					activity.getScene().getChildByTag(22).registerEntityModifier(new ScaleModifier(0.4f, 1, 0));	
				}
				// Only while bubble 21 still exists are the intro bubbles detached; doors 10 and
				// 11 are disarmed but left on screen.
				if (activity.getScene().getChildByTag(21)!=null) {
					removeExtras(20,true);		
					removeExtras(21,true);		
					removeExtras(22,true);
					removeExtras(10,false);
					removeExtras(11,false);
				}
			}
	}
	
	/**
	 * Acts only if bubble oldTag exists, which keeps doors from acting out of turn. It swaps that
	 * bubble for text1 when the rack is open (and closes it) or for text2 otherwise, disarms the
	 * door and lifts it from y 12 to -23 in 0.3 s. Example: the first press on door 10 finds 21
	 * and shows SPEECH_8 as 71.
	 */
	protected void doorActions(Sprite sprite,int doorId,int text1,int text2,int newTag,int oldTag) {
		if (activity.getScene().getChildByTag(oldTag)!=null) {
			if (oldTag!=0) {
			removeExtras(oldTag,true);
			}
			activity.playSound(1);
			if (rackOpened) {
				createButton(sprite, 16, 33, 21, 16, text1,newTag,false,false,true,0,0);
				rackOpened=false;
			}
			else{
				createButton(sprite, 16, 33, 21, 16, text2,newTag,false,false,true,0,0);
			}
			activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(doorId)));
			animateAndActions(sprite, new MoveYModifier(0.3f, 12, activity.getSize("h", -23)), doorId);
		}
	}
	
	/**
	 * On the update thread it stops the item's modifiers and touch, then swings it from
	 * (fromX,fromY) to (toX,toY) while rotating by rotation over 0.6 s. It then attaches anim and
	 * plays the frames once, sounding choice on frame 1. At the end, a non-zero xCord parameter
	 * slides the item away and removes it, while 0 keeps it; shake adds the mixer.
	 */
	protected void finalSettings(final Sprite sprite, final int fromX,final int toX, final int fromY,final int toY, final int rotation, final AnimatedSprite anim, final long[] duration, final int[] frames, final int xCord, final int newRot, final int tag,final boolean shake,int animTag,final int choice) {
		// Tagged and recorded before it is attached, so the shaker stage can find and remove it by
		// tag 40 to 45.
		anim.setTag(animTag);
		detach.add(anim);
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				sprite.clearEntityModifiers();
				activity.getScene().unregisterTouchArea(sprite);
				sprite.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
						activity.getScene().attachChild(anim);
						anim.animate(duration, frames, false,new IAnimationListener() {
							public void onAnimationStarted(AnimatedSprite arg0, int arg1) {}
							
							public void onAnimationLoopFinished(AnimatedSprite arg0, int arg1,int arg2) {}
							
							public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,int pNewFrameIndex) {
								if (pNewFrameIndex==1) {
									activity.playSound(choice);
								}
							}
							
							public void onAnimationFinished(AnimatedSprite arg0) {
								if (xCord!=0) {
									sprite.registerEntityModifier(new ParallelEntityModifier(new IEntityModifierListener() {
										public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
										public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
											removeExtras(sprite.getTag(),true);
										}
									},new MoveXModifier(0.6f, activity.getSize("w", fromX), activity.getSize("w", xCord)),new RotationModifier(0.5f, rotation, newRot)));
								}
								else{
									// Only disarms tag 17 without detaching it, then puts up the
									// second-round bubbles with the hand at x 45 to 48.
									removeExtras(17,false);
									attachText(10, 24, 35, 35, 16,33, 21,16, 45,4,15,15, 45,48);	
								}
								// Only milk passes shake true. The sprite it adds, tag 103, is
								// also what attachShaker animates, so milk must be poured before
								// the shaker item is touched. A press on tag 103 hides the plain
								// cake and shows and arms its coloured copy.
								if (shake) {
									shakes=new AnimatedSprite(activity.getSize("w", 38), activity.getSize("h", 56), activity.getSize("w", 24), activity.getSize("h", 20),  shakerTexture.getAnimatedRegion(new int[]{shakerAnimation.SHAKE1_06_ID,shakerAnimation.SHAKE_2_06_ID,shakerAnimation.SHAKE_3_06_ID}), activity.getVertexBufferObjectManager()){
								public boolean onAreaTouched(TouchEvent e, float x, float y) {
									if (e.isActionDown()) {
									setVisible(false);
									activity.playSound(1);
									removeExtras(99, true);	
									removeExtras(103, true);
									activity.getScene().getChildByTag(cakeTag).setVisible(false);
									activity.getScene().getChildByTag(cakeTag+100).setVisible(true);
									activity.applyDominentEffect(cakeTag+100);
									activity.getScene().registerTouchArea(((Sprite)activity.getScene().getChildByTag(cakeTag+100)));	
									}
									return true;
								}
								};
								shakes.setTag(103);
								activity.getScene().attachChild(shakes);
								detach.add(shakes);
								}
								// The egg passes tag 0, so it skips this.
								if (tag!=0) {
									activity.applyDominentEffect(tag);
								}
							}
						});	
					}
				}, new MoveModifier(0.6f, activity.getSize("w", fromX), activity.getSize("w", toX), activity.getSize("h", fromY), activity.getSize("h", toY)),new RotationModifier(0.6f, sprite.getRotation(), sprite.getRotation()+rotation)));
			}
		});
	}

	/**
	 * Defers the work to the update thread, and the lookup happens there, so a tag already gone is
	 * skipped. It stops modifiers and update handlers and drops the touch area; detach false
	 * leaves the sprite on screen. getChildByTag returns the first match, so when two children
	 * share a tag only one is handled per call.
	 */
	private void removeExtras(final int tag,final boolean detach) {
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				if (activity.getScene().getChildByTag(tag)!=null) {
					activity.getScene().getChildByTag(tag).clearEntityModifiers();
					activity.getScene().getChildByTag(tag).clearUpdateHandlers();
					activity.getScene().unregisterTouchArea(((Sprite)activity.getScene().getChildByTag(tag)));	
					if (detach) {
						activity.getScene().detachChild(activity.getScene().getChildByTag(tag));
					}
				}
			}
		});
	}

	/**
	 * Runs modi on the jar and creates the counter item at (x,y) under tag. When the shrink
	 * starts, the update thread replaces doorO with a new door at doorX that drops from -100 and
	 * takes touches under doorTag, and only a non-null doorO is recreated. When the shrink ends,
	 * nextSprite is armed unless it is 0.
	 */
	protected void animateAndRemove(float x, float y, float wid, float hei,final int tag,final int imageId,final Sprite sprite,IEntityModifier modi,final int doorId,final Sprite doorO,final float doorX,final int nextSprite,final int doorTag) {
		sprite.registerEntityModifier(modi);
		createButton(bigBowl, x, y, wid, hei, imageId,tag,false,false,true,0,0);
		modi.addModifierListener(new IModifierListener<IEntity>() {
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				activity.runOnUpdateThread(new Runnable() {
					public void run() {
						activity.getScene().unregisterTouchArea(doorO);
					activity.getScene().detachChild(doorO);
					if (doorO!=null) {
						createButton(doorO, doorX, -100, 12, 27, doorId,doorTag,true,false,false,0,0);	
					}
					}
				});
			}
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				if (nextSprite!=0) {
				activity.getScene().registerTouchArea((Sprite)activity.getScene().getChildByTag(nextSprite));	
				}
			}
		});
	}
	
	/**
	 * Runs modi on the door. Only door 10 sets touchBowl when it finishes, which lets the bowl
	 * react; other door ids only move.
	 */
	public void animateAndActions(final Sprite sprite,IEntityModifier modi,final int id) {
		sprite.registerEntityModifier(modi);
		modi.addModifierListener(new IModifierListener<IEntity>() {
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				if (id==10) {
					touchBowl=true;
					activity.getScene().unregisterTouchArea(door);	
				}
			}
		});
	}

	/**
	 * Full-size background placed one width to the right (x 100), out of view until the
	 * constructor's slide.
	 */
	private void attachBackground() {
		background=new Sprite(activity.getSize("w", 100), activity.getSize("h", 0), activity.getSize("w", 100), activity.getSize("h", 100), textureClassBg.getRegion(playBg.BOOBOO_BIRTHDAY_INGREDIENT_SCREEN_BG_ID), activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(background);
		detach.add(background);
	}

	/**
	 * Builds the play atlas; this or setTexture must run before attachButtons, because
	 * createButton reads textureClass.
	 */
	public void loadTexture() {
		textureClass=new texturePacker("play.xml", activity);
	}
	
	/**
	 * Stores a ready play atlas, then on the update thread unregisters, stops and detaches each
	 * sprite left by the previous screen and empties that list.
	 */
	public void setTexture(texturePacker textureClassPlay) {
		textureClass=textureClassPlay;
		if (detach!=null) {
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
			for (Sprite sprite : detach2) {
				if (sprite!=null) {
					activity.getScene().unregisterTouchArea(sprite);
					sprite.clearEntityModifiers();
					sprite.clearUpdateHandlers();
					activity.getScene().detachChild(sprite);
				}
			}
			detach2.clear();
			}
		});
		}
	}
}

/*
 * Runs the cake-decorating screen on the activity's AndEngine scene, from sliding in the
 * decoration panel to saving, sharing or erasing the finished picture. The constructor loads
 * textures and slides the panel in. setTexture adds the table, the napkins and the blue backdrop,
 * then takes down the previous screen's sprites. attachButtons starts a chain where each menu
 * button grows in and attaches the next, and the last one attaches the cake, icings and next
 * button. Every part finds the others by scene tag (1-6 menu, 7 cake, 8-38 thumbnails, 100-105
 * napkins, 200 panel, 300-304 icings, 500 next, 600-603 final buttons, 901 upward placed items,
 * 1111 table), and every sprite it creates is collected in detach2. setTexture must run before a
 * selector opens, and attachCake must run before the icing selector, because those steps set
 * frexna and texture.
 */
package com.gr.baby.cake.making;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class decorationScreen
{
	/**
	 * Textures loaded from the activity by slot index in the constructor; unloadTexture instead
	 * keeps the baked texture passed in by the caller.
	 */
	private texturePacker backgroundTexture,decorationTexture,blueTexture,pinkTexture,yellowTexture,
	bakedCakesTexture,itemHolderTexture,frexnaTexture,texture,finalScreenTexture,singleTexture,
	singleIcingTexture,dblTexture,dblIcingTexture,tripleTexture,tripleIcingTexture,unloadTexture,
	ratingDialog;
	/**
	 * backgroundFinal is the blue backdrop and is shown with backgroundPink and backgroundYellow
	 * one at a time; background is the decoration panel that slides in and out.
	 */
	private Sprite backgroundFinal,background,backgroundPink,backgroundYellow;
	private MainActivity activity;
	/**
	 * Assigned by setTexture; the fruit, extras and napkin regions are read from it, so those
	 * selectors need setTexture to have run first.
	 */
	private texturePacker frexna;
	private ImageView imageView;
	/**
	 * Bitmap on show in the image view; getRoundedRectBitmap replaces it after each touch, so the
	 * holes it punches add up.
	 */
	private Bitmap bit;
	private File booboo;
	/**
	 * Direction of the menu pulse walk in startMenuAnimation, flipped when the walk passes either
	 * end of tags 1 to 6.
	 */
	private boolean decrement;
	/**
	 * width, heigh, xCord and yCord hold the cake's size and position as screen percentages, set
	 * by attachCake from the cake type.
	 */
	protected int width;
	protected int heigh;
	/**
	 * Region id in bakedCakesTexture for the cake sprite, chosen by attachCake.
	 */
	protected int image;
	protected int xCord;
	protected int yCord;
	/**
	 * Cake sprite, tagged 7; getImage hides it before the saved picture is shown.
	 */
	protected Sprite cake;
	/**
	 * Latest bitmap built by getRoundedRectBitmap, which also copies it into bit.
	 */
	protected Bitmap result;
	protected Button getHomeButtond;
	/**
	 * Each placed item pre-increments this counter, so the first gets tag 901, the next 902, and
	 * so on; getImage hides tags 901 up to its current value.
	 */
	protected int globalTag=900;
	/**
	 * Placed items that follow a finger; hideDialog makes them touchable again.
	 */
	protected ArrayList<Sprite> draggable=new ArrayList<Sprite>();
	/**
	 * Name of the visible backdrop, changed by the colour button 601; getImage reads it to show
	 * the same backdrop again.
	 */
	protected String backgroundImage="blue";
	/**
	 * One of six names (single, double or triple, each Heart or Round); every size and region
	 * choice below branches on it, and any other value leaves those choices at their defaults.
	 */
	private String cakeType;
	/**
	 * Sprites of the previous screen; setTexture detaches them on the update thread and empties
	 * the list.
	 */
	private ArrayList<Sprite> detach = new ArrayList<Sprite>();
	/**
	 * Every sprite this screen attaches; getArray returns it and the cancel button passes it to a
	 * new menuScene.
	 */
	private ArrayList<Sprite> detach2 = new ArrayList<Sprite>();

	@SuppressWarnings("static-access")
	public decorationScreen(MainActivity activity, texturePacker unLoadBaked, texturePacker unLoadNlpck, 
			texturePacker unLoadMenu, texturePacker unLoadTimerNstatic,String cakeType, ArrayList<Sprite> detach) 
	{		
		//=========================================================== assigning items======================================		
		this.activity=activity;
		// Slots 14 to 29 are read in this fixed order; the region ids used later in each field
		// belong to the texture in the matching slot.
		backgroundTexture= activity.getLoadedTexture(14);
		decorationTexture= activity.getLoadedTexture(15);
		blueTexture= activity.getLoadedTexture(16);
		pinkTexture= activity.getLoadedTexture(17);
		yellowTexture= activity.getLoadedTexture(18);
		bakedCakesTexture= activity.getLoadedTexture(19);
		itemHolderTexture= activity.getLoadedTexture(20);		
		frexnaTexture= activity.getLoadedTexture(21);
		finalScreenTexture= activity.getLoadedTexture(22);
		singleTexture= activity.getLoadedTexture(23);
		singleIcingTexture= activity.getLoadedTexture(24);
		dblTexture= activity.getLoadedTexture(25);
		dblIcingTexture= activity.getLoadedTexture(26);
		tripleTexture= activity.getLoadedTexture(27);
		tripleIcingTexture= activity.getLoadedTexture(28);
		ratingDialog= activity.getLoadedTexture(29);
		unloadTexture=unLoadBaked;
		this.cakeType=cakeType;
	
		//=================================================== attaching decoration panel============================
		attachFinalBackground();
		this.attachBackground();
		// The panel starts at 100% of the width, off the right edge, and is drawn at half scale.
		background.setScale(0.5f);
		// Stored after the sprites are attached; the runnable queued by setTexture reads this
		// field when it runs.
		this.detach=detach;
		activity.setSceneType("decorating");		
		// Slides the panel over 0.8 s from its start x to -1% of the width; the activity also
		// receives this screen and the old sprites list along with the modifier.
		activity.applyModifier(background,new MoveXModifier(0.8f, background.getX(),
				activity.getSize("w", -1f)),true,null,null,null,null,this,detach);
	}

	/**
	 * Attaches the five icing layers for the cake as hidden sprites tagged 300 to 304, which the
	 * icing selector later shows one at a time. Each one goes through commonActions with no
	 * thumbnails and no dragging. hideDialog does nothing here because no panel (tag 200) exists
	 * yet.
	 */
	private void attachIcings() 
	{
		//points variables and action variable
		int xaxis=0,yaxis=0,wid=0,hei=0;
		// Taller tiers start higher and are taller: single cakes sit at y 54% with height 29%,
		// double at 40% with 45%, triple at 30% with 53 to 57%.
		if(cakeType.equals("singleRound"))
		{
			xaxis=52;yaxis=54; wid=35; hei=29;
		}
		else if(cakeType.equals("singleHeart"))
		{
			xaxis=52;yaxis=54; wid=35; hei=29;
		}
		else if(cakeType.equals("doubleRound"))
		{
			xaxis=52;yaxis=40; wid=35; hei=45;
		}
		else if(cakeType.equals("doubleHeart"))
		{
			xaxis=51;yaxis=40; wid=37; hei=45;
		}
		else if(cakeType.equals("tripleRound"))
		{
			xaxis=51;yaxis=30; wid=37; hei=57;
		}
		else if(cakeType.equals("tripleHeart"))
		{
			xaxis=51;yaxis=30; wid=37; hei=53;
		}
		// first icing starts************************************************************
		if(cakeType.equals("singleRound")||cakeType.equals("singleHeart"))
		{
			// With a null tier texture no icing layers are attached for that tier.
			if(singleTexture!=null)
			{
			// Each tier texture keeps heart icings at regions 0-4 and round ones at 5-9. For a
			// singleRound cake, region 5 becomes tag 300, region 6 tag 301, and so on up to region
			// 9 at tag 304.
			int[] singleHearts={0,1,2,3,4},singleRounds={5,6,7,8,9};
			int[] titles;
			int tag=300;
			if(cakeType.equals("singleRound"))
				titles=singleRounds;
			else titles=singleHearts;
			for(int images:titles)
			{
				commonActions(new int[]{},singleTexture.getRegion(images), xaxis, yaxis, wid, hei,false, false,tag);
				tag=tag+1;
			}
			}
		}//single cakes icing
		//double cake icing starts************************************************************
		if(cakeType.equals("doubleRound")||cakeType.equals("doubleHeart"))
		{
			if(dblTexture!=null)
			{
			int[] doubleHeart={0,1,2,3,4},doubleRounds={5,6,7,8,9};
			int tag=300;
			int[] titles;
			if(cakeType.equals("doubleRound"))
				titles=doubleRounds;
			else titles=doubleHeart;
			for(int images:titles)
			{
				commonActions(new int[]{},dblTexture.getRegion(images), xaxis, yaxis, wid, hei,false, false,tag);
				tag=tag+1;
			}
			}
		}//dbl cake icing
		//triple cake icing starts************************************************************
		if(cakeType.equals("tripleRound")||cakeType.equals("tripleHeart"))
		{
			if(tripleTexture!=null)
			{
			int[] tripleHearts={0,1,2,3,4},tripleRounds={5,6,7,8,9};
			int tag=300;
			int[] titles;
			if(cakeType.equals("tripleRound"))
				titles=tripleRounds;
			else titles=tripleHearts;
			for(int images:titles)
			{
				commonActions(new int[]{},tripleTexture.getRegion(images), xaxis, yaxis, wid, hei,false, false,tag);
				tag=tag+1;
			}
			}
		}//triple cake icings
	}//all types icings
		
	/**
	 * The panel is 101% wide and full height, placed at 100% of the width so it starts fully off
	 * the right edge.
	 */
	private void attachBackground() 
	{
		background = new Sprite(activity.getSize("w", 100f), activity.getSize("h", 0f), activity.getSize("w", 101f),
				activity.getSize("h", 100f),backgroundTexture.getRegion(decorationBg.DECORATION_SCREEN_BG_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(background);
		detach2.add(background);
	}

	/**
	 * Attaches three full-screen backdrops, all hidden, at x -1% and 101% wide so they cover the
	 * left edge. setTexture later shows the blue one.
	 */
	private void attachFinalBackground() 
	{	//blue
		backgroundFinal = new Sprite(activity.getSize("w", -1f), activity.getSize("h",0f), 
				activity.getSize("w", 101f),activity.getSize("h", 100f),
				blueTexture.getRegion(blueBg.BG1_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(backgroundFinal);
		detach2.add(backgroundFinal);
		backgroundFinal.setVisible(false);
		//pink
		backgroundPink = new Sprite(activity.getSize("w", -1f), activity.getSize("h",0f), 
				activity.getSize("w", 101f),activity.getSize("h", 100f),
				pinkTexture.getRegion(pinkBg.BG2_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(backgroundPink);
		detach2.add(backgroundPink);
		backgroundPink.setVisible(false);
		//yellow
		backgroundYellow = new Sprite(activity.getSize("w", -1f), activity.getSize("h",0f), 
				activity.getSize("w", 101f),activity.getSize("h", 100f),
				yellowTexture.getRegion(yellowBg.BG3_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(backgroundYellow);
		detach2.add(backgroundYellow);
		backgroundYellow.setVisible(false);
	}
	
	/**
	 * Call this before any selector opens: it sets frexna and then attaches the napkins, which
	 * read their regions from frexna. The table and napkins are attached after the backdrops, so
	 * they are drawn above them.
	 */
	public void setTexture(texturePacker frexnaTmp)
	{
		this.frexna=frexnaTmp;
		attachTable(); // attach table
		backgroundFinal.setVisible(true);// finishing visible.
		// The six napkins get tags 100 to 105 in this order, matching thumbnails 23 to 28 in
		// showSelectorDialog.
		attachNapkins(new int[]{FrExNa.NAPKIN_1_ID,FrExNa.NAPKIN_2_ID,FrExNa.NAPKIN_3_ID,FrExNa.NAPKIN_4_ID,FrExNa.NAPKIN_5_ID,FrExNa.NAPKIN_6_ID,});// attach napkins
		
		//==========================unloading back row textures from memory======================================
		if(detach!=null)
		{
			// The old sprites are detached on the update thread, so the scene graph is not changed
			// while the engine is walking it during an update.
			activity.runOnUpdateThread(new Runnable()
			{
				public void run() 
				{
					for(Sprite sprite:detach)
					{
						activity.getScene().unregisterTouchArea(sprite);
						sprite.clearEntityModifiers();
						sprite.clearUpdateHandlers();
						activity.getScene().detachChild(sprite);
					}
					// Emptied after detaching so the list keeps no references; a later run finds
					// nothing to do.
					detach.clear();
				}
			});
		}
		
	}//whole screen textures acceeded
	
	/**
	 * Starts the menu chain with button 1 at (3%, 1%); each button's grow animation attaches the
	 * next one.
	 */
	public void attachButtons()
	{
		attachMenu(3, 1, 10, 16,decoration.FRUIT_ID,1);
	}

	/**
	 * x, y, wid and hei are screen percentages. Touch areas are not registered here; attachCake
	 * registers tags 1 to 6 once the cake has grown in.
	 */
	@SuppressWarnings("static-access")
	private void attachMenu(int x, int y, int wid, int hei, int image,final int tag) 
	{
		Sprite menu=new Sprite(activity.getSize("w", x), activity.getSize("h", y), activity.getSize("w", wid),
				activity.getSize("h", hei),decorationTexture.getRegion(image),
				activity.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent e, float x,
					float y) 
			{
				// A press disables the whole menu: touch areas for 1 to 6 are dropped, their pulse
				// modifiers are cleared while the sprites stay attached, and every other touch
				// area goes too. hideDialog brings 1 to 6, the next button (500) and the draggable
				// placed items back.
				if(e.isActionDown())
				{
					unRegisterTouchAreas(new int[] { 1, 2, 3, 4, 5,6});
					activity.playSound(1);
					removeExtras(new int[] { 1, 2, 3, 4, 5,6},false);
					activity.getScene().clearTouchAreas();
					// For tags 1 to 6 this is the same as showSelectorDialog(getTag()); any other
					// tag opens no selector.
					if(getTag()==1)
						showSelectorDialog(1);
					else if(getTag()==2)
						showSelectorDialog(2);
					else if(getTag()==3)
						showSelectorDialog(3);
					else if(getTag()==4)
						showSelectorDialog(4);
					else if(getTag()==5)
						showSelectorDialog(5);
					else if(getTag()==6)
						showSelectorDialog(6);
				}
				return true;
			}//item holder area touched
		};
		menu.setTag(tag);
		// Starts at scale 0 so the 0.3 s ScaleModifier grows it to full size.
		menu.setScale(0f);
		activity.getScene().attachChild(menu);
		detach2.add(menu);
		menu.registerEntityModifier(new ScaleModifier(0.3f, 0f, 1f,
				new IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				// Chain order: 1 fruit at (3,1), 2 extras at (9,16), 3 icing at (18,25), 4 napkins
				// at (30,25), 5 side orders at (39,16), 6 toppings at (44,1). When button 6
				// finishes growing, the cake is attached.
				if(tag==1)
					attachMenu(9,16,10,16,decoration.EXTRAS_ID,2);
				else if(tag==2)
					attachMenu(18,25,10,16,decoration.ICING_ID,3);
				else if(tag==3)
					attachMenu(30,25,10,16,decoration.NAPKINS_ID,4);
				else if(tag==4)
					attachMenu(39,16,10,16,decoration.SIDE_ORDERS_ID,5);
				else if(tag==5)
					attachMenu(44,1,10,16,decoration.TOPINGS_ID,6);
				else attachCake();
			}
		}));
	}
	
	/**
	 * Each tag is looked up in the scene and cast to Sprite, so every tag passed must belong to an
	 * attached sprite.
	 */
	protected void unRegisterTouchAreas(int[] tags) 
	{
		for(int tagTmp:tags)
		{
			activity.getScene().unregisterTouchArea((Sprite) activity.getScene().getChildByTag(tagTmp)); 
		}
	}
	
	/**
	 * Slides a new panel, tag 200, from -100% to -2% of the width in 0.3 s. Its thumbnails are
	 * only attached and registered once the slide ends, so they appear on the panel after it
	 * stops. The tag passed is the menu button's tag and chooses the group.
	 */
	protected void showSelectorDialog(final int tag) 
	{
		Sprite dialog=new Sprite(activity.getSize("w",-100f), activity.getSize("h", 0), activity.getSize("w", 55),
				activity.getSize("h", 100),itemHolderTexture.getRegion(itemHolder.NEW_ITEM_HOLDER_01_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(dialog);
		detach2.add(dialog);
		dialog.setTag(200);
		dialog.registerEntityModifier(new MoveXModifier(0.3f, activity.getSize("w", -100f),
				activity.getSize("w", -2f),new IEntityModifierListener() 
		{
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
			}//on started method of move x modifier
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				if(tag==1)
				{
					// Fruit thumbnails, tags 8 to 12: three in the row at about 51% of the height,
					// at x 2%, 16% and 30%, then two in the row at 80%.
					showFruits(2,52, 9, 12,frexna.getRegion(FrExNa.FRUIT_UNLOCKED_2_ID),8);
					showFruits(16,51, 7, 13,frexna.getRegion(FrExNa.FRUIT_UNLOCKED_5_ID),9);
					showFruits(30,51, 7, 12,frexna.getRegion(FrExNa.FRUIT_UNLOCKED_4_ID),10);
					showFruits(2,80, 9, 12,frexna.getRegion(FrExNa.FRUIT_UNLOCKED_3_ID),11);
					showFruits(16,80, 7, 12,frexna.getRegion(FrExNa.FRUIT_UNLOCKED_6_ID),12);
					// Registered only now, because the thumbnails did not exist until the slide
					// finished.
					registerTouchArea(new int[]{8,9,10,11,12});
				}
				else if(tag==2)
				{
					showFruits(2,52, 9, 13,frexna.getRegion(FrExNa.CANDALLES_ID),13);
					showFruits(16,51, 6, 15,frexna.getRegion(FrExNa.CONE_ID),14);
					showFruits(29,53, 11, 8,frexna.getRegion(FrExNa.DECORATION_SCREEN_30_ID),15);
					showFruits(2,80, 9, 13,frexna.getRegion(FrExNa.DECORATION_SCREEN_26_ID),16);
					showFruits(15,80,11, 12,frexna.getRegion(FrExNa.FLOWERDIL_WALA_03_ID),17);
					registerTouchArea(new int[]{13,14,15,16,17});
				}
				else if(tag==3)
				{
					// Thumbnails come from texture, the tier texture chosen by attachCake, using
					// the same 0-4 heart and 5-9 round split as attachIcings. For singleRound,
					// thumbnail 18 shows region 5, which is also icing 300, so tag 18+k always
					// selects icing 300+k.
					int id1=0,id2=0,id3=0,id4=0,id5=0;
						if(cakeType.equals("singleHeart"))
						{
							id1=0;id2=1;id3=2;id4=3;id5=4;
						}
						else if(cakeType.equals("singleRound"))
						{
							id1=5;id2=6;id3=7;id4=8;id5=9;
						}
						else if(cakeType.equals("doubleHeart"))
						{
							id1=0;id2=1;id3=2;id4=3;id5=4;
						}
						else if(cakeType.equals("doubleRound"))
						{
							id1=5;id2=6;id3=7;id4=8;id5=9;
						}
						else if(cakeType.equals("tripleHeart"))
						{
							id1=0;id2=1;id3=2;id4=3;id5=4;
						}
						else if(cakeType.equals("tripleRound"))
						{
							id1=5;id2=6;id3=7;id4=8;id5=9;
						}
						showFruits(2,52, 9, 13,texture.getRegion(id1),18);
						showFruits(16,52, 9, 13,texture.getRegion(id2),19);
						showFruits(29,52, 9, 13,texture.getRegion(id3),20);
						showFruits(2,80, 9, 13,texture.getRegion(id4),21);
						showFruits(15,80, 9, 13,texture.getRegion(id5),22);
						registerTouchArea(new int[]{18,19,20,21,22});
					}
				
				else if(tag==4)
				{
						// Napkin thumbnails 23 to 28, in the same order as napkins 100 to 105.
						showFruits(2,52, 9, 13,frexna.getRegion(FrExNa.NAPKIN_1_ID),23);
						showFruits(16,52, 9, 13,frexna.getRegion(FrExNa.NAPKIN_2_ID),24);
						showFruits(29,52, 9, 13,frexna.getRegion(FrExNa.NAPKIN_3_ID),25);
						showFruits(2,80, 9, 13,frexna.getRegion(FrExNa.NAPKIN_4_ID),26);
						showFruits(15,80, 9, 13,frexna.getRegion(FrExNa.NAPKIN_5_ID),27);
						showFruits(29,80, 9, 13,frexna.getRegion(FrExNa.NAPKIN_6_ID),28);
						registerTouchArea(new int[]{23,24,25,26,27,28});
				}//frexna menu
				else if(tag==5)
				{
					// Side-order items, tags 29 to 34, taken from the decoration texture.
					showFruits(2,51, 7, 13,decorationTexture.getRegion(decoration.CANDI_03_ID),29);
					showFruits(16,51, 9, 13,decorationTexture.getRegion(decoration.CHEES_03_ID),30);
					showFruits(29,51, 9, 13,decorationTexture.getRegion(decoration.CAP_03_ID),31);
					showFruits(2,80, 9, 13,decorationTexture.getRegion(decoration.GLASS_03_ID),32);
					showFruits(15,80, 9, 13,decorationTexture.getRegion(decoration.KON_03_ID),33);
					showFruits(29,80, 9, 13,decorationTexture.getRegion(decoration.TAJ_03_ID),34);
					registerTouchArea(new int[]{29,30,31,32,33,34});
				}
				else if(tag==6)
				{
					// Topping regions for each cake type; an unmatched cakeType leaves all four
					// regions null.
					TextureRegion id1=null,id2=null,id3=null,id4=null;
					if(cakeType.equals("singleHeart"))
					{
						id1=singleIcingTexture.getRegion(singleIcing.BANADIL_WALA3_03_ID);
						id2=singleIcingTexture.getRegion(singleIcing.COOCKIES_1_ID);
						id3=singleIcingTexture.getRegion(singleIcing.GRAPES_1_ID);
						id4=singleIcingTexture.getRegion(singleIcing.STRABERY_1_ID);
					}
					else if(cakeType.equals("singleRound"))
					{
						id1=singleIcingTexture.getRegion(singleIcing.BANANA_1_R_ID);
						id2=singleIcingTexture.getRegion(singleIcing.COOCKIES_1_ID);
						id3=singleIcingTexture.getRegion(singleIcing.GRAPES_1_ID);
						id4=singleIcingTexture.getRegion(singleIcing.STRAWBERY_R_ID);
					}
					else if(cakeType.equals("doubleHeart"))
					{
						id1=dblIcingTexture.getRegion(dblIcing.BANAN_DIL_WALA2_03_ID);
						id2=dblIcingTexture.getRegion(dblIcing.COOCKIES_2_H_ID);
						id3=dblIcingTexture.getRegion(dblIcing.GRAPES_2_H_ID);
						id4=dblIcingTexture.getRegion(dblIcing.STRABERY_2_ID);
					}
					else if(cakeType.equals("doubleRound"))
					{
						id1=dblIcingTexture.getRegion(dblIcing.BANANA_2_ID);
						id2=dblIcingTexture.getRegion(dblIcing.COOCKIES_2_R_ID);
						id3=dblIcingTexture.getRegion(dblIcing.GRAPES_2_R_ID);
						id4=dblIcingTexture.getRegion(dblIcing.CHRIDIL_WALI5_03_ID);
					}
					else if(cakeType.equals("tripleHeart"))
					{
						id1=tripleIcingTexture.getRegion(tripleIcing.BNANA_DIL_WALA1_03_ID);
						id2=tripleIcingTexture.getRegion(tripleIcing.COOCKIES_3_H_ID);
						id3=tripleIcingTexture.getRegion(tripleIcing.GRAPES_3_H_ID);
						id4=tripleIcingTexture.getRegion(tripleIcing.STRABERY_3_ID);
					}
					else if(cakeType.equals("tripleRound"))
					{
						id1=tripleIcingTexture.getRegion(tripleIcing.BANANA_3_ID);
						id2=tripleIcingTexture.getRegion(tripleIcing.COOCKIES_3_R_ID);
						id3=tripleIcingTexture.getRegion(tripleIcing.GRAPES_3_R_ID);
						id4=tripleIcingTexture.getRegion(tripleIcing.CHERIDIL_WALI1_03_ID);
					}
																		
					// Four topping thumbnails, tags 35 to 38, in two rows.
					showFruits(2,52, 9, 13,id1,35);
					showFruits(16,52, 9, 13,id2,36);
					showFruits(29,52, 9, 13,id3,37);
					showFruits(2,80, 9, 13,id4,38);
					registerTouchArea(new int[]{35,36,37,38});
				}//icings menu
			}//on finished method of move x modifier
			
		}));

		

	}// selector dialog showing	

	/**
	 * Attaches one thumbnail at a percentage position. A press on it is dispatched by its own tag.
	 * Tags 8-17 and 29-34 place a draggable copy of the thumbnail's region. Tags 35-38 place a
	 * fixed topping, 18-22 reveal an icing layer, and 23-28 show a napkin. Every branch removes
	 * its group's thumbnails and slides the panel out.
	 */
	private void showFruits(int x, int y, int wid,
			int hei, TextureRegion textureRegion, int tag) 
	{
		Sprite item=new Sprite(activity.getSize("w", x), activity.getSize("h",  y), activity.getSize("w", wid),
				activity.getSize("h",  hei),textureRegion,
				activity.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent e, float x,
					float y) 
			{
				if(e.isActionDown())
				{
					// Every press on any thumbnail asks for an interstitial ad first, whatever its
					// group.
					showInterstitialAd();
					int xaxis=0,yaxis=0,wid=0,hei=0;
					activity.playSound(1);
					// Spawn position and size depend on the cake height. For tag 8 on a
					// doubleRound cake, the copy appears at (75%, 60%) and is 11% wide and 17%
					// high; single cakes spawn at (70%, 50%).
					if(getTag()==8)//fruits first
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=11; hei=17;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=11; hei=17;}
						
						// The placed copy reuses this thumbnail's region. ++globalTag gives it a
						// new tag, and the array names the thumbnails to remove.
						commonActions(new int[]{8,9,10,11,12},getTextureRegion() , xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==9)//fruits second
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=7; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						commonActions(new int[]{8,9,10,11,12},getTextureRegion() , xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==10)//fruits third
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						commonActions(new int[]{8,9,10,11,12},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					
					
					else if(getTag()==11)//fruits four
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=11; hei=17;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=11; hei=17;}
						
						commonActions(new int[]{8,9,10,11,12},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}

					else if(getTag()==12)//fruits five
					{	
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=9; hei=17;}
						
						commonActions(new int[]{8,9,10,11,12},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					//typesStarts******************************************************************************************************************
					
					else if(getTag()==13)//types first
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=16;}
						
						else if(cakeType.equals("doubleHeart"))
						{xaxis=75;yaxis=60; wid=10; hei=19;}
						
						else if(cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=10; hei=19;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=11; hei=21;}
						
						commonActions(new int[]{13,14,15,16,17},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==14)//types second
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=7; hei=17;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=7; hei=18;}
						
						else if(cakeType.equals("tripleHeart"))
						{xaxis=75;yaxis=60; wid=8; hei=20;}
						
						else if(cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=8; hei=20;}
						
						commonActions(new int[]{13,14,15,16,17},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==15)//types third
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=18; hei=13;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=26; hei=14;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=24; hei=17;}
						
						commonActions(new int[]{13,14,15,16,17},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					
					
					else if(getTag()==16)//types four
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=12; hei=18;}
						
						else if(cakeType.equals("tripleHeart"))
						{xaxis=75;yaxis=60; wid=18; hei=24;}
						
						else if(cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=18; hei=24;}
						
						commonActions(new int[]{13,14,15,16,17},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==17)//types five
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=16; hei=12;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=60; wid=25; hei=14;}
						
						else if(cakeType.equals("tripleHeart"))
						{xaxis=75;yaxis=60; wid=30; hei=20;}
						
						else if(cakeType.equals("tripleRound"))
						{xaxis=75;yaxis=60; wid=30; hei=20;}
						
						commonActions(new int[]{13,14,15,16,17},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==18)//icing is of first type out of five
					{
						// Icing choice: for tag 20, layer 302 is shown, layers 300, 301, 303 and
						// 304 are hidden, thumbnails 18 to 22 are detached, and the panel slides
						// out.
						activity.getScene().getChildByTag(300).setVisible(true);
						removeExtras(new int[]{18,19,20,21,22},true);
						hideOtherIcings(new int[]{301,302,303,304});
						hideDialog();
					}
					else if(getTag()==19)//icing is of second type out of five
					{
						activity.getScene().getChildByTag(301).setVisible(true);
						removeExtras(new int[]{18,19,20,21,22},true);
						hideOtherIcings(new int[]{300,302,303,304});
						hideDialog();
					}
					else if(getTag()==20)//icing is of 3rd type out of five
					{
						activity.getScene().getChildByTag(302).setVisible(true);
						removeExtras(new int[]{18,19,20,21,22},true);
						hideOtherIcings(new int[]{300,301,303,304});
						hideDialog();
					}
					else if(getTag()==21)//icing is of 4th type out of five
					{
						activity.getScene().getChildByTag(303).setVisible(true);
						removeExtras(new int[]{18,19,20,21,22},true);
						hideOtherIcings(new int[]{300,301,302,304});
						hideDialog();
					}
					else if(getTag()==22)//icing is of 5th type out of five
					{
						activity.getScene().getChildByTag(304).setVisible(true);
						removeExtras(new int[]{18,19,20,21,22},true);
						hideOtherIcings(new int[]{300,301,302,303});
						hideDialog();
					}
					//3rd icing end**********************************************************************************
					//frexna starts***************************************************************************************************************
					else if(getTag()==23)//frexna first
					{
						// Napkin choice: setOtherNapkinsInvisible also removes thumbnails 23 to 28
						// and closes the panel, and then the chosen napkin is shown. Tag 25 shows
						// napkin 102.
						setOtherNapkinsInvisible(new int[]{101,102,103,104,105});
						activity.getScene().getChildByTag(100).setVisible(true);
					}
					else if(getTag()==24)//frexna second
					{
						setOtherNapkinsInvisible(new int[]{100,102,103,104,105});
						activity.getScene().getChildByTag(101).setVisible(true);
					}
					else if(getTag()==25)//frexna third
					{
						setOtherNapkinsInvisible(new int[]{100,101,103,104,105});
						activity.getScene().getChildByTag(102).setVisible(true);
					}
					else if(getTag()==26)//frexna four
					{
						setOtherNapkinsInvisible(new int[]{100,101,102,104,105});
						activity.getScene().getChildByTag(103).setVisible(true);
					}
					else if(getTag()==27)//frexna five
					{
						setOtherNapkinsInvisible(new int[]{100,101,102,103,105});
						activity.getScene().getChildByTag(104).setVisible(true);
					}
					else if(getTag()==28)//frexna six
					{
						setOtherNapkinsInvisible(new int[]{100,101,102,103,104});
						activity.getScene().getChildByTag(105).setVisible(true);
					}
					//decorations starts**********************************************************************
					else if(getTag()==29)//decoration first
					{
						// Triple cakes spawn side orders further left and higher, at (55%, 30%),
						// than double cakes at (75%, 40%).
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=9; hei=25;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=14; hei=32;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=11; hei=30;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==30)//decoration second
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=20; hei=17;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=22; hei=19;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=24; hei=20;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==31)//decoration third
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=17; hei=23;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=18; hei=25;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=19; hei=27;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					
					
					else if(getTag()==32)//decoration four
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=17; hei=28;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=18; hei=30;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=19; hei=33;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					else if(getTag()==33)//decoration five
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=25; hei=23;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=26; hei=24;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=27; hei=25;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}

					else if(getTag()==34)//decoration six
					{
						if(cakeType.equals("singleHeart")|cakeType.equals("singleRound"))
						{xaxis=70;yaxis=50; wid=25; hei=23;}
						
						else if(cakeType.equals("doubleHeart")|cakeType.equals("doubleRound"))
						{xaxis=75;yaxis=40; wid=27; hei=25;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=55;yaxis=30; wid=29; hei=27;}
						
						commonActions(new int[]{29,30,31,32,33,34},getTextureRegion(), xaxis, yaxis, wid, hei,true, true,++globalTag);
					}
					//icing toppings starts ***************************************************************************
					else if(getTag()==35)//topping first
					{
						// Toppings are placed close to the cake's own rectangle. A singleRound
						// cake sits at (52, 54) and is 35 wide, and its topping sits at (54, 54)
						// and is 32 wide and 15 high.
						if(cakeType.equals("singleRound"))
						{xaxis=54;yaxis=54; wid=32; hei=15;}
						
						else if(cakeType.equals("singleHeart"))
						{xaxis=54;yaxis=55; wid=32; hei=17;}
						
						else if(cakeType.equals("doubleHeart"))
						{xaxis=53;yaxis=43; wid=34; hei=30;}
						
						else if(cakeType.equals("doubleRound"))
						{xaxis=53;yaxis=40; wid=34; hei=30;}
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=53;yaxis=30; wid=33; hei=42;}
						
						// touchEvent is false here, so a topping is shown but never registered as
						// a touch area or added to draggable; it stays in place.
						commonActions(new int[]{35,36,37,38},getTextureRegion(), xaxis, yaxis, wid, hei,false, true,++globalTag);
					}
					else if(getTag()==36)//topping second
					{
						if(cakeType.equals("singleRound"))
						{xaxis=54;yaxis=54; wid=32; hei=15;}
						
						else if(cakeType.equals("singleHeart"))
						{xaxis=54;yaxis=55; wid=32; hei=17;}
						
						else if(cakeType.equals("doubleHeart"))
						{xaxis=53;yaxis=43; wid=34; hei=30;}
						
						else if(cakeType.equals("doubleRound"))
						{xaxis=53;yaxis=42; wid=34; hei=30;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=53;yaxis=30; wid=33; hei=42;}
						
						commonActions(new int[]{35,36,37,38},getTextureRegion(), xaxis, yaxis, wid, hei,false, true,++globalTag);
					}
					else if(getTag()==37)//topping third
					{
						if(cakeType.equals("singleRound"))
						{xaxis=54;yaxis=54; wid=32; hei=15;}
						
						else if(cakeType.equals("singleHeart"))
						{xaxis=54;yaxis=55; wid=32; hei=17;}
						
						else if(cakeType.equals("doubleHeart"))
						{xaxis=53;yaxis=43; wid=34; hei=30;}
						
						else if(cakeType.equals("doubleRound"))
						{xaxis=53;yaxis=40; wid=34; hei=30;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=53;yaxis=30; wid=33; hei=42;}
						
						commonActions(new int[]{35,36,37,38},getTextureRegion(), xaxis, yaxis, wid, hei,false, true,++globalTag);
					}
					else if(getTag()==38)//topping fourth
					{
						if(cakeType.equals("singleRound"))
						{xaxis=54;yaxis=54; wid=32; hei=15;}
						
						else if(cakeType.equals("singleHeart"))
						{xaxis=54;yaxis=55; wid=32; hei=17;}
						
						else if(cakeType.equals("doubleHeart"))
						{xaxis=53;yaxis=43; wid=34; hei=30;}
						
						else if(cakeType.equals("doubleRound"))
						{xaxis=53;yaxis=40; wid=34; hei=30;}
						
						else if(cakeType.equals("tripleHeart")|cakeType.equals("tripleRound"))
						{xaxis=53;yaxis=30; wid=33; hei=42;}
						
						commonActions(new int[]{35,36,37,38},getTextureRegion(), xaxis, yaxis, wid, hei,false, true,++globalTag);
					}
				}
				// Every event is reported as handled, including moves and releases that trigger
				// nothing.
				return true;
			}
		};
		activity.getScene().attachChild(item);
		detach2.add(item);
		// The tag is set right after attaching, before the panel callback looks the thumbnails up
		// by tag to register them.
		item.setTag(tag);
	}//showing fruits

	/**
	 * Each tag must belong to an attached child, since the lookup result is used directly.
	 */
	protected void hideOtherIcings(int[] tags) 
	{
		for(int index:tags)
			activity.getScene().getChildByTag(index).setVisible(false);
	}//hide other icings 	

	/**
	 * Also removes napkin thumbnails 23 to 28 and slides the panel out, so a napkin press closes
	 * the selector on its own path, without commonActions.
	 */
	protected void setOtherNapkinsInvisible(int[] tags) 
	{
		removeExtras(new int[] { 23, 24, 25, 26, 27,28},true);// remove dialog items too.
		hideDialog();
		for(int tag:tags)
		activity.getScene().getChildByTag(tag).setVisible(false);
	}
	
	/**
	 * Placement path shared by icings and thumbnails. It queues removal of the listed thumbnails,
	 * starts the panel slide-out, builds the sprite, and attaches it with the given visibility and
	 * tag. The removal runs later on the update thread, after this touch handler returns.
	 */
	protected void commonActions(int[] tags,ITextureRegion textureRegion, int xaxis, int yaxis,
			int wid, int hei,final boolean touchEvent,boolean visible,final int tag) 
	{
		removeExtras(tags,true);//remove dialog items
		hideDialog();// hide dialog
		final Sprite child=(Sprite) getNewChild(xaxis, yaxis, wid, hei, textureRegion, touchEvent);
		activity.getScene().attachChild(child);
		detach2.add(child);
		if(visible)// visbiliting
			child.setVisible(true);
		else child.setVisible(false);
		// Later lookups depend on this tag: icings use 300 to 304 and placed items 901 upward.
		child.setTag(tag); 
	}

	/**
	 * Runs later on the update thread. For each tag still present it unregisters the touch area,
	 * then either detaches the child (detach true) or only clears its modifiers (detach false).
	 * The menu press uses false to stop the buttons pulsing while keeping them. Tags with no child
	 * are skipped.
	 */
	protected void removeExtras(final int[] tags,final boolean detach) 
	{
		activity.runOnUpdateThread(new Runnable() 
		{
			public void run() 
			{
			for(int i:tags)
				{
					if(activity.getScene().getChildByTag(i)!=null)
					{
						activity.getScene().unregisterTouchArea((Sprite) activity.getScene().getChildByTag(i));
						if(detach)
						activity.getScene().detachChild(activity.getScene().getChildByTag(i));
						else activity.getScene().getChildByTag(i).clearEntityModifiers();
					}
				}
			}
		});
	}

	/**
	 * Builds a sprite at percentage coordinates. Its touch handler centres it on the touch point
	 * for every event, which drags it: a sprite 100 px wide touched at x 300 moves to x 250. The
	 * handler only fires when touchEvent is true, because only then is the sprite registered.
	 */
	@SuppressWarnings("static-access")
	protected IEntity getNewChild(final float xaxis, final float yaxis, final float width,
			final float height, ITextureRegion textureRegion,
			 boolean touchEvent) 
	{
		Sprite child=new Sprite(activity.getSize("w", xaxis), activity.getSize("h", yaxis), 
				activity.getSize("w", width), activity.getSize("h", height),
				textureRegion,activity.getVertexBufferObjectManager())
		{
			public boolean onAreaTouched(TouchEvent e, float x,
					float y) 
			{
				setPosition(e.getX()-getWidth()/2,e.getY()-getHeight()/2);
				return true;
			}
		};
		if(touchEvent)
		{
			// Tracked in draggable so hideDialog can register it again after the menu press
			// cleared all touch areas.
			activity.getScene().registerTouchArea(child);
			draggable.add(child);
			// With front-to-back traversal, the most recently registered overlapping item is
			// tested first and takes the touch.
			activity.getScene().setOnAreaTouchTraversalFrontToBack();
			activity.getScene().setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		}
		detach2.add(child);
		return child;
	}
	
	/**
	 * Slides panel 200 out to -100 over 0.4 s. At the end it re-enables menu 1 to 6, the next
	 * button 500 and the draggable placed items, and restarts the pulse at button 1. With no panel
	 * present nothing is re-enabled.
	 */
	protected void hideDialog() 
	{
		if(activity.getScene().getChildByTag(200)!=null)
		activity.getScene().getChildByTag(200).registerEntityModifier
		(new MoveXModifier(0.4f, activity.getSize("w", -2f),
				activity.getSize("w", -100f), new IEntityModifierListener() 
	{
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) 
			{
				// 500 is included because the menu press cleared every touch area, including the
				// next button's.
				registerTouchArea(new int[]{1,2,3,4,5,6,500});
				for(Sprite item:draggable) activity.getScene().registerTouchArea(item);
				// Restarts the pulse from button 1, because removeExtras(..., false) cleared the
				// pulse modifiers on buttons 1 to 6.
				startMenuAnimation(1);//restart menu animation after moved
			}
		}));
	}
	
	/**
	 * Chooses cake size, region and tier texture, then grows the cake in. Heart and round names
	 * never match together, so at most one branch across the two if-chains runs. Every tier ends
	 * at the same baseline: 54+36, 42+48 and 30+60 all reach 90% of the height.
	 */
	protected void attachCake() 
	{
		if(cakeType.equals("singleHeart"))//index 0
		{
			xCord=52; yCord=54; width=35; heigh=36;
			image=bakedCakes.HEART_1_ID;
			texture=singleTexture;
		}
		else if(cakeType.equals("doubleHeart"))
		{
			xCord=52; yCord=42; width=35; heigh=48;
			image=bakedCakes.HEART_2_ID;
			texture=dblTexture;
		}
		else if(cakeType.equals("tripleHeart"))
		{
			xCord=52; yCord=30; width=35; heigh=60;
			image=bakedCakes.HEART_3_ID;
			texture=tripleTexture;
		}
		
		if(cakeType.equals("singleRound"))//no 3
		{
			xCord=52; yCord=54; width=35; heigh=36;
			image=bakedCakes.ROUND_1_ID;
			texture=singleTexture;
		}
		else if(cakeType.equals("doubleRound"))
		{
			xCord=52; yCord=42; width=35; heigh=48;
			image=bakedCakes.ROUND_2_ID;
			texture=dblTexture;
		}
		else if(cakeType.equals("tripleRound"))
		{
			xCord=52; yCord=30; width=35; heigh=60;
			image=bakedCakes.ROUND_3_ID;
			texture=tripleTexture;
		}
		
		cake = new Sprite(activity.getSize("w", xCord), activity.getSize("h", yCord), 
				activity.getSize("w", width),activity.getSize("h", heigh),
				bakedCakesTexture.getRegion(image),
				activity.getVertexBufferObjectManager());
		// Tag 7 is the position just after the menu buttons, which startMenuAnimation remaps to 6
		// when the pulse reverses.
		cake.setTag(7);
		cake.setScale(0f);
		activity.getScene().attachChild(cake);// attaching cake 
		detach2.add(cake);
		cake.registerEntityModifier(new ScaleModifier(.4f, 0f, 1f,
					new IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier,
								IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) 
						{
							// After the cake has grown in, the menu becomes touchable and starts
							// pulsing, the next button is added, and the icings are attached;
							// because the icings come after the cake, they are drawn over it.
							registerTouchArea(new int[]{1,2,3,4,5,6});
							startMenuAnimation(1);//start menu animation
							attachNextButton();
							attachIcings();
						}
					}));

	}
	
	/**
	 * Next button, tag 500, at (80%, 80%), 20% wide and 15% high. Pressing it slides the panel
	 * out, clears all touch areas, and hides and detaches the menu and itself. It then shows ads
	 * and attaches the four final buttons 600 to 603. Placed items lose their touch areas at this
	 * point.
	 */
	protected void attachNextButton() 
		{
			Sprite next = new Sprite(activity.getSize("w", 80f), activity.getSize("h", 80f),
					activity.getSize("w", 20f), activity.getSize("h", 15f),
					itemHolderTexture.getRegion(itemHolder.ITEEM_HOLDER_SCREEN_11_ID), activity.getVertexBufferObjectManager()) 
			{
				public boolean onAreaTouched(TouchEvent e, float x,
						float y) 
				{
					if(e.isActionDown())
					{
						activity.playSound(1);
						moveCurrentBackground();
						activity.getScene().clearTouchAreas();
						setVisible(false);
						removeExtras(new int[]{1,2,3,4,5,6,500},true);// removing menu and next button
						activity.showStartAppIntersial();
						showAds();//place the ad banner
						// showing new menu
						attachNewMenu(5, 5, 12, 18,finalScreen.BUTTON__TABLE_03_ID,600);// cancel
						attachNewMenu(5, 30, 12, 18,finalScreen.BUTTON__TABLE_10_ID,601);// color choose
						attachNewMenu(83, 5, 12, 18,finalScreen.BUTTON__TABLE_05_ID,602);// save to eat
						attachNewMenu(83, 30, 12, 18,finalScreen.BUTTON__TABLE_12_ID,603);// save picture
					}
					return true;
				}//item holder area touched
			};
			activity.getScene().attachChild(next);
			detach2.add(next);
			next.setTag(500);
			activity.getScene().registerTouchArea(next);
			activity.applyDominentEffect(500);
		}//next button attach
		
		/**
		 * Final-screen button with tag 600 (cancel), 601 (colour), 602 (save to share) or 603
		 * (save picture). Any tag other than the first three takes the 603 branch. Each button
		 * registers its own touch area.
		 */
		protected void attachNewMenu(int x, int y, int width, int heigh, int image, final int tag) 
		{
			Sprite menu=new Sprite(activity.getSize("w", x), activity.getSize("h", y), activity.getSize("w", width), 
					activity.getSize("h", heigh), finalScreenTexture.getRegion(image),
					activity.getVertexBufferObjectManager())
			{public boolean onAreaTouched(TouchEvent e, float x,
					float y) {
					if(e.isActionDown())
					{
						activity.playSound(1);
						if(getTag()==600)//cancel
						{
						// Stops the four buttons on the update thread, then hands detach2 to a new
						// menuScene there, so this screen's sprites go with it.
						activity.runOnUpdateThread(new Runnable() 
						{
							public void run() 
							{
								for(int n=600; n<604; n++)
								{
									activity.getScene().getChildByTag(n).clearEntityModifiers();
									activity.getScene().unregisterTouchArea((Sprite) activity.getScene().getChildByTag(n));
									activity.getScene().getChildByTag(n).clearUpdateHandlers();
								}
								new menuScene(activity,null,null,detach2);
							}
						});
						}//if 600
						else if(getTag()==601)//change color
						{
							// The colour button cycles the backdrop blue, pink, yellow, back to
							// blue, and records the name so getImage can show the same one again.
							if(backgroundFinal.isVisible())
							{
								backgroundPink.setVisible(true);
								backgroundFinal.setVisible(false);
								backgroundImage="pink";
							}
							else if(backgroundPink.isVisible())
							{
								backgroundYellow.setVisible(true);
								backgroundPink.setVisible(false);
								backgroundImage="yellow";
							}
							else 
							{
								backgroundFinal.setVisible(true);
								backgroundYellow.setVisible(false);
								backgroundImage="blue";
							}
						}
						else if(getTag()==602)//save for eat
							capture_image("cake_to_eat.png",true);
						else 
						{
							// The napkins and the four buttons are hidden so they are left out of
							// the capture; the napkins are not shown again afterwards.
							for(int n=100;n<=105;n++)
									activity.getScene().getChildByTag(n).setVisible(false);
							for(int n=600; n<604; n++)
								activity.getScene().getChildByTag(n).setVisible(false);
							capture_image("decoratedCake.png",false);
						}
						}//action if case on touch area
					return true;
				}//area touched method
			};
			activity.getScene().attachChild(menu);
			detach2.add(menu);
			menu.setTag(tag);
			activity.getScene().registerTouchArea(menu);
		}//add my menu method	


		/**
		 * Runs after a "decoratedCake.png" capture. It hides the cake, icings, placed items and
		 * buttons in the scene, leaving the backdrop and table. It then loads the saved file into
		 * the activity's image view, where each touch erases a circle. With no placed items
		 * globalTag is still 900, and the 901 loop does not run.
		 */
		public void getImage() {
			cake.setVisible(false);
			for(int n=300; n<=304; n++) activity.getScene().getChildByTag(n).setVisible(false);
			for(int n=901; n<=globalTag; n++) activity.getScene().getChildByTag(n).setVisible(false);
			for(int n=600; n<604; n++) activity.getScene().getChildByTag(n).setVisible(false);
			
			activity.runOnUpdateThread(new Runnable() {
		        public void run() {
		        	
		        	// Stops and unregisters the four buttons on the update thread, as the cancel
		        	// path does, so they cannot be pressed behind the image view.
		        	for(int n=600; n<604; n++)
					{
						activity.getScene().getChildByTag(n).clearEntityModifiers();
						activity.getScene().unregisterTouchArea((Sprite) activity.getScene().getChildByTag(n));
						activity.getScene().getChildByTag(n).clearUpdateHandlers();
					}
		        }
		    });
			
			// Shows the backdrop recorded in backgroundImage again, matching the one in the
			// capture.
			if(backgroundImage.equals("blue"))
			{
				backgroundFinal.setVisible(true); //background change
				backgroundPink.setVisible(false);
				backgroundYellow.setVisible(false);
			}
			else if(backgroundImage.equals("pink"))
			{
				backgroundFinal.setVisible(false); //background change
				backgroundPink.setVisible(true);
				backgroundYellow.setVisible(false);
			}
			else if(backgroundImage.equals("yellow"))
			{
				backgroundFinal.setVisible(false); //background change
				backgroundPink.setVisible(false);
				backgroundYellow.setVisible(true);
			}
			
			
			final String imageInSD= Environment.getExternalStorageDirectory().getAbsolutePath()+"/booboo_birthday_maker/decoratedCake.png";  
			 	  
			activity.runOnUiThread(new Runnable() {
		        public void run() {
		        	// Decoding and view changes run on the UI thread, as Android views require.
		        	bit=BitmapFactory.decodeFile(imageInSD);
					imageView=activity.getImageId();
					imageView.setVisibility(View.VISIBLE);
		        	imageView.setImageBitmap(bit); activity.setHomeButtonVisible(decorationScreen.this);
					imageView.setOnTouchListener(new View.OnTouchListener() 
					{ 		
						@Override	        	
						public boolean onTouch(View v, MotionEvent event) 
						{
							if(event.getAction()==MotionEvent.ACTION_DOWN)
								showChartboostApp();
							
							// Every touch event, not just the press, punches another hole at the
							// touch point and shows the result.
							imageView.setImageBitmap(getRoundedRectBitmap(bit,event.getX(),event.getY()));
							return true;
						}
					});
		        }
			});
			 	  
			 	   

		}//get image 

		/**
		 * Punches a transparent circle into bitmap. The new ARGB_8888 bitmap first gets an opaque
		 * circle, radius 4% of the screen width, drawn with the default black paint. The bitmap is
		 * then drawn with SRC_OUT, which keeps source pixels only where the destination is
		 * transparent. Everything but the circle is copied. Sizes come from bit, and the result
		 * becomes the new bit.
		 */
		public Bitmap getRoundedRectBitmap(Bitmap bitmap,float px, float py) 
		{  
			
		     result = Bitmap.createBitmap(bit.getWidth(), bit.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas canvas= new Canvas(result);
		     Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		     paint.setAntiAlias(false);
		        float roundPx = activity.getSize("w", 4f);
		       canvas.drawCircle(px, py, roundPx, paint);
		     paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		     canvas.drawBitmap(bitmap, 0,0, paint);
		     bit=result;
		    return result;
		}
		/**
		 * Hides the four buttons so they are left out of the picture, then captures the whole
		 * display to a file in an app folder on external storage. The callback shows the buttons
		 * again either way, then shares the file or opens it in getImage.
		 */
		public void capture_image(final String imageName,final boolean share)
		{
			activity.getScene().getChildByTag(600).setVisible(false);
			activity.getScene().getChildByTag(601).setVisible(false);
			activity.getScene().getChildByTag(602).setVisible(false);
			activity.getScene().getChildByTag(603).setVisible(false);

			// get screen size
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			ScreenCapture snapShot = new ScreenCapture();
			booboo = new File(Environment.getExternalStorageDirectory()+"/booboo_birthday_maker");
			// mkdir creates one level only, which is enough for a folder directly under the
			// storage root.
			if(!booboo.exists())booboo.mkdir();
			// The ScreenCapture entity is attached to the scene because it captures while being
			// drawn.
			activity.getScene().attachChild(snapShot);
		    snapShot.capture(0, 0, width, height, booboo.getAbsolutePath() + "/"+imageName, new ScreenCapture.IScreenCaptureCallback() 
		    {
				@Override
				public void onScreenCaptured(String imagePath) {
					activity.getScene().getChildByTag(600).setVisible(true);
					activity.getScene().getChildByTag(601).setVisible(true);
					activity.getScene().getChildByTag(602).setVisible(true);
					activity.getScene().getChildByTag(603).setVisible(true);
					if(share)
						sharePicture(imagePath);
					else getImage();// if get image to be shown
				}
				
				@Override
				public void onScreenCaptureFailed(String imagePath, Exception exception) 
				{
					exception.printStackTrace();
					activity.toastOnUIThread("Capturing failed");
					activity.getScene().getChildByTag(600).setVisible(true);
					activity.getScene().getChildByTag(601).setVisible(true);
					activity.getScene().getChildByTag(602).setVisible(true);
					activity.getScene().getChildByTag(603).setVisible(true);
				}
			});
		    
		 }
		
		/**
		 * Sends the saved PNG through an ACTION_SEND chooser, with the file URI as the stream
		 * extra.
		 */
		protected void sharePicture(String imagePath) 
		{
			File myFile = new File(imagePath);
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(myFile));
			sendIntent.setType("image/png");// image picture send
			activity.startActivity(Intent.createChooser(sendIntent, "Share Picture"));
		}
		
		/**
		 * Slides the panel from x 0 to 100% of the width over 0.5 s, off the right edge.
		 */
		protected void moveCurrentBackground() 
		{
			
			background.registerEntityModifier(new MoveXModifier(0.5f, activity.getSize("w", 0f),
					activity.getSize("w", 100f)));
		}
		
		/**
		 * Table sprite at (37%, 65%), 65% wide and 35% high, tagged 1111 so none of the tag ranges
		 * above touch it.
		 */
		protected void attachTable() 
		{
			Sprite table=new Sprite(activity.getSize("w", 37), activity.getSize("h", 65), activity.getSize("w", 65), 
					activity.getSize("h", 35),finalScreenTexture.getRegion(finalScreen.BUTTON__TABLE_17_ID),
					activity.getVertexBufferObjectManager());
			activity.getScene().attachChild(table);
			detach2.add(table);
			table.setTag(1111);
		}

		/**
		 * Pulses one menu button (scale 1 to 1.2 and back, 0.6 s), then moves to the next,
		 * bouncing between the ends. The walk 1..6 reaches 7, which becomes 6 with decrement set,
		 * so it runs back 5..1. 0 then becomes 1 and it runs forward again. Buttons 6 and 1
		 * therefore pulse twice in a row.
		 */
		protected void startMenuAnimation(int tag)
		{
			if(tag==7)
			{
				tag=6;
				decrement=true;
			}
			else if(tag==0)
			{
				tag=1;
				decrement=false;
			}
			final int newTag=tag;
			activity.getScene().getChildByTag(newTag).registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener()
			{
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					if(decrement)
						startMenuAnimation(newTag-1);
					else startMenuAnimation(newTag+1);
				}
			},new ScaleModifier(0.3f, 1f, 1.2f),new ScaleModifier(0.3f, 1.2f, 1f)));
		}
		
		/**
		 * Registers each tagged child as a touch area; each tag must belong to an attached Sprite.
		 */
		private void registerTouchArea(int[] tags) 
		{
			for(int i:tags)
				activity.getScene().registerTouchArea((Sprite) activity.getScene().getChildByTag(i));
		}
		
		public ArrayList<Sprite> getArray()
		{
			return detach2;
		}
		
		/**
		 * All napkins sit at the same place, (45%, 66%), 48% by 34%, hidden and tagged 100 upward
		 * in array order; the selector shows one at a time.
		 */
		private void attachNapkins(int[] napkins) 
		{
			int index=100;
			for(int i:napkins)
			{
				Sprite napkin=new Sprite(activity.getSize("w", 45), activity.getSize("h", 66),
						activity.getSize("w", 48), activity.getSize("h", 34),
						frexna.getRegion(i),activity.getVertexBufferObjectManager());// 48x34
				napkin.setTag(index);
				index++;
				activity.getScene().attachChild(napkin);//invisible till their times comes
				detach2.add(napkin);
				napkin.setVisible(false);
			}
		}
		
		/**
		 * On the UI thread, anchors the activity's banner view at the bottom centre and sets it to
		 * INVISIBLE.
		 */
		private void showAds()
		{
			activity.runOnUiThread(new Runnable() 
			{
		        public void run()
		        {
		        	RelativeLayout.LayoutParams layParams1 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		        	layParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        	layParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		        	activity.adStartApp.setLayoutParams(layParams1);
		        	activity.adStartApp.setVisibility(View.INVISIBLE);
		        }
			});
		}
		
		public void showChartboostApp()
		{
			activity.runOnUiThread(new Runnable() {
		        public void run() {
		        }
			});
		}
		
		/**
		 * On the UI thread, shows the activity's interstitial and then asks it to load another.
		 */
		public void showInterstitialAd()
		{
			activity.runOnUiThread(new Runnable() {
		        public void run() {
		        	activity.startAppAds.showAd();
		        	activity.startAppAds.loadAd();
		        }
			});
		}
}

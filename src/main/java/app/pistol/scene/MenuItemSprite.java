/*
 * Builds a translucent panel for the level-select scene holding an icon, two tiled arrow sprites,
 * title and subtitle labels, a LoadingTextSprite input field and a footer label, all sized and
 * placed from the panel's width and height. setSpriteState picks one of three layouts: 0 shows the
 * icon, left arrow, title and subtitle; stateIdle shows only the input field and footer; stateDone
 * shows only the right arrow. A press-down while in state 0 starts a PingThread with this panel
 * and mode 2. Pulse modifiers are registered on the left arrow and the icon at construction, while
 * the other two are only built.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

// Panel with an icon, labels and an input field; the state selects which of them are shown
public final class MenuItemSprite extends Sprite
{
	/**
	 * Translucent black panel whose children are shown or hidden by setSpriteState.
	 */
	public final LevelSelectScene scene;
	
	/**
	 * State 0 has no named constant. Any value other than 0, 1 and 2 passed to setSpriteState is
	 * stored but changes no visibility.
	 */
	public final int stateIdle = 1;
	public final int stateDone = 2;
	/**
	 * Starts as stateDone, but the constructor never calls setSpriteState. Until it is called, touches
	 * start nothing and the footer stays visible.
	 */
	public int state = 2;
	
	
	public final Sprite iconSprite;
	public final AnimatedSprite leftAnim;
	public final AnimatedSprite rightAnim;
	public final ScaledText titleLabel;
	public final ScaledText subtitleLabel;
	public final LoadingTextSprite inputField;
	public final ScaledText footerLabel;
	public final ScaleStepModifier leftPulse;
	
	public final ScaleStepModifier iconPulse;
	public final ScaleStepModifier iconPulseAlt;
public final ScaleStepModifier rightPulse;



/**
 * baseY keeps the y the panel was created at. offsetX and offsetY start at zero and are not
 * changed in this class.
 */
public final float baseY;

public float offsetX = 0;
public float offsetY = 0;


	public MenuItemSprite(final LevelSelectScene pScene, float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight, pScene.activity.backgroundRegion, pScene.activity.vertexBufferManager);
				
		this.scene = pScene;

		
		MainActivity activity1 = this.scene.activity;
		
		this.baseY = pY;
		
		this.setAlpha(0.6f);
		
		this.setColor(0, 0, 0);
		

		// Child sizes come from the panel height. With a height of 100, the arrows are 70 square,
		// and the icon is 70 tall and about 96 wide (70 × 1.3710938).
		final float nodeWidth = pHeight*0.7f;
		final float nodeHeight = pHeight*0.7f;
		
		final float arrowWidth = pHeight*0.7f;
		final float arrowHeight = pHeight*0.7f;
		final float iconWidth = nodeWidth*1.3710938f;
		final float iconHeight = nodeHeight;
		
		// The icon sits 20 px in from the right edge and is centred vertically. The left arrow
		// mirrors it, 20 px in from the left edge.
		iconSprite = new Sprite(pWidth-iconWidth-20, pHeight/2-iconHeight/2, iconWidth, iconHeight, activity1.iconRegion, activity1.vertexBufferManager);
		attachChild(iconSprite);
		
		 
		leftAnim = new AnimatedSprite(20, pHeight/2-arrowHeight/2, arrowWidth*1, arrowHeight, activity1.tiledRegion, activity1.vertexBufferManager);
		attachChild(leftAnim);
		// Both arrows share one tiled region. The left one shows tile 1, and the right one shows
		// tile 0, is centred horizontally and stays hidden until stateDone.
		leftAnim.setCurrentTileIndex(1);
		
		rightAnim = new AnimatedSprite(pWidth/2-arrowWidth*0.5f, pHeight/2-arrowHeight/2, arrowWidth*1, arrowHeight, activity1.tiledRegion, activity1.vertexBufferManager);
		attachChild(rightAnim);
		rightAnim.setCurrentTileIndex(0);
		rightAnim.setVisible(false);
		
		
		
		
		titleLabel = new ScaledText(activity1, pWidth/2-10, 0, activity1.getResources().getString(R.string.menu_level_F20Z), activity1.font);
		// Labels are drawn at half scale with x just left of the centre. The title sits at y 0 and
		// the subtitle at y 58.
		titleLabel.setScale(0.5f);
		titleLabel.setAlignedText(1,this.scene.activity.getResources().getString(R.string.menu_level_F20Z));
		attachChild(titleLabel);
		titleLabel.setZIndex(1);
		titleLabel.fitToWidth(505);
		
		
		subtitleLabel = new ScaledText(activity1, pWidth/2-10, 58, activity1.getResources().getString(R.string.menu_level_660), activity1.font);
		subtitleLabel.setScale(0.5f);
		subtitleLabel.setAlignedText(1,this.scene.activity.getResources().getString(R.string.menu_level_660));
		attachChild(subtitleLabel);
		subtitleLabel.setZIndex(1);
		subtitleLabel.fitToWidth(505);
		
		
		
		inputField = new LoadingTextSprite(this, pWidth/2, activity1.getResources().getString(R.string.menu_level_input), activity1.font, pScene);
		inputField.setScale(0.5f); 
		inputField.setAlignedText(1,this.scene.activity.getResources().getString(R.string.menu_level_input));
		attachChild(inputField);
		inputField.setZIndex(1);
		inputField.setVisible(false);
		
		// originX comes from the scaled width of the field's first text, which centres it. The
		// text is then applied again with its own alignment and once more with alignment 0, and
		// originX and originY are not recalculated after that.
		inputField.originX = pWidth/2-inputField.getWidthScaled()/2;
		inputField.originY = 58;
		
		String newText = inputField.getText().toString();
		inputField.setAlignedText(inputField.alignment,newText);
		
		inputField.setAlignedText(0, activity1.getResources().getString(R.string.menu_level_input));
		
		inputField.fitToWidth(750);
	
		footerLabel = new ScaledText(activity1, pWidth/2, 0, activity1.getResources().getString(R.string.menu_level_click), activity1.font);
		footerLabel.setScale(0.5f);
		footerLabel.setAlignedText(1,this.scene.activity.getResources().getString(R.string.menu_level_click));
		attachChild(footerLabel);
		footerLabel.setZIndex(1);
		footerLabel.fitToWidth(750);
		
		
		
		// Both registered pulses scale their sprite from 0.8 to 1.0 on each axis over 0.5 s (500 /
		// 1000f). Each ScaleStepModifier gets this panel, the scene and its own mode, from 0 to 3.
		leftPulse = new ScaleStepModifier(this, this.scene, 0);
		leftPulse.reset(500 / 1000f, 0.8f, 1.0f, 0.8f, 1.0f);
		leftAnim.registerEntityModifier(leftPulse);

		// rightPulse and iconPulseAlt get no reset and no registration, so building the panel
		// starts no animation for them.
		rightPulse = new ScaleStepModifier(this, this.scene, 1);		

		
		iconPulse = new ScaleStepModifier(this, this.scene, 2);
		iconPulse.reset(500 / 1000f, 0.8f, 1.0f, 0.8f, 1.0f);
		iconSprite.registerEntityModifier(iconPulse);

		iconPulseAlt = new ScaleStepModifier(this, this.scene, 3);		
	}
	
	
	
	public void setSpriteState(int myState) 
	{
		// state is stored before the checks, so an unmatched value still replaces the old state
		// and stops state-0 touches from starting threads.
		this.state = myState;
		if(this.state == 0) 
		{
			this.iconSprite.setVisible(true);
			this.leftAnim.setVisible(true);
			
			this.titleLabel.setVisible(true);
			this.subtitleLabel.setVisible(true);
			this.rightAnim.setVisible(false);
			
			this.inputField.setVisible(false);
			this.footerLabel.setVisible(false);
			
		}else
			if(this.state == this.stateIdle) 
			{
			this.iconSprite.setVisible(false);
			this.leftAnim.setVisible(false);
	
			this.titleLabel.setVisible(false);
			this.subtitleLabel.setVisible(false);
		    this.rightAnim.setVisible(false);
			
		    this.inputField.setVisible(true);
			this.footerLabel.setVisible(true);
			
				
			
			}else
				if(this.state == this.stateDone) 
				{
		this.iconSprite.setVisible(false);
		this.leftAnim.setVisible(false);

		this.titleLabel.setVisible(false);
		this.subtitleLabel.setVisible(false);
	    this.rightAnim.setVisible(true);
		
	    this.inputField.setVisible(false);
		this.footerLabel.setVisible(false);
		
					
				};
		
	}
	
	@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
		    // The base handler runs first, but its result is ignored and every touch is reported
		    // as handled.
		    super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			// Each press-down in state 0 starts its own new PingThread.
			if (pSceneTouchEvent.isActionDown() && this.state == 0) { new PingThread(this,2).start(); }
				
			return true;
		}
	
	
	
}
